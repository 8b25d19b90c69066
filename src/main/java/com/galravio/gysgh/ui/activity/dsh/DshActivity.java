/*
 * Shows a fixed web page in a WebView under a header with a close label and a title that follows
 * the page's own title. onCreate sets the layout and binds the views. It then runs initUI, which
 * fills the header, shows the loading dialog, sets Url and configures the WebView, and then
 * initData, which loads Url and installs clients that set the title and dismiss the dialog. The
 * back key walks the WebView history before leaving, and onDestroy tears the WebView down.
 */
package com.galravio.gysgh.ui.activity.dsh;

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

public class DshActivity extends BaseActivity {

    @Bind(R.id.common_webview)
    WebView commonWebview;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled in initUI and loaded in initData, which is why onCreate calls them in that order.
     */
    private String Url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        // Binding must come after setContentView so the ids can be found, and before initUI
        // touches the views.
        ButterKnife.bind(this);
        initUI();
        initData();
    }




    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");
        tvTitle.setText("详情");
        // Dismissed by initData's client when progress reaches 100 or a load error is reported.
        LoadingDialog.show(this, "正在加载...");
        onNewIntent(getIntent());


        Url = "http://mk.store.example/";
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });

        // This client is also replaced in initData, whose client sets the page title the same
        // way.
        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // One line of at most five ems keeps a long page title to a short single line in
                // the header.
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }
        });

//执行html中的javascript代码
        commonWebview.loadUrl("javascript:do()");

//支持javascript
        commonWebview.getSettings().setJavaScriptEnabled(true);
        commonWebview.getSettings().setUseWideViewPort(true);
        commonWebview.getSettings().setLoadWithOverviewMode(true);
        commonWebview.getSettings().setDisplayZoomControls(false);
        commonWebview.getSettings().setBuiltInZoomControls(true);
//扩大比例的缩放
        commonWebview.setInitialScale(50);
        commonWebview.getSettings().setAppCacheEnabled(true);
//这个属性设置了是否可以打开多个界面
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
//设置高优先级
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
//这个属性设置了是否可以访问本地文件
        commonWebview.getSettings().setAllowFileAccess(false);
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//支持自动加载图片
        commonWebview.getSettings().setLoadsImagesAutomatically(true);
//设置编码的格式
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");
//stander字体
        commonWebview.getSettings().setStandardFontFamily("宋体");
//默认的字体大小
        commonWebview.getSettings().setDefaultFontSize(16);
//最小的字体大小
        commonWebview.getSettings().setMinimumFontSize(8);
//设置可以存储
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
                // Only a report of exactly 100 dismisses the dialog; 40 or 90 leave it up.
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

    @OnClick(R.id.tv_back)
    public void onClick() {
        // Closes the activity at once, whatever the WebView history, unlike the back key.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With history, the back key goes one page back and is consumed; without it, the
        // activity's default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) { //表示按返回键
            commonWebview.goBack(); //后退
            return true;    //已处理
        }else {
            return  super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 整个webview的回收
     */
    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();
            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            // The view is removed from its parent before destroy(), and the field is nulled so the
            // check above skips a repeated teardown.
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroy();
    }

}
