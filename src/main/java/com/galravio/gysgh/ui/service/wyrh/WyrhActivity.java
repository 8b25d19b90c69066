/*
 * Hosts two tabs in one container, fl_wyrh, switched by the rg_wyrh radio group. onCreate binds
 * the views and runs initUI, which reuses any fragments the FragmentManager already holds under
 * their tags. initUI adds RhFragment if none exists and checks the first button before attaching
 * the listener. Each later change runs one transaction that creates JhFragment on first use and
 * hides one fragment while showing the other.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;

/**
 * 我要入会：会员入会（RhFragment）与建会申请（JhFragment）两页，由上方两个按钮切换
 */
public class WyrhActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    TextView tvBack;
    TextView tvTitle;
    RadioGroup rgWyrh;
    RadioButton rbRh;
    RadioButton rbJh;

    public RhFragment fragment01;
    public JhFragment fragment02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_wyrh_activity);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rgWyrh = (RadioGroup) findViewById(R.id.rg_wyrh);
        rbRh = (RadioButton) findViewById(R.id.rb_rh);
        rbJh = (RadioButton) findViewById(R.id.rb_jh);
        initUI();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("我要入会");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looking up by tag picks up fragments the FragmentManager restored after the activity was
        // recreated; without it a second RhFragment would be added on top of the restored one.
        fragment01 = (RhFragment) getSupportFragmentManager().findFragmentByTag(RhFragment.TAG);
        fragment02 = (JhFragment) getSupportFragmentManager().findFragmentByTag(JhFragment.TAG);
        if (fragment01 == null) {
            fragment01 = new RhFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_wyrh, fragment01, RhFragment.TAG).commit();
        }
        // Checked before the listener is attached, so this initial selection does not run
        // onCheckedChanged.
        rbRh.setChecked(true);
        rgWyrh.setOnCheckedChangeListener(this);
    }

    /**
     * 建会页在第一次选中时才加入，之后两页只显示或隐藏，各自保留填写的内容
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_rh:
                show(ft, fragment01, fragment02);
                break;
            case R.id.rb_jh:
                if (fragment02 == null) {
                    fragment02 = new JhFragment();
                    ft.add(R.id.fl_wyrh, fragment02, JhFragment.TAG);
                }
                show(ft, fragment02, fragment01);
                break;
            default:
                break;
        }
        // Committed on every change, including the default branch, where the transaction is empty.
        ft.commit();
    }

    private void show(FragmentTransaction ft, Fragment shown, Fragment hidden) {
        // fragment02 stays null until rb_jh is first chosen, so the hide is skipped when there is
        // nothing to hide.
        if (hidden != null) {
            ft.hide(hidden);
        }
        ft.show(shown);
    }
}
