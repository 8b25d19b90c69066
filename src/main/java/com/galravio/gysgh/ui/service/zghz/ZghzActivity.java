/*
 * Hosts a three-page ViewPager of fragments under a three-button radio group and keeps the two in
 * step: checking a button moves the pager, and swiping the pager checks the matching button.
 * onCreate binds the views, then initUI builds the fragment list, the adapter and both listeners;
 * initData does nothing. Tapping the back text finishes the activity.
 */
package com.galravio.gysgh.ui.service.zghz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 职工互助
 */
public class ZghzActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb0)
    RadioButton rb0;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.zghz)
    RadioGroup zghz;
    @Bind(R.id.viewpage)
    ViewPager viewpage;

    /**
     * Page order here, index 0 to 2, must match rb0 to rb2 in both switch statements below.
     */
    public List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zghz);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before initUI, which uses them.
        ButterKnife.bind(this);
        initUI();
        initData();
    }


    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("职工互助");
        fragments = new ArrayList<>();
        fragments.add(new HzjsFragment());
        fragments.add(new BllcFragment());
        fragments.add(new sqsmFragment());
        // rb0 is checked before the group listener is attached, so this first check does not fire
        // onCheckedChanged; the pager starts on page 0 anyway.
        rb0.setChecked(true);
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
        viewpage.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every fragment alive while swiping, so none is
        // torn down and rebuilt.
        viewpage.setOffscreenPageLimit(3);
        viewpage.setOnPageChangeListener(this);
        zghz.setOnCheckedChangeListener(this);

    }

    /**
     * Unrecognised ids are ignored and the page stays where it is.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb0:
                viewpage.setCurrentItem(0);
                break;
            case R.id.rb1:
                viewpage.setCurrentItem(1);
                break;
            case R.id.rb2:
                viewpage.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // When a swipe selects a page, checking its button fires onCheckedChanged, which
                // calls setCurrentItem for the page already shown, so the round trip ends there.
                if (zghz.getCheckedRadioButtonId() != R.id.rb0) {
                    zghz.check(R.id.rb0);
                }
                break;
            case 1:
                if (zghz.getCheckedRadioButtonId() != R.id.rb1) {
                    zghz.check(R.id.rb1);
                }
                break;
            case 2:
                if (zghz.getCheckedRadioButtonId() != R.id.rb2) {
                    zghz.check(R.id.rb2);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initData() {

    }



    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
