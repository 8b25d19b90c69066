/*
 * Shows one server article in a WebView: onCreateView inflates the layout, configures the WebView
 * and loads the article whose id getArticleId gives, and onDestroyView destroys it. Subclasses
 * change the page only by overriding getArticleId.
 */
package com.galravio.gysgh.ui.service.zghz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.data.api.serviceapi.ServiceModle;
import com.galravio.gysgh.ui.base.BaseFragment;

/**
 * 职工互助 互助介绍：显示文章 "hzjs" 的页面
 */
public class HzjsFragment extends BaseFragment {

    WebView commonWebview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zghz_page, container, false);
        commonWebview = (WebView) view.findViewById(R.id.common_webview);
        // JavaScript is switched on so that scripts in the article page can run, and utf-8 is used
        // for pages that declare no encoding.
        commonWebview.getSettings().setJavaScriptEnabled(true);
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");
        // 链接在本页内打开
        commonWebview.setWebViewClient(new WebViewClient());
        // The URL is plain concatenation, with the id appended directly after articleShow, so that
        // constant must end exactly where the id begins. getArticleId is called here, during view
        // creation, so an override must not depend on state set later.
        commonWebview.loadUrl(CommonApi.BaseUrl + ServiceModle.articleShow + getArticleId());
        return view;
    }

    /** 显示的文章 */
    protected String getArticleId() {
        return "hzjs";
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView and never used again; a new one is
        // inflated if the view is created again.
        commonWebview.destroy();
        super.onDestroyView();
    }
}
