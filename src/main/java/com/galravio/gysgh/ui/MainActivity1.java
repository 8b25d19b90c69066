/*
 * Hosts each tab's activity inside this one through the LocalActivityManager. Each checked radio
 * button maps to a fixed id and class; the manager starts or brings back that activity, and its
 * decor view replaces whatever the content frame was showing. Because a tab always uses the same
 * id, switching back reaches the activity already running under that id, so a tab's state survives
 * switching away.
 */
package com.galravio.gysgh.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.activity.FragmentHomeActivity;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.activity.FragmentOneCardActivity;
import com.galravio.gysgh.ui.activity.FragmentRhActivity;
import com.galravio.gysgh.ui.activity.FragmentServiceActivity;

/**
 * 主界面：底部五个标签（首页、服务、一卡通、入会、我的），每个标签页是一个 Activity，
 * 由本界面在内容区里托管；切换标签时把该页的窗口放进内容区。
 */
@SuppressWarnings("deprecation")
public class MainActivity1 extends ActivityGroup implements RadioGroup.OnCheckedChangeListener {

    private FrameLayout mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity1);
        mContent = (FrameLayout) findViewById(R.id.main_content);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking the home tab fires onCheckedChanged only because the listener was set first.
        // Swapping these two lines would leave the content frame empty at start.
        tabs.check(R.id.main_tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches no branch leaves the current tab showing.
        if (checkedId == R.id.main_tab_home) {
            showTab("home", FragmentHomeActivity.class);
        } else if (checkedId == R.id.main_tab_service) {
            showTab("service", FragmentServiceActivity.class);
        } else if (checkedId == R.id.main_tab_onecard) {
            showTab("onecard", FragmentOneCardActivity.class);
        } else if (checkedId == R.id.main_tab_rh) {
            showTab("rh", FragmentRhActivity.class);
        } else if (checkedId == R.id.main_tab_mine) {
            showTab("mine", FragmentMineActivity.class);
        }
    }

    /** 启动（或以新 intent 唤回）标签页，并把它的窗口显示在内容区。 */
    private void showTab(String id, Class<?> screen) {
        // With this flag the manager hands the intent to an already running tab through
        // onNewIntent.
        Intent intent = new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Window window = getLocalActivityManager().startActivity(id, intent);
        View decor = window.getDecorView();
        // Only one tab's window is attached at a time; the others stay alive in the manager,
        // detached from the view tree.
        mContent.removeAllViews();
        mContent.addView(decor, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
