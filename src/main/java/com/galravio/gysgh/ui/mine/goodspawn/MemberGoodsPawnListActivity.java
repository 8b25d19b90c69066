/*
 * Shows two fragment tabs in a ViewPager and keeps them in step with a radio group. Checking a
 * radio button moves the pager, and swiping to a page checks the matching button. The
 * tv_text_view1 action is visible only on the first tab, while tv_text_view2 stays hidden on both.
 * Clicking tv_text_view1 opens MineGoodsPawnAddActivity for a cached user whose isregmember is
 * "2". A result code of 1 when any activity returns makes fragment01 refresh.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.Fragment.MemberGoodsPawnFBFragment;
import com.galravio.gysgh.ui.mine.goodspawn.Fragment.MemberGoodsPawnSQFragment;
import com.galravio.gysgh.ui.mine.goodspawn.add.MineGoodsPawnAddActivity;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MemberGoodsPawnListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_text_view1)
    TextView tv_text_view1;
    @Bind(R.id.tv_text_view2)
    TextView tv_text_view2;
    @Bind(R.id.rb0)
    RadioButton rb0;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.viewpage)
    ViewPager viewpage;

    /**
     * List order is the tab order: index 0 is fragment01 and index 1 is fragment02, matching the
     * positions used in onCheckedChanged and onPageSelected.
     */
    public List<Fragment> fragments;
    public MemberGoodsPawnFBFragment fragment01;
    public MemberGoodsPawnSQFragment fragment02;
    /**
     * A snapshot taken once in onCreate; later changes to the cache are not seen here.
     */
    Tuc_memberstaff mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_member_goods_pawn_activity);
        ButterKnife.bind(this);
        mUserInfo = UserInfoCache.get();
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        rb0.setText("我发布的");
        rb1.setText("我申请的");
        tv_text_view1.setText("我要发布");
        tv_text_view2.setText("帮扶发布");
        tv_text_view1.setVisibility(View.VISIBLE);
        tv_text_view2.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        fragment01 = new MemberGoodsPawnFBFragment();
        fragment02 = new MemberGoodsPawnSQFragment();

        fragments.add(fragment01);
        fragments.add(fragment02);

        // rb0 is checked before the group listener is attached, so this initial check does not
        // call onCheckedChanged; the pager starts at item 0 anyway.
        rb0.setChecked(true);
        FragmentManager fm = getSupportFragmentManager();

        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
        viewpage.setAdapter(adapter);
        viewpage.setOnPageChangeListener(this);
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb0 or rb1 is ignored.
        switch (checkedId) {
            case R.id.rb0:
                viewpage.setCurrentItem(0);
                tv_text_view1.setVisibility(View.VISIBLE);
                tv_text_view2.setVisibility(View.GONE);
                break;
            case R.id.rb1:
                viewpage.setCurrentItem(1);
                tv_text_view2.setVisibility(View.GONE);
                tv_text_view1.setVisibility(View.GONE);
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
                // The guard checks a button only when it differs from the page. rg.check then
                // calls onCheckedChanged, which sets the same page and visibilities again.
                if (rg.getCheckedRadioButtonId() != R.id.rb0) {
                    rg.check(R.id.rb0);
                    tv_text_view1.setVisibility(View.VISIBLE);
                    tv_text_view2.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (rg.getCheckedRadioButtonId() != R.id.rb1) {
                    rg.check(R.id.rb1);
                    tv_text_view2.setVisibility(View.GONE);
                    tv_text_view1.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initData() {

    }

    @OnClick({R.id.tv_back, R.id.tv_text_view1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_text_view1:
                // With no cached user or an empty username, the click does nothing and shows no
                // message.
                if (mUserInfo == null || mUserInfo.getUsername().equals("")) {
                    return;
                }
                // Only isregmember "2" opens the add screen, passing key 1 in a bundle and 1 to
                // Utils.pushLeft_In. Every other value gets a toast.
                if (mUserInfo.getIsregmember().equals("2")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("key", 1);
                    Utils.pushLeft_In(MemberGoodsPawnListActivity.this, MineGoodsPawnAddActivity.class, mBundle, 1);
                    overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                } else {
                    MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This switches on resultCode, not requestCode, so any activity that finishes with result
        // 1 refreshes the first tab; other codes are ignored.
        switch (resultCode) {
            case 1://我发布的
                fragment01.refresh();
                break;
        }
    }
}
