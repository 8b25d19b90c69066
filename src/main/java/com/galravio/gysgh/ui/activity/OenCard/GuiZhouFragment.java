/*
 * Shows a fixed web page in a WebView inside a fragment, with a loading dialog while the page
 * loads. onCreateView inflates the layout and binds commonWebview. onActivityCreated then runs
 * initUI, which shows the dialog, sets Url and configures the WebView, and then initData, which
 * loads Url and installs clients that dismiss the dialog on full progress or on a load error. The
 * back key walks the WebView history first, and onDestroyView tears the WebView down before
 * unbinding.
 */
package com.galravio.gysgh.ui.activity.OenCard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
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

public class GuiZhouFragment extends BaseFragment {
    @Bind(R.id.common_webview)
    WebView commonWebview;


    /**
     * Set in initUI and read in initData, so initUI has to run first; until then it is empty.
     */
    private String Url = "";


    /**
     * Takes no arguments and sets no bundle; the page address comes from initUI.
     */
    public static Fragment newInstance() {
        GuiZhouFragment mFragment = new GuiZhouFragment();
        return mFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gzyh, container, false);
        Logs.e("onCreateView");
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so commonWebview is already bound when initUI and initData use
        // it.
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();

    }

    /**
     * 整个webview的回收
     */
    @Override
    public void onDestroyView() {
        if (commonWebview != null) {
            commonWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWebview.clearHistory();
            ((ViewGroup) commonWebview.getParent()).removeView(commonWebview);
            // destroy() comes after the view is removed from its parent, and the field is nulled
            // so a repeated call skips this block.
            commonWebview.destroy();
            commonWebview = null;
        }
        super.onDestroyView();
        // Unbinding after the teardown clears commonWebview once more; it is already null here.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Stays up until initData's client sees progress 100 or a load error.
        LoadingDialog.show(getActivity(), "正在加载...");
        Url = "http://m.card-portal.example/";
        commonWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link in this view keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        commonWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

//设置浏览器身份
        commonWebview.getSettings().setUserAgentString("电脑");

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
//这个属性设置了是否可以打开js界面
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
            public void onProgressChanged(WebView view, int newProgress) {
                // Only exactly 100 dismisses; a report of 30 or 80 leaves the dialog showing.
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


    /**
     * With history, the back key goes one page back and is consumed; any other key, or back with
     * no history, goes to the host activity's onKeyDown, and that result is returned.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && commonWebview.canGoBack()) { //表示按返回键
            commonWebview.goBack(); //后退
            return true;    //已处理
        }else {
            return  super.getActivity().onKeyDown(keyCode, event);
        }
    }

}
