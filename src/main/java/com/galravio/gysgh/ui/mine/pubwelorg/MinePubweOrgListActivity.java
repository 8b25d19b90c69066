/*
 * Shows two list fragments, the user's own posts and the ones they joined, in a ViewPager with a
 * radio-button tab bar kept in sync both ways. Tapping a tab moves the pager, swiping the pager
 * checks the matching tab, and each switch sets which header action is visible. The header action
 * opens the apply screen only for a logged-in user whose member flag is "2". When a result code of
 * 1 comes back, the first fragment is told to refresh, and the cached user is read once in
 * onCreate.
 */
package com.galravio.gysgh.ui.mine.pubwelorg;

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
import com.galravio.gysgh.ui.mine.pubwelorg.add.MineOrgnizationApplyActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.fragment.MinePubweOrgListCYFragment;
import com.galravio.gysgh.ui.mine.pubwelorg.fragment.MinePubweOrgListFBFragment;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MinePubweOrgListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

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
     * The fragments are kept as fields so onActivityResult can reach the first one directly; their
     * order in the list sets pager positions 0 and 1.
     */
    public MinePubweOrgListFBFragment fragment01;

    public MinePubweOrgListCYFragment fragment02;
    public List<Fragment> fragments;

    /**
     * Read once from UserInfoCache in onCreate, so a login or logout while this screen is open is
     * not seen until the screen is recreated.
     */
    Tuc_memberstaff mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_pubwe_org_activity);

        ButterKnife.bind(this);
        mUserInfo = UserInfoCache.get();

        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        rb0.setText("我的发布");
        rb1.setText("我参加的");

        tv_text_view1.setText("我要发布");
        tv_text_view2.setText("帮扶发布");

        tv_text_view1.setVisibility(View.VISIBLE);
        tv_text_view2.setVisibility(View.GONE);
        //fragment
        fragments = new ArrayList<Fragment>();
        fragment01 = new MinePubweOrgListFBFragment();
        fragment02 = new MinePubweOrgListCYFragment();

        fragments.add(fragment01);
        fragments.add(fragment02);

        //默认
        rb0.setChecked(true);
        //adapter
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
        viewpage.setAdapter(adapter);

        //监听
        viewpage.setOnPageChangeListener(this);
        // The group listener is attached after rb0 was checked above, so that initial check does
        // not run onCheckedChanged during setup.
        rg.setOnCheckedChangeListener(this);

    }

    //底部导航栏点击
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tab 0 shows the publish action and tab 1 hides it; tv_text_view2 is set to GONE in both
        // cases, so it never becomes visible on this screen.
        switch (checkedId) {
            case R.id.rb0:
                viewpage.setCurrentItem(0);
                tv_text_view1.setVisibility(View.VISIBLE);
                tv_text_view2.setVisibility(View.GONE);
                break;
            case R.id.rb1:
                viewpage.setCurrentItem(1);
                tv_text_view1.setVisibility(View.GONE);
                tv_text_view2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    //滑动监听

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // The guard skips rg.check when the tab already matches, for example after a tab
                // tap moved the pager; otherwise rg.check would fire onCheckedChanged, which calls
                // setCurrentItem for the page already shown.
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
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void initData() {

    }

    @OnClick({R.id.tv_back, R.id.tv_text_view1})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_text_view1:
                // With no cached user or an empty username the click does nothing and shows no
                // message.
                if (mUserInfo != null && !mUserInfo.getUsername().equals("")) {
                    // Example: a member flag of "2" opens the apply screen with key 1 in its
                    // bundle, while "1" or any other value shows the not-a-member toast.
                    if (mUserInfo.getIsregmember().equals("2")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("key", 1);
                        Utils.pushLeft_In(this, MineOrgnizationApplyActivity.class, mBundle, 1);
                        overridePendingTransition(R.anim.fade_entry,R.anim.hold);//跳转动画
                    } else {
                        MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
                    }
                }
                break;

        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes; other keys reach default handling.
        if (keyCode == event.KEYCODE_BACK) {   //按下的如果是BACK
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code, not the request code: any child that returns result 1
        // refreshes the first tab, and other codes are ignored.
        switch (resultCode) {
            case 1:
                fragment01.refresh();
                break;
            default:
                break;
        }
    }

}
