/*
 * Shows a paged list of help records for the id passed in the intent extra "dhid", fetched from
 * the service model and filled into DifficultyHelpXqAdapter. onCreate binds the views, registers
 * with EventBus, sets up the list and requests page 1. Pull-to-refresh resets pageNo to 1, and
 * load-more advances it. The request callbacks and these handlers share pageNo, total and the
 * visibility of the list and error views. A DzSynEvent from the bus sends a like request for the
 * event's id, and on success the list reloads from page 1.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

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
import com.galravio.gysgh.data.requestentity.service.ServiceKnbfList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.adapter.DifficultyHelpXqAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.Tuc_volhelpapplication;
import com.galravio.gysgh.ui.service.difficultyhelp.evenbus.DzSynEvent;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DifficultyHelpXqActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.service_xrl_helpxq)
    XListView serviceXrlHelp;
    private DifficultyHelpXqAdapter mDifficultyHelpXqAdapter;
    /**
     * Number of pages, recomputed from total on each load-more request.
     */
    private int pageTotal = 0;
    /**
     * The 1-based page last requested. The callbacks read it to choose between replacing and
     * appending rows, or to step back after a failure.
     */
    private int pageNo = 1;
    /**
     * Record count from the latest successful response. It stays 0 until then, so onLoadMore
     * computes pageTotal 0 and only shows the all-loaded toast.
     */
    private int total = 0;
    /**
     * Read from the intent in initUI and sent with every list request. It is null if the extra is
     * absent.
     */
    public String mDhid;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the binder looks the ids up in
        // the inflated layout.
        setContentView(R.layout.service_difficulty_help_xq);
        ButterKnife.bind(this);
        // Registering lets onDataSynEvent receive DzSynEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶信息");
        // Read here, before initData runs, so the first request already carries the id.
        mDhid = getIntent().getStringExtra("dhid");
        // Load-more stays off until a response reports more than 10 records.
        serviceXrlHelp.setPullLoadEnable(false);
        serviceXrlHelp.setRefreshTime();
        // The second argument is the id passed back to onRefresh and onLoadMore. Both handlers
        // ignore it.
        serviceXrlHelp.setXListViewListener(this, 1);
        mDifficultyHelpXqAdapter = new DifficultyHelpXqAdapter(DifficultyHelpXqActivity.this);
        serviceXrlHelp.setAdapter(mDifficultyHelpXqAdapter);
    }

    private void initData() {
        getData();
    }

    /**
     * A TypeToken subclass keeps the full generic type at runtime, so Gson can build the nested
     * result objects. Both requests in this class use it.
     */
    private static final TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>> LIST_RESULT = new TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>() {
    };

    /*
     * 获取帮扶信息列表
     */
    public void getData() {

        // Asks for page pageNo with a page size of 15, filtered by mDhid.
        ServiceKnbfList mData = new ServiceKnbfList(pageNo, 15, mDhid);
        BeanFactory.getServiceModle().getKnbf_helpxxlist(this, mData,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>(LIST_RESULT) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page steps pageNo back and keeps the list. Otherwise the
                        // list is hidden and the message shown. Tapping null_or_failedimg retries
                        // through onRefresh.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        serviceXrlHelp.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(e.getMessage()); // 这一句代码用来提示用户，网络连接异常！

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(DifficultyHelpXqActivity.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(
                            ResultEntity<ListPageEntity<Tuc_volhelpapplication>> arg0) {
                        super.onSuccess(arg0);
                        LoadingDialog.dismiss();
                        // A result other than "ok" or "fail" leaves the screen as it was.
                        if (arg0.getResult().equals("ok")) {
                            total = arg0.getResponse().getTotal();
                            // With total 12, load-more is enabled here. onLoadMore then computes
                            // pageTotal 1 and only shows the all-loaded toast.
                            if (total <= 10) {
                                serviceXrlHelp.setPullLoadEnable(false);
                            } else {
                                serviceXrlHelp.setPullLoadEnable(true);
                            }

                            // A null list leaves the screen unchanged.
                            if (arg0.getResponse().getList() != null) {
                                // An empty first page shows the no-data message instead of the
                                // list. An empty later page takes the else branch and appends
                                // nothing.
                                if (pageNo == 1 && arg0.getResponse().getList().size() <= 0) {
                                    serviceXrlHelp.setVisibility(View.GONE);
                                    mLoadLayout.setVisibility(View.VISIBLE);
                                    txtNeterr.setText("哎呀,还没任何数据！");
                                } else {
                                    mLoadLayout.setVisibility(View.GONE);
                                    serviceXrlHelp.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the adapter contents, so a refresh does not
                                    // duplicate rows. Later pages are appended.
                                    if (pageNo == 1) {
                                        mDifficultyHelpXqAdapter.setData(arg0.getResponse().getList());
                                    } else {
                                        mDifficultyHelpXqAdapter.addData(arg0.getResponse().getList());
                                    }
                                }

                            }
                        } else if (arg0.getResult().equals("fail")) {
                            // Unlike onFailure, this branch hides the list on any page and leaves
                            // pageNo unchanged.
                            MyToast.showToast(arg0.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            serviceXrlHelp.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(arg0.getResponse().getErrdesc());
                        }
                    }

                }
        );
    }


    /*
        内容的下拉刷新
       */
    @Override
    public void onRefresh(int id) {
        // Resetting to 1 makes the success callback replace the rows instead of appending them.
        pageNo = 1;
        getData();
    }

    /*
    内容的加载更多
   */
    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so ceil has no effect and the +1 covers a partial last
        // page. For example, total 31 gives 2 + 1 = 3 pages, and total 30 gives 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) (Math.ceil(total / 15));
        }
        // pageNo is advanced only here, before the request is sent. onFailure steps it back if
        // that page fails.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @OnClick({R.id.null_or_failedimg, R.id.tv_back})
    public void onClick(View view) {
        // The binder's debounced listeners deliver both ids here.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // 网络错误的时候，刷新数据
            case R.id.null_or_failedimg:
                // Retrying always reloads from page 1. The argument is unused.
                onRefresh(0);
                break;

        }
    }

    /**
     * Events are delivered on the main thread, so the request and its UI callbacks start from
     * here. Priority 100 puts this subscriber ahead of lower-priority subscribers of the same
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(DzSynEvent event) {
        getDzan(event.getId());
    }


    /*
      * 点赞
      */
    public void getDzan(String id) {

        // Only the record id is sent. The response is parsed with the list type token, but only
        // the result, msg and errdesc are read.
        ServiceKnbfList mData = new ServiceKnbfList( id);
        BeanFactory.getServiceModle().getService_zan(this, mData,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>(LIST_RESULT) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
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
                            ResultEntity<ListPageEntity<Tuc_volhelpapplication>> arg0) {
                        super.onSuccess(arg0);
                        LoadingDialog.dismiss();
                        if (arg0.getResult().equals("ok")) {
                            MyToast.showToast(arg0.getResponse().getMsg(), Toast.LENGTH_SHORT);
                            // A successful like refetches the list from page 1.
                            DifficultyHelpXqActivity.this.onRefresh(0);
                        } else if (arg0.getResult().equals("fail")) {
                            MyToast.showToast(arg0.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                        }
                    }

                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering DzSynEvent to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
