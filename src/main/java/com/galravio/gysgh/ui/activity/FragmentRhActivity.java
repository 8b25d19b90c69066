/*
 * Shows a notice page in a WebView with a submit button that leads to RZActivity. initUI sets the
 * titles, the button, a loading dialog and the web settings. initData then loads the page and
 * installs clients that replace the ones set in initUI. mUserInfo is reread from UserInfoCache on
 * create, resume and pause, so the button sees the latest cached user. Back steps through the web
 * history before leaving the activity.
 */
package com.galravio.gysgh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.activity.rh.RZActivity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.hy.libs.utils.Toasts;

public class FragmentRhActivity extends BaseActivity {

    @Bind(R.id.common_webview)
    WebView commonWebview;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    Tuc_memberstaff mUserInfo;
    /**
     * Assigned in initUI and loaded in initData, so initUI must run first or an empty address
     * would be loaded.
     */
    private String Url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rh);
        ButterKnife.bind(this);
        mUserInfo = UserInfoCache.get();
        initUI();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    private void initUI() {
        tvBack.setVisibility(View.GONE);
        tvBack.setText("关闭");
        tvTitle.setText("认证须知");
        Url = "http://union.example/tuc/client/app/view/article/show/rzxz";

        /**
         * 提交事件
         */
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached user, or with one whose identify value is empty, the button opens
                // RZActivity; otherwise a toast says the user is already verified.
                if (mUserInfo != null){

                    if (mUserInfo.getIdentify().equals("")) {

                        Intent intent = new Intent(FragmentRhActivity.this, RZActivity.class);
                        startActivity(intent);
                    } else {
                        Toasts.showShort(FragmentRhActivity.this, "你已经认证了");
                    }
                }else {
                    Intent intent = new Intent(FragmentRhActivity.this, RZActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Stays up until the chrome client set in initData reports 100 percent or the web client
        // there reports an error.
        LoadingDialog.show(this, "正在加载...");
        onNewIntent(getIntent());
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
                // Keeps the page title to one line at most about five ems wide in the title bar.
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }
        });
        // Replaces the default user agent with this fixed text, which loaded pages then receive.
        commonWebview.getSettings().setUserAgentString("电脑");
        commonWebview.loadUrl("javascript:do()");
        commonWebview.getSettings().setJavaScriptEnabled(true); // 启用javascript
        commonWebview.getSettings().setUseWideViewPort(true);

        commonWebview.getSettings().setLoadWithOverviewMode(true); //页面自适应

        commonWebview.getSettings().setDisplayZoomControls(false); //隐藏缩放控件；
        commonWebview.getSettings().setBuiltInZoomControls(true); // 支持缩放

        // 默认显示缩放比例
        commonWebview.setInitialScale(50); // 页面缩放50%

        commonWebview.getSettings().setAppCacheEnabled(true);
        commonWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        commonWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        commonWebview.getSettings().setAllowFileAccess(true);
        commonWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        commonWebview.getSettings().setLoadsImagesAutomatically(true);
        commonWebview.getSettings().setDefaultTextEncodingName("utf-8");

        // 字体
        commonWebview.getSettings().setStandardFontFamily("宋体");
        commonWebview.getSettings().setDefaultFontSize(16);
        commonWebview.getSettings().setMinimumFontSize(8);
        commonWebview.getSettings().setDomStorageEnabled(true);
    }

    private void initData() {
        commonWebview.loadUrl(Url);
        // Replaces the clients from initUI. From here, links load inside the WebView by default,
        // and titles, progress and errors go to the callbacks below.
        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setLines(1);
                tvTitle.setMaxEms(5);
                tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The submit button stays hidden until a page finishes loading.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                    bt_submit.setVisibility(View.VISIBLE);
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
        // Back first walks the WebView history, and the activity handles it only when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && commonWebview.canGoBack()) {
            commonWebview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // A blank page stops the current content, then the history is cleared and the view is
            // detached from its parent before destroy. Nulling the field makes the null check skip
            // this on a repeated call.
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();
            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the cache so a verification done in RZActivity is seen when this screen comes
        // back.
        mUserInfo = UserInfoCache.get();
    }

    @Override
    public void onPause() {
        super.onPause();
        mUserInfo = UserInfoCache.get();
    }

}
