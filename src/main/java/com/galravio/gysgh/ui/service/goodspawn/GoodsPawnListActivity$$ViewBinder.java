/*
 * Connects GoodsPawnListActivity's @Bind fields and its onClick method to the views in source.
 * bind looks up each id through the Finder, casts the view to the field's type and stores it on
 * the target. unbind sets all seven fields back to null. Because every lookup uses
 * findRequiredView, the layout must contain each of these ids, or binding fails at the missing
 * one.
 */
package com.galravio.gysgh.ui.service.goodspawn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class GoodsPawnListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // A DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick,
    // which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // tvBack gets its own listener, but it forwards to the same onClick method as tvConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_gooods_pawn_xListView, "field 'service_gooods_pawn_xListView'");
    target.service_gooods_pawn_xListView = finder.castView(view, R.id.service_gooods_pawn_xListView, "field 'service_gooods_pawn_xListView'");
    // load_layout is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the activity no longer holds any of the bound views once it is
    // unbound.
    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvBack = null;
    target.service_gooods_pawn_xListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
