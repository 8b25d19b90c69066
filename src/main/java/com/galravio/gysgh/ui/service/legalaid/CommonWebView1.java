/*
 * Shows a page inside the app in a WebView, loading the "url" extra unchanged as the full address.
 * initUI sets the header, shows a loading dialog, reads the address and configures the view.
 * initData then loads it and replaces both clients with ones that dismiss the dialog at full
 * progress or on an error. The back key steps through the page history before leaving. onDestroy
 * blanks and detaches the view before destroying it.
 */
package com.galravio.gysgh.ui.service.legalaid;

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

public class CommonWebView1 extends BaseActivity {

     /**
      * The address to load. It is set by initUI, so initData must run after initUI.
      */
     private String Url = "";

    @Bind(R.id.common_webview)
    WebView commonWebview;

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
        // Stores the new intent so that later getIntent calls read its extras instead of those of
        // the first intent.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");
        tvTitle.setText("详情信息");
        LoadingDialog.show(this, "正在加载...");
        onNewIntent(getIntent());
        // The extra is used as given, with no base address added. If the extra is absent, Url is
        // null.
        Url=getIntent().getStringExtra("url");
        // Returning true after loadUrl keeps every followed link inside this view. initData later
        // sets a different client in place of this one.
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重新加载
                view.loadUrl(url);
                return true;
            }

        });
        // Copies the page title into the header, limited to one line about five ems wide. initData
        // installs a client that does the same and also tracks progress.
        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }
        });

        commonWebview.getSettings().setUserAgentString("电脑");
        commonWebview.loadUrl("javascript:do()");
        commonWebview.getSettings().setJavaScriptEnabled(true);
        commonWebview.getSettings().setUseWideViewPort(true);
        commonWebview.getSettings().setLoadWithOverviewMode(true);
        commonWebview.getSettings().setDisplayZoomControls(false);
        commonWebview.getSettings().setBuiltInZoomControls(true);
        // The page starts at 50 percent zoom. Wide viewport and overview mode fit the page to the
        // screen width, and pinch zoom stays on while the on-screen zoom buttons are hidden.
        commonWebview.setInitialScale(50);
        commonWebview.getSettings().setAppCacheEnabled(true);
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        commonWebview.getSettings().setAllowFileAccess(false);

        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        commonWebview.getSettings().setLoadsImagesAutomatically(true);
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");
        commonWebview.getSettings().setStandardFontFamily("宋体");
        commonWebview.getSettings().setDefaultFontSize(16);
        commonWebview.getSettings().setMinimumFontSize(8);
        // DOM storage lets page scripts keep data in localStorage and sessionStorage.
        commonWebview.getSettings().setDomStorageEnabled(true);

    }

    private void initData() {

        // Starts loading the address read in initUI. The two clients set next replace the ones
        // from initUI.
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
                // Progress values below 100 leave the loading dialog shown, and 100 closes it.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                }
            }
        });
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingDialog.dismiss();
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the page history. Only when there is no earlier
        // page does the activity handle it and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) {
            commonWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // The view loads a blank page and drops its history, is removed from its parent, then
            // destroyed. Nulling the field makes a repeated pass skip this block.
            commonWebview.loadDataWithBaseURL(null, "",
                    "text/html", "utf-8", null);
            commonWebview.clearHistory();

            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroy();
    }
    /**
     * The header's close label finishes the screen at once, without stepping back through the page
     * history.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
