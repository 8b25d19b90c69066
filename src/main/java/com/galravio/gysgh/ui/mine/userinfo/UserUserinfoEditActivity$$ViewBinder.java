/*
 * Connects the edit screen's views to UserUserinfoEditActivity. bind looks up four views by id in
 * the source and stores them in the target's fields, and gives the back and submit views click
 * listeners that forward to the activity's onClick. unbind sets the same four fields to null so
 * the activity no longer holds the views.
 */
package com.galravio.gysgh.ui.mine.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class UserUserinfoEditActivity$$ViewBinder<T extends UserUserinfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_su, "field 'tv_su' and method 'onClick'");
    target.tv_su = finder.castView(view, R.id.tv_su, "field 'tv_su'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_editview, "field 'mine_userinfo_editview'");
    target.mine_userinfo_editview = finder.castView(view, R.id.mine_userinfo_editview, "field 'mine_userinfo_editview'");
  }

  /**
   * Must list the same fields that bind assigns, or a view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tv_su = null;
    target.tvTitle = null;
    target.mine_userinfo_editview = null;
  }
}
