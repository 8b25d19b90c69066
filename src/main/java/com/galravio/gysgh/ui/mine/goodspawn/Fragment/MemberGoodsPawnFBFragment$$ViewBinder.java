/*
 * Binds the four views of the FB pawn-list layout to the fragment's fields and clears them again.
 * bind looks up each id with findRequiredView, which fails with the given field text when the id
 * is missing. castView converts each view to the field's declared type, and mLoadLayout stays a
 * plain View, so it needs no cast.
 */
package com.galravio.gysgh.ui.mine.goodspawn.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MemberGoodsPawnFBFragment$$ViewBinder<T extends MemberGoodsPawnFBFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_member_goods_pawn_activity_fragment_fb_XListView, "field 'mine_member_goods_pawn_activity_fragment_fb_XListView'");
    target.mine_member_goods_pawn_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_member_goods_pawn_activity_fragment_fb_XListView, "field 'mine_member_goods_pawn_activity_fragment_fb_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * Nulling the fields here is what the fragment's null checks on the list view detect once
   * ButterKnife.unbind has run in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mine_member_goods_pawn_activity_fragment_fb_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
