/*
 * Binds the web view, back view, title view and submit button of FragmentRhActivity by id into the
 * target's fields, each view being required. No click listener is attached here, because the
 * activity sets the submit listener itself. unbind nulls the four fields.
 */
package com.galravio.gysgh.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class FragmentRhActivity$$ViewBinder<T extends com.galravio.gysgh.ui.activity.FragmentRhActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_webview, "field 'commonWebview'");
    target.commonWebview = finder.castView(view, R.id.common_webview, "field 'commonWebview'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
  }

  @Override
  public void unbind(T target) {
    target.commonWebview = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.bt_submit = null;
  }
}
