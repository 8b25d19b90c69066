/*
 * Fills the goods pawn fragment's four view fields from its inflated layout and empties them on
 * unbind. bind looks up each id in source, casts the found view to the field's type and assigns it
 * to target. ButterKnife.bind and ButterKnife.unbind in the fragment's onCreateView and
 * onDestroyView lead to these two methods.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineHomeMemberGoodsPawnFBFragment$$ViewBinder<T extends MineHomeMemberGoodsPawnFBFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field text in its message.
    view = finder.findRequiredView(source, R.id.mine_member_goods_pawn_activity_fragment_fb_XListView, "field 'mine_member_goods_pawn_activity_fragment_fb_XListView'");
    target.mine_member_goods_pawn_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_member_goods_pawn_activity_fragment_fb_XListView, "field 'mine_member_goods_pawn_activity_fragment_fb_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // mLoadLayout is a plain View, so it is assigned without casting.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment's response callbacks find the list view null and return without
    // touching views.
    target.mine_member_goods_pawn_activity_fragment_fb_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
