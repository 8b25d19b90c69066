/*
 * Shows a paged list of fellowship entries for the cached user, loaded over HTTP 15 at a time into
 * an XListView. After the views are bound, onActivityCreated runs initUI, which wires the list and
 * adapter, and then getData for page 1. Pull-to-refresh resets pageNo to 1, and load-more advances
 * it. Each reply replaces the adapter's data (page 1), appends to it (later pages), or swaps the
 * list for the load_layout panel with an empty or error message. pageNo and total are shared
 * between the request callbacks and the paging handlers.
 */
package com.galravio.gysgh.ui.mine.fellowship.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.mine.MineMemberfellowshipList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.fragment.DifficultyHelpFBFragment;
import com.galravio.gysgh.ui.mine.fellowship.adapter.MineFellowShipCJAdapter;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

public class FellowShipCJFragment extends BaseFragment implements XListView.IXListViewListener {
	public static String TAG = DifficultyHelpFBFragment.class.getName();

	/**
	 * Created in initUI, so getData must not run before initUI.
	 */
	private MineFellowShipCJAdapter mMineFellowShipCJAdapter;
	/**
	 * Page count, recomputed from total on each load-more request.
	 */
	private int pageTotal=0;
	/**
	 * 1-based page to request next; it also decides whether a reply replaces or appends.
	 */
	private int pageNo=1;
	/**
	 * Record count the server last reported, set on each "ok" reply.
	 */
	private int total=0;

	//我的互助
	@Bind(R.id.mine_member_fellow_ship_activity_fragment_cj_XListView)
	XListView mine_member_fellow_ship_activity_fragment_cj_XListView;

	/**
	 * Read once in onCreateView; while it is null, getData sends nothing.
	 */
	Tuc_memberstaff mUserInfo;

	@Bind(R.id.load_layout)
	View mLoadLayout;
	@Bind(R.id.null_or_failedimg)
	ImageView nullOrFailedimg;
	@Bind(R.id.txt_neterr)
	TextView txtNeterr;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mine_member_fellow_ship_activity_fragment_cj, container, false);
		x.view().inject(getActivity());

		mUserInfo = UserInfoCache.get();
		// Binding right after inflating means the fields exist before onActivityCreated uses them.
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initUI must come first, because it creates the adapter that getData's success callback
		// fills.
		initUI();
		initData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views, so replies arriving later see mLoadLayout == null and return
		// early.
		ButterKnife.unbind(this);
	}

	private void initUI() {
		mine_member_fellow_ship_activity_fragment_cj_XListView
		.setPullLoadEnable(false);
		mine_member_fellow_ship_activity_fragment_cj_XListView
		.setRefreshTime();
		mine_member_fellow_ship_activity_fragment_cj_XListView
		.setXListViewListener(this, 1);
		mMineFellowShipCJAdapter = new MineFellowShipCJAdapter(getActivity());
		mine_member_fellow_ship_activity_fragment_cj_XListView
		.setAdapter(mMineFellowShipCJAdapter);
	}

	private void initData() {
		getData();
	}

	//提取数据
	public void getData() {
		//互助
		TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>() {};
		// Nothing happens when no user is cached. With an empty id number, the empty-data panel is
		// shown without a request.
		if (mUserInfo != null) {
			if (!mUserInfo.getIdnumber().equals("")) {
				MineMemberfellowshipList mData = new MineMemberfellowshipList(
						pageNo, 15, mUserInfo.getIdnumber(),true);
				BeanFactory
						.getMineModle()
						.getMemberfellowship_list(getActivity(), mData,new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>(typeToken) {

							@Override
							public void onFailure(Throwable throwable) {
								super.onFailure(throwable);
								MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
								// A failed load-more takes back the increment made in onLoadMore
								// and leaves the rows as they were. Only a failed first page
								// replaces the list with the error panel.
								if (pageNo > 1) {
									pageNo--;
									return;
								}
								// The views may already be unbound if the reply arrives after
								// onDestroyView.
								if (mLoadLayout == null) {
									return;
								}
								mine_member_fellow_ship_activity_fragment_cj_XListView.setVisibility(View.GONE);
								mLoadLayout.setVisibility(View.VISIBLE);
								txtNeterr.setText(throwable.getMessage());
							}

							@Override
							public void onStart() {
								super.onStart();
								LoadingDialog.show(getActivity(), "正在加载...");
							}

							@Override
							public void onFinish() {
								super.onFinish();
								LoadingDialog.dismiss();
							}

							@Override
							public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberfellowship>> data) {
								super.onSuccess(data);
								LoadingDialog.dismiss();
								if (mLoadLayout == null) {
									return;
								}
								// Result values other than "ok" and "fail" change nothing on
								// screen.
								if (data.getResult().equals("ok")) {
									total=data.getResponse().getTotal();
									// Load-more is offered only when the server reports more than
									// 10 records.
									if (total<=10){
										mine_member_fellow_ship_activity_fragment_cj_XListView.setPullLoadEnable(false);
									}else {
										mine_member_fellow_ship_activity_fragment_cj_XListView.setPullLoadEnable(true);

									}
									// Only an empty first page shows the no-data text; an empty
									// later page appends nothing.
									if (data.getResponse().getList().size() <= 0 && pageNo == 1) {
										mine_member_fellow_ship_activity_fragment_cj_XListView.setVisibility(View.GONE);
										mLoadLayout.setVisibility(View.VISIBLE);
										txtNeterr.setText("哎呀,还没任何数据！");
									} else {
										mLoadLayout.setVisibility(View.GONE);
										mine_member_fellow_ship_activity_fragment_cj_XListView.setVisibility(View.VISIBLE);
										if (pageNo == 1) {
											mMineFellowShipCJAdapter.setData(data.getResponse().getList());
										} else {
											mMineFellowShipCJAdapter.addData(data.getResponse().getList());
										}
									}
								} else if (data.getResult().equals("fail")) {
									MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
									mine_member_fellow_ship_activity_fragment_cj_XListView.setVisibility(View.GONE);
									mLoadLayout.setVisibility(View.VISIBLE);
									txtNeterr.setText(data.getResponse().getErrdesc());
								}
							}
						});
			} else {
				mine_member_fellow_ship_activity_fragment_cj_XListView.setVisibility(View.GONE);
				mLoadLayout.setVisibility(View.VISIBLE);
				txtNeterr.setText("哎呀,还没任何数据！");
			}
		}
	}

	@Override
	public void onRefresh(int id) {
		pageNo = 1;
		getData();

	}

	@Override
	public void onLoadMore(int id) {
		// Rounds total up to whole pages of 15. For example, total 31 gives 31/15 = 2 plus 1 = 3
		// pages, total 30 gives exactly 2, and total 0 gives 0.
		if (total%15>0){
			pageTotal=(int) Math.ceil(total / 15) + 1;
		}else {
			pageTotal= (int) Math.ceil(total/15);
		}
		// For example, with total 31 and pageNo 3 every page is already shown, so only the toast
		// appears.
		if (pageNo>=pageTotal) {
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		}else {
			// pageNo is advanced before the request and is stepped back if that request fails.
			pageNo++;
			getData();
		}
	}

}
