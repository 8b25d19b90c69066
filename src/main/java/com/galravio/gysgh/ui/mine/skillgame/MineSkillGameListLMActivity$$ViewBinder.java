/*
 * Connects MineSkillGameListLMActivity's annotated fields to views in a given source and later
 * releases them. bind finds each required id, casts it to the field's type and stores it. It also
 * routes a back-button click to the activity's onClick. unbind clears the same six fields.
 */
package com.galravio.gysgh.ui.mine.skillgame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineSkillGameListLMActivity$$ViewBinder<T extends MineSkillGameListLMActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view backs both the tvBack field and the onClick method; findRequiredView throws with
    // this description if the layout lacks it.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Rapid repeated taps are collapsed by the debouncing listener, so onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mine_skill_game_list_activity_lm_XListView, "field 'mine_skill_game_list_activity_lm_XListView'");
    target.mine_skill_game_list_activity_lm_XListView = finder.castView(view, R.id.mine_skill_game_list_activity_lm_XListView, "field 'mine_skill_game_list_activity_lm_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // mLoadLayout is declared as a plain View, so no cast is applied.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  /**
   * Nulls every bound field so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.mine_skill_game_list_activity_lm_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
