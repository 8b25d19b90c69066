/*
 * Gives GHXWActivity its view fields. bind looks up each view by its resource id in the source,
 * casts it to the field's type and stores it on the target; unbind sets the same fields back to
 * null. bind has to run after the layout is inflated and before any field is read.
 * findRequiredView fails at bind time, not later, if an id is absent from the layout.
 */
package com.galravio.gysgh.ui.activity.ghxw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class GHXWActivity$$ViewBinder<T extends com.galravio.gysgh.ui.activity.ghxw.GHXWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mLoadLayout is declared as a plain View, so it is stored without a castView call.
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.ghxw_list, "field 'ghxw_list'");
    target.ghxw_list = finder.castView(view, R.id.ghxw_list, "field 'ghxw_list'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so the activity stops holding references to its
    // views.
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.ghxw_list = null;
  }
}
