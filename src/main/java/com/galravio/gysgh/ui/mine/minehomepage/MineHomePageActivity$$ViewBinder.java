/*
 * Connects MineHomePageActivity's bound view fields to the views of its layout and releases them.
 * bind finds each required view by id in source, casts it to the field's type and stores it in
 * target; the back view also gets a click listener that calls target.onClick(). unbind sets the
 * same seven fields to null, undoing every assignment bind makes.
 */
package com.galravio.gysgh.ui.mine.minehomepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineHomePageActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mine_home_page_head, "field 'mine_home_page_head'");
    target.mine_home_page_head = finder.castView(view, R.id.mine_home_page_head, "field 'mine_home_page_head'");
    view = finder.findRequiredView(source, R.id.mine_home_page_name, "field 'mine_home_page_name'");
    target.mine_home_page_name = finder.castView(view, R.id.mine_home_page_name, "field 'mine_home_page_name'");
    view = finder.findRequiredView(source, R.id.mine_home_page_knbf, "field 'mine_home_page_knbf'");
    target.mine_home_page_knbf = finder.castView(view, R.id.mine_home_page_knbf, "field 'mine_home_page_knbf'");
    view = finder.findRequiredView(source, R.id.mine_home_page_cyhd, "field 'mine_home_page_cyhd'");
    target.mine_home_page_cyhd = finder.castView(view, R.id.mine_home_page_cyhd, "field 'mine_home_page_cyhd'");
    view = finder.findRequiredView(source, R.id.mine_home_page_head_linearLayout, "field 'mine_home_page_head_linearLayout'");
    target.mine_home_page_head_linearLayout = finder.castView(view, R.id.mine_home_page_head_linearLayout, "field 'mine_home_page_head_linearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.mine_home_page_head = null;
    target.mine_home_page_name = null;
    target.mine_home_page_knbf = null;
    target.mine_home_page_cyhd = null;
    target.mine_home_page_head_linearLayout = null;
  }
}
