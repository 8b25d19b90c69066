/*
 * Shows a tabbed list of union matrix categories. It fetches the category list for the fixed marks
 * "ghjz", then builds one radio-button tab and one list fragment per category. It keeps the
 * checked tab, the pager page, the strip's scroll position, the tab line's offset and the title in
 * step. The network callback stores the list in mGhjzbean_list and posts message 1, and the
 * handler then builds the tabs and pages, so tab building happens only after a successful reply.
 * Radio button ids equal page indexes, which lets the checked-change listener and the page
 * listener pass one index back and forth.
 */
package com.galravio.gysgh.ui.activity.ghjz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.home.Ghjz;
import com.galravio.gysgh.ui.activity.ghjz.fragment.GHJZListAFgt;
import com.galravio.gysgh.ui.activity.ghjz.fragment.entity.Ghjzbean;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 工会矩阵_A
 */
public class GHJZListA extends BaseActivity {

    private HorizontalScrollView hs_newstop;
    private ImageView mTabLine;
    /**
     * Screen width in pixels, read in initUI before any tab is built; every tab width, tab-line
     * width and tab-line margin is a fraction of it.
     */
    private int screenWidth;
    private RadioGroup mRadioGroup;

    private LinearLayout ll_get_width;
    private ViewPager mViewPager;
    private List<GHJZListAFgt> mFragments;
    private FragmentOneCardTabAdapter mAdapter;

    /**
     * Read from the intent in initUI and handed to every page fragment as its orgid, which the
     * fragment parses as an integer.
     */
    private String id;

    /**
     * Index of the tab checked and the page shown right after the tabs are built.
     */
    private int location_int = 0;

    /**
     * Starts empty and is replaced only by a non-empty server list, so after an empty reply
     * initRadioGroup builds no tabs and no pages.
     */
    private List<Ghjzbean> mGhjzbean_list = new ArrayList<>();

    /**
     * Set by initViews; it must be set before initRadioGroup creates the pager adapter with it.
     */
    FragmentManager fm;

    TextView tv_back, tv_title; //标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghjz_list_item);

        ButterKnife.bind(this);

        tv_title = (TextView) findViewById(R.id.tv_title);

        initUI();

