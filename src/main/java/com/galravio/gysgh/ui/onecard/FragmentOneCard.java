/*
 * Shows one-card categories as a scrollable row of radio-button tabs above a ViewPager, with one
 * FragmentOneCardFgt page per category. onCreateView binds the views and measures the screen in
 * initUI, then initData requests the category list. The reply stores the list and posts message 1,
 * and the handler then builds the tabs and pages. The radio group and the pager keep each other in
 * step: a checked tab id is a page index, and a selected page checks the tab with that index and
 * shows its title. The screen width sets the button widths, the indicator width and the indicator
 * margin while swiping.
 */
package com.galravio.gysgh.ui.onecard;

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
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.onecard.entity.Tuc_cardsort;
import com.galravio.gysgh.ui.onecard.fragment.FragmentOneCardFgt;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class FragmentOneCard extends BaseFragment {

    public static String TAG = FragmentOneCard.class.getName();
    FragmentManager fm;
    TextView tv_title;//标题

    private RadioGroup mRadioGroup;
    private HorizontalScrollView hs_newstop;

    private LinearLayout ll_get_width;

    private ViewPager mViewPager;

    private FragmentOneCardTabAdapter mAdapter;
    /**
     * One page per category, in the same order as the radio buttons, so a button id, a list index
     * and a page position all name the same category.
     */
    private List<FragmentOneCardFgt> mFragments;

    private ImageView mTabLine;
    /**
     * Display width in pixels, read once in initUI; every tab width, indicator width and indicator
     * margin is a fraction of it.
     */
    private int screenWidth;

    /**
     * Index of the tab and page chosen when the tabs are built; nothing in this class changes it
     * from 0, so the first category opens.
     */
    private int location_int = 0;

    /**
     * Starts empty so the size checks never meet null before the reply arrives; a successful reply
     * with a non-empty list replaces it.
     */
    private List<Tuc_cardsort> mTuc_cardsort_list = new ArrayList<>();

    /**
     * Page 2 of the one-card tab ({@code FragmentOneCardActivity}) is made here.
     */
    public static Fragment newInstance() {
        return new FragmentOneCard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onecard, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        // xUtils injection runs against the host activity, not this fragment's view; the views
        // this class uses are looked up by id in initUI.
        x.view().inject(getActivity());
        initUI(view);
        // Must follow initUI, because the reply builds tabs into the views and uses the screen
        // width that initUI sets.
        initData();
        return view;
    }

    private void initViews() {
        // The pages are children of this fragment, so they live and die with it rather than with
        // the activity.
        fm = getChildFragmentManager();
    }

    /**
     * Builds everything that depends on the category list, so it runs only after the reply. With
     * an empty list it adds no buttons and gives the pager zero pages.
     */
    public void initRadioGroup() {
        mFragments = new ArrayList<>();
        if (mTuc_cardsort_list != null && mTuc_cardsort_list.size() > 0) {
            for (int location = 0; location < mTuc_cardsort_list.size(); location++) {
                String name = mTuc_cardsort_list.get(location).getTitle();
                String pid = mTuc_cardsort_list.get(location).getId()+"";
                RadioButton mRadioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_onecard_fragment_list_radiobutton, null);
                // The id is the list index, which lets onCheckedChanged pass checkedId straight to
                // setCurrentItem.
                mRadioButton.setId(location);
                mRadioButton.setText(name);
                mRadioButton.setGravity(Gravity.CENTER);
                // With more than three categories each button takes a quarter of the screen, so
                // four show and the rest scroll. On a 1080-pixel screen, 5 categories give 270
                // pixels each and 2 categories give 540 each.
                if(mTuc_cardsort_list.size()>3) {
                    mRadioButton.setWidth(screenWidth / 4);
                }else{
                    mRadioButton.setWidth(screenWidth/mTuc_cardsort_list.size());
                }
                mRadioGroup.addView(mRadioButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The pid goes both to the constructor and into the arguments bundle under "pid".
                FragmentOneCardFgt mFragmentOneCardFgt = new FragmentOneCardFgt(pid);
                Bundle mBundle = new Bundle();
                mBundle.putString("pid",pid);
                mFragmentOneCardFgt.setArguments(mBundle);
                mFragments.add(mFragmentOneCardFgt);
            }
        }
        Log.d("location_int","location_int><><><><><<<>222>>"+location_int);
        // Checking a button fires the listener from initUI, which moves the pager; setCurrentItem
        // after setAdapter repeats the move once pages exist.
        mRadioGroup.check(location_int);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
        // The indicator is narrower than a button: a fifth of the screen beyond three categories,
        // otherwise width/(count+1). With 1080 pixels and 2 categories that is 360; an empty list
        // gives the full width, since the divisor is then 1.
        if(mTuc_cardsort_list.size()>3){
            lp.width = screenWidth / 5;
        }else {
            lp.width = screenWidth/(mTuc_cardsort_list.size()+1);
        }
        mTabLine.setLayoutParams(lp);
        // Keeps up to two pages on each side of the current one alive, so their fragments are not
        // torn down on every swipe.
        mViewPager.setOffscreenPageLimit(2);
        mAdapter = new FragmentOneCardTabAdapter(fm, mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(location_int);
        mViewPager.setOnPageChangeListener(new FragmentOneCard.TabOnPageChangeListener());
        if (mTuc_cardsort_list.size() > 0) {
            // Replaces the string-resource title set in initUI with the first category's title;
            // onPageSelected updates it after that.
            tv_title.setText(mTuc_cardsort_list.get(0).getTitle().toString());
        }
    }

    private void initUI(View view) {
        tv_title.setText(getResources().getString(R.string.rb_onecard));
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        mRadioGroup = (RadioGroup) view.findViewById(R.id.id_radioGroup);
        ll_get_width = (LinearLayout) view.findViewById(R.id.ll_get_width);
        hs_newstop = (HorizontalScrollView) view.findViewById(R.id.hs_newstop);
        mTabLine = (ImageView) view.findViewById(R.id.id_tab_line);
        mViewPager = (ViewPager) view.findViewById(R.id.id_viewpager);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup mGroup, int checkedId) {
                mViewPager.setCurrentItem(checkedId);
                // From the fourth tab on, scrolls the strip so the checked button lines up where
                // button 2 sits. With 270-pixel buttons and checkedId 5, 1350 minus 540 gives 810.
                // For id 3 the target is 0 minus button 2's left, which is left of the start; ids
                // 0 to 2 leave the strip where it is.
                if(checkedId>=3) {
                    hs_newstop.smoothScrollTo((checkedId >3?((RadioButton)mRadioGroup.getChildAt(checkedId)).getLeft():0)-((RadioButton)mRadioGroup.getChildAt(2)).getLeft(),0);
                }
            }
        });
    }

    private void initData() {
        getCardsort_list();
    }

    /**一卡通分类
     *
     */
    public void getCardsort_list() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_cardsort>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_cardsort>>>() {
        };
        // The request carries a freshly built Tuc_memberfellowship with no fields set here.
        Tuc_memberfellowship mData = new Tuc_memberfellowship();
        BeanFactory.getOneCardModle().getCardsort_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_cardsort>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart and onFinish bracket the request with the loading dialog.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_cardsort>> response) {
                super.onSuccess(response);
                LoadingDialog.dismiss();
                // On "ok" the old list is kept when the reply's list is null or empty, and message
                // 1 is posted either way, so the tabs are still built. On "fail" only the server's
                // error text is shown, and any other result does nothing.
                if (response.getResult().equals("ok")) {
                    if (response.getResponse().getList() != null && response.getResponse().getList().size() > 0) {
                        mTuc_cardsort_list = response.getResponse().getList();
                    }
                    mHandler.sendEmptyMessage(1);
                } else if (response.getResult().equals("fail")) {
                    MyToast.showToast(response.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Pager adapter over the prebuilt page list: it holds the same list reference and hands out
     * those instances instead of creating new ones.
     */
    private class FragmentOneCardTabAdapter extends FragmentPagerAdapter {
        private List<FragmentOneCardFgt> mFragments;
        public FragmentOneCardTabAdapter(FragmentManager fm, List<FragmentOneCardFgt> fragments) {
            super(fm);
            mFragments = fragments;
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
     * Moves the indicator along with the swipe, and keeps the tab group and the title on the
     * selected page.
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // The margin is the fractional position (position plus offset) minus the middle index,
            // times one tab width, so it reads 0 when the middle tab of an odd count is showing.
            // With 1080 pixels and 5 categories at page 3 it is (3 - 2) * 270 = 270. Even counts
            // above three add an eighth of the width, so 4 categories at page 0 give -540 + 135 =
            // -405.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine
                    .getLayoutParams();
            if(mTuc_cardsort_list.size()>3){
                if(mTuc_cardsort_list.size()%2!=0){
                    lp.leftMargin = (int) ((position + positionOffset-mTuc_cardsort_list.size()/2) * screenWidth/4);
                }else{
                    lp.leftMargin = (int) ((position + positionOffset-mTuc_cardsort_list.size()/2) * screenWidth/4+screenWidth/8);
                }
            }else{
                // With three categories the margin is (position - 1) * 360 for 1080 pixels, giving
                // -360, 0 and 360. The two- and one-category cases overwrite it: 2 gives -270 and
                // 270, and 1 gives 0.
                lp.leftMargin = (int) ((position + positionOffset-1) * screenWidth/mTuc_cardsort_list.size());
                if(mTuc_cardsort_list.size()==2){
                    lp.leftMargin = (int) ((position+positionOffset-1) * screenWidth/2+screenWidth/4);
                }else if(mTuc_cardsort_list.size()==1){
                    lp.leftMargin = (int) ((position+positionOffset-1) * screenWidth+screenWidth);
                }else if(mTuc_cardsort_list.size()==0){

                }
            }

            mTabLine.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int index) {
            // performClick checks the button; check(index) below repeats that step and, through
            // the group's listener, asks the pager for the page it is already on.
            if (mRadioGroup != null && mRadioGroup.getChildCount() > index) {
                ((RadioButton) mRadioGroup.getChildAt(index)).performClick();
            }
            mRadioGroup.check(index);
            // The pager has one page per category, so index matches an entry in the list.
            tv_title.setText(mTuc_cardsort_list.get(index).getTitle().toString());
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that constructs the fragment. Message 1 is the only one it acts on.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A reply that arrives after the page has left its screen builds nothing.
                    if (getActivity() == null) {
                        break;
                    }
                    // Order matters: initViews sets fm, which initRadioGroup hands to the adapter.
                    initViews();
                    initRadioGroup();
                    break;
                default:
                    break;
            }
        }
    };

}
