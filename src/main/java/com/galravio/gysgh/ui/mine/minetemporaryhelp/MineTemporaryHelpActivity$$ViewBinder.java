/*
 * Binds MineTemporaryHelpActivity's seven view fields. bind looks up each required view in source
 * through finder and casts it into the target field. The back and confirm buttons get debounced
 * listeners that both call target.onClick(View), which tells them apart by id. load_layout is kept
 * as a plain View with no cast. unbind sets the same seven fields back to null.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineTemporaryHelpActivity$$ViewBinder<T extends MineTemporaryHelpActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Both listeners pass the clicked view p0, so the shared onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_temporary_help_activity_list_XListView, "field 'mine_temporary_help_activity_list_XListView'");
    target.mine_temporary_help_activity_list_XListView = finder.castView(view, R.id.mine_temporary_help_activity_list_XListView, "field 'mine_temporary_help_activity_list_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // The field is typed View, so the found view is assigned without castView.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * Clears every field that bind set, so the target keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.tvConfirm = null;
    target.mine_temporary_help_activity_list_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
