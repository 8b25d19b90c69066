/*
 * Settings screen: after inflating its layout and binding views, it labels the header, shows the
 * log-out button only when a cached user exists, and hooks each row to an action. Log-out clears
 * the user cache and closes the screen. The about and feedback rows open their screens with a
 * custom transition, and the version row opens an update dialog. Back, whether the hardware key or
 * the header label, finishes the activity.
 */
package com.galravio.gysgh.ui.mine.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.set.aboutours.AboutOurs;
import com.galravio.gysgh.ui.mine.set.feedback.FeedBack;
import com.galravio.gysgh.ui.widget.AlertDialog;

public class MineSet extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mine_exit_login)
    Button mine_exit_login;
    @Bind(R.id.mine_feedback_linearLayout)
    LinearLayout mine_feedback_linearLayout;
    @Bind(R.id.mine_about_ours_linearLayout)
    LinearLayout mine_about_ours_linearLayout;
    @Bind(R.id.mine_version_update_linearLayout)
    LinearLayout mine_version_update_linearLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initUI and
        // initData, since the bound fields are null until then.
        setContentView(R.layout.mine_set_activity);
        ButterKnife.bind(this);
        initUI();
        initData();


    }

    private void initUI() {

        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("系统设置");

    }

    private void initData() {
        // A null result from the cache is treated as no signed-in user.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();

        Log.d("mUserInfo", "mUserInfo>>>>>>>>>>>>>>>>>>>>>>>>>>设置<" + mUserInfo);

        if (mUserInfo != null) {
            mine_exit_login.setVisibility(View.VISIBLE);
        } else {
            mine_exit_login.setVisibility(View.GONE);
        }
        // The listener is set whatever the visibility; with GONE the button takes no space and
        // gets no taps, so log-out is reachable only while a cached user exists.
        mine_exit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoCache.clear();
                finish();
            }
        });

        mine_about_ours_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineSet.this, AboutOurs.class));
                // Applies the fade_entry and hold animations to this transition; it has to follow
                // startActivity to affect the screen just started.
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            }
        });
        mine_feedback_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineSet.this, FeedBack.class));
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            }
        });
        mine_version_update_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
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

    /**
     * The view binder calls this from the debounced click listener it puts on the header back
     * label.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }


    /**
     * 版本更新
     */
    public void checkUpdate() {

        new AlertDialog(this).builder().setTitle("版本更新")
                .setMsg("有最新的版本").setPositiveButton("更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();

    }
}
