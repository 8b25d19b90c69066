/*
 * Connects the fragment's four view fields to views inside its inflated layout, and clears them
 * again. bind finds each view by id in source, casts it to the field's type and stores it on
 * target. ButterKnife.bind in the fragment's onCreateView leads here, and ButterKnife.unbind in
 * onDestroyView leads to unbind.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineHomeFellowShipFBFragment$$ViewBinder<T extends MineHomeFellowShipFBFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field text in its message, when the id is not in
    // the layout, so binding needs all four ids present.
    view = finder.findRequiredView(source, R.id.mine_home_member_fellow_ship_activity_fragment_fb_XListViewAAAA, "field 'mine_home_member_fellow_ship_activity_fragment_fb_XListView'");
    target.mine_home_member_fellow_ship_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_home_member_fellow_ship_activity_fragment_fb_XListViewAAAA, "field 'mine_home_member_fellow_ship_activity_fragment_fb_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // No cast is needed here because mLoadLayout is declared as a plain View.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment's later callbacks see, from a null list view, that its
    // view is gone.
    target.mine_home_member_fellow_ship_activity_fragment_fb_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
