/*
 * Shows a paged, searchable list of DifHelpEntity records from the service model, plus three
 * counters taken from the same response. Users can filter by status, search by keyword, refresh,
 * load more pages and open the help application screen. onCreate binds the views, sets up the list
 * and adapter in initUI, then fetches page 1. Every fetch goes through getData, which reads the
 * shared fields pageNo, sorts and helpstatus and the search box. Callers therefore set pageNo, and
 * the filter dialog sets helpstatus, before calling it.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.galravio.gysgh.data.requestentity.service.ServiceKnbfList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.adapter.DifficultyHelpAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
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

public class DifficultyHelpActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    @Bind(R.id.tv_screen)
    TextView tvScreen;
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
    @Bind(R.id.service_xrl_help)
    XListView serviceXrlHelp;
    @Bind(R.id.tv_ybf)
    TextView tvYbf;
    @Bind(R.id.tv_wbf)
    TextView tvWbf;
    @Bind(R.id.tv_bfz)
    TextView tvBfz;
    private DifficultyHelpAdapter mDifficultyHelpAdapter;
    private DifHelpEntity mEntity;
    /**
     * total comes from the latest successful response, and pageTotal is recomputed from it on each
     * load-more. pageNo is the page the next request asks for, counting from 1.
     */
    private int pageTotal =0;
    private int pageNo=1;
    private int total=0;
    /**
     * An empty helpstatus asks for every status; the filter dialog sets it to the picked index as
     * text.
     */
    private String helpstatus = "";
    public String titles,sorts;
    String key;
    /**
     * Order matters here, because showDialog turns the tapped index into helpstatus and treats
     * index 3 as no filter.
     */
    String[] data = {"未帮扶","帮扶中", "已帮扶", "全部"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_difficulty_help);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
       tvConfirm.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvConfirm.setText("帮扶申请");
        // title and sort come from the launching intent. sorts is sent with every list request and
        // passed on to HelpApplyActivity; it is null when the extra is absent.
        titles =getIntent().getStringExtra("title");
        tvTitle.setText(titles);
        sorts = getIntent().getStringExtra("sort");
        mEntity =new DifHelpEntity();
        // Load-more stays off until a response reports more than 10 records.
        serviceXrlHelp.setPullLoadEnable(false);
        serviceXrlHelp.setRefreshTime();
        serviceXrlHelp.setXListViewListener(this, 1);
        mDifficultyHelpAdapter =new DifficultyHelpAdapter(this);
        serviceXrlHelp.setAdapter(mDifficultyHelpAdapter);
    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        // The current search box text is sent as the key, so refresh, paging and filter changes
        // all use whatever is typed there.
        key = CommonUtil.nullToString(serviceSearch.getText().toString());
        // Each request asks for 15 records of page pageNo; the page count in onLoadMore relies on
        // the same size.
        ServiceKnbfList mData = new ServiceKnbfList(pageNo,15,sorts,helpstatus,key);
        BeanFactory.getServiceModle().getKnbf_list(this,mData , new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
                // When a later page fails, pageNo is put back so the next load-more asks for that
                // page again, and the rows already shown stay visible. Only a failed first page
                // replaces the list with the error layout.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                serviceXrlHelp.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(e.getMessage());

            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(DifficultyHelpActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();

            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> d) {
                super.onSuccess(d);
                LoadingDialog.dismiss();
                // Only the "ok" and "fail" results change the screen; any other result value
                // leaves it as it was.
                if (d.getResult().equals("ok")) {
                    if (!CommonUtil.isNullEntity(d.getResponse())) {
                        tvYbf.setText(CommonUtil.nullToString(d.getResponse().getYbf()));
                        tvWbf.setText(CommonUtil.nullToString(d.getResponse().getWbf()));
                        tvBfz.setText(CommonUtil.nullToString(d.getResponse().getBfz()));
                        total = d.getResponse().getTotal();

                        // For example, a total of 12 enables load-more and a total of 10 disables
                        // it.
                        if(total<=10){
                            serviceXrlHelp.setPullLoadEnable(false);
                        }else {
                            serviceXrlHelp.setPullLoadEnable(true);
                        }

                        if (d.getResponse().getList() != null) {

                            // An empty first page shows the empty-state layout, and the adapter
                            // keeps its previous rows.
                            if (pageNo == 1 && d.getResponse().getList().size() <= 0) {
                                serviceXrlHelp.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                serviceXrlHelp.setVisibility(View.VISIBLE);
                                // Refresh, search and filter all reset pageNo to 1 before calling
                                // getData, so their results replace the rows, while load-more
                                // pages are appended.
                                if (pageNo == 1) {
                                    mDifficultyHelpAdapter.setData(d.getResponse().getList());
                                } else {
                                    mDifficultyHelpAdapter.addData(d.getResponse().getList());
                                }
                            }
                        }
                    }
                } else if (d.getResult().equals("fail")) {
                    MyToast.showToast(d.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    serviceXrlHelp.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(d.getResponse().getErrdesc());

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
        // number of pages at 15 items per page
        if(total%15>0){
            // total/15 is integer division, so Math.ceil has no effect and the remainder check
            // adds the partial last page. A total of 31 gives 2 + 1 = 3 pages, 30 gives 2, and 0
            // gives 0.
            pageTotal = (int) Math.ceil(total/15)+1;
        }else {
            pageTotal = (int) Math.ceil(total/15);
        }
        // When pageNo has reached the last page, or total is 0, no request is sent and only a
        // toast is shown.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo = pageNo + 1;
            getData();
        }

    }

    @OnClick({R.id.null_or_failedimg, R.id.tv_sc, R.id.tv_back, R.id.tv_confirm, R.id.tv_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the error image retries from page 1.
            case R.id.null_or_failedimg:
                onRefresh(0);
                break;
            case R.id.tv_sc:
                MyToast.showToast("正在搜索...", Toast.LENGTH_SHORT);
                pageNo = 1;
                getData();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // No cached user opens LoginActivity. A user whose isregmember is "2" opens
                // HelpApplyActivity with the sort. Any other member sees a warning dialog, and a
                // cached user with an empty username gets no response at all.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if(!CommonUtil.isNullEntity(mUserInfo)) {
                    if (!mUserInfo.getUsername().equals("")) {
                        if(mUserInfo.getIsregmember().equals("2")) {
                            Intent intent = new Intent(this, HelpApplyActivity.class);
                            intent.putExtra("sort", CommonUtil.nullToString(sorts));
                            startActivity(intent);
                        }else {
                            LemonHello.getWarningHello("温馨提示!", "职工会员才能申请!!!")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                            lemonHelloView.hide();

                                        }
                                    }))
                                    .show(this);
                        }

                    }
                }else {
                    Intent intent =new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_screen:
                showDialog(data, tvScreen);
                break;
        }
    }
    /**
     * Choosing entry 0, 1 or 2 sends that index as helpstatus and clears the search box. The
     * fourth entry keeps the search text. In every case the list reloads from page 1 through
     * onRefresh.
     */
    private void showDialog(final String[] data, final TextView ahView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(data, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ahView.setText(data[which]);
                // the last item shows all statuses
                if(which == 3){
                    helpstatus = "";
                }else {
                    helpstatus = which + "";
                    serviceSearch.setText("");

                }
                onRefresh(0);

            }
        });
        builder.show();
    }
}
