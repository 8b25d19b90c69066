/*
 * Shows one category's article list in a pull-to-refresh XListView, and swaps it for a placeholder
 * with a message when a load fails or returns no rows. Each time the view is created, the fragment
 * restores marks and orgid if needed, sets up the list and adapter, and fetches with getData.
 * Refresh and load-more change pageNo before fetching again. Failures and empty results hide the
 * list and show mLoadLayout with text in txtNeterr.
 */
package com.galravio.gysgh.ui.activity.ghjz.fragment;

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
import com.galravio.gysgh.data.requestentity.home.GHJZListEntity;
import com.galravio.gysgh.ui.activity.ghjz.fragment.adapter.GHJZListAFgtAdapter;
import com.galravio.gysgh.ui.activity.ghxw.entity.GHXWLIST;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

/**
 * 工会矩阵_A
 */
@SuppressLint("ValidFragment")
public class GHJZListAFgt extends BaseFragment implements XListView.IXListViewListener {
  

    private XListView fragment_onecard_fragment_list_xListView;
    private GHJZListAFgtAdapter mGHJZListAFgtAdapter;

    private Bundle mBundle;
    private boolean flag;

    /**
     * Request keys for getData; orgid must hold a decimal integer because getData parses it.
     */
    private String marks, orgid; //marks:一级标识marks,orgid:一级对应id

    /**
     * With this constructor, marks and orgid start null and are filled from saved state in
     * onCreateView.
     */
    public GHJZListAFgt() {

    }

    /**
     * marks and orgid live in fields, not in the arguments. An instance made with the no-arg
     * constructor has both null until the system restores them from the saved state.
     */
    public GHJZListAFgt(String marks, String orgid) {
        this.marks = marks;
        this.orgid = orgid;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ghjz_list_list_list, container, false);
        // Injection targets the hosting activity, not this fragment's view; the fields below are
        // bound from the view.
        x.view().inject(getActivity());
        // Must come before any request callback touches mLoadLayout or txtNeterr.
        ButterKnife.bind(this, view);

        mBundle = getArguments();
        // Saved values are read only when orgid is still null, so values from the two-argument
        // constructor win over saved ones.
        if (savedInstanceState != null && orgid == null) {
            marks = savedInstanceState.getString("marks");
            orgid = savedInstanceState.getString("orgid");
        }

        fragment_onecard_fragment_list_xListView = (XListView) view.findViewById(R.id.fragment_onecard_fragment_list_xListView);
        // initUI runs before initData, so the adapter exists before the first response arrives.
        initUI();

        initData();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two keys that onCreateView reads back when the fragment is recreated.
        outState.putString("marks", marks);
        outState.putString("orgid", orgid);
    }

    private void initUI() {
        // Pull-up loading is turned off; pull-down refresh reports to this fragment's onRefresh.
        fragment_onecard_fragment_list_xListView.setPullLoadEnable(false);

        fragment_onecard_fragment_list_xListView.setRefreshTime();
        fragment_onecard_fragment_list_xListView.setXListViewListener(this, 1);

        mGHJZListAFgtAdapter = new GHJZListAFgtAdapter(getActivity());
        fragment_onecard_fragment_list_xListView.setAdapter(mGHJZListAFgtAdapter);


    }

    /**
     * Paging state with 15 items per page: pageNo is the 1-based current page, total is the item
     * count, and onLoadMore derives pageTotal from total.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;

    private Handler mHandler = new Handler();

    private void initData() {
        getData();
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to page 1 makes the next successful reply replace the rows instead of
        // appending to them.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {

        // Page count is total divided by 15, rounded up. For 31, the remainder is 1, so 31/15 = 2
        // plus 1 gives 3. For 30, the remainder is 0, so the count is 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }

        // On or past the last page, only a toast shows and nothing is fetched. Otherwise the page
        // advances, and the next reply is appended.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {

            pageNo++;
            getData();
        }

    }

    /**
     * 根据marks获取工会文章列表
     */
    public void getData() {

        TypeToken<ResultEntity<ListPageEntity<GHXWLIST>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<GHXWLIST>>>() {
        };


        // parseInt throws a NumberFormatException when orgid is null or not a decimal integer.
        GHJZListEntity mData = new GHJZListEntity(Integer.parseInt(orgid), marks); //组织Id, 一级标识

        BeanFactory.getHomeModel().getArticle_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GHXWLIST>>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // A failed request hides the list and shows the exception message both in a toast
                // and in the placeholder text.
                fragment_onecard_fragment_list_xListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(throwable.getMessage());

            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog shows on start and is dismissed both on finish and on
                // success.
                LoadingDialog.show(getActivity(), "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<GHXWLIST>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();

                // An empty list shows the placeholder. A non-empty list replaces the rows on page 1
                // and is added to them on a further page.
                // A null response entity or null list leaves the views unchanged.
                if (data.getResult().equals("ok")) {

                    if (!CommonUtil.isNullEntity(data.getResponse())) {
                        if (data.getResponse().getList() != null) {

                            if (data.getResponse().getList().size() <= 0) {
                                fragment_onecard_fragment_list_xListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                fragment_onecard_fragment_list_xListView.setVisibility(View.VISIBLE);
                                if (pageNo == 1) {
                                    mGHJZListAFgtAdapter.setData(data.getResponse().getList());
                                } else {
                                    mGHJZListAFgtAdapter.addData(data.getResponse().getList());
                                }


                            }
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    // On "fail", the server's errdesc goes both into a toast and into the
                    // placeholder.
                    fragment_onecard_fragment_list_xListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }

            }
        });

    }


    /**
     * These three fields are filled by the binder in onCreateView's ButterKnife.bind call, before
     * any request is sent.
     */
    @Bind(R.id.load_layout)
    View mLoadLayout; // 错误或无数据时布局
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr; //错误信息或“还没任何数据”的文字提示
}
