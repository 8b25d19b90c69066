/*
 * Shows a single web page in a WebView, with a loading dialog while the page loads. onCreateView
 * inflates and binds the layout. onActivityCreated then calls initUI, which stores the page
 * address and configures the WebView, and initData, which loads that address and dismisses the
 * dialog when progress reaches 100 or an error is reported. onDestroyView tears the WebView down
 * before ButterKnife unbinds the fields.
 */
package com.galravio.gysgh.ui.activity.rhzh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.hy.libs.utils.Logs;

/**
 * A simple {@link Fragment} subclass.
 */
public class HYQYFragment extends BaseFragment {
    @Bind(R.id.common_webview)
    WebView commonWebview;

    /**
     * Empty until initUI sets it; initData reads it, so initUI must run first.
     */
    private String Url = "";

    public HYQYFragment() {
    }

    public static Fragment newInstance() {
        HYQYFragment mFragment = new HYQYFragment();
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hyqy, container, false);
        Logs.e("onCreateView");
        // Views are bound here but used only from onActivityCreated, which runs after this method
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        // The field is null after a previous teardown, which keeps a second pass from touching a
        // destroyed WebView.
        if (commonWebview != null) {
            // Blanks the page and clears history, then detaches the view from its parent and
            // destroys it; the field is nulled last so later code sees no WebView.
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();

            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroyView();
        // Runs after the field is already null, and unbind nulls it again.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        Url = "http://www.portal.example/tuc/client/app/view/article/show/hyqy";

        // Shown before loading starts; only the two callbacks set in initData dismiss it.
        LoadingDialog.show(getActivity(), "正在加载...");

        commonWebview.setWebViewClient(new WebViewClient() {

            // Loads each link inside this WebView rather than passing it elsewhere; this client is
            // replaced in initData.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        commonWebview.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {//获取网页的标题
            }
        });


        // 设置WebView属性，能够执行Javascript脚本
        commonWebview.getSettings().setUserAgentString("电脑");
        commonWebview.loadUrl("javascript:do()");
        commonWebview.getSettings().setJavaScriptEnabled(true);
        commonWebview.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        commonWebview.getSettings().setLoadWithOverviewMode(true); // 屏幕自适应网页,如果网页为普通大小,这样设置就不适合
        commonWebview.getSettings().setDisplayZoomControls(false);
        commonWebview.getSettings().setBuiltInZoomControls(true);
        // The value is a percentage, so the page first appears at half scale.
        commonWebview.setInitialScale(50);
        commonWebview.getSettings().setAppCacheEnabled(true);
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        commonWebview.getSettings().setAllowFileAccess(true);
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        commonWebview.getSettings().setLoadsImagesAutomatically(true);
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");
        commonWebview.getSettings().setStandardFontFamily("宋体");// 设置 WebView 的字体, 默认字体为 "sans-serif"
        // 16 is the default text size, and 8 on the next line is the smallest size the text may
        // shrink to.
        commonWebview.getSettings().setDefaultFontSize(16);// 设置 WebView 字体的大小, 默认大小为 16
        commonWebview.getSettings().setMinimumFontSize(8);
        commonWebview.getSettings().setDomStorageEnabled(true);
    }

    private void initData() {
        commonWebview.loadUrl(Url);
        // Replaces the chrome client set in initUI, so its onReceivedTitle no longer runs.
        commonWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values in between, such as 40 or 90, are ignored; only 100 closes the dialog.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                }
            }
        });

        // Replaces the client from initUI, so its shouldOverrideUrlLoading no longer applies. From
        // here on, a reported load error also closes the dialog.
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingDialog.dismiss();
            }
        });
    }
}
