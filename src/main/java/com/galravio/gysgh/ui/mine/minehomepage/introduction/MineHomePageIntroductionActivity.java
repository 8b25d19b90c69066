/*
 * Shows a fixed introduction screen with a visible back button and a title and no loaded data.
 * onCreate sets the layout, binds tvBack and tvTitle, and then fills their text. Both the back
 * button and the hardware back key finish the activity.
 */
package com.galravio.gysgh.ui.mine.minehomepage.introduction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;

public class MineHomePageIntroductionActivity extends BaseActivity{
    @Bind(R.id.tv_back)
     TextView tvBack;
    @Bind(R.id.tv_title)
     TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_mine_home_page_introduction_activity);
        // Binding must follow setContentView, because the binder looks the views up in the content
        // that has just been set.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("简介");
    }
    private void initData() {
    }
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the fade_entry/hold transition and returns true so the base
        // class never sees the key. The tv_back button finishes without one.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
