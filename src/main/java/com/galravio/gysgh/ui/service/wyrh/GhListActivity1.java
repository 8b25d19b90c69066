/*
 * Shows a paged, searchable list of GhEntity items and, once one is picked, broadcasts it as a
 * serializable extra and closes. getData sends the search text and the current pageNo to the
 * service model. Its callback replaces the adapter rows on page 1 and appends them on later pages.
 * Refresh and the search button reset pageNo to 1, load-more raises it before fetching, and both
 * failure paths lower it again so the page can be requested once more. The flg extra read at start
 * picks the broadcast action used on selection.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.wyrh.adapter.GhlistAdapter1;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/**
 * 工会列表，选中后通过广播回传所选工会
 */
public class GhListActivity1 extends BaseActivity implements
        AdapterView.OnItemClickListener, XListView.IXListViewListener {
    @Bind(R.id.service_search)
    EditText serviceSearch;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.service_gh)
    XListView serviceGh;

    /**
     * Page count, recomputed from total on each load-more request.
     */
    private int pageTotal = 0;
    /**
     * One-based page to request, shared between the load triggers and the response callbacks.
     */
    private int pageNo = 1;
    /**
     * Record count from the last ok response, used for the pull-load switch and the page count.
     */
    private int total = 0;

    private GhlistAdapter1 mAdapter;

    private int flg;// 决定回传广播的 action

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_gh_list);
        // Views are bound before initUI uses them, and initUI creates the adapter that the first
        // request's callback fills.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("工会");
        serviceGh.setOnItemClickListener(this);
        // Pull-to-load stays off until a response reports more than ten records.
        serviceGh.setPullLoadEnable(false);
        serviceGh.setRefreshTime();
        // 设置有参数的下拉刷新和上拉显示更多监听器
        serviceGh.setXListViewListener(this, 1);
        mAdapter = new GhlistAdapter1(this);
        serviceGh.setAdapter(mAdapter);

        // Bundle.getInt yields 0 when the key is absent, a value that matches none of the action
        // branches in onItemClick.
        flg = getIntent().getExtras().getInt("flg");
        Log.d("flg", "flg>>>>>>>>>>>>>>>>>>>>>>>><" + flg);
    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<GhEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<GhEntity>>>() {
        };
        // The current search box text goes out as the key on every page request, so paging keeps
        // the same filter while the text is unchanged.
        String key = serviceSearch.getText().toString();
        BeanFactory.getServiceModle().getGhList(this, pageNo, key,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GhEntity>>>(
                        typeToken) {

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // onLoadMore raised pageNo before this request, so lowering it lets the
                        // next load-more ask for the same page again; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                        LoadingDialog.show(GhListActivity1.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(
                            ResultEntity<ListPageEntity<GhEntity>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (data.getResult().equals("ok")) {

                            total = data.getResponse().getTotal();

                            // For example, total 8 turns pull-to-load off and total 40 turns it
                            // on.
                            if (total <= 10) {
                                serviceGh.setPullLoadEnable(false);
                            } else {
                                serviceGh.setPullLoadEnable(true);
                            }
                            // A null list leaves the current rows and visibility untouched. An
                            // empty first page hides the whole list view.
                            if (data.getResponse().getList() != null) {
                                // Only an empty first page hides the list; an empty later page
                                // takes the else branch and passes the empty list to addData.
                                if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                    serviceGh.setVisibility(View.GONE);

                                } else {
                                    serviceGh.setVisibility(View.VISIBLE);
                                    if (pageNo == 1) {
                                        mAdapter.setData(data.getResponse()
                                                .getList());
                                    } else {
                                        // onLoadMore 判断后，pageNo 自增
                                        mAdapter.addData(data.getResponse()
                                                .getList());
                                    }
                                }
                            }

                        } else if (data.getResult().equals("fail")) {
                            // Same page rollback as in onFailure; the response's errdesc text is
                            // shown as a toast.
                            if (pageNo > 1) {
                                pageNo = pageNo - 1;
                            }
                            MyToast.showToast(data.getResponse().getErrdesc(),
                                    Toast.LENGTH_SHORT);
                        }

                    }

                });
    }

    @Override
    public void onRefresh(int id) {
        // Pull-down refresh restarts from the first page, so the response replaces the adapter
        // rows instead of appending.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Integer division makes the count total / 15, plus one when there is a remainder. total
        // 31 gives 31 / 15 = 2 with remainder 1, so pageTotal is 3; total 30 gives 2; total 0
        // gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // Once pageNo has reached the last page, only a toast is shown and no request is sent.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo = pageNo + 1;
            getData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        // The adapter index is the clicked position minus one, so position 3 reads adapter item 2.
        GhEntity mData = mAdapter.getItem(paramInt - 1);

        Intent intent = new Intent();
        // flg 1 and 2 share one action and 3 uses another; any other value sends the intent with
        // no action set.
        if (flg == 1) {
            intent.setAction("com.galravio.gysgh.ui.activity.rh.RhActivity.postbroadcast");
        } else if (flg == 2) {
            intent.setAction("com.galravio.gysgh.ui.activity.rh.RhActivity.postbroadcast");
        } else if (flg == 3) {
            intent.setAction("com.galravio.gysgh.ui.activity.rhzh.fragment.WYZHFragment.postbroadcast");
        }
        Bundle b = new Bundle();
        b.putSerializable("GhEntity", mData);
        intent.putExtras(b);
        // The broadcast goes through the application context, and the activity then closes at once
        // without waiting for any receiver.
        getApplicationContext().sendBroadcast(intent);
        GhListActivity1.this.finish();

    }

    @OnClick({R.id.tv_back, R.id.tv_sc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sc:
                MyToast.showToast("正在搜索...", Toast.LENGTH_SHORT);
                // A new search starts at page 1 so the filtered result replaces the rows already
                // shown.
                pageNo = 1;
                getData();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
