/*
 * Binds the about screen's back label, title and web view by id, and routes back-label clicks
 * through a debounced listener to the target's onClick; unbind nulls the three fields.
 */
package com.galravio.gysgh.ui.mine.set.aboutours;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class AboutOurs$$ViewBinder<T extends com.galravio.gysgh.ui.mine.set.aboutours.AboutOurs> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing tv_back is reported as
    // breaking both.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wv_lbt_detail, "field 'wv_lbt_detail'");
    target.wv_lbt_detail = finder.castView(view, R.id.wv_lbt_detail, "field 'wv_lbt_detail'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.wv_lbt_detail = null;
  }
}
