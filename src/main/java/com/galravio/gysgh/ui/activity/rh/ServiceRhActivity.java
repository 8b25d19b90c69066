/*
 * Shows a membership notice page in a WebView. Once the page has fully loaded, a button appears
 * that opens the application form, unless a cached user exists. onCreate reads the cached user,
 * then initUI configures the WebView and shows a loading dialog. initData loads the page and
 * replaces the clients set in initUI with ones that dismiss the dialog on full progress or on an
 * error. Back presses step through the page history before leaving, and onDestroy empties,
 * detaches and destroys the WebView.
 */
package com.galravio.gysgh.ui.activity.rh;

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
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.hy.libs.utils.Toasts;

public class ServiceRhActivity extends BaseActivity {
    private String Url = "";
    @Bind(R.id.common_webview)
    WebView commonWebview;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    Tuc_memberstaff mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_rh);
        ButterKnife.bind(this);
        // The cached user is read once here; a later change to the cache does not reach this
        // screen until it is created again.
        mUserInfo = UserInfoCache.get();
        initUI();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Updating the stored intent makes later getIntent calls return the newest one.
        this.setIntent(intent);
        super.onNewIntent(intent);
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");

        tvTitle.setText("入会须知");
        Url = "http://www.union-portal.example/tuc/client/app/view/article/show/rhxz";
        //初始化界面之后加载进度条   当数据全部加载完后取消

        LoadingDialog.show(this, "正在加载...");

        onNewIntent(getIntent());
        // initData replaces this client with one that only handles errors. The base client's
        // default keeps link loads in the view, so links still stay in the WebView.
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);


                return true;
            }
        });

        // Also replaced in initData, whose client handles titles the same way and adds progress
        // handling.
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
        //开启JavaScript支持
        commonWebview.getSettings().setJavaScriptEnabled(true);
        //开启双缩放支持
        commonWebview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        commonWebview.getSettings().setLoadWithOverviewMode(true);
        //不显示缩放控件
        commonWebview.getSettings().setDisplayZoomControls(false);
        //在缩放工具的可见下启用缩放工具
        commonWebview.getSettings().setBuiltInZoomControls(true);
        //缩放刻度
        commonWebview.setInitialScale(50);
        //开启缓存
        WebSettings webSettings = commonWebview.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setStandardFontFamily("宋体");
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(8);
        webSettings.setDomStorageEnabled(true);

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

                // Progress runs from 0 to 100, and only 100 dismisses the dialog and reveals the
                // submit button. The user therefore cannot go on to the form until the page has
                // finished loading.
                if (newProgress == 100) {
                    LoadingDialog.dismiss();
                    bt_submit.setVisibility(View.VISIBLE);
                }
            }
        });

        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Without this, a failed load would leave the loading dialog on screen, because
                // progress handling dismisses it only at 100.
                LoadingDialog.dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mHandle = false;
        // Back first walks the page history. Only when there is none left does the key go to the
        // activity, which closes it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) {
            commonWebview.goBack();
            mHandle = true;
        } else {
            mHandle = super.onKeyDown(keyCode, event);
        }
        return mHandle;
    }


    @Override
    protected void onDestroy() {
        if (commonWebview != null) {
            // Empties the page and history, then removes the view from its parent before
            // destroying it. The parent cast expects the view to still be attached.
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();
            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.bt_submit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // A cached user is taken as already being a member, so the form opens only when no
                // user is cached.
                if (mUserInfo != null) {
                    Toasts.showShort(this, "你已经加入了工会了!");
                } else {
                    startActivity(new Intent(this, RhActivity.class));
                }

                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
