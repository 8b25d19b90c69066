/*
 * Binds WYRHragment's commonWebview and bt_submit fields to the common_webview and bt_submit views
 * of the inflated layout, failing if either is absent, and nulls both fields on unbind.
 */
package com.galravio.gysgh.ui.activity.rhzh.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class WYRHragment$$ViewBinder<T extends WYRHragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_webview, "field 'commonWebview'");
    target.commonWebview = finder.castView(view, R.id.common_webview, "field 'commonWebview'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
  }

  @Override public void unbind(T target) {
    target.commonWebview = null;
    target.bt_submit = null;
  }
}
