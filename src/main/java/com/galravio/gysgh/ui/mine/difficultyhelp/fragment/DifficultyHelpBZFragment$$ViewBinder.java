/*
 * Binds and releases the four views DifficultyHelpBZFragment uses. ButterKnife calls bind to find
 * each id in the inflated layout and store it in the matching fragment field, and calls unbind to
 * null those fields again. Every lookup is required, so a layout missing one of these ids fails at
 * bind time with the field name in the message.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class DifficultyHelpBZFragment$$ViewBinder<T extends DifficultyHelpBZFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The load layout is stored as a plain View, so it is the only view assigned without castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_member_difficulty_help_activity_fragment_bz_XListView, "field 'mine_member_difficulty_help_activity_fragment_bz_XListView'");
    target.mine_member_difficulty_help_activity_fragment_bz_XListView = finder.castView(view, R.id.mine_member_difficulty_help_activity_fragment_bz_XListView, "field 'mine_member_difficulty_help_activity_fragment_bz_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * Once these fields are null, the fragment's response callbacks see the null list view and
   * return early instead of touching the views.
   */
  @Override public void unbind(T target) {
    target.mine_member_difficulty_help_activity_fragment_bz_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
