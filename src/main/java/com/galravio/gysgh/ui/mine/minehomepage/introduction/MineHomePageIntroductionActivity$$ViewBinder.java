/*
 * Binds MineHomePageIntroductionActivity's views: bind finds the required tv_back and tv_title
 * views in source, casts them into the target's fields and routes tv_back clicks to
 * target.onClick(). unbind sets both fields back to null.
 */
package com.galravio.gysgh.ui.mine.minehomepage.introduction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineHomePageIntroductionActivity$$ViewBinder<T extends MineHomePageIntroductionActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for the error findRequiredView reports
    // when the view is absent.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener passes only one click through to doClick when several taps arrive
    // close together.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
  }
}
