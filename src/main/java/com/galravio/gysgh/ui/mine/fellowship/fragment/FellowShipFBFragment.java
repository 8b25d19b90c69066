/*
 * Shows a paged list of fellowship entries for the cached user and also reacts to events: a delete
 * event sends a delete request and then reloads page 1, and an edit event reloads page 1. The
 * fragment registers with EventBus when its view is created and unregisters in onDestroy, so
 * events can arrive while the view is unbound; getData therefore returns at once when the list
 * field is null. pageNo and total are shared by the refresh, load-more, event and delete paths,
 * and every reload sets pageNo to 1 so that the reply replaces the list.
 */
package com.galravio.gysgh.ui.mine.fellowship.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.fellowship.adapter.MineFellowShipFBAdapter;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipDelEvent;
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipEditEvent;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipFbActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class FellowShipFBFragment extends BaseFragment implements XListView.IXListViewListener {

	/**
	 * Created in initUI; the success callback of getData writes into it.
	 */
	private MineFellowShipFBAdapter mMineFellowShipFBAdapter;
	private int pageTotal=0;
	/**
	 * 1-based page to request; page 1 replaces the adapter's data, and higher pages append to it.
	 */
	private int pageNo=1;
	/**
	 * Record count from the last "ok" reply, which onLoadMore turns into a page count.
	 */
	private int total=0;

	@Bind(R.id.mine_member_fellow_ship_activity_fragment_fb_XListView)
	XListView mine_member_fellow_ship_activity_fragment_fb_XListView;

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		x.view().inject(getActivity());
		View view = inflater.inflate(
				R.layout.mine_member_fellow_ship_activity_fragment_fb,
				container, false);
		mUserInfo = UserInfoCache.get();
		// onCreateView can run again for the same instance while the registration lasts until
		// onDestroy, and EventBus throws on registering the same subscriber twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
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
		initUI();
		// initUI must run first so the adapter exists when the first reply arrives.
		initData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound fields are null, which the null checks in getData and its callbacks
		// rely on.
		ButterKnife.unbind(this);
	}

	private void initUI() {
		mine_member_fellow_ship_activity_fragment_fb_XListView.setPullLoadEnable(false);
		mine_member_fellow_ship_activity_fragment_fb_XListView.setRefreshTime();
		// The id 1 comes back to onRefresh and onLoadMore, which ignore it.
		mine_member_fellow_ship_activity_fragment_fb_XListView.setXListViewListener(this, 1);
		mMineFellowShipFBAdapter= new MineFellowShipFBAdapter(getActivity());
		mine_member_fellow_ship_activity_fragment_fb_XListView.setAdapter(mMineFellowShipFBAdapter);
	}

	private void initData() {
		 getData();
	}

	//提取数据
		public void getData() {
			//互助
			TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>() {};
			// Events and refresh() can call this after onDestroyView. With the list unbound there
			// is nothing to fill, so no request is sent.
			if (mine_member_fellow_ship_activity_fragment_fb_XListView == null) {
				return;
			}
			if (mUserInfo != null) {
				// With an empty id number, no request is sent and the empty-data panel is shown
				// instead.
				if (!mUserInfo.getIdnumber().equals("")) {
					MineMemberfellowshipList mData = new MineMemberfellowshipList(
							pageNo, 15, mUserInfo.getIdnumber(),false);
					BeanFactory
							.getMineModle()
							.getMemberfellowship_list(getActivity(), mData,new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>(typeToken) {

								@Override
								public void onFailure(Throwable throwable) {
									super.onFailure(throwable);
									MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
									// A failed load-more takes back the increment made in
									// onLoadMore and keeps the current rows. Only a failed first
									// page shows the error panel.
									if (pageNo > 1) {
										pageNo--;
										return;
									}

										if (mine_member_fellow_ship_activity_fragment_fb_XListView == null) {
											return;
										}
										mine_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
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
								public void onSuccess(
										ResultEntity<ListPageEntity<Tuc_memberfellowship>> data) {
									super.onSuccess(data);
									LoadingDialog.dismiss();
									// The reply may arrive after the views were unbound.
									if (mine_member_fellow_ship_activity_fragment_fb_XListView == null) {
										return;
									}
									// Result values other than "ok" and "fail" leave the screen
									// unchanged.
									if (data.getResult().equals("ok")) {
										total=data.getResponse().getTotal();
										// Pull-to-load is enabled only when more than 10 records
										// are reported.
										if (total<=10){
											mine_member_fellow_ship_activity_fragment_fb_XListView.setPullLoadEnable(false);
										}else {
											mine_member_fellow_ship_activity_fragment_fb_XListView.setPullLoadEnable(true);
										}
										// Only an empty first page shows the no-data text; an
										// empty later page appends nothing.
										if (data.getResponse().getList().size() <= 0 && pageNo == 1) {
											mine_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
											mLoadLayout.setVisibility(View.VISIBLE);
											txtNeterr.setText("哎呀,还没任何数据！");

										} else {
											mLoadLayout.setVisibility(View.GONE);
											mine_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.VISIBLE);
											if (pageNo == 1) {
												mMineFellowShipFBAdapter.setData(data
														.getResponse().getList());
											} else {
												mMineFellowShipFBAdapter.addData(data
														.getResponse().getList());
											}
										}
									}else if (data.getResult().equals("fail")) {//请求失败
										MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);

										mine_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
										mLoadLayout.setVisibility(View.VISIBLE);
										txtNeterr.setText(data.getResponse().getErrdesc());
									}
								}
							});
				}else{
					mine_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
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
		// Converts total into pages of 15, rounding up. For example, total 16 gives 16/15 = 1 plus
		// 1 = 2 pages, total 45 gives 3, and total 0 gives 0.
		if (total%15>0){
			pageTotal=(int) Math.ceil(total / 15) + 1;
		}else {
			pageTotal= (int) Math.ceil(total/15);
		}
		// For example, with total 16 and pageNo 2 both pages are already shown, so no request is
		// made.
		if (pageNo>=pageTotal) {
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		}else {
			// pageNo is advanced before the request and is stepped back if the request fails.
			pageNo++;
			getData();
		}
	}

	/**
	 * 申请互助
	 */
	public void onClick() {
		// Reads the cache afresh instead of using the field, so a login made since onCreateView is
		// seen.
		Tuc_memberstaff mUserInfo=UserInfoCache.get();
		if (mUserInfo!=null){
			// A cached user with a non-empty username opens the screen for submitting an entry.
			// Otherwise, including when no user is cached, the login screen opens with the same
			// transition.
			if (!mUserInfo.getUsername().equals("")){
               startActivity(new Intent(getActivity(), ZgFellowshipFbActivity.class));
				getActivity().overridePendingTransition(R.anim.fade_entry, R.anim.hold);

			}else { //登录
				startActivity(new Intent(getActivity(),LoginActivity.class));
				getActivity().overridePendingTransition(R.anim.fade_entry, R.anim.hold);
			}
		}else { //登录
			startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().overridePendingTransition(R.anim.fade_entry, R.anim.hold);
		}

	}
	/**刷新*/
	public void refresh(){
		// Reloads from page 1, so the reply replaces the list.
		pageNo = 1;
		// initData only calls getData, so this is the same reload that the edit event triggers.
		initData();
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreateView. Because it sits here rather than in
		// onDestroyView, events keep arriving while the view is recreated.
		EventBus.getDefault().unregister(this);
	}

	//----------------------------------------EventBus------------------------------------------------------
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(FellowShipDelEvent event) {
		// Delivered on the main thread. The event carries only the id, which is wrapped in a DEL
		// object for the delete request.
		DEL mDEL=new DEL();
		mDEL.setId(event.getId());
		getMemberfellowship_del(mDEL);
	}

	//----------------------------------------EventBus------------------------------------------------------
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(FellowShipEditEvent event) {
		// Reloads from page 1, so the reply replaces the shown list.
		pageNo = 1;
		// If the view is unbound, getData returns without sending a request.
		getData();

	}
	//----------------------------------------------------extend------------------------------------------
	public void getMemberfellowship_del(DEL mData) {
		//删除受捐助信息
		TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {};
		// The reply is parsed as a list page of DifHelpEntity, but only its result and errdesc are
		// read.
		BeanFactory
				.getMineModle()
				.getMemberfellowship_del(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {

					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);

						// A failed delete only shows a toast and leaves the list as it is.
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
					public void onSuccess(
							ResultEntity<ListPageEntity<DifHelpEntity>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						if (data.getResult().equals("ok")) {
							// The success bubble appears 2000 ms later and stays for 1000 ms.
							// getActivity() is checked because the fragment may have detached in
							// that time.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (getActivity() != null) {
										LemonBubble.showRight(getActivity(), "删除成功", 1000);
									}
								}
							}, 2000);
							// Resets to page 1 so the reply replaces the shown list.
							pageNo = 1;
							// The reload is sent at once, so it runs while the delayed bubble is
							// still pending.
							getData();

						}else if (data.getResult().equals("fail")) {//请求失败
							MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
						}
					}

				});
	}

}
