/*
 * Shows a paged, searchable list of public-welfare organizations and opens the organization
 * application screen. onCreate binds the views, sets up the pull-to-refresh list and loads page 1.
 * getData is the single network path: refresh, search and load-more each set pageNo first and then
 * call it. Its success callback either replaces or appends adapter data depending on pageNo.
 * pageNo and total are shared between the callbacks, so they must stay consistent with what the
 * adapter holds.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.galravio.gysgh.ui.service.publicservice.adapter.PublicServiceOrganizationListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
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
 * 公益组织列表
 */
public class PublicServiceOrganizationListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.service_search)
    EditText serviceSearch;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.service_xrl_gyzz)
    XListView serviceXrlGyzz;
    @Bind(R.id.service_zzsq)
    Button serviceZzsq;
    @Bind(R.id.service_jszz)
    Button serviceJszz;
    /**
     * Holds every row loaded so far; page 1 replaces its contents and later pages append.
     */
    private PublicServiceOrganizationListAdapter mPublicServiceOrganizationListAdapter;

    /**
     * Number of pages, recomputed from total on every load-more attempt.
     */
    private int pageTotal = 0;
    /**
     * One-based page that the next or current request asks for.
     */
    private int pageNo = 1;
   /**
    * Server-reported total record count from the last successful response; onLoadMore needs it to
    * decide whether more pages exist.
    */
   private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_service_organizationlist);
        ButterKnife.bind(this);
        initUI();
        initData();

    }
    private void initUI(){
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvConfirm.setText("组织申请");
        tvTitle.setText("公益组织");
        //上拉加载更多 ，下拉刷新
        serviceXrlGyzz.setPullLoadEnable(false);
        serviceXrlGyzz.setRefreshTime();
        // Load-more stays disabled until a response reports enough records.
        serviceXrlGyzz.setXListViewListener(this,1);
        //设置适配器
        mPublicServiceOrganizationListAdapter = new PublicServiceOrganizationListAdapter(this);
        serviceXrlGyzz.setAdapter(mPublicServiceOrganizationListAdapter);


    }


    private void initData() {
        getData();
    }

    public void getData() {
        // The anonymous subclass keeps the full generic type, so Gson can parse the nested result,
        // page and organization types.
        final TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>() {
        };
        // 执行网络请求
        String key = CommonUtil.nullToString((serviceSearch.getText().toString()));
        // Requests 15 rows per page, the same page size onLoadMore uses to count pages. The
        // current search text is the keyword.
        PcServiceXmList mData = new PcServiceXmList(pageNo, 15, key, "");
        BeanFactory.getServiceModle().getPcservice_zzlist(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Rolls back the increment from onLoadMore so the failed page is asked for again
                // next time. Page 1 is never lowered below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);

            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicServiceOrganizationListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelorg>> entity) {
                super.onSuccess(entity);
                LoadingDialog.dismiss();
                // Only "ok" and "fail" are handled; any other result string leaves the list
                // unchanged and shows nothing.
                if (entity.getResult().equals("ok")) {
                    total = entity.getResponse().getTotal();
                    // Load-more is switched on only when the reported total is above 10.
                    if (total <= 10) {
                        serviceXrlGyzz.setPullLoadEnable(false);
                    } else {
                        serviceXrlGyzz.setPullLoadEnable(true);
                    }

                    if (entity.getResponse().getList() != null) {
                        // An empty first page hides the whole list; a null list leaves the view and
                        // adapter as they were.
                        if (pageNo == 1 && entity.getResponse().getList().size() <= 0) {
                            serviceXrlGyzz.setVisibility(View.GONE);
                        } else {
                            serviceXrlGyzz.setVisibility(View.VISIBLE);
                            // A first page, from start-up, refresh or search, replaces the old
                            // rows; any later page is appended after them.
                            if (pageNo == 1) {
                                mPublicServiceOrganizationListAdapter.setData(entity.getResponse().getList());

                            } else {
                                mPublicServiceOrganizationListAdapter.addData(entity.getResponse().getList());

                            }
                        }
                    }
                } else if (entity.getResult().equals("fail")) {
                    // On "fail" the server's error description is shown as a toast.
                    MyToast.showToast(entity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // Resets to the first page so the response replaces the list instead of appending to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil has no effect and the remainder check adds
        // the partial page. For example, 31 gives 31 / 15 = 2, remainder 1, so 3 pages; 30 gives
        // exactly 2 pages.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // On the last page nothing is requested and only a toast is shown.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    @OnClick({R.id.tv_sc, R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sc:
                MyToast.showToast("正在搜索...", Toast.LENGTH_SHORT);
                // A search starts again from page 1, so the results replace the current list.
                pageNo = 1;
                getData();
                break;
            case R.id.tv_back:
                finish();

                break;
            case R.id.tv_confirm:
                // With no cached user, the confirm button opens the login screen instead of the
                // application screen.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    // Only a user whose member flag is "2" may open the application screen. Any
                    // other value shows a warning dialog whose single action just hides it.
                    if (mUserInfo.getIsregmember().equals("2")) {
                        Intent intent = new Intent(this, OrgnizationApplyActivity.class);
                        startActivity(intent);
                    } else {
                        LemonHello.getWarningHello("温馨提示!", "职工会员才能申请!!!")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView view, LemonHelloInfo info, LemonHelloAction action) {
                                        view.hide();
                                    }
                                }))
                                .show(this);
                    }
                }else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
