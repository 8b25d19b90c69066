/*
 * Shows a paged list of card entries for one pid, with pull-to-refresh and load-more. onCreateView
 * binds the views, sets up the adapter and requests page one. Refresh resets pageNo to 1, and
 * load-more raises it before getData sends the request. Page one replaces the adapter rows and
 * later pages are appended, while errors and an empty first page hide the list behind the load
 * layout and its message.
 */
package com.galravio.gysgh.ui.onecard.fragment;

import android.annotation.SuppressLint;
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
import com.galravio.gysgh.data.requestentity.onecard.FragmentOneCardList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.onecard.entity.Tuc_card;
import com.galravio.gysgh.ui.onecard.fragment.adapter.FragmentOneCardFgtAdapter;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

/**
 * 一卡通可用商家列表
 */
@SuppressLint("ValidFragment")
public class FragmentOneCardFgt extends BaseFragment implements
		XListView.IXListViewListener {
	private XListView fragment_onecard_fragment_list_xListView;
	@Bind(R.id.null_or_failedimg)
	ImageView nullOrFailedimg;
	@Bind(R.id.txt_neterr)
	TextView txtNeterr;
	@Bind(R.id.load_layout)
	View mLoadLayout;// 加载状态

	private Bundle mBundle;
	private FragmentOneCardFgtAdapter mFragmentOneCardFgtAdapter;
	// 分页初始化
	private int pageTotal = 0;
	private int pageNo = 1;
	/**
	 * Item count reported by the server. It stays 0 until an ok response with a non-zero total
	 * arrives, so a load-more before that computes pageTotal 0 and only shows the all-loaded
	 * toast.
	 */
	private int total = 0;
	private Handler mHandler = new Handler();
	private boolean flag;

	private String pid;

	/**
	 * When the system recreates this fragment it calls this empty constructor; pid then comes
	 * back from the arguments in onCreateView.
	 */
	public FragmentOneCardFgt() {

	}

	public FragmentOneCardFgt(String pid) {
		super();
		this.pid = pid;
	}

	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_onecard_fragment_list,container,false);
		// Binding must happen before initData, because the response callbacks write to mLoadLayout
		// and txtNeterr.
		ButterKnife.bind(this, view);
		x.view().inject(getActivity());
        mBundle = getArguments();
		// The arguments take precedence over the constructor value: pid is overwritten from the
		// "pid" entry each time the view is created.
		pid = mBundle.getString("pid");
		fragment_onecard_fragment_list_xListView = (XListView)view.findViewById(R.id.fragment_onecard_fragment_list_xListView);
		initUI();
		initData();
		return view;
	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		// Load-more starts off and is switched on only by a response whose total exceeds 10.
		fragment_onecard_fragment_list_xListView.setPullLoadEnable(false); // XListView能否上拉加载
		fragment_onecard_fragment_list_xListView.setRefreshTime(); // 设置刷新时间
		fragment_onecard_fragment_list_xListView.setXListViewListener(this, 1);// 回调接口
		mFragmentOneCardFgtAdapter = new FragmentOneCardFgtAdapter(getActivity());
		fragment_onecard_fragment_list_xListView.setAdapter(mFragmentOneCardFgtAdapter);
	}

	// 获取数据源
	private void initData() {
		pageNo = 1;
		getData();
	}

	// 刷新数据
	@Override
	public void onRefresh(int id) {
		pageNo = 1;
		getData();
	}

	// 加载更多
	@Override
	public void onLoadMore(final int id) {
		// 控制分页
		if (total % 15 > 0) {// 分页结算
			// total / 15 is integer division, so the ceil call gets a whole number and the
			// remainder check adds the partial page: total 31 gives 2 + 1 = 3 pages, total 30
			// gives 2.
			pageTotal = (int) Math.ceil(total / 15) + 1;
		} else {
			pageTotal = (int) Math.ceil(total / 15);
		}
		// 停止加载
		if (pageNo >= pageTotal) {
			MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
		} else {
			pageNo++;
			getData();
		}
	}

	// 获取数据
	public void getData() {
		TypeToken<ResultEntity<ListPageEntity<Tuc_card>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_card>>>() {
		};
		com.galravio.gysgh.data.requestentity.onecard.FragmentOneCardList mData = new com.galravio.gysgh.data.requestentity.onecard.FragmentOneCardList(pageNo, 15, pid);
		BeanFactory.getOneCardModle().getCard_list(getActivity(), mData,
				new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_card>>>(typeToken) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						MyToast.showToast(throwable.getMessage(),Toast.LENGTH_SHORT);
						// A failed load-more steps the page number back and keeps the list.
						// Otherwise the list is hidden and the load layout shows the error text.
						if (pageNo > 1) {
							pageNo--;
							return;
						}
						fragment_onecard_fragment_list_xListView.setVisibility(View.GONE);
						mLoadLayout.setVisibility(View.VISIBLE);
						txtNeterr.setText(throwable.getMessage());
					}

					@Override
					public void onStart() {
						super.onStart();
						// The loading dialog opens for every request, including refresh and
						// load-more, and closes in onFinish.
						LoadingDialog.show(getActivity(), "正在加载...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(
							ResultEntity<ListPageEntity<Tuc_card>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						if (data.getResult().equals("ok")) {
							// A total of 0 leaves the list, the adapter and the load layout
							// exactly as they were.
							if (data.getResponse().getTotal() == 0) // 没有数据
							{

							} else {
								total = data.getResponse().getTotal();
								// Example: total 12 enables load-more, but onLoadMore then
								// computes pageTotal 1 and only shows the all-loaded toast.
								if (total <= 10) {
									fragment_onecard_fragment_list_xListView.setPullLoadEnable(false);
								} else {
									fragment_onecard_fragment_list_xListView.setPullLoadEnable(true);
								}
								// An empty first page shows the no-data message; an empty later
								// page goes to the else branch and appends nothing.
								if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
									fragment_onecard_fragment_list_xListView.setVisibility(View.GONE);
									mLoadLayout.setVisibility(View.VISIBLE);
									txtNeterr.setText("哎呀,还没任何数据！");
								} else {
									mLoadLayout.setVisibility(View.GONE);
									fragment_onecard_fragment_list_xListView.setVisibility(View.VISIBLE);
									// Page one replaces the adapter's rows, so a refresh drops
									// earlier pages; later pages are appended.
									if (pageNo == 1) {
										mFragmentOneCardFgtAdapter.setData(data.getResponse().getList());
									} else {
										mFragmentOneCardFgtAdapter.addData(data.getResponse().getList());
									}
								}
							}
						} else if (data.getResult().equals("fail")) {
							MyToast.showToast(data.getResponse().getErrdesc(),Toast.LENGTH_SHORT);
							fragment_onecard_fragment_list_xListView.setVisibility(View.GONE);
							mLoadLayout.setVisibility(View.VISIBLE);
							txtNeterr.setText(data.getResponse().getErrdesc());
						}

					}
				});
	}
}
