/*
 * Connects the activity's layout to its fields and click handler: bind looks up each view by id in
 * the source, casts it to the field's type and stores it, and attaches debounced listeners that
 * forward clicks to the activity's onClick; unbind clears the stored fields.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MemberGoodsPawnSQListActivity$$ViewBinder<T extends MemberGoodsPawnSQListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // string names the field in that message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Back clicks go to the same onClick as tv_confirm clicks, which tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_member_goods_pawn_activity_sq_xListView, "field 'mine_member_goods_pawn_activity_sq_xListView'");
    target.mine_member_goods_pawn_activity_sq_xListView = finder.castView(view, R.id.mine_member_goods_pawn_activity_sq_xListView, "field 'mine_member_goods_pawn_activity_sq_xListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // Stored as a plain View, so no cast is needed.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    // Only a listener is attached here; the activity keeps no field for this view.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.tvTitle = null;
    target.tvBack = null;
    target.mine_member_goods_pawn_activity_sq_xListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
