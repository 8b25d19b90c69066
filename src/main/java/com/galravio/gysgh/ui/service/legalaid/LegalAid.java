/*
 * Two-tab legal-aid screen: a ViewPager holds a RecentNewsFragment and a MyApplyFragment, and a
 * RadioGroup of two buttons acts as its tab bar. initUI reads the title, marks and lettertypes
 * extras into static fields and builds both fragments with those values. It then wires the pager
 * and radio group to each other. Selecting a radio button moves the pager, and swiping the pager
 * checks the matching button, so both show the same tab.
 */
package com.galravio.gysgh.ui.service.legalaid;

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

public class LegalAid extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb0)
    RadioButton rb0;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.flyz)
    RadioGroup flyz;
    @Bind(R.id.viewpage)
    ViewPager viewpage;
    /**
     * These static fields keep the extras of the most recent launching Intent; a missing extra
     * leaves the value null.
     */
    public static String titles;
    public static String marks;
    public static String lettertypes;
    public RecentNewsFragment fragment01;
    public MyApplyFragment fragment02;
    public List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_aid);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        //title
        titles = getIntent().getStringExtra("title");
        tvTitle.setText(titles);
        rb0.setText(titles);
        marks = getIntent().getStringExtra("marks");
        //类型编码
        lettertypes = getIntent().getStringExtra("lettertypes");
        fragments = new ArrayList<Fragment>();
        fragment01 = (RecentNewsFragment) RecentNewsFragment.newInstance(marks);
        fragment02 = (MyApplyFragment) MyApplyFragment.newInstance(lettertypes);
        // List order defines the page index: page 0 is the news fragment for rb0, and page 1 is
        // the apply fragment for rb1.
        fragments.add(fragment01);
        fragments.add(fragment02);
        // rb0 is checked before the change listener is set at the end of initUI, so this does not
        // move the pager, which starts on page 0 anyway.
        rb0.setChecked(true);
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
        viewpage.setAdapter(adapter);
        viewpage.setOnPageChangeListener(this);
        flyz.setOnCheckedChangeListener(this);
    }

    private void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids map to page indexes as rb0 to 0 and rb1 to 1; any other id is ignored.
        switch (checkedId) {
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
        switch (position) {
            case 0:
                // The check is skipped when the button is already checked, so a page change caused
                // by onCheckedChanged does not check the group again and start another round.
                if (flyz.getCheckedRadioButtonId() != R.id.rb0) {
                    flyz.check(R.id.rb0);
                }
                break;
            case 1:
                if (flyz.getCheckedRadioButtonId() != R.id.rb1) {
                    flyz.check(R.id.rb1);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        this.finish();
    }
}
