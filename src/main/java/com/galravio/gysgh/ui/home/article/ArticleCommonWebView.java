/*
 * Shows the page whose address arrives in the url intent extra inside an in-app WebView, with a
 * close button and a title bar updated from the page title. onCreate binds the views, then initUI
 * reads the address and configures the WebView, then initData starts the load and installs the
 * clients that dismiss the loading dialog. The back key walks the WebView history before leaving
 * the activity, and onDestroy tears the WebView down.
 */
package com.galravio.gysgh.ui.home.article;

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

public class ArticleCommonWebView extends BaseActivity {
    @Bind(R.id.common_webview)
    WebView commonWebview;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the page address; getStringExtra returns null when the url extra is absent, so this
     * empty default does not survive in that case.
     */
    private String Url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        // Binding must run before initUI, which uses the bound views.
        ButterKnife.bind(this);
        initUI();
        // initData loads Url, so it must follow initUI, which reads Url from the intent.
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls return the newest one.
        setIntent(intent);
        super.onNewIntent(intent);

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");
        tvTitle.setText("文章信息");
        //显示加载框
        LoadingDialog.show(this,"正在加载...");
        onNewIntent(getIntent());
        Url = getIntent().getStringExtra("url");
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            //设置链接由自己打开，不调用系统浏览器。由您自己的webview打开
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        //动态获取网站标题
        commonWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is forced to one line and at most about five ems wide so that long
                // page titles fit the bar.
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
        commonWebview.getSettings().setDisplayZoomControls(false); //隐藏缩放控制
        commonWebview.getSettings().setBuiltInZoomControls(true);
        // Starts at 50 percent scale; together with the wide viewport and overview mode, this lets
        // wide pages fit the screen.
        commonWebview.setInitialScale(50);
        commonWebview.getSettings().setAppCacheEnabled(true);       //是否使用缓存
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //允许自动弹框
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);    //设置渲染优先级
        commonWebview.getSettings().setAllowFileAccess(true);       //允许访问文件
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        commonWebview.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8"); //以utf-8的格式解码
        commonWebview.getSettings().setStandardFontFamily("宋体"); //默认字体宋体
        commonWebview.getSettings().setDefaultFontSize(16);
        commonWebview.getSettings().setMinimumFontSize(8); //最小字号
        commonWebview.getSettings().setDomStorageEnabled(true);//开启js的DOM存储功能

    }
    private void initData() {
        commonWebview.loadUrl(Url);
        // This chrome client replaces the one set in initUI, repeating its title handling and
        // adding progress tracking.
        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only completion at 100 dismisses the dialog; intermediate progress values leave
                // it showing.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();//关闭加载框
                }
            }
        });
        // This client replaces the one set in initUI; dismissing on error means a failed load does
        // not leave the dialog showing.
        commonWebview.setWebViewClient(new WebViewClient() {//加载失败时关闭加载框
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                LoadingDialog.dismiss();//关闭加载框

            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    /**
     * 点击手机返回按钮后，webview的处理（即不调用系统浏览器），将操作限制在webview中
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; otherwise the key goes to
        // the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) {
            commonWebview.goBack(); // goBack()表示返回webView的上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // The WebView is blanked, its history is cleared and it is detached from its parent
            // before destroy; the field is then nulled, so the null check skips this teardown on
            // any later call.
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();

            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroy();
    }

}
