/*
 * Lists the member's orders page by page and takes payment for one. onCreate registers with
 * EventBus, sets up the list and requests page 1. getData sends the request for pageNo; its
 * handler replaces the rows on page 1 and appends them on later pages. onRefresh and onLoadMore
 * move pageNo before calling getData, and pageNo and total are the state these callbacks share
 * with the handler.
 */
package com.galravio.gysgh.ui.mine.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.mine.MineOrderList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.order.adapter.MineOrderAdapter;
import com.galravio.gysgh.ui.mine.order.entity.Tuc_order;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.PayService;

/**
 * 我的订单: the member's orders, 15 a page, newest first; a row opens the order's detail, 去付款
 * hands the order to the payment service.
 */
public class MineOederListActivity extends BaseActivity implements XListView.IXListViewListener {

    TextView tvBack;
    TextView tvTitle;
    XListView mXListView;
    View mLoadLayout;
    TextView txtNeterr;

    /**
     * The 1-based page of the request in flight or last shown. onLoadMore raises it before asking,
     * and a failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Total order count from the last "ok" answer. It is 0 until then, so a load-more before any
     * answer only shows the all-loaded toast (1 * 15 >= 0).
     */
    private int total = 0;
    MineOrderAdapter mMineOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_oeder_activity_list);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mXListView = (XListView) findViewById(R.id.mine_oeder_activity_XListView);
        mLoadLayout = findViewById(R.id.load_layout);
        txtNeterr = (TextView) findViewById(R.id.txt_neterr);
        // Paired with the unregister call in onDestroy, so posted orders reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initUI();
        getData();
    }

    /** 去付款 on a row (MineOrderAdapter posts the order): pays it, then shows the orders again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayOrder(Tuc_order order) {
        // A true return counts as paid and reloads from page 1 so the order's new status shows. A
        // false return leaves the list as it is.
        if (PayService.pay(order.getPaytype(), order.getAmount())) {
            onRefresh(1);
        } else {
            MyToast.showToast("支付未完成，订单未支付", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("我的订单");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more stays off until an answer reports more than 15 orders.
        mXListView.setPullLoadEnable(false);
        mXListView.setRefreshTime();
        mXListView.setXListViewListener(this, 1);
        mMineOrderAdapter = new MineOrderAdapter(this);
        mXListView.setAdapter(mMineOrderAdapter);
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_order>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_order>>>() {
        };
        // Sends pageNo, with 15 as the page size. pageNo is read when the call is made, so callers
        // set it first.
        BeanFactory.getMineModle().getOrder_list(this, new MineOrderList(pageNo, 15),
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_order>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page steps pageNo back and keeps the rows already shown.
                        // For example, if page 3 fails, pageNo returns to 2 and the next load-more
                        // asks for page 3 again. Only a failed first page swaps the list for the
                        // error text.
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
                        LoadingDialog.show(MineOederListActivity.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_order>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            // total 40 enables load-more; total 15 keeps it off, since one page
                            // already holds all 15.
                            mXListView.setPullLoadEnable(total > 15);
                            // An empty first page shows the no-data text. An empty later page
                            // falls to the else branch and appends nothing.
                            if (data.getResponse().getList().size() <= 0 && pageNo == 1) {
                                mXListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mXListView.setVisibility(View.VISIBLE);
                                // Page 1 replaces the rows, which is how a refresh drops the old
                                // orders; later pages are appended.
                                if (pageNo == 1) {
                                    mMineOrderAdapter.setData(data.getResponse().getList());
                                } else {
                                    mMineOrderAdapter.addData(data.getResponse().getList());
                                }
                            }
                        } else if (data.getResult().equals("fail")) {
                            // Unlike onFailure, a "fail" answer hides the list on any page and
                            // leaves pageNo as it is.
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            mXListView.setVisibility(View.GONE);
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
        // pageNo pages are already loaded. With total 40 at pageNo 2, 30 < 40, so page 3 is asked
        // for; at pageNo 3, 45 >= 40, so only the toast shows.
        if (pageNo * 15 >= total) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and returns true, so the key goes no further; other keys go to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
