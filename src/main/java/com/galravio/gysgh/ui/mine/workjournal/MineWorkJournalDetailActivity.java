/*
 * Displays one journal entry handed over by the calling screen. onCreate binds the views, then
 * initUI sets the header and fills the title, time, address and content views from the Worklog
 * read from the intent. Back, from either the header or the device key, finishes the screen.
 */
package com.galravio.gysgh.ui.mine.workjournal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.workjournal.entity.worklog.Worklog;

/**
 * 功能：我的日志详情
 */
public class MineWorkJournalDetailActivity extends BaseActivity{

	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	//标题、时间、地址、正文
	@Bind(R.id.time)
	TextView time;
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.content)
	TextView content;
	@Bind(R.id.title)
	TextView title;

	Worklog mEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_work_journa_activity_detail);
		ButterKnife.bind(this);

		initUI();
		initData();
	}

	private void initUI(){
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("日志详情");

		// Needs extras holding a Serializable Worklog under "entity". The title view shows the
		// entry's title after a fixed label.
		mEntity = (Worklog) getIntent().getExtras().getSerializable("entity");
		title.setText("关键字："+mEntity.getTitle());
		time.setText(mEntity.getAddtime());
		address.setText(mEntity.getAdrress());
		content.setText(mEntity.getContent());
	}

	private void initData(){

	}

	@OnClick(R.id.tv_back)
	public void onClick() {
		finish();
	}

	//回退
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and returns true to consume the event. Other keys go to
		// the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
