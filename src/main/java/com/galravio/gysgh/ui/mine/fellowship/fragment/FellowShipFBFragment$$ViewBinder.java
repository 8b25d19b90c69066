/*
 * Moves the four views of the FB fragment's layout into its fields and clears them. bind finds
 * each view by id beneath source, raises an error if it is missing, and casts it to the field type
 * before assigning it. unbind nulls every field, and FellowShipFBFragment checks its list field
 * for null to tell that its view is gone.
 */
package com.galravio.gysgh.ui.mine.fellowship.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class FellowShipFBFragment$$ViewBinder<T extends FellowShipFBFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the view is absent or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.mine_member_fellow_ship_activity_fragment_fb_XListView, "field 'mine_member_fellow_ship_activity_fragment_fb_XListView'");
    target.mine_member_fellow_ship_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_member_fellow_ship_activity_fragment_fb_XListView, "field 'mine_member_fellow_ship_activity_fragment_fb_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // No cast is needed here because mLoadLayout is a plain View.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override public void unbind(T target) {
    target.mine_member_fellow_ship_activity_fragment_fb_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
