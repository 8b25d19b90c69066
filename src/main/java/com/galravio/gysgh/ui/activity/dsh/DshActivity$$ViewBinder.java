/*
 * Binds DshActivity's web view, back label and title label from the source by id, and wires a tap
 * on the back label to the activity's onClick; unbind clears the three fields.
 */
package com.galravio.gysgh.ui.activity.dsh;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class  DshActivity$$ViewBinder<T extends  DshActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_webview, "field 'commonWebview'");
    target.commonWebview = finder.castView(view, R.id.common_webview, "field 'commonWebview'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called through a debouncing listener, which drops taps that arrive before the first one
        // has been handled, so a quick double tap calls onClick once.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the view.
    target.commonWebview = null;
    target.tvBack = null;
    target.tvTitle = null;
  }
}
