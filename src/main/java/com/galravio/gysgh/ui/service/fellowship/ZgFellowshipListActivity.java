/*
 * Shows a paged list of staff fellowship posts fetched from the server in pages of 15, with
 * pull-to-refresh, load-more and a publish button for staff members. getData is the single fetch
 * path: onCreate reaches it through initData, onRefresh resets pageNo to 1 before calling it, and
 * onLoadMore advances pageNo after checking it against the page count derived from total. The
 * response handler either replaces or appends adapter rows depending on pageNo. When the first
 * page is empty or a first-page request fails, it swaps the list for the load layout with a
 * message.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.content.Intent;
import android.os.Bundle;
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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.ServiceBookfList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.fellowship.adapter.ZgFellowshipListAdapter;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.x;

/**
 * 职工联谊
 */
public class ZgFellowshipListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_back)
    TextView tvBack;

    @Bind(R.id.service_xrl_gyfw_xListView)
    XListView service_xrl_gyfw_xListView;

    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;


    private List<Tuc_memberfellowship> mData;
    private ZgFellowshipListAdapter mZgFellowshipListAdapter;
    /**
     * The page count, the current 1-based page and the server-reported item total are shared by
     * getData's callbacks and onLoadMore. total is refreshed on every successful "ok" response.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship);
        // Both ButterKnife and the xUtils injector run on this activity before initUI reads the
        // bound views, so the binding must come first.
        ButterKnife.bind(this);
        x.view().inject(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvConfirm.setText("我要发布");
        tvTitle.setText("职工联谊");

        // Load-more stays off until a response reports more than 10 items.
        service_xrl_gyfw_xListView.setPullLoadEnable(false);
        service_xrl_gyfw_xListView.setRefreshTime();
        // Registers this activity for both refresh and load-more callbacks; neither callback uses
        // the id argument passed back.
        service_xrl_gyfw_xListView.setXListViewListener(this, 1);
        mZgFellowshipListAdapter = new ZgFellowshipListAdapter(this);
        service_xrl_gyfw_xListView.setAdapter(mZgFellowshipListAdapter);
    }

    private void initData() {

        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>> types = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>() {
        };

        // Requests page pageNo with a page size of 15, the same size onLoadMore uses to compute
        // the page count. The local name hides the mData field.
        ServiceBookfList mData = new ServiceBookfList(pageNo, 15);

        BeanFactory.getServiceModle().getMemberfellowship_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>(types) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // A failed later page undoes the increment onLoadMore made, so the next load-more
                // asks for the same page again, and the rows already shown stay visible.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                service_xrl_gyfw_xListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(ZgFellowshipListActivity.this, "正在加载...");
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
                // Only "ok" and "fail" results change the screen; any other result string leaves
                // it as it was.
                if (data.getResult().equals("ok")) {
                    MyToast.showToast("获取数据成功", Toast.LENGTH_SHORT);
                    total = data.getResponse().getTotal();
                    if (total <= 10) {
                        service_xrl_gyfw_xListView.setPullLoadEnable(false);
                    } else {
                        service_xrl_gyfw_xListView.setPullLoadEnable(true);
                    }
                    // An empty first page shows the no-data message and hides the list.
                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                        service_xrl_gyfw_xListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    } else {
                        mLoadLayout.setVisibility(View.GONE);
                        service_xrl_gyfw_xListView.setVisibility(View.VISIBLE);
                        // Page 1 (the first load or a refresh) hands the rows to setData, and
                        // later pages hand them to addData.
                        if (pageNo == 1) {
                            mZgFellowshipListAdapter.setData(data.getResponse().getList());
                        } else {
                            mZgFellowshipListAdapter.addData(data.getResponse().getList());
                        }
                    }

                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    service_xrl_gyfw_xListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }

            }
        });
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil has no effect and the remainder test
        // supplies the partial page. For example, total 31 gives 31 / 15 = 2, plus 1, so 3 pages,
        // while total 30 gives exactly 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;

        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }

        // Once pageNo has reached pageTotal, no request is sent and only a toast is shown.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            // pageNo advances before the request is sent; onFailure steps it back.
            pageNo = pageNo + 1;
            getData();

        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm: //我要发布
                // Publishing needs a cached user with a non-empty username who is a staff member.
                // A missing user or an empty username opens the login screen, and a logged-in
                // non-member only gets a toast.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        if (mUserInfo.getIsregmember().equals("2")) {//2是职工会员
                            startActivity(new Intent(ZgFellowshipListActivity.this, ZgFellowshipFbActivity.class));
                            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                        } else {
                            MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
                        }
                    } else {
                        startActivity(new Intent(ZgFellowshipListActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }
                } else {
                    startActivity(new Intent(ZgFellowshipListActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.fade_entry, R.anim.hold);

                }

                break;
            case R.id.tv_back:
                finish();
                break;


        }

    }
}
