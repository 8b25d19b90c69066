/*
 * Shows a member's personal page: a header with avatar, name and two counts fetched from the
 * server, and below it seven swipeable pages under a horizontally scrolling row of radio-button
 * tabs with a moving indicator line. onCreate runs initUI, which reads the idnumber extra, builds
 * the seven fragments and the seven tab labels in the same order, and posts a message; the handler
 * later builds the tab buttons, pager adapter and page listener. initData meanwhile starts the
 * member request, whose callbacks fill the header. Tabs and pages stay in step both ways because
 * each button's id equals its page index.
 */
package com.galravio.gysgh.ui.mine.minehomepage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.minehomepage.entity.Memberstaff;
import com.galravio.gysgh.ui.mine.minehomepage.entity.MineHomePageCommand;
import com.galravio.gysgh.ui.mine.minehomepage.entity.MineHomePageEnty;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeDifficultyHelpFBFragment;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeFellowShipFBFragment;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeMemberGoodsPawnFBFragment;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeProblemConsultListFragment;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomePubwelProjectListFBFragment;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeSkillGameListJNFragment;
import com.galravio.gysgh.ui.mine.minehomepage.fragment.MineHomeSkillGameListLMFragment;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class MineHomePageActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in initViews; the pager adapter is built with it, so initViews must run before
     * initRadioGroup.
     */
    FragmentManager fm;
    private RadioGroup mRadioGroup;
    private HorizontalScrollView hs_newstop;
    private ImageView mTabLine;
    private ViewPager mViewPager;
    private MineHomePageActivityTabAdapter mAdapter;
    public MineHomeDifficultyHelpFBFragment fragment01;
    public MineHomePubwelProjectListFBFragment fragment02;
    public MineHomeProblemConsultListFragment fragment03;
    public MineHomeSkillGameListJNFragment fragment04;
    public MineHomeSkillGameListLMFragment fragment05;
    public MineHomeMemberGoodsPawnFBFragment fragment06;
    public MineHomeFellowShipFBFragment fragment07;
    /**
     * Pages in tab order: index i here is the page for entry i of mMineHomePageEnty_list and for
     * the radio button whose id is i.
     */
    public List<Fragment> mFragments;
    /**
     * Display width in pixels, read in initUI; tab widths, the indicator width and its offsets are
     * all fractions of it.
     */
    private int screenWidth;
    private List<MineHomePageEnty> mMineHomePageEnty_list;
    /**
     * Index of the tab and page selected at start; 0 selects the first.
     */
    private int location_int = 0;
    private LinearLayout ll_get_width;
    String idnumber;//身份证号
    private GlideUtil glideUtil;
    @Bind(R.id.mine_home_page_head)
    CircleImageView mine_home_page_head;
    @Bind(R.id.mine_home_page_name)
    TextView mine_home_page_name;
    @Bind(R.id.mine_home_page_knbf)
    TextView mine_home_page_knbf;
    @Bind(R.id.mine_home_page_cyhd)
    TextView mine_home_page_cyhd;
    @Bind(R.id.mine_home_page_head_linearLayout)
    LinearLayout mine_home_page_head_linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_mine_home_page_activity);
        ButterKnife.bind(this);
        x.view().inject(this);
        // Logs disk reads, disk writes and network access made on the thread running onCreate,
        // which is the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        // A leaked SQLite cursor or unclosed Closable is logged. The
        // thread policy above only logs.
        StrictMode.VmPolicy vmp = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build();
        StrictMode.setVmPolicy(vmp);
        glideUtil = new GlideUtil();
        // initUI must come before initData, because it sets idnumber, which the request sends.
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("个人主页");


        // The extra may be absent, giving null; the value goes as is to all seven fragments and to
        // the member request.
        idnumber = getIntent().getStringExtra("idnumber");

        // The order of these adds fixes the page order and has to match the order of the tab
        // entries built below.
        mFragments = new ArrayList<>();
        mFragments.clear();
        fragment01 = (MineHomeDifficultyHelpFBFragment) MineHomeDifficultyHelpFBFragment.newInstance(idnumber);
        fragment02 = (MineHomePubwelProjectListFBFragment) MineHomePubwelProjectListFBFragment.newInstance(idnumber);
        fragment03 = (MineHomeProblemConsultListFragment) MineHomeProblemConsultListFragment.newInstance(idnumber);
        fragment04 = (MineHomeSkillGameListJNFragment) MineHomeSkillGameListJNFragment.newInstance(idnumber);
        fragment05 = (MineHomeSkillGameListLMFragment) MineHomeSkillGameListLMFragment.newInstance(idnumber);
        fragment06 = (MineHomeMemberGoodsPawnFBFragment) MineHomeMemberGoodsPawnFBFragment.newInstance(idnumber);
        fragment07 = (MineHomeFellowShipFBFragment) MineHomeFellowShipFBFragment.newInstance(idnumber);
        mFragments.add(fragment01);
        mFragments.add(fragment02);
        mFragments.add(fragment03);
        mFragments.add(fragment04);
        mFragments.add(fragment05);
        mFragments.add(fragment06);
        mFragments.add(fragment07);

        mMineHomePageEnty_list = new ArrayList<MineHomePageEnty>();
        mMineHomePageEnty_list.clear();

        MineHomePageEnty mMineHomePageEnty1 = new MineHomePageEnty();
        mMineHomePageEnty1.setId("1");
        mMineHomePageEnty1.setName("困难帮扶");
        mMineHomePageEnty_list.add(mMineHomePageEnty1);

        MineHomePageEnty mMineHomePageEnty2 = new MineHomePageEnty();
        mMineHomePageEnty2.setId("2");
        mMineHomePageEnty2.setName("公益项目");
        mMineHomePageEnty_list.add(mMineHomePageEnty2);

        MineHomePageEnty mMineHomePageEnty3 = new MineHomePageEnty();
        mMineHomePageEnty3.setId("3");
        mMineHomePageEnty3.setName("问题咨询");
        mMineHomePageEnty_list.add(mMineHomePageEnty3);

        MineHomePageEnty mMineHomePageEnty4 = new MineHomePageEnty();
        mMineHomePageEnty4.setId("4");
        mMineHomePageEnty4.setName("技能比赛");
        mMineHomePageEnty_list.add(mMineHomePageEnty4);

        MineHomePageEnty mMineHomePageEnty5 = new MineHomePageEnty();
        mMineHomePageEnty5.setId("5");
        mMineHomePageEnty5.setName("劳动竞赛");
        mMineHomePageEnty_list.add(mMineHomePageEnty5);

        MineHomePageEnty mMineHomePageEnty6 = new MineHomePageEnty();
        mMineHomePageEnty6.setId("6");
        mMineHomePageEnty6.setName("物品典当");
        mMineHomePageEnty_list.add(mMineHomePageEnty6);

        MineHomePageEnty mMineHomePageEnty7 = new MineHomePageEnty();
        mMineHomePageEnty7.setId("7");
        mMineHomePageEnty7.setName("职工联谊");
        mMineHomePageEnty_list.add(mMineHomePageEnty7);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        mRadioGroup = (RadioGroup) findViewById(R.id.id_radioGroup);
        ll_get_width = (LinearLayout) findViewById(R.id.ll_get_width);//横向滚动菜单区域
        hs_newstop = (HorizontalScrollView) findViewById(R.id.hs_newstop);
        mTabLine = (ImageView) findViewById(R.id.id_tab_line);//滚动的灰线
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons get ids 0 to 6 in initRadioGroup, so checkedId is also the pager index.
                mViewPager.setCurrentItem(checkedId);
                // With a 1080-pixel screen and 270-pixel tabs laid end to end, checkedId 5 starts
                // at 1350 and button 2 at 540, so the strip scrolls to 810 and tab 5 sits third
                // from the left. For 3, scrollw is 0 and the negative target is clamped to the
                // start. Tabs 0 to 2 do not scroll the strip.
                if (checkedId >= 3) {
                    int scrollw;
                    if (checkedId > 3) {
                        scrollw = ((RadioButton) mRadioGroup.getChildAt(checkedId)).getLeft();
                    } else {
                        scrollw = 0;
                    }
                    hs_newstop.smoothScrollTo(scrollw - ((RadioButton) mRadioGroup.getChildAt(2)).getLeft(), 0);
                }
            }
        });
        // Posting message 1 moves tab and pager setup to a later main-thread message, after
        // onCreate, including the request start in initData, has returned.
        mHandler.sendEmptyMessage(1);
    }

    private void initData() {
        MineHomePageCommand mineHomePageCommand = new MineHomePageCommand();
        mineHomePageCommand.setIdnumber(idnumber);
        // The header views are filled from this request's callbacks, not here.
        getMember_entity(mineHomePageCommand);
    }

    private void initViews() {
        fm = this.getSupportFragmentManager();//fragment管理
    }

    /**
     * Created on the main thread with the default constructor, so messages run there; message 1
     * calls initViews before initRadioGroup because the adapter needs fm.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initViews();
                    initRadioGroup();
                    break;
            }
        }
    };


    public void initRadioGroup() {
        if (null != mMineHomePageEnty_list && mMineHomePageEnty_list.size() > 0) {//动态加载所有的组标签控件
            for (int i = 0; i < mMineHomePageEnty_list.size(); i++) {
                String name = mMineHomePageEnty_list.get(i).getName();
                String id = "" + mMineHomePageEnty_list.get(i).getId();
                RadioButton mRadioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.fragment_onecard_fragment_list_radiobutton, null);
                // Using the loop index as the view id is what lets checkedId and the page position
                // be used interchangeably.
                mRadioButton.setId(i);
                mRadioButton.setText(name);
                mRadioButton.setGravity(Gravity.CENTER);
                // More than three tabs are each a quarter of the screen wide, so four show at once
                // and the rest scroll (1080 pixels gives 270 per tab); three or fewer split the
                // width evenly.
                if (mMineHomePageEnty_list.size() > 3) {
                    mRadioButton.setWidth(screenWidth / 4);
                } else {
                    mRadioButton.setWidth(screenWidth / mMineHomePageEnty_list.size());
                }
                mRadioGroup.addView(mRadioButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // Checking tab 0 fires the group listener before the adapter exists; the page is set again
        // once the adapter is attached below.
        mRadioGroup.check(location_int);//默认选中的标签
        //进行灰线宽度的设置
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        if (mMineHomePageEnty_list.size() > 3) {
            // Seven tabs on a 1080-pixel screen give a 216-pixel line; with n tabs, n at most 3,
            // it is width divided by n + 1, e.g. 360 for two. An empty list takes that branch and
            // divides by 1.
            lp.width = screenWidth / (4 + 1);//设置灰线的宽度
        } else {
            lp.width = screenWidth / (mMineHomePageEnty_list.size() + 1);
        }
        mTabLine.setLayoutParams(lp);
        mViewPager.setOffscreenPageLimit(2);//当前页左右各预加载2个页面
        // The adapter keeps this same mFragments list, so the pager shows exactly the seven
        // instances built in initUI.
        mAdapter = new MineHomePageActivityTabAdapter(fm, mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(location_int);//默认显示的页面
        mViewPager.setOnPageChangeListener(new TabOnPageChangeListener());
    }

    /**
     * Keeps the indicator line moving with the swipe and checks the matching tab when a page
     * settles.
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
            // The seven tabs from initUI take the odd branch: at width 1080, size / 2 is 3 in
            // integer division, so page 0 gives (0 - 3) * 270 = -810, page 3 gives 0, and half a
            // swipe past page 3 adds 135, one quarter screen per page.
            if (mMineHomePageEnty_list.size() > 3) {//如果栏目标签数量大于3
                if (mMineHomePageEnty_list.size() % 2 != 0) {//如果是单数
                    //计算灰线的距离
                    lp.leftMargin = (int) ((position + positionOffset - mMineHomePageEnty_list.size() / 2) * screenWidth / 4);
                } else {//如果是双数
                    //计算灰线的距离
                    lp.leftMargin = (int) ((position + positionOffset - mMineHomePageEnty_list.size() / 2) * screenWidth / 4 + screenWidth / 8);
                }
            } else {
                //计算灰线的距离
                lp.leftMargin = (int) ((position + positionOffset - 1) * screenWidth / mMineHomePageEnty_list.size());
                // Three tabs keep the margin just computed, a third of the width per page from
                // page 1; two tabs replace it, so at width 1080 page 0 gives -540 + 270 = -270.
                if (mMineHomePageEnty_list.size() == 2) {
                    lp.leftMargin = (int) ((position + positionOffset - 1) * screenWidth / 2 + screenWidth / 4);
                } else if (mMineHomePageEnty_list.size() == 1) {
                    // One tab: page 0 with no offset gives -1080 + 1080 = 0.
                    lp.leftMargin = (int) ((position + positionOffset - 1) * screenWidth + screenWidth);
                } else if (mMineHomePageEnty_list.size() == 0) {

                }
            }
            mTabLine.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {//滑动该变化
            // performClick checks the radio button, which fires the group listener, so a swipe
            // also scrolls the tab strip; the count check skips positions that have no button.
            if (null != mRadioGroup) {
                if (mRadioGroup.getChildCount() > position) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).performClick();
                }
            }
            mRadioGroup.check(position);
        }
    }

    /**
     * Serves the prebuilt fragments by position; getCount is the list size.
     */
    private class MineHomePageActivityTabAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public MineHomePageActivityTabAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its fragment manager has no fragment for
            // the position yet, and gets back the stored instance rather than a new one.
            return mFragments.get(position);
        }
    }

    public void getMember_entity(MineHomePageCommand mAddXjEntity) {
        // The anonymous subclass keeps the generic type ResultEntity<Memberstaff> at runtime so
        // the Gson handler can parse the response into it.
        TypeToken<ResultEntity<Memberstaff>> typeToken = new TypeToken<ResultEntity<Memberstaff>>() {
        };
        BeanFactory.getMineModle().getMember_entity(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Memberstaff>>(typeToken) {

            @Override
            public void onSuccess(ResultEntity<Memberstaff> data) {
                super.onSuccess(data);
                // Dismissed here as well as in onFinish, so the dialog closes before the header is
                // filled.
                LoadingDialog.dismiss();
                // Only "ok" fills the header and only "fail" shows the server's error text; any
                // other result leaves the header as it was.
                if (data.getResult().equals("ok")) {
                    Memberstaff mMemberstaff = data.getResponse();
                    if (null != mMemberstaff) {
                        // Appending an empty string makes the counts strings, since setText with
                        // an int is read as a resource id.
                        mine_home_page_knbf.setText(mMemberstaff.getDifhelpcount() + "");
                        mine_home_page_cyhd.setText(mMemberstaff.getActivitycount() + "");
                        mine_home_page_name.setText(mMemberstaff.getName());
                        // The avatar address is a fixed upload prefix plus the picture name from
                        // the response, with the default face image passed as the fallback
                        // resource.
                        DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/"+mMemberstaff.getPic(),mine_home_page_head, R.mipmap.widget_default_face);
                    }
                } else if (data.getResult().equals("fail")) {
                    Toast.makeText(MineHomePageActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts; onSuccess and onFinish both dismiss it.
                LoadingDialog.show(MineHomePageActivity.this, "正在获取...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // A failed request shows the throwable's message as a short toast.
                Toast.makeText(MineHomePageActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick() {
        // Bound to the back text view by the generated binder; closes the page just as the Back
        // key does.
        finish();
    }
    /**
     * Back is consumed and closes the page. Other keys get default handling.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
