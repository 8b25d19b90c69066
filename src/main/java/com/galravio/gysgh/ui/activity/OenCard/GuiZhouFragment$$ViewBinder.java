/*
 * Finds the view with id common_webview in the given source, casts it to WebView and stores it in
 * the fragment's commonWebview; unbind clears that field again.
 */
package com.galravio.gysgh.ui.activity.OenCard;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class  GuiZhouFragment$$ViewBinder<T extends  GuiZhouFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_webview, "field 'commonWebview'");
    target.commonWebview = finder.castView(view, R.id.common_webview, "field 'commonWebview'");
  }

  @Override
  public void unbind(T target) {
    target.commonWebview = null;
  }
}
