/*
 * Binds HYQYFragment's commonWebview field to the common_webview view of the inflated layout,
 * failing if that view is absent, and nulls the field on unbind.
 */
package com.galravio.gysgh.ui.activity.rhzh.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class HYQYFragment$$ViewBinder<T extends HYQYFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_webview, "field 'commonWebview'");
    target.commonWebview = finder.castView(view, R.id.common_webview, "field 'commonWebview'");
  }

  @Override public void unbind(T target) {
    target.commonWebview = null;
  }
}
