/*
 * Shows a paged roster of members fetched with getRosterList and lets the user add or delete
 * members. Control flows from onCreate through initUI and getData, and then from the list's
 * refresh and load-more callbacks back into getData. The fields pageNo and total are shared
 * between the request callbacks and onLoadMore, and they decide which page is fetched and whether
 * the response replaces or extends the adapter. Changes to members arrive through EventBus. A
 * GhaddCyEvent reloads page 1. A GhDelCyEvent sends the delete request, and a reload follows only
 * after the server answers "ok".
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.galravio.gysgh.ui.service.wyrh.adapter.HyhmcAdapter;
import com.galravio.gysgh.ui.service.wyrh.entity.GhCyEntity;
import com.galravio.gysgh.ui.service.wyrh.entity.HyhmcEntity;
import com.galravio.gysgh.ui.service.wyrh.evenbus.GhDelCyEvent;
import com.galravio.gysgh.ui.service.wyrh.evenbus.GhaddCyEvent;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GhCyListActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.tv_addcy)
    TextView tvAddcy;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.service_gh)
    XListView serviceGh;
    /**
     * pageNo is 1-based and names the page requested next. total is the record count from the last
     * "ok" response. pageTotal is recomputed from total on each load-more.
     */
    private int pageTotal = 0;//总页数
    private int pageNo = 1;
    private int total = 0;
    private HyhmcAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.service_ghcy_list);
        ButterKnife.bind(this);
        // Registration must come before any event can be delivered, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
        initData();

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("会员花名册");
        // Pull-to-load stays off until a response reports more than 10 records.
        serviceGh.setPullLoadEnable(false);
        serviceGh.setRefreshTime();
        // The listener id 1 is passed back to onRefresh and onLoadMore, which ignore it.
        serviceGh.setXListViewListener(this, 1);
        mAdapter = new HyhmcAdapter(GhCyListActivity.this);
        serviceGh.setAdapter(mAdapter);
    }

    private void initData() {
        getData();
    }
    /**
     * 获取会员花名册列表
     */
    public void getData() {
        // The anonymous subclass keeps the full generic type so Gson can deserialize the nested
        // ResultEntity, ListPageEntity and HyhmcEntity.
        TypeToken<ResultEntity<ListPageEntity<HyhmcEntity>>> token = new TypeToken<ResultEntity<ListPageEntity<HyhmcEntity>>>(){
        };
        BeanFactory.getServiceModle().getRosterList(this, pageNo,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<HyhmcEntity>>>(token) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // Undoes the advance made by onLoadMore. If loading page 3 fails, pageNo
                        // returns to 2, so the next load-more asks for page 3 again. Page 1 is
                        // never decremented.
                        if (pageNo > 1) pageNo--;
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(GhCyListActivity.this, "正在加载...");
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }
                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<HyhmcEntity>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        // Any result other than "ok" or "fail" leaves the list and pageNo
                        // unchanged.
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            //判断数据绝对条数
                            if(total <= 10){
                                serviceGh.setPullLoadEnable(false);
                            }else{
                                serviceGh.setPullLoadEnable(true);
                            }
                            // A null list leaves the adapter and visibility unchanged, while an
                            // empty first page hides the whole list view.
                            if (data.getResponse().getList() != null ) {
                                if (data.getResponse().getList().size() > 0) {
                                    serviceGh.setVisibility(View.VISIBLE);
                                    if (pageNo==1) mAdapter.setData(data.getResponse().getList());
                                    else mAdapter.addData(data.getResponse().getList());
                                }else if (pageNo==1) {
                                    serviceGh.setVisibility(View.GONE);
                                }
                            }
                        }else if (data.getResult().equals("fail")) {
                            // Shows the server's error description; pageNo is left as it is on
                            // this path.
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to page 1 makes the response replace the adapter contents instead of appending
        // to them.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Here total / 15 is integer division, so Math.ceil receives a whole number, and a nonzero
        // remainder adds one page. For total 31 this gives 2 + 1 = 3 pages, and for total 30 it
        // gives 2 pages.
        if (total % 15 > 0) {
            pageTotal = ((int) Math.ceil(total / 15)) + 1;
        } else {
            pageTotal = ((int) Math.ceil(total / 15));
        }
        // When total is 0, pageTotal is 0, so the toast appears and no request is sent.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }
    /**
     * 会员删除接口
     */
    public void DelData(GhDelCyEvent mDel) {
        // Sends the deletion described by the event. On "ok", the success bubble and the reload
        // wait 2000 ms, and the reload restarts at page 1.
        TypeToken<ResultEntity<GhCyEntity>> token = new TypeToken<ResultEntity<GhCyEntity>>(){
        };
        // The event object itself is passed to the service call as the description of what to
        // delete.
        BeanFactory.getServiceModle().getRosterDel(this,mDel, new GsonHttpResponseHandler<ResultEntity<GhCyEntity>>(token) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                LemonHello.getErrorHello("成员删除失败", throwable.getMessage())
                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        }))
                        .show(GhCyListActivity.this);
            }
            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(GhCyListActivity.this, "正在提交...");
            }
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }
            @Override
            public void onSuccess(ResultEntity<GhCyEntity> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    // The Handler binds to the Looper of the thread running this callback, and the
                    // delayed Runnable runs on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the activity is finishing by the time the delay ends, both the
                            // bubble and the reload are skipped.
                            if (GhCyListActivity.this.isFinishing()) return;
                            LemonBubble.showRight(GhCyListActivity.this, "成员删除成功", 1000);
                            pageNo = 1;
                            GhCyListActivity.this.getData();
                        }
                    }, 2000);
                }else if (data.getResult().equals("fail")) {
                    LemonHello.getErrorHello("失败", "成员删除失败")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(GhCyListActivity.this);
                }
            }
        });
    }
    @OnClick({R.id.tv_back, R.id.tv_addcy})
    public void onClick(View view) {
        // Both views reach this method through the debouncing listeners installed at bind time.
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_addcy://添加会员

                // The new member screen is started without a result; the list is refreshed later
                // through GhaddCyEvent.
                Intent intent = new Intent(this,GhAddCyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**添加完会员主动刷新列表**/
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GhaddCyEvent event) {
         // Reloads from page 1.
         pageNo = 1;
         getData();
    }
    /**删除会员主动刷新列表**/
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GhDelCyEvent event) {
        // The delete request goes out only when this event arrives, so the list changes only after
        // the server replies.
        DelData(event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and holding on to, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
