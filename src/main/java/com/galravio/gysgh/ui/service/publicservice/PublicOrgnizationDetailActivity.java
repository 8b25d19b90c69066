/*
 * Shows one public organization across three swipeable pages and lets a signed-in member apply to
 * join it. onCreate binds the views, then initUI reads the id, intro and course extras, builds
 * three fragments from them and hands them to a ViewPager. The radio group and the pager each
 * listen to the other, so tapping a tab moves the page and swiping checks the matching tab. The
 * apply button reads the cached user and opens the application screen, a warning dialog or the
 * login screen.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class PublicOrgnizationDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,ViewPager.OnPageChangeListener{
    /**
     * These extras are read once in initUI; mId is also passed on to the apply screen.
     */
    public String mId;
    public String mIntros;
    public String mCourses;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_zzjj)
    RadioButton rbZzjj;
    @Bind(R.id.rb_zzcy)
    RadioButton rbZzcy;
    @Bind(R.id.rb_zzlc)
    RadioButton rbZzlc;
    @Bind(R.id.rg_gyzz)
    RadioGroup rgGyzz;
    @Bind(R.id.service_gyzz_sqjrzz)
    Button serviceGyzzSqjrzz;
    @Bind(R.id.viewpage)
    ViewPager viewpage;

    /**
     * Position in this list is the pager position: 0 intro, 1 members, 2 courses. Both listeners
     * rely on the same mapping to the radio buttons.
     */
    public List<Fragment> fragments;
    public OrgnizationIntroFragment fragment01;
    public OrgnizationMemberFragment fragment02;
    public OrgnizationCourseFragment fragment03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sercice_orgnization_detail_activity);
        ButterKnife.bind(this);

        // initUI uses the bound views, so it must run after ButterKnife.bind.
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("公益组织");

        // Each extra goes through nullToString before use, so the fragments receive that helper's
        // result when an extra is missing rather than the raw value.
        mId= CommonUtil.nullToString(getIntent().getStringExtra("id"));
        mIntros= CommonUtil.nullToString(getIntent().getStringExtra("intro"));
        mCourses= CommonUtil.nullToString(getIntent().getStringExtra("course"));

        fragments=new ArrayList<>();
        fragment01= (OrgnizationIntroFragment) OrgnizationIntroFragment.newInstance(mId,mIntros);
        fragment02= (OrgnizationMemberFragment) OrgnizationMemberFragment.newInstance(mId);
        fragment03= (OrgnizationCourseFragment) OrgnizationCourseFragment.newInstance(mId,mCourses);

        fragments.add(fragment01);
        fragments.add(fragment02);
        fragments.add(fragment03);

        // The first tab is checked before the listener is attached at the end of this method, so
        // this does not fire onCheckedChanged; the pager starts on item 0 anyway.
        rbZzjj.setChecked(true);

        FragmentManager fm=getSupportFragmentManager();
        ViewPagerAdapter adapter=new ViewPagerAdapter(fm,fragments);
        viewpage.setAdapter(adapter);
        viewpage.setOnPageChangeListener(this);
        rgGyzz.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_zzjj:
                viewpage.setCurrentItem(0);
                break;
            case R.id.rb_zzcy:
                viewpage.setCurrentItem(1);
                break;
            case R.id.rb_zzlc:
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
                if(rgGyzz.getCheckedRadioButtonId()!=R.id.rb_zzjj){
                    rgGyzz.check(R.id.rb_zzjj);
                }
                break;
            case 1:
                if(rgGyzz.getCheckedRadioButtonId()!=R.id.rb_zzcy){
                    rgGyzz.check(R.id.rb_zzcy);
                }
                break;
            case 2:
                if(rgGyzz.getCheckedRadioButtonId()!=R.id.rb_zzlc){
                    rgGyzz.check(R.id.rb_zzlc);
                }
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Empty: nothing is loaded here beyond what initUI sets up.
     */
    private void initData() {
    }

    @OnClick({R.id.tv_back, R.id.service_gyzz_sqjrzz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.service_gyzz_sqjrzz:
                //判断是否登录
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                // A null cached user means nobody is signed in, so the login screen opens instead.
                if (mUserInfo != null) {
                    // Only an isregmember value of "2" may apply, and the organization id is
                    // passed under the key "id". Any other value shows a warning dialog whose
                    // single action just hides it.
                    if (mUserInfo.getIsregmember().equals("2")){
                        Intent intent = new Intent(PublicOrgnizationDetailActivity.this, PublicOrgJrApplyActivity.class);
                        intent.putExtra("id",mId);
                        startActivity(intent);
                    }else {
                        LemonHello.getWarningHello("温馨提示!", "职工会员才能申请!!!")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        helloView.hide();
                                    }
                                })).show(PublicOrgnizationDetailActivity.this);
                    }
                } else {
                    Intent intent = new Intent(PublicOrgnizationDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
