/*
 * Copies four views of this fragment's layout into its fields and clears them again. bind looks
 * each view up by id under source, failing if the id is absent, and casts it to the field's type.
 * unbind sets all four fields back to null, which is what the fragment's checks on mLoadLayout
 * detect once its view is gone.
 */
package com.galravio.gysgh.ui.mine.fellowship.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class FellowShipCJFragment$$ViewBinder<T extends FellowShipCJFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.mine_member_fellow_ship_activity_fragment_cj_XListView, "field 'mine_member_fellow_ship_activity_fragment_cj_XListView'");
    target.mine_member_fellow_ship_activity_fragment_cj_XListView = finder.castView(view, R.id.mine_member_fellow_ship_activity_fragment_cj_XListView, "field 'mine_member_fellow_ship_activity_fragment_cj_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // mLoadLayout is declared as a plain View, so it is assigned without a cast.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override public void unbind(T target) {
    target.mine_member_fellow_ship_activity_fragment_cj_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
