/*
 * Shows two project lists in swipeable pages, one for projects the user published and one for
 * those the user joined, with two radio buttons acting as tabs. onCreate binds the views and reads
 * the cached user, then initUI builds both fragments, puts them in a ViewPager and registers this
 * activity as listener of both the pager and the radio group. onCheckedChanged and onPageSelected
 * keep the selected tab and the current page in step, and show the publish action only on the
 * first page. The publish action opens the add screen for registered staff members, and a result
 * code of 1 on return refreshes the first list.
 */
package com.galravio.gysgh.ui.mine.pubwelproject;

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
import com.galravio.gysgh.ui.mine.pubwelproject.add.MinePublicProjectAddActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.fragment.MinePubwelProjectListCYFragment;
import com.galravio.gysgh.ui.mine.pubwelproject.fragment.MinePubwelProjectListFBFragment;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MinePubwelProjectListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    /**
     * Read once in onCreate; onClick checks this copy, so changes to the cache after creation are
     * not seen here.
     */
    Tuc_memberstaff mUserInfo;
    @Bind(R.id.viewpage)
    ViewPager viewpage;
    @Bind(R.id.rb0)
    RadioButton rb0;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.tv_text_view1)
    TextView tv_text_view1;
    @Bind(R.id.tv_text_view2)
    TextView tv_text_view2;

    /**
     * Page 0 of the pager and the list that onActivityResult refreshes; fragment02 is page 1.
     */
    public MinePubwelProjectListFBFragment fragment01;
    public MinePubwelProjectListCYFragment fragment02;

    public List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_pubwel_project_activity);
        // Must run before initUI, which dereferences the bound fields.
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

        fragments = new ArrayList<>();
        fragment01 = new MinePubwelProjectListFBFragment();
        fragment02 = new MinePubwelProjectListCYFragment();

        fragments.add(fragment01);
        fragments.add(fragment02);

        //设置默认选择
        rb0.setChecked(true);

        // rb0 is checked before the group listener is set at the end of initUI, so that call does
        // not trigger onCheckedChanged; the pager starts on page 0 anyway.
        FragmentManager fm = getSupportFragmentManager();
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
        viewpage.setAdapter(adapter);

        viewpage.setOnPageChangeListener(this);

        rg.setOnCheckedChangeListener(this);


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back://返回

                this.finish();

                break;
            case R.id.tv_text_view1://我要发布

                if (mUserInfo != null && !mUserInfo.getUsername().equals("")) {
                    if (mUserInfo.getIsregmember().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("key", 1);
                        Utils.pushLeft_In(this, MinePublicProjectAddActivity.class, bundle, 1);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    } else {
                        MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
                    }
                }

                break;


            default:
                break;
        }
    }
    /**
     * Back finishes the activity and is consumed. All other keys reach default handling.
     */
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

        switch (resultCode) {
            case 1:

                fragment01.refresh();

                break;
            default:
                break;
        }

    }

}
