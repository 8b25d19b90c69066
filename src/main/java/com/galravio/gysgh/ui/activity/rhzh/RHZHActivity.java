/*
 * Hosts three page fragments in a ViewPager under a title bar, with a three-button RadioGroup
 * acting as tabs. initUI builds the fragment list and installs the adapter. It then registers the
 * activity as both the pager's page listener and the group's check listener, so each drives the
 * other: checking rb0, rb1 or rb2 selects page 0, 1 or 2, and swiping to a page checks the
 * matching button. Tapping the back label finishes the activity.
 */
package com.galravio.gysgh.ui.activity.rhzh;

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
import com.galravio.gysgh.ui.activity.rhzh.fragment.HYQYFragment;
import com.galravio.gysgh.ui.activity.rhzh.fragment.WYRHragment;
import com.galravio.gysgh.ui.activity.rhzh.fragment.WYZHFragment;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RHZHActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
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
    @Bind(R.id.rhzh)
    RadioGroup rhzh;
    @Bind(R.id.viewpage)
    ViewPager viewpage;
    public HYQYFragment fragment01;
    public WYRHragment fragment02;
    public WYZHFragment fragment03;

    public List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhzh_activity);
        // Must run after setContentView and before initUI, because initUI uses the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
    }


    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("入会转会");

        fragments=new ArrayList<>();
        fragment01 = (HYQYFragment) HYQYFragment.newInstance();
        fragment02 = (WYRHragment) WYRHragment.newInstance();
        fragment03 = (WYZHFragment) WYZHFragment.newInstance();

        // The order of this list sets the page order, and it must match the button-to-index
        // mapping in onCheckedChanged and onPageSelected.
        fragments.add(fragment01);
        fragments.add(fragment02);
        fragments.add(fragment03);

        // The button is checked before the group's listener is registered below, so this does not
        // call setCurrentItem; the pager starts on page 0 anyway.
        rb0.setChecked(true);

        FragmentManager fm = this.getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);

        viewpage.setAdapter(adapter);
        // With three pages, no page is more than two away from the current one, so a limit of 3
        // keeps all three fragments' views alive while swiping.
        viewpage.setOffscreenPageLimit(3);
        viewpage.setOnPageChangeListener(this);
        rhzh.setOnCheckedChangeListener(this);
    }

    private void initData() {

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons, such as -1 when the check is cleared, fall to default
        // and are ignored.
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
        // Checking a button fires onCheckedChanged, which calls setCurrentItem for the page that
        // is already current. The guard skips the check when the button already matches, as it
        // does after a tap that started the page change.
        switch (position) {
            case 0:
                if (rhzh.getCheckedRadioButtonId() != R.id.rb0) {
                    rhzh.check(R.id.rb0);
                }
                break;
            case 1:
                if (rhzh.getCheckedRadioButtonId() != R.id.rb1) {
                    rhzh.check(R.id.rb1);
                }
                break;
            case 2:
                if (rhzh.getCheckedRadioButtonId() != R.id.rb2) {
                    rhzh.check(R.id.rb2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
