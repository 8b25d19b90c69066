/*
 * Hosts two list fragments in a ViewPager and keeps the pager in step with a two-button
 * RadioGroup: checking a button moves the pager, and a swipe checks the matching button. On the
 * first tab, a "我要发布" label opens the add screen for a cached user whose isregmember is "2". When
 * a result code of 1 comes back, the first fragment refreshes.
 */
package com.galravio.gysgh.ui.mine.fellowship;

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
import com.galravio.gysgh.ui.mine.fellowship.add.MineZgFellowshipAddActivity;
import com.galravio.gysgh.ui.mine.fellowship.fragment.FellowShipCJFragment;
import com.galravio.gysgh.ui.mine.fellowship.fragment.FellowShipFBFragment;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FellowShipListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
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
	 * The fragments are kept in fields so onActivityResult can reach the first one, and the list
	 * holds them in pager order at index 0 and 1.
	 */
	public FellowShipFBFragment fragment01;
	public FellowShipCJFragment fragment02;
	public List<Fragment> fragments;

	Tuc_memberstaff mUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_member_fellow_ship_activity);
		// initUI uses the bound views at once, so binding must come first, and mUserInfo is read
		// only here and not again in this class.
		ButterKnife.bind(this);
		mUserInfo = UserInfoCache.get();
		initUI();
		initData();
	}

	private void initUI() {

		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		rb0.setText("我发布的");
		rb1.setText("我参加的");

		tv_text_view1.setText("我要发布");
		tv_text_view2.setText("帮扶发布");

		tv_text_view1.setVisibility(View.VISIBLE);
		tv_text_view2.setVisibility(View.GONE);

		//设置fragment
		fragments = new ArrayList<>();
		fragment01 = new FellowShipFBFragment();
		fragment02 = new FellowShipCJFragment();
		fragments.add(fragment01);
		fragments.add(fragment02);

		//默认选中"我发布的"
		rb0.setChecked(true);

		//设置适配器
		FragmentManager fm = getSupportFragmentManager();
		// The adapter gets the same list, so pager positions 0 and 1 map to fragment01 and
		// fragment02, matching the case values in both listeners. rb0 is checked before the
		// RadioGroup listener is attached, so that first check does not call onCheckedChanged.
		ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
		viewpage.setAdapter(adapter);
		//设置滑动事件的监听
		viewpage.setOnPageChangeListener(this);
		//监听RadioGroup
		rg.setOnCheckedChangeListener(this);
	}

	//RadioGroup的点击事件
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// setCurrentItem can fire onPageSelected. The checked-id guard there stops it from
		// checking the button again and calling back into this method.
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

	//页卡滑动时调用的方法
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	//滑动页卡的时候调用的方法
	@Override
	public void onPageSelected(int position) {
		// A swipe checks a button only if it is not already checked. rg.check then runs
		// onCheckedChanged, which asks for the page already shown, so the two listeners settle
		// after one round.
		switch (position) {
			case 0:
				//选择第一个页卡的时候
				if (rg.getCheckedRadioButtonId() != R.id.rb0) {
					rg.check(R.id.rb0);
					tv_text_view1.setVisibility(View.VISIBLE);
					tv_text_view2.setVisibility(View.GONE);
				}
				break;
			case 1:
				//选择第二个页卡的时候
				if (rg.getCheckedRadioButtonId() != R.id.rb1) {
					rg.check(R.id.rb1);
					tv_text_view2.setVisibility(View.GONE);
					tv_text_view1.setVisibility(View.GONE);
				}
				break;
		}
	}

	//页卡滑动状态改变时调用的方法
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private void initData() {

	}


	@OnClick({R.id.tv_back, R.id.tv_text_view1})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				//返回
				finish();
				break;
			case R.id.tv_text_view1:
				// A missing user or an empty username does nothing. Only an isregmember of "2"
				// opens the add screen, and any other value shows a toast.
				if (mUserInfo == null || mUserInfo.getUsername().equals("")) {

				} else if (mUserInfo.getIsregmember().equals("2")) {
					Bundle bundle = new Bundle();
					//key 1为新建
					bundle.putInt("key", 1);
					// overridePendingTransition is called right after the start, so fade_entry and
					// hold replace the default transition for this launch.
					Utils.pushLeft_In(this, MineZgFellowshipAddActivity.class,bundle,1);
					this.overridePendingTransition(
							R.anim.fade_entry,
							R.anim.hold);
				} else {
					MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
				}

				break;
		}
	}


	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed here; every other key reaches the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//发布返回后刷新列表
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, so any activity that finishes with code 1 refreshes
		// fragment01, and other codes leave both lists unchanged.
		switch (resultCode) {// resultCode为回传的标记
			case 1:
				fragment01.refresh();
				break;
			default:
				break;
		}
	}
}
