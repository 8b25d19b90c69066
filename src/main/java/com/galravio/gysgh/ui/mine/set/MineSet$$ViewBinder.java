/*
 * Wires a MineSet screen's views into its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it. It also gives the back label a debounced
 * click listener that calls the target's onClick. unbind nulls the same six fields, so the
 * activity no longer holds its view references.
 */
package com.galravio.gysgh.ui.mine.set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineSet$$ViewBinder<T extends com.galravio.gysgh.ui.mine.set.MineSet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the inflated layout before bind runs.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mine_exit_login, "field 'mine_exit_login'");
    target.mine_exit_login = finder.castView(view, R.id.mine_exit_login, "field 'mine_exit_login'");
    view = finder.findRequiredView(source, R.id.mine_feedback_linearLayout, "field 'mine_feedback_linearLayout'");
    target.mine_feedback_linearLayout = finder.castView(view, R.id.mine_feedback_linearLayout, "field 'mine_feedback_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_about_ours_linearLayout, "field 'mine_about_ours_linearLayout'");
    target.mine_about_ours_linearLayout = finder.castView(view, R.id.mine_about_ours_linearLayout, "field 'mine_about_ours_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_version_update_linearLayout, "field 'mine_version_update_linearLayout'");
    target.mine_version_update_linearLayout = finder.castView(view, R.id.mine_version_update_linearLayout, "field 'mine_version_update_linearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; the click listeners stay attached to the views
    // themselves.
    target.tvBack = null;
    target.tvTitle = null;
    target.mine_exit_login = null;
    target.mine_feedback_linearLayout = null;
    target.mine_about_ours_linearLayout = null;
    target.mine_version_update_linearLayout = null;
  }
}
