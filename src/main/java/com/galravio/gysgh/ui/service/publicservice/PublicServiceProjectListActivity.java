/*
 * Shows projects in an XListView, 15 per request, with pull-to-refresh, load-more and a keyword
 * search. pageNo, total and pageTotal are shared by getData's callbacks, onRefresh, onLoadMore and
 * the search button: page 1 replaces the adapter's data and later pages append to it. The publish
 * button sends a user with no cached login to LoginActivity. It opens AddPublicProjectActivity
 * only for a cached user whose isregmember is "2", and shows a warning dialog to anyone else.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.publicservice.adapter.PublicServiceListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * Implementing the listener interface lets the list call onRefresh and onLoadMore on this
 * activity.
 */
public class PublicServiceProjectListActivity extends BaseActivity implements XListView.IXListViewListener {

    private PublicServiceListAdapter mPublicServiceListAdapter;

    @Bind(R.id.service_search)
    EditText serviceSearch;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.service_xrl_gyfw)
    XListView serviceXrlGyfw;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Recomputed from total on every load-more attempt.
     */
    private int pageTotal = 0;

    /**
     * 1-based page number; it is advanced before a load-more request and rolled back if that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * The record count reported by the last successful response.
     */
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_service_projectlist);
        ButterKnife.bind(this);
        initUI();
        initData();
    }


    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("发布项目");
        tvBack.setText("返回");
        tvTitle.setText("公益项目");
        // Load-more stays off until the first response reports more than 10 records.
        serviceXrlGyfw.setPullLoadEnable(false);
        serviceXrlGyfw.setRefreshTime();
        // The id 1 passed here is returned to onRefresh and onLoadMore, which ignore it.
        serviceXrlGyfw.setXListViewListener(this, 1);
        mPublicServiceListAdapter = new PublicServiceListAdapter(this);
        serviceXrlGyfw.setAdapter(mPublicServiceListAdapter);
    }

    private void initData() {
        getData();
    }

    public void getData() {
        //---资源列表查询返回实体类型---
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>() {
        };

        // The keyword is read on every request, so load-more and refresh use whatever text is in
        // the box at that moment, even if search was never tapped.
        String skey = CommonUtil.nullToString(serviceSearch.getText().toString());
        // 15 is the page size, and onLoadMore divides by the same number.
        PcServiceXmList mData = new PcServiceXmList(pageNo, 15, skey, "");

        BeanFactory.getServiceModle().getPcservice_xmlist(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(typeToken) {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                // Rolling back means the next load-more asks for the same page again; a failure on
                // page 1 keeps pageNo at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);

            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicServiceProjectListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelproject>> response) {
                super.onSuccess(response);
                LoadingDialog.dismiss();
                if (response.getResult().equals("ok")) {

                    total = response.getResponse().getTotal();
                    // The threshold is 10 while a page holds 15, so a total of 12 enables
                    // load-more even though page 1 already held all 12. onLoadMore then finds
                    // pageTotal 1 and only shows the all-loaded toast.
                    if (total <= 10) {
                        serviceXrlGyfw.setPullLoadEnable(false);
                    } else {
                        serviceXrlGyfw.setPullLoadEnable(true);
                    }
                    // A null list leaves the view untouched. An empty first page hides the view.
                    if (response.getResponse().getList()!=null){
                        // An empty first page hides the list; an empty later page leaves it
                        // visible and appends nothing.
                        if (pageNo == 1 && response.getResponse().getList().size() <= 0) {
                            serviceXrlGyfw.setVisibility(View.GONE);

                        } else {
                            serviceXrlGyfw.setVisibility(View.VISIBLE);
                            // Page 1 replaces the adapter's rows, which is how refresh and a new
                            // search drop old results.
                            if (pageNo == 1) {
                                mPublicServiceListAdapter.setData(response.getResponse().getList());
                            } else {
                                mPublicServiceListAdapter.addData(response.getResponse().getList());
                            }
                        }
                    }


                } else if (response.getResult().equals("fail")) {

                    // The server's errdesc is shown as a toast, and the current rows are kept.
                    MyToast.showToast(response.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to page 1 makes the response replace the list rather than append to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil has nothing left to round, and the
        // remainder check adds the partial page. With total 31 this gives 2 + 1 = 3 pages, with
        // total 30 it gives 2, and with total 0 it gives 0, so pageNo 1 >= 0 shows the all-loaded
        // toast.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // Already on or past the last page: no request is made.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            // The page is advanced before the request; onFailure undoes this if the request fails.
            pageNo++;
            getData();
        }

    }


    @OnClick({R.id.tv_back, R.id.tv_confirm, R.id.tv_sc})
    public void onClick(View v) {
        Intent in;
        switch (v.getId()) {
            case R.id.tv_sc:
                MyToast.showToast("正在搜索...", Toast.LENGTH_SHORT);
                // a new search starts again from the first page
                pageNo = 1;
                getData();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Without a cached user this goes to login. A cached user must have isregmember
                // "2" to open the publish screen; anyone else gets only the warning dialog.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (mUserInfo.getIsregmember().equals("2")) {
                        // 登录用户是注册会员才能提交
                        in = new Intent(this, AddPublicProjectActivity.class);
                        startActivity(in);
                    } else {
                        // 登录用户不是注册会员
                        LemonHello.getWarningHello("温馨提示!", "职工会员才能发布!!!")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                        lemonHelloView.hide();
                                    }
                                })).show(this);
                    }
                } else {
                    in = new Intent(this, LoginActivity.class);
                    startActivity(in);
                }

                break;
        }
    }
}
