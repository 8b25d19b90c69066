/*
 * Shows a web page in a WebView with a submit button, and a loading dialog while the page loads.
 * onCreateView inflates the layout, reads the cached user info and binds the views.
 * onActivityCreated then runs initUI, which sets the page address, wires the button and configures
 * the WebView. It next runs initData, which loads the page, closes the dialog and reveals the
 * button at 100 percent progress, or closes the dialog on an error. onDestroyView releases the
 * WebView before unbinding.
 */
package com.galravio.gysgh.ui.activity.rhzh.fragment;

import android.content.Intent;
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
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.activity.rh.RhActivity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.hy.libs.utils.Logs;
import com.hy.libs.utils.Toasts;

/**
 * 我要入会
 * A simple {@link Fragment} subclass.
 */
public class WYRHragment extends BaseFragment {
    @Bind(R.id.common_webview)
    WebView commonWebview;

    @Bind(R.id.bt_submit)
    Button bt_submit;

    /**
     * Set in initUI and read by initData, so the two must run in that order.
     */
    private String Url = "";
    /**
     * Read once in onCreateView; a later change in the cache is not seen until the view is created
     * again.
     */
    Tuc_memberstaff mUserInfo;

    public WYRHragment() {
    }

    public static Fragment newInstance() {
        WYRHragment mFragment = new WYRHragment();
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wyrh, container, false);
        Logs.e("onCreateView");
        // Read before binding; the submit handler set in initUI branches on this value.
        mUserInfo = UserInfoCache.get();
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
        // The field is null after a previous teardown, so the cleanup runs at most once for each
        // bound view.
        if (commonWebview != null) {
            // Blanks the content and history, detaches and destroys the WebView, then nulls the
            // field before unbind runs.
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();

            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        Url = "http://www.portal.example/tuc/client/app/view/article/show/rhxz";
        // A non-null cached user means the user is already a member, and the button only shows a
        // short message. A null user opens RhActivity instead.
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo != null) {
                    Toasts.showShort(getActivity(),"你已经加入了工会了!");
                }else {
                    startActivity(new Intent(getActivity(), RhActivity.class));
                }
            }
        });

        // Shown before the page starts loading; only the callbacks set in initData dismiss it.
        LoadingDialog.show(getActivity(), "正在加载...");

        commonWebview.setWebViewClient(new WebViewClient() {

            // Keeps navigation inside this WebView; this client is replaced by the one set in
            // initData.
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
        // The value is a percentage, so the page opens at half size.
        commonWebview.setInitialScale(50);
        commonWebview.getSettings().setAppCacheEnabled(true);
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        commonWebview.getSettings().setAllowFileAccess(true);
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        commonWebview.getSettings().setLoadsImagesAutomatically(true);
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");
        commonWebview.getSettings().setStandardFontFamily("宋体");// 设置 WebView 的字体, 默认字体为 "sans-serif"
        commonWebview.getSettings().setDefaultFontSize(16);// 设置 WebView 字体的大小, 默认大小为 16
        commonWebview.getSettings().setMinimumFontSize(8);
        commonWebview.getSettings().setDomStorageEnabled(true);
    }

    private void initData() {
        commonWebview.loadUrl(Url);
        // Replaces the chrome client from initUI, so only this progress callback stays active.
        commonWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is complete, so the dialog closes and the submit button becomes
                // visible.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                    // unbind in onDestroyView nulls bt_submit, and this check skips the update
                    // once that has happened.
                    if (bt_submit != null) {
                        bt_submit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Replaces initUI's client; an error report closes the dialog but leaves the button as it
        // is.
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingDialog.dismiss();
            }
        });
    }
}
