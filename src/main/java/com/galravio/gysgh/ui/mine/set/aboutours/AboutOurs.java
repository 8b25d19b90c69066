/*
 * About screen: it binds its header and a web view, sets the header labels, then loads a fixed
 * page into the web view. Back, from the hardware key or the header label, closes the activity.
 */
package com.galravio.gysgh.ui.mine.set.aboutours;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;

public class AboutOurs extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    @Bind(R.id.wv_lbt_detail)
    WebView wv_lbt_detail;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, then binding, then initUI: the web view and labels must exist before initUI uses
        // them.
        setContentView(R.layout.mine_set_about_our_activity);
        ButterKnife.bind(this);
        initUI();
        initData();


    }

    private void initUI() {

        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("关于我们");

        // Looks up the same id the binder already filled, so the field holds this layout's web
        // view either way.
        wv_lbt_detail = (WebView) findViewById(R.id.wv_lbt_detail);
        String url = "http://www.union-portal.example/tuc/client/app/view/about";
        // loadUrl starts an asynchronous load; the page appears once the web view has fetched it.
        wv_lbt_detail.loadUrl(url);
    }

    private void initData() {


    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes the screen. Other keys fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
