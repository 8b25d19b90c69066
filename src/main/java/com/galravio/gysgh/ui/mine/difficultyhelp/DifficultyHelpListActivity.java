/*
 * Shows two help-request lists, the ones the user applied for and the ones the user helped with,
 * as two fragments in a ViewPager driven by a two-button radio group. Tabs and pages stay in step
 * in both directions: checking a button moves the pager, and swiping the pager checks the button.
 * Each path also sets which header action is visible. The apply action checks the cached user
 * before opening the apply screen, and a result code of 1 coming back makes the first list reload.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp;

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
import com.galravio.gysgh.ui.mine.difficultyhelp.add.MineHelpApplyActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.fragment.DifficultyHelpBZFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.fragment.DifficultyHelpFBFragment;
import com.galravio.gysgh.ui.utils.ViewPagerAdapter;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮扶列表
 */
public class DifficultyHelpListActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

	/**
	 * User snapshot taken once in onCreate from UserInfoCache; it may be null, which the apply
	 * action checks.
	 */
	Tuc_memberstaff mUserInfo;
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
	 * The order of fragments in the list sets the page indexes: index 0 is the applied list and
	 * index 1 the helped list, matching rb0 and rb1.
	 */
	public DifficultyHelpFBFragment fragment01;
	public DifficultyHelpBZFragment fragment02;
	public List<Fragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_member_dfficulty_help_activity);
		ButterKnife.bind(this);
		// Read right after binding, so the cached user is in place before any click can reach
		// onClick.
		mUserInfo = UserInfoCache.get();

		initUI();

		initData();
	}

	/**
	 * 初始化View
	 */
	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");

		rb0.setText("我申请的");
		rb1.setText("我帮助的");
		tv_text_view1.setText("我要申请");
		tv_text_view2.setText("帮扶发布");
		tv_text_view1.setVisibility(View.VISIBLE);
		tv_text_view2.setVisibility(View.GONE);
		fragments = new ArrayList<>();
		fragment01 = new DifficultyHelpFBFragment();
		fragment02 = new DifficultyHelpBZFragment();
		fragments.add(fragment01);
		fragments.add(fragment02);
		// rb0 is checked before rg gets its listener, so this does not fire onCheckedChanged; the
		// pager starts at page 0 anyway.
		rb0.setChecked(true);
		FragmentManager fm = getSupportFragmentManager();
		ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragments);
		viewpage.setAdapter(adapter);
		viewpage.setOnPageChangeListener(this);
		rg.setOnCheckedChangeListener(this);
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the applied tab shows the apply action; tv_text_view2 stays hidden in both cases.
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
				// The guard skips check when the button already matches. When check does run,
				// onCheckedChanged fires and asks the pager for the page it already shows.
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
	public void onClick(View v) {
		Bundle mBundle;
		switch (v.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_text_view1:
				// A missing user or an empty username makes the click do nothing, with no message.
				if (mUserInfo==null||mUserInfo.getUsername().equals("")) {
					return;
				}
				// Only a registered-member value of "2" may apply; for example, "1" shows the
				// not-a-member toast instead.
				if(mUserInfo.getIsregmember().equals("2")){
					mBundle = new Bundle();
					mBundle.putInt("key",1);
					Utils.pushLeft_In(DifficultyHelpListActivity.this, MineHelpApplyActivity.class,
							mBundle, 1);
					overridePendingTransition(R.anim.fade_entry, R.anim.hold);
				}else{
					MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
				}
				break;

			default:
				break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen. Other keys fall through to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode: a screen returning result 1 makes the applied
		// list refresh, and other results leave both lists unchanged.
		switch (resultCode) {
			case 1:
				fragment01.refresh();
				break;
			default:
				break;
		}
	}
}