        initData();
    }

    private void initViews() {
        fm = getSupportFragmentManager();

    }

    /**
     * For each category, inflates a radio button whose id is its index and builds a fragment with
     * that category's marks and the activity's id. It then sizes the tab line and attaches the
     * adapter and page listener. With more than three categories each button is screenWidth/4
     * wide, so four fit across and the rest scroll. With two categories on a 1080 px screen each
     * button is 540 px.
     */
    public void initRadioGroup() {

        mFragments = new ArrayList<GHJZListAFgt>();
        String name, pid, marks;
        if (mGhjzbean_list != null && mGhjzbean_list.size() > 0) {
            for (int location = 0; location < mGhjzbean_list.size(); location++) {
                name = mGhjzbean_list.get(location).getName();
                pid = mGhjzbean_list.get(location).getId() + "";

                marks = mGhjzbean_list.get(location).getMarks() + ""; //一级标识

                RadioButton mRadioButton = (RadioButton) LayoutInflater.from(this)
                        .inflate(R.layout.fragment_onecard_fragment_list_radiobutton, null);
                mRadioButton.setId(location);
                mRadioButton.setText(name);
                mRadioButton.setGravity(Gravity.CENTER);

                if (mGhjzbean_list.size() > 3) {
                    mRadioButton.setWidth(screenWidth / 4);
                } else {
                    mRadioButton.setWidth(screenWidth / mGhjzbean_list.size());
                }

                mRadioGroup.addView(mRadioButton, ViewPager.LayoutParams.WRAP_CONTENT,
                        ViewPager.LayoutParams.WRAP_CONTENT);


                // The fragment takes marks and orgid through its constructor; the bundle also
                // carries pid and id.
                GHJZListAFgt mGHJZListAFgt = new GHJZListAFgt(marks, id);


                Bundle mBundle = new Bundle();
                mBundle.putString("pid", pid);
                mBundle.putString("id", id);
                mGHJZListAFgt.setArguments(mBundle);

                mFragments.add(mGHJZListAFgt);
            }
        }


        Log.d("location_int", "location_int><><><><><<<>222>>" + location_int);
        // Button ids equal list indexes, so this checks the button at position location_int.
        mRadioGroup.check(location_int);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // Tab-line width: screenWidth/5 with more than three categories, otherwise
        // screenWidth/(n+1). For example, two categories on 1080 px give 360 px, and no categories
        // give the full 1080 px.
        if (mGhjzbean_list.size() > 3) {
            lp.width = screenWidth / 5;
        } else {
            lp.width = screenWidth / (mGhjzbean_list.size() + 1);

        }

        mTabLine.setLayoutParams(lp);
        // Keeps up to two pages on each side of the current one attached, so their fragments keep
        // their loaded views instead of being recreated when revisited.
        mViewPager.setOffscreenPageLimit(2);
        mAdapter = new FragmentOneCardTabAdapter(fm, mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(location_int);
        mViewPager.setOnPageChangeListener(new TabOnPageChangeListener());
        if (mGhjzbean_list.size() > 0) {
            // Replaces the "工会矩阵" title set in initUI with the first category's name once tabs
            // exist.
            tv_title.setText(mGhjzbean_list.get(0).getName().toString());
        }

    }

    /**
     * Must run before initRadioGroup, which needs screenWidth and the views found here.
     */
    private void initUI() {

        tv_title.setText("工会矩阵");

        // The starting intent must carry extras holding "id" as a String. With no extras this
        // throws a NullPointerException, and with a non-String value it throws a
        // ClassCastException.
        id = (String) getIntent().getExtras().getSerializable("id"); //一级标识的id
        Log.d("id", "id>>>>>>>>>>>>>>>>>>>>><" + id);


        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().
                getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;

        mRadioGroup = (RadioGroup) findViewById(R.id.id_radioGroup);
        ll_get_width = (LinearLayout) findViewById(R.id.ll_get_width);
        hs_newstop = (HorizontalScrollView) findViewById(R.id.hs_newstop);
        mTabLine = (ImageView) findViewById(R.id.id_tab_line);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);


        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mViewPager.setCurrentItem(checkedId);
                // From the fourth tab on, scrolls the strip so the checked tab's left edge lands
                // where index 2 sits. With 270 px buttons, checking index 5 scrolls to 1350 - 540
                // = 810. For index 3 the target is negative, which the scroll view clamps to the
                // start. Indexes 0 to 2 never scroll.
                if (checkedId >= 3) {
                    hs_newstop
                            .smoothScrollTo(
                                    ((checkedId > 3) ? (((RadioButton) mRadioGroup
                                            .getChildAt(checkedId)).getLeft()) : 0)
                                            - ((RadioButton) mRadioGroup.getChildAt(2))
                                            .getLeft(), 0);
                }
            }
        });

    }

    /**
     * Only starts the fetch; the tabs are built later, from the handler.
     */
    private void initData() {

        //1.获取一级标识列表数据
        getCardsort_list();
    }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The tab line's left margin follows the page position plus the fraction scrolled, in
            // steps of one tab width.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine
                    .getLayoutParams();
            if (mGhjzbean_list.size() > 3) {
                if (mGhjzbean_list.size() % 2 != 0) {
                    // For an odd count above three, with n=5 on 1080 px: n/2 is 2, so position 2
                    // gives 0 and position 4 gives 540. For an even count, the extra screenWidth/8
                    // applies: n=4 at position 2 gives 135.
                    lp.leftMargin = (int) ((position + positionOffset - mGhjzbean_list
                            .size() / 2)
                            * screenWidth / 4);
                } else {
                    lp.leftMargin = (int) ((position + positionOffset - mGhjzbean_list
                            .size() / 2)
                            * screenWidth / 4 + screenWidth / 8);
                }
            } else {
                // For three categories on 1080 px, position 0 gives -360 and position 1 gives 0.
                // Two categories override this: position 0 gives -270 and position 1 gives 270.
                // One category reduces to position*screenWidth, so 0.
                lp.leftMargin = (int) ((position + positionOffset - 1) * screenWidth / mGhjzbean_list.size());
                if (mGhjzbean_list.size() == 2) {
                    lp.leftMargin = (int) ((position + positionOffset - 1) * screenWidth / 2 + screenWidth / 4);
                } else if (mGhjzbean_list.size() == 1) {
                    lp.leftMargin = (int) ((position + positionOffset - 1) * screenWidth + screenWidth);
                } else if (mGhjzbean_list.size() == 0) {
                }
            }
            mTabLine.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            // performClick checks the button and runs the checked listener, which sets the pager
            // to this same page and scrolls the strip. The guard skips the click when the group
            // has no button at this index.
            if (mRadioGroup != null && mRadioGroup.getChildCount() > position) {
                ((RadioButton) mRadioGroup.getChildAt(position)).performClick();
            }
            mRadioGroup.check(position);
            tv_title.setText(mGhjzbean_list.get(position).getName().toString());
        }
    }

    /**
     * Serves the prebuilt fragments by index; the page count equals the number of categories.
     */
    private class FragmentOneCardTabAdapter extends FragmentPagerAdapter {
        private List<GHJZListAFgt> mFragments;

        public FragmentOneCardTabAdapter(FragmentManager fm, List<GHJZListAFgt> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    /**
     * Message 1 builds tabs and pages; initViews runs first so fm is non-null when the adapter is
     * created. Message 0 does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;

                case 1:
                    initViews();
                    initRadioGroup();
                    break;
            }

        }
    };

    /**
     * 获取工会矩阵分类列表
     */
    public void getCardsort_list() {

        // The anonymous subclass keeps the full nested generic type, so Gson can parse the reply
        // into ResultEntity of ListPageEntity of Ghjzbean.
        TypeToken<ResultEntity<ListPageEntity<Ghjzbean>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Ghjzbean>>>() {
        };

        Ghjz mData = new Ghjz();

        mData.setMarks("ghjz"); //工会矩阵的标识固定为 ghjz

        BeanFactory.getHomeModel().getItembymarks_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Ghjzbean>>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);

            }

            @Override
            public void onStart() {
                super.onStart();
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Ghjzbean>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // On "ok", message 1 is posted even when the list is empty, so the tab step always
                // runs. On "fail", only a toast shows. Any other result builds nothing.
                if (data.getResult().equals("ok")) {

                    if (data.getResponse().getList() != null && data.getResponse().getList().size() > 0) {

                        mGhjzbean_list = data.getResponse().getList();
                    }

                    mHandler.sendEmptyMessage(1);


                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);

                }

            }
        });

    }
}
