/*
 * Connects ArticleCommonWebView's view fields to the inflated layout. bind looks up each required
 * view by id, casts it into the matching field, and routes taps on the back view to the target's
 * onClick. unbind sets the same three fields back to null.
 */
package com.galravio.gysgh.ui.home.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class ArticleCommonWebView$$ViewBinder<T extends ArticleCommonWebView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_webview, "field 'commonWebview'");
    target.commonWebview = finder.castView(view, R.id.common_webview, "field 'commonWebview'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops rapid repeated taps before it calls the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View p0) {
    target.onClick();
    }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
    target.commonWebview = null;
    target.tvBack = null;
    target.tvTitle = null;
    }
    }
