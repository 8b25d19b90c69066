/*
 * Shows the current user's organisation records as a paged list of 15 rows, with pull-to-refresh
 * and load-more. After the activity is created, initUI sets up the list and adapter, then getData
 * requests the page held in pageNo. The response replaces the adapter's rows on page 1, appends
 * them on later pages, or swaps the list for the empty/error layout. onRefresh, refresh and the
 * edit event reset pageNo to 1 before loading, while onLoadMore advances it only while pages
 * remain. A delete event sends a delete request and, on success, reloads from page 1.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.fragment;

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
import com.galravio.gysgh.data.requestentity.mine.MinePcServiceXmList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.pubwelorg.adapter.MinePubweOrgListFBAdapter;
import com.galravio.gysgh.ui.mine.pubwelorg.evenbus.MinePubweOrgDelEvent;
import com.galravio.gysgh.ui.mine.pubwelorg.evenbus.MinePubweOrgEditEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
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

public class MinePubweOrgListFBFragment extends BaseFragment implements
		XListView.IXListViewListener {
	private MinePubweOrgListFBAdapter mMinePubweOrgListFBAdapter;
	public static String TAG = MinePubweOrgListFBFragment.class.getName();
	@Bind(R.id.mine_pubwe_org_activity_fragment_fb_XListView)
	XListView mine_pubwe_org_activity_fragment_fb_XListView;
	@Bind(R.id.load_layout)
	View mLoadLayout;
	@Bind(R.id.null_or_failedimg)
	ImageView nullOrFailedimg;
	@Bind(R.id.txt_neterr)
	TextView txtNeterr;
	/**
	 * Read once in onCreateView from the cache; getData sends nothing while it is null.
	 */
	Tuc_memberstaff mUserInfo;
	/**
	 * Recomputed in onLoadMore from total, the full row count reported by the last successful "ok"
	 * response.
	 */
	private int pageTotal = 0;
	/**
	 * 1-based page index sent with each request; changed by refresh, load-more and the rollback in
	 * onFailure.
	 */
	private int pageNo = 1;
	private int total = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.mine_pubwe_org_activity_fragment_fb, container, false);
		mUserInfo = UserInfoCache.get();
		// Stays registered from view creation until onDestroyView, so delete and edit events are
		// delivered on the main thread for that whole span.
		EventBus.getDefault().register(this);
		// Binds the annotated fields; the unbind in onDestroyView nulls them again, and the
		// callbacks' null checks on mLoadLayout detect that.
		ButterKnife.bind(this, view);
		x.view().inject(getActivity());
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initUI must run first, because getData's callbacks use the adapter it creates.
		initUI();
		initData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	private void initUI() {
		// Load-more starts disabled and is switched on only after a response reports more than 10
		// rows in total.
		mine_pubwe_org_activity_fragment_fb_XListView.setPullLoadEnable(false);
		mine_pubwe_org_activity_fragment_fb_XListView.setRefreshTime();
		// Registered with id 1; onRefresh and onLoadMore ignore the id they receive.
		mine_pubwe_org_activity_fragment_fb_XListView.setXListViewListener(this,
				1);
		mMinePubweOrgListFBAdapter = new MinePubweOrgListFBAdapter(getActivity());
		mine_pubwe_org_activity_fragment_fb_XListView
				.setAdapter(mMinePubweOrgListFBAdapter);
	}

	private void initData() {
		this.getData();
	}
	/**
	 * <p>Description: 获取数据</p>
	 */
	@SuppressWarnings("unchecked")
	public void getData() {
		TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>() {
		};

		// Without cached user info nothing happens. With an empty ID number, the empty-state text
		// is shown without any request.
		if (mUserInfo != null) {
			if (!mUserInfo.getIdnumber().equals("")) {
				// The page size of 15 must match the divisor in onLoadMore, which derives the page
				// count from it.
				MinePcServiceXmList mData = new MinePcServiceXmList(pageNo, 15,
						mUserInfo.getIdnumber());
				BeanFactory
						.getMineModle()
						.getPubwelorg_list(
								getActivity(),
								mData,
								new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>(
										typeToken) {
									@Override
									public void onFailure(
											Throwable re) {
										super.onFailure(re);
										MyToast.showToast(re.getMessage(), Toast.LENGTH_SHORT);
										// A failed later page rolls pageNo back so the next
										// load-more asks for the same page again, and the rows
										// already shown stay visible.
										if (pageNo > 1) {
											pageNo--;
											return;
										}
										// The view may have been destroyed before the response
										// arrived; the bound fields are null then.
										if (mLoadLayout == null) return;
										mine_pubwe_org_activity_fragment_fb_XListView
												.setVisibility(View.GONE);
										mLoadLayout.setVisibility(View.VISIBLE);
										txtNeterr.setText(re.getMessage());
									}

									@Override
									public void onStart() {
										super.onStart();
										LoadingDialog
												.show(getActivity(), "正在加载...");
									}

									@Override
									public void onFinish() {
										super.onFinish();
										LoadingDialog.dismiss();
									}

									@Override
									public void onSuccess(
											ResultEntity<ListPageEntity<Tuc_pubwelorg>> result) {
										super.onSuccess(result);
										LoadingDialog.dismiss();
										if (mLoadLayout == null) return;
										if (result.getResult().equals("ok")) {
											// This is the server's full row count, not the size of
											// this page; onLoadMore uses it.
											total = result.getResponse()
													.getTotal();
											if (total <= 10) {
												mine_pubwe_org_activity_fragment_fb_XListView
														.setPullLoadEnable(false);
											} else {
												mine_pubwe_org_activity_fragment_fb_XListView
														.setPullLoadEnable(true);
											}
											// An "ok" result with an empty first page is shown as
											// "no data".
											if (pageNo == 1 && result.getResponse().getList()
													.size() <= 0) {

												mine_pubwe_org_activity_fragment_fb_XListView
														.setVisibility(View.GONE);
												mLoadLayout

														.setVisibility(View.VISIBLE);
												txtNeterr.setText("哎呀,还没任何数据！");
											} else {
												mLoadLayout

														.setVisibility(View.GONE);
												mine_pubwe_org_activity_fragment_fb_XListView
														.setVisibility(View.VISIBLE);
												// Page 1 replaces the adapter's rows (refresh, edit,
												// delete); later pages append to them.
												if(pageNo==1) {
													mMinePubweOrgListFBAdapter
															.setData(result.getResponse()
																	.getList());
												}else {
													mMinePubweOrgListFBAdapter
															.addData(result.getResponse()
																	.getList());
												}
											}
										} else if (result.getResult().equals(
												"fail")) {
											// A "fail" result shows the server's errdesc both as a
											// toast and in the error layout; any other result
											// string changes nothing.
											MyToast.showToast(result
													.getResponse().getErrdesc(),
													0);
											mine_pubwe_org_activity_fragment_fb_XListView
													.setVisibility(View.GONE);
											mLoadLayout
													.setVisibility(View.VISIBLE);
											txtNeterr.setText(result
													.getResponse().getErrdesc());
										}

									}
								});


			} else {
				mine_pubwe_org_activity_fragment_fb_XListView
						.setVisibility(View.GONE);
				mLoadLayout.setVisibility(View.VISIBLE);
				txtNeterr.setText("哎呀,还没任何数据！");
			}

		}
	}

	@Override
	public void onRefresh(int id) {
		pageNo = 1;
		this.getData();
	}

	@Override
	public void onLoadMore(int id) {
		// Ceiling of total/15 by integer division: total 31 gives 31/15 = 2 with remainder 1, so 3
		// pages; total 30 gives exactly 2.
		if (total % 15 > 0) {
			pageTotal = (int) Math.ceil(total / 15) + 1;
		} else {
			pageTotal = (int) Math.ceil(total / 15);
		}

		// With total 0, pageTotal is 0, so the "all loaded" toast shows and no request is sent.
		if (pageNo >= pageTotal) {
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		} else {
			// Incremented before the request is sent; onFailure undoes it if the page fails to
			// load.
			pageNo++;
			this.getData();
		}
	}

	public void refresh() {
		// Same effect as onRefresh, exposed so the page can be reloaded from outside the fragment.
		pageNo = 1;
		this.initData();
	}

    /**
     * 删除订阅
     * @param event
     */
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(MinePubweOrgDelEvent event) {
		// Only the id carried by the event goes into the delete request.
		DEL mDEL=new DEL();
		mDEL.setId(event.getId());
		this.getPubwelorg_del(mDEL);
	}

	/**
	 * 编辑订阅
	 * @param event
	 */
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onDataSynEvent(MinePubweOrgEditEvent event) {
		// Reloads from page 1, so the list is replaced.
		pageNo = 1;
		this.getData();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	//删除
	@SuppressWarnings("unchecked")
	public void getPubwelorg_del(DEL mData) {
		// 定义 返回泛型类型
		TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
		};



		// The response is parsed as a DifHelpEntity page, but only the result string and errdesc
		// are read.
		BeanFactory
				.getMineModle()
				.getPubwelorg_del(
						getActivity(),
						mData,
						new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(
								typeToken) {
							@Override
							public void onFailure(Throwable re) {
								super.onFailure(re);
								MyToast.showToast(re.getMessage(), Toast.LENGTH_SHORT);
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
									ResultEntity<ListPageEntity<DifHelpEntity>> result) {
								super.onSuccess(result);
								LoadingDialog.dismiss();
								if (result.getResult().equals("ok")) {
									// The success bubble appears after 2 seconds and is skipped if
									// the fragment has been detached by then.
									new Handler().postDelayed(new Runnable(){
										public void run() {
											if (getActivity() != null) {
												LemonBubble.showRight(getActivity(), "删除成功", 1000);
											}
										}
									}, 2000);
									// Reloads from page 1 so the deleted row disappears, but only
									// while the view is still bound.
									pageNo = 1;
									if (mLoadLayout != null) getData();
								} else if (result.getResult().equals("fail")) {
									MyToast.showToast(result
											.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
								}
							}
						});
	}

}
