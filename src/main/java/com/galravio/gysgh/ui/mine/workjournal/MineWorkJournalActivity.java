/*
 * Shows the user's work journal as a paged list with pull-to-refresh, load-more and keyword
 * search. onCreate binds the views, reads the cached user, sets up the list and adapter, then
 * fetches page 1. getworklog_list and getworklog_list_key both request pages of 15 and share
 * pageNo, total and the adapter. A page-1 response replaces the adapter data, a later page is
 * appended, and a failed later page steps pageNo back. searchKey tells load-more whether to
 * continue the search or the full list, and refresh or a result code of 1 clears it and restarts
 * from page 1.
 */
package com.galravio.gysgh.ui.mine.workjournal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.mine.MineWorkLogList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.workjournal.adapter.MineWorkJournalListAdapter;
import com.galravio.gysgh.ui.mine.workjournal.entity.worklog.Worklog;
import com.galravio.gysgh.ui.mine.workjournal.workjournaladd.MineWorkJournalAddActivity;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;
import com.google.gson.reflect.TypeToken;

/**
 * 功能：我的日志列表
 */
public class MineWorkJournalActivity extends BaseActivity implements XListView.IXListViewListener {

	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_confirm)
	TextView tvConfirm;
	@Bind(R.id.mXListView)
	XListView mXListView;

	@Bind(R.id.load_layout)
	View mLoadLayout;
	@Bind(R.id.null_or_failedimg)
	ImageView nullOrFailedimg;
	@Bind(R.id.txt_neterr)
	TextView txtNeterr;

	@Bind(R.id.service_search)
	ImageView service_search;
	@Bind(R.id.service_search_editText)
	EditText service_search_editText;

	/**
	 * Read from UserInfoCache in onCreate. Writing a journal is offered only when it is non-null
	 * with a non-empty username.
	 */
	Tuc_memberstaff mUserInfo;
	MineWorkJournalListAdapter mMineWorkJournalListAdapter;

	// 查询参数总数 总页数
	private int pageTotal = 0;
	private int pageNo = 1;
	/**
	 * Total count reported by the last successful response of either query. onLoadMore derives
	 * pageTotal from it, and both handlers switch load-more on when it is above 10.
	 */
	private int total =0;
	/**
	 * Keyword of the search shown in the list, or null while the full list is shown.
	 */
	private String searchKey = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_work_journa_activity);
		ButterKnife.bind(this);

		mUserInfo = UserInfoCache.get();
		initUI();
		initData();
	}

	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvConfirm.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("我的日志");
		tvConfirm.setText("写日志");
		// Load-more starts off and is switched on by the first response whose total is above 10.
		// The activity registers itself as the list listener with id 1, which onRefresh and
		// onLoadMore receive but do not read.
		mXListView.setPullLoadEnable(false);
		mXListView.setRefreshTime();
		mXListView.setXListViewListener(this, 1);
		mMineWorkJournalListAdapter = new MineWorkJournalListAdapter(this);
		mXListView.setAdapter(mMineWorkJournalListAdapter);
	}

	private void initData() {
		// Opens the add screen with key=1 in its bundle and passes 1 as the last argument to
		// Utils.pushLeft_In. onActivityResult reloads the list when result code 1 comes back.
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 已登录用户才可写日志
				if (mUserInfo != null && !mUserInfo.getUsername().equals("")) {
					Bundle bundle = new Bundle();
					bundle.putInt("key", 1);
					Utils.pushLeft_In(MineWorkJournalActivity.this, MineWorkJournalAddActivity.class,bundle, 1);
					MineWorkJournalActivity.this.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
				}
			}
		});
		service_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CloseKeyBoard();
				// The text is trimmed first, so surrounding spaces are not sent with the keyword
				// and a blank entry reaches IsNull as an empty string.
				String city_names = service_search_editText.getText().toString().trim();
				if (MobileEmailYz.IsNull(city_names)) {
					Toast.makeText(MineWorkJournalActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
					service_search_editText.requestFocus();
				} else {
					// The search starts from page 1 with page size 15, so its results replace
					// the list.
					searchKey = city_names;
					pageNo = 1;
					getworklog_list_key(city_names);
					mMineWorkJournalListAdapter.notifyDataSetChanged();
				}
			}
		});
		// Initial load of page 1 of the full list, while searchKey is still null.
		getworklog_list();
	}

	public void getworklog_list() {
		// The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson can
		// parse the response into ResultEntity<ListPageEntity<Worklog>>.
		TypeToken<ResultEntity<ListPageEntity<Worklog>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Worklog>>>() {
		};
		MineWorkLogList mData = new MineWorkLogList(pageNo, 15);
		BeanFactory.getMineModle().getworklog_list(MineWorkJournalActivity.this, mData,
				new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Worklog>>>(typeToken) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
						// On a failed load-more the page number is stepped back and the list
						// stays. Otherwise the list is hidden and the load layout shows the
						// exception message.
						if (pageNo > 1) {
							pageNo--;
							return;
						}
						mXListView.setVisibility(View.GONE);
						mLoadLayout.setVisibility(View.VISIBLE);
						txtNeterr.setText(throwable.getMessage());
					}

					@Override
					public void onStart() {
						super.onStart();
						// onStart shows the loading dialog and onFinish dismisses it. onSuccess
						// dismisses it as well.
						LoadingDialog.show(MineWorkJournalActivity.this, "正在加载...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(ResultEntity<ListPageEntity<Worklog>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						// Result strings other than "ok" and "fail" leave the screen as it was.
						if (data.getResult().equals("ok")) {
							 total =data.getResponse().getTotal();
							// For example, a total of 8 leaves load-more off and a total of 32
							// turns it on.
							if (total<=10) {
								mXListView.setPullLoadEnable(false);
							} else {
								mXListView.setPullLoadEnable(true);
							}
							// Only an empty first page hides the whole list and shows the
							// empty-state text.
							if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
								mXListView.setVisibility(View.GONE);
								mLoadLayout.setVisibility(View.VISIBLE);
								txtNeterr.setText("哎呀,还没任何数据！");
							} else {
								mLoadLayout.setVisibility(View.GONE);
								mXListView.setVisibility(View.VISIBLE);
								// Replacing on page 1 is how refresh and a new search drop the old
								// rows.
								if (pageNo == 1) {
									mMineWorkJournalListAdapter.setData(data.getResponse().getList());
								} else {
									mMineWorkJournalListAdapter.addData(data.getResponse().getList());
								}
							}
						} else if (data.getResult().equals("fail")) {
							// On "fail" the server's errdesc is shown both as a toast and in the
							// load layout, and the list is hidden whatever pageNo is.
							MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
							mXListView.setVisibility(View.GONE);
							mLoadLayout.setVisibility(View.VISIBLE);
							txtNeterr.setText(data.getResponse().getErrdesc());
						}

					}
				});
	}


	// 关键字查询
	public void getworklog_list_key(String key) {
		TypeToken<ResultEntity<ListPageEntity<Worklog>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Worklog>>>() {
		};
		// Same request as the full list plus the keyword. The caller sets pageNo before calling.
		MineWorkLogList mData = new MineWorkLogList(pageNo, 15,key);
		BeanFactory.getMineModle().getworklog_list(MineWorkJournalActivity.this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Worklog>>>(typeToken) {
			@Override
			public void onFailure(Throwable throwable) {
				super.onFailure(throwable);
				// Unlike the full-list query, a failure leaves the list and load layout as they
				// were, even on page 1.
				MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
				// A failed load-more of the search steps the page number back.
				if (pageNo > 1) {
					pageNo--;
				}
			}

			@Override
			public void onStart() {
				super.onStart();
				// This query uses MLoadingDialog for start and finish. onSuccess still dismisses
				// the LoadingDialog used by the full-list query.
				MLoadingDialog.isShow();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				MLoadingDialog.dismiss();
			}

			@Override
			public void onSuccess(ResultEntity<ListPageEntity<Worklog>> data) {
				super.onSuccess(data);
				LoadingDialog.dismiss();
				if (data.getResult().equals("ok")) {

					total =data.getResponse().getTotal();
					if (total<=10) {
						mXListView.setPullLoadEnable(false);
					} else {
						mXListView.setPullLoadEnable(true);
					}

					// An empty first page of the search only hides the list. The load layout keeps
					// whatever state it had before.
					if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
						mXListView.setVisibility(View.GONE);
					} else {
						mXListView.setVisibility(View.VISIBLE);
						if (pageNo == 1) {
							mMineWorkJournalListAdapter.setData(data.getResponse().getList());
						} else {
							mMineWorkJournalListAdapter.addData(data.getResponse().getList());
						}
					}
				} else if (data.getResult().equals("fail")) {
					MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
					// A "fail" result on a later search page steps pageNo back, as a failure does,
					// so the next load-more asks for the same page again.
					if (pageNo > 1) {
						pageNo--;
					}
				}
			}
		});
	}

	@Override
	public void onRefresh(int id) {
		// Refresh always returns to the full list from page 1, even after a search.
		pageNo = 1;
		searchKey = null;
		getworklog_list();
	}

	@Override
	public void onLoadMore(int id) {
		// 每一页固定为15条数据
		int pageSize = 15;
		// 总数除以 每页条数,如果有余数,则页数+1
		if(total%pageSize > 0){
			pageTotal = (int) Math.ceil(total/pageSize)+1;
		}else{
			pageTotal = (int) Math.ceil(total/pageSize);
		}

		// Once pageNo reaches pageTotal no request is sent. With total 0, pageTotal is 0 and this
		// branch is taken.
		if(pageNo >= pageTotal){
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		}else{
			pageNo++;
			// searchKey picks the query, so load-more after a search keeps the keyword.
			if (searchKey != null) {
				getworklog_list_key(searchKey);
			} else {
				getworklog_list();
			}
		}
	}

	// 取消焦点 关闭软键盘
	public void CloseKeyBoard() {
		// Called on each search tap before the text is read. The keyboard is hidden through the
		// edit text's window token.
		service_search_editText.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(service_search_editText.getWindowToken(), 0);
	}

	@OnClick(R.id.tv_back)
	public void onClick() {
		finish();
	}

	// 回退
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Keyed on the result code. Any screen returning 1 reloads the full list from page 1.
		switch (resultCode){
			case 1:
				pageNo = 1;
				searchKey = null;
				getworklog_list();
				// This runs right after the request is sent, on the adapter's current rows. The
				// reloaded page reaches the adapter through setData in the response handler.
				mMineWorkJournalListAdapter.notifyDataSetChanged();
				break;
		}
	}
}
