/*
 * Hosts two fragment pages in a ViewPager, with a two-button RadioGroup acting as tabs, and keeps
 * the two in step. onCheckedChanged moves the pager when a button is checked. onPageSelected
 * checks the matching button after a swipe, and its id test stops it from re-checking a button
 * that is already checked. Page indexes and button ids are tied by the order in which initUI adds
 * the fragments. The back view finishes the activity.
 */
package com.galravio.gysgh.ui.activity;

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
import com.galravio.gysgh.ui.onecard.FragmentOneCard;
import com.galravio.gysgh.ui.activity.OenCard.GuiZhouFragment;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一卡通的功能
 *
 */

public class FragmentOneCardActivity extends  BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener{

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb0)
    RadioButton rb0;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.ykt)
    RadioGroup ykt;
    @Bind(R.id.viewpage)
    ViewPager viewpage;
    public List<Fragment> fragments;
    public GuiZhouFragment fragment01;
    public FragmentOneCard fragment02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_onecard1);
        // Must follow setContentView so the bound views exist, and precede initUI, which uses
        // them.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        //开放返回

        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText(FragmentOneCardActivity.this.getResources().getString(R.string.rb_onecard));
        fragments = new ArrayList<>();
        fragment01 =(GuiZhouFragment)GuiZhouFragment.newInstance();
        fragment02 = (FragmentOneCard)FragmentOneCard.newInstance();
        // The order of adding sets the page index. Page 0 is GuiZhouFragment (rb0) and page 1 is
        // FragmentOneCard (rb1). The switch statements below depend on this order.
        fragments.add(fragment01);
        fragments.add(fragment02);
        // Checked before the group's listener is attached below, so this triggers no page change;
        // the pager already starts on page 0.
        rb0.setChecked(true);
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm,fragments);
        viewpage.setAdapter(adapter);
        viewpage.setOnPageChangeListener(this);
        ykt.setOnCheckedChangeListener(this);

    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as the -1 sent when the group is cleared, leaves the pager where it
        // is.
        switch (checkedId){
            case R.id.rb0:
                viewpage.setCurrentItem(0);
                break;
            case R.id.rb1:
                viewpage.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:
                // check() fires onCheckedChanged, which calls setCurrentItem with the page already
                // shown, so the exchange stops there.
                if(ykt.getCheckedRadioButtonId()!=R.id.rb0){
                    ykt.check(R.id.rb0);
                }
                break;
            case 1:
                if(ykt.getCheckedRadioButtonId()!=R.id.rb1){
                    ykt.check(R.id.rb1);
                }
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
