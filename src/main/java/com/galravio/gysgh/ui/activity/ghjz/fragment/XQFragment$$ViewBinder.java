/*
 * Fills the fragment's grid, load layout, image and message fields from the inflated view by id,
 * casting the typed widgets. unbind clears those same four fields to null. Once it has run, code
 * that checks the grid field knows the view is gone.
 */
package com.galravio.gysgh.ui.activity.ghjz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class XQFragment$$ViewBinder<T extends com.galravio.gysgh.ui.activity.ghjz.fragment.XQFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xq_grid_view, "field 'xq_grid_view'");
    target.xq_grid_view = finder.castView(view, R.id.xq_grid_view, "field 'xq_grid_view'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // mLoadLayout is declared as a plain View, so it is assigned without a cast.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override public void unbind(T target) {
    target.xq_grid_view = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
