/*
 * Shows, for one item received through the Intent extra "entity", a paged list of its
 * applications, fetched 15 at a time by the item's id. getMemberpawnapp_list requests page pageNo
 * and either replaces the adapter's rows (page 1) or appends them, switching between the list and
 * an error or empty layout. onRefresh resets pageNo to 1 and onLoadMore advances it using the last
 * reported total. The activity stays registered with EventBus from onCreate to onDestroy, and each
 * MemberpawnPass event is sent through getMemberpawn_pass, whose success reloads the list from
 * page 1.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.galravio.gysgh.data.requestentity.mine.MineMemberGoodsPawnListSQ;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.adapter.MineMemberpawnappSQAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnPass;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnapp;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 中介员申请
 * */
public class MemberGoodsPawnSQListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.mine_member_goods_pawn_activity_sq_xListView)
	XListView mine_member_goods_pawn_activity_sq_xListView;
	/**
	 * Derived in onLoadMore from total; stays 0 until the first load-more.
	 */
	private int pageTotal = 0;// 总共多少页
	private int pageNo = 1;
	/**
	 * Row count from the last successful response; it sets the load-more switch and pageTotal.
	 */
	private int total = 0;
	private MineMemberpawnappSQAdapter mMineMemberpawnappSQAdapter;
	@Bind(R.id.load_layout)
	View mLoadLayout;
	Tuc_memberpawn mEntity;
	@Bind(R.id.null_or_failedimg)
	ImageView nullOrFailedimg;
	@Bind(R.id.txt_neterr)
	TextView txtNeterr;

	/**
	 * Last pass flag from the server, handed to the adapter as a callback that returns this
	 * field's value at call time rather than a copy.
	 */
	public boolean ispass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_member_goods_pawn_activity_sq);
		// Binding must come before initUI, which uses the bound views.
		ButterKnife.bind(this);
		// Registering here lets onDataSynEvent receive events until onDestroy unregisters.
		EventBus.getDefault().register(this);
		x.view().inject(this);

		initUI();
		initData();
	}

	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("申请");
		// 物品实体类
		mEntity = (Tuc_memberpawn) getIntent().getExtras().getSerializable(
				"entity");
		// Load-more stays off until a response reports more than 10 rows.
		mine_member_goods_pawn_activity_sq_xListView.setPullLoadEnable(false);
		mine_member_goods_pawn_activity_sq_xListView.setRefreshTime();
		// The 1 is the id passed back to onRefresh and onLoadMore, which ignore it.
		mine_member_goods_pawn_activity_sq_xListView.setXListViewListener(this,
				1);
	}

	private void initData() {
		getMemberpawnapp_list();
		// initData runs again after each successful pass request, so the list then gets a new
		// adapter.
		mMineMemberpawnappSQAdapter = new MineMemberpawnappSQAdapter(this);
		mine_member_goods_pawn_activity_sq_xListView
				.setAdapter(mMineMemberpawnappSQAdapter);

	}

	/**
	 * 获取申请列表
	 */
	@SuppressWarnings("unused")
	public void getMemberpawnapp_list() {

		TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnapp>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnapp>>>() {
		};
		MineMemberGoodsPawnListSQ mData = new MineMemberGoodsPawnListSQ(pageNo,
				15, mEntity.getId() + "");
		BeanFactory.getMineModle().getMemberpawnapp_list(
				MemberGoodsPawnSQListActivity.this,
				mData,
				new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawnapp>>>(
						typeToken) {

					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						MyToast.showToast(throwable.getMessage(),
								Toast.LENGTH_SHORT);
						// A failed later page rolls pageNo back, so the next load-more asks for
						// that page again; for example, a failure on page 3 leaves pageNo at 2 and
						// keeps the list on screen.
						if (pageNo > 1) {
							pageNo--;
							return;
						}
						mine_member_goods_pawn_activity_sq_xListView
								.setVisibility(View.GONE);
						mLoadLayout.setVisibility(View.VISIBLE);
						txtNeterr.setText(throwable.getMessage());
					}

					@Override
					public void onStart() {
						super.onStart();
						LoadingDialog.show(MemberGoodsPawnSQListActivity.this,
								"正在加载...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(
							ResultEntity<ListPageEntity<Tuc_memberpawnapp>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						// A result other than "ok" or "fail" changes nothing on screen.
						if (data.getResult().equals("ok")) {
							// 申请物品列表
							total = data.getResponse().getTotal();
							ispass = data.getResponse().ispass();
							Log.d("ispass", "ispass>>>>>>>>>>>>>>>>>>>>>>>>>"
									+ "<<" + ispass);
							mMineMemberpawnappSQAdapter
									.getIspss(new MineMemberpawnappSQAdapter.getIspass() {

										@Override
										public Boolean ispass() {
											return ispass;
										}
									});

							// For example, a total of 8 keeps load-more off, and a total of 12
							// turns it on.
							if (total <= 10) {
								mine_member_goods_pawn_activity_sq_xListView
										.setPullLoadEnable(false);
							} else {
								mine_member_goods_pawn_activity_sq_xListView
										.setPullLoadEnable(true);
							}
							// Only an empty first page shows the empty message; an empty later
							// page goes to the else branch and appends nothing.
							if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
								mine_member_goods_pawn_activity_sq_xListView
										.setVisibility(View.GONE);
								mLoadLayout.setVisibility(View.VISIBLE);
								txtNeterr.setText("哎呀,还没任何数据！");
							} else {
								mLoadLayout.setVisibility(View.GONE);
								mine_member_goods_pawn_activity_sq_xListView
										.setVisibility(View.VISIBLE);
								// Page 1 replaces the current rows, so a refresh drops any pages
								// loaded before it.
								if (pageNo == 1) {
									mMineMemberpawnappSQAdapter
											.setData(data.getResponse()
													.getList());
								} else {
									mMineMemberpawnappSQAdapter
											.addData(data.getResponse()
													.getList());
								}
							}
						} else if (data.getResult().equals("fail")) {
							MyToast.showToast(data.getResponse().getErrdesc(),
									Toast.LENGTH_SHORT);
							mine_member_goods_pawn_activity_sq_xListView
									.setVisibility(View.GONE);
							mLoadLayout.setVisibility(View.VISIBLE);
							txtNeterr.setText(data.getResponse().getErrdesc());
						}

					}

				});
	}

	@Override
	public void onRefresh(int id) {
		pageNo = 1;
		getMemberpawnapp_list();

	}

	@Override
	public void onLoadMore(int id) {
		// Rounds total up to whole pages of 15 using integer division: a total of 31 gives 31/15 =
		// 2, plus 1 for the remainder, so 3 pages; a total of 30 gives exactly 2.
		if (total % 15 > 0) {
			pageTotal = (int) Math.ceil(total / 15) + 1;
		} else {
			pageTotal = (int) Math.ceil(total / 15);
		}
		// When pageNo is 3 of 3, no request is sent and a toast says everything is loaded.
		if (pageNo < pageTotal) {
			pageNo = pageNo + 1;
			getMemberpawnapp_list();
		} else {
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		}
	}

	@OnClick({ R.id.tv_confirm, R.id.tv_back })
	public void onClick(View v) {
		int i = v.getId();
		// Clicks on tv_confirm also arrive here but match no branch.
		if (i == R.id.tv_back) {
			finish();
		} else {
		}
	}

	/**
	 * 返回事件
	 * */
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the activity directly and reports the key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		// Other keys reach the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 同意审批
	 * */
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(MemberpawnPass event) {
		// MAIN thread mode runs this on the UI thread, so the request and its handler start there.
		getMemberpawn_pass(event);
	}

	/**
	 * 中介员审核申请
	 * */
	@SuppressWarnings("unused")
	public void getMemberpawn_pass(MemberpawnPass mData) {
		// The response is parsed as a list page of DifHelpEntity, but onSuccess reads only its
		// result and error text.
		TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
		};
		BeanFactory.getMineModle().getMemberpawn_pass(
				MemberGoodsPawnSQListActivity.this,
				mData,
				new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(
						typeToken) {

					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						MyToast.showToast(throwable.getMessage(),
								Toast.LENGTH_SHORT);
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
					public void onSuccess(
							ResultEntity<ListPageEntity<DifHelpEntity>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						if (data.getResult().equals("ok")) {
							// 重新加载申请列表
							pageNo = 1;
							initData();
						} else if (data.getResult().equals("fail")) {
							MyToast.showToast(data.getResponse().getErrdesc(),
									Toast.LENGTH_SHORT);
						}

					}

				});
	}
}
