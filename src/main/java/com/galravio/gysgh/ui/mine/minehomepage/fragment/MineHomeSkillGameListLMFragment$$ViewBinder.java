/*
 * Binds the four view fields of MineHomeSkillGameListLMFragment to views in its inflated layout,
 * and clears them again. ButterKnife.bind in onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind, so the fields are non-null only between those calls.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineHomeSkillGameListLMFragment$$ViewBinder<T extends com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeSkillGameListLMFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, naming the field in the
   * message. castView casts each view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_home_skill_game_list_lm_fragment_XListView, "field 'mine_home_skill_game_list_lm_fragment_XListView'");
    target.mine_home_skill_game_list_lm_fragment_XListView = finder.castView(view, R.id.mine_home_skill_game_list_lm_fragment_XListView, "field 'mine_home_skill_game_list_lm_fragment_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * The fragment's request callbacks rely on these nulls to ignore responses after the view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.mine_home_skill_game_list_lm_fragment_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
