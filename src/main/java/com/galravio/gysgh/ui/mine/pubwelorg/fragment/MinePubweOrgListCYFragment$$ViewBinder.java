/*
 * Finds the participation list, the load-state layout and its image and text in the given source
 * by id and stores them on the target. unbind nulls the same four fields.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class MinePubweOrgListCYFragment$$ViewBinder<T extends com.galravio.gysgh.ui.mine.pubwelorg.fragment.MinePubweOrgListCYFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_pubwe_org_activity_fragment_cy_XListView, "field 'mine_pubwe_org_activity_fragment_cy_XListView'");
    target.mine_pubwe_org_activity_fragment_cy_XListView = finder.castView(view, R.id.mine_pubwe_org_activity_fragment_cy_XListView, "field 'mine_pubwe_org_activity_fragment_cy_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // The load layout is stored without a cast because the target field is a plain View.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.mine_pubwe_org_activity_fragment_cy_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
