/*
 * Connects the list screen's layout views to its fields and routes taps on the confirm and back
 * views into the activity's onClick. bind fills the fields from the layout, and unbind clears them
 * afterwards.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class ZgFellowshipListActivity$$ViewBinder<T extends ZgFellowshipListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks up a view by id under source. Its description string names
   * the field for the error raised if the view is absent, and castView then narrows the view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The debouncing wrapper drops rapid repeat taps before handing the view to onClick, which
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_xrl_gyfw_xListView, "field 'service_xrl_gyfw_xListView'");
    target.service_xrl_gyfw_xListView = finder.castView(view, R.id.service_xrl_gyfw_xListView, "field 'service_xrl_gyfw_xListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // No cast is needed here because mLoadLayout is declared as a plain View.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvBack = null;
    target.service_xrl_gyfw_xListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
