/*
 * Shows the page whose address arrives in the "url" extra, in a WebView under a title bar whose
 * close label finishes the activity. onCreate binds the views, configures the WebView and its
 * clients, then loads the address. A loading dialog opened before configuration closes when
 * progress reaches 100 or an error is reported. Page titles replace the title text, and Back steps
 * through the WebView's history before leaving the activity.
 */
package com.galravio.gysgh.ui.activity.sjtj;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;

public class SjtjCommonWebView extends BaseActivity {


    @Bind(R.id.common_webview)
    WebView commonWebview;
    /**
     * Filled from the intent in initUI before initData loads it, so initUI must run first.
     */
    private String Url = "";
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent; the address itself is read
        // only in initUI.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");
        tvTitle.setText("详情");
        LoadingDialog.show(this,"正在加载...");
        onNewIntent(getIntent());
        Url = getIntent().getStringExtra("url");
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // One line and a width of five ems keep a long page title inside the title bar.
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }
        });
        commonWebview.getSettings().setUserAgentString("电脑");//电脑网站
        commonWebview.loadUrl("javascript:do()");
        commonWebview.getSettings().setJavaScriptEnabled(true);//可用JS
        commonWebview.getSettings().setUseWideViewPort(true);//关键点
        commonWebview.getSettings().setLoadWithOverviewMode(true);
        commonWebview.getSettings().setDisplayZoomControls(false);
        commonWebview.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        // The scale is a percentage, so 50 starts the page at half size, alongside the wide
        // viewport and overview mode set above.
        commonWebview.setInitialScale(50);
        commonWebview.getSettings().setAppCacheEnabled(true);
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //  提高渲染的优先级
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        commonWebview.getSettings().setAllowFileAccess(true);
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置载入网络图片
        commonWebview.getSettings().setLoadsImagesAutomatically(true);
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");
        commonWebview.getSettings().setStandardFontFamily("宋体");
        commonWebview.getSettings().setDefaultFontSize(16);
        commonWebview.getSettings().setMinimumFontSize(8);
        commonWebview.getSettings().setDomStorageEnabled(true);
    }

    private void initData() {
        commonWebview.loadUrl(Url);
        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so the dialog closes once the page finishes
                // loading. onReceivedError below closes it as well when a load fails.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                }
            }
        });
        commonWebview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingDialog.dismiss();

            }


        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous page while the WebView has history. Only at its first page
        // does the key fall through and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) {
            commonWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // The WebView is blanked, its history is cleared, and it is removed from its parent
            // before destroy, because a WebView should be out of the view tree when it is
            // destroyed. Nulling the field afterwards stops later code from touching it.
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();
            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_back)
    public void onClick() {

        // Bound to the close label, this ends the activity at once without stepping back through
        // the page history.
        finish();
    }
}
