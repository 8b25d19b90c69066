/*
 * Shows a paged list of help records loaded from the server, with header totals, a status filter,
 * a text search and an entry point to apply for help. onCreate sets the layout, binds the views,
 * configures the list and requests page 1. getData builds each request from pageNo, a page size of
 * 15, sorts, helpstatus and the current search text. Its callback either replaces or appends the
 * adapter data depending on pageNo. Pull-to-refresh, the retry image, the search button and the
 * filter dialog all restart at page 1 through onRefresh, while onLoadMore moves pageNo forward.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd;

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
import com.galravio.gysgh.ui.service.autumnhelpsd.adapter.AutumnHelpSdAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.HelpApplyActivity;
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

/**
 * 金秋助学列表及帮扶申请入口
 */
public class AutumnHelpSdActivity extends BaseActivity implements XListView.IXListViewListener {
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
    @Bind(R.id.service_xrl_jqzx)
    XListView serviceXrlJqzx;
    @Bind(R.id.tv_yzx)
    TextView tvYzx;
    @Bind(R.id.tv_wzx)
    TextView tvWzx;
    @Bind(R.id.tv_zxz)
    TextView tvZxz;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    /**
     * Recomputed from total on every onLoadMore call and compared with pageNo there; nothing else
     * reads it.
     */
    private int pageTotal = 0;
    /**
     * Page number of the current request, starting at 1. onLoadMore increments it before
     * requesting, and onFailure takes it back by one when a later page fails.
     */
    private int pageNo = 1;
    private int total = 0;//记录总数，从后台获得
    private String helpstatus = "";//帮扶状态（0：未帮扶，1：帮扶中，2：已帮扶，空串：全部）
    private AutumnHelpSdAdapter mAutumnHelpSdAdapter;
    String key;
    /**
     * Filled from the intent's "sort" extra, so it is null when the extra is absent. It is passed
     * unchanged into every list request and to the apply screen.
     */
    public String sorts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_autumn_helpsd);
        // Binding must come after setContentView so the views exist, and before initUI, which
        // writes to the bound fields at once.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvConfirm.setText("帮扶申请");
        tvTitle.setText("金秋助学");
        sorts = getIntent().getStringExtra("sort");
        // Load-more starts off and is switched on only after a response reports more than ten
        // records.
        serviceXrlJqzx.setPullLoadEnable(false);
        serviceXrlJqzx.setRefreshTime();
        // The id 1 passed here is not used by onRefresh or onLoadMore, which ignore their id
        // argument.
        serviceXrlJqzx.setXListViewListener(this, 1);
        mAutumnHelpSdAdapter = new AutumnHelpSdAdapter(this);
        serviceXrlJqzx.setAdapter(mAutumnHelpSdAdapter);
    }

    private void initData() {
        getData();
    }


    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken =
                new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
                };
        // The search box is read on every request, so load-more pages carry whatever text is in
        // the box at that moment, not the text used for page 1.
        key = CommonUtil.nullToString(serviceSearch.getText().toString());//检索
        // The page size 15 must match the divisor in onLoadMore, or the page count will not agree
        // with what the server returns.
        final ServiceKnbfList mData = new ServiceKnbfList(pageNo, 15, sorts, helpstatus, key);
        BeanFactory.getServiceModle().getKnbf_list(this, mData,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page restores pageNo so the next load-more asks for the
                        // same page again, and returns early so the list already shown stays
                        // visible. Only a first-page failure swaps the list for the error layout
                        // with the exception message.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        serviceXrlJqzx.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(t.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(AutumnHelpSdActivity.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> response) {
                        super.onSuccess(response);
                        LoadingDialog.dismiss();
                        if (response.getResult().equals("ok")) {
                            if (response.getResponse() != null) {
                                //头部数据
                                tvYzx.setText(CommonUtil.nullToString(response.getResponse().getYbf()));
                                tvWzx.setText(CommonUtil.nullToString(response.getResponse().getWbf()));
                                tvZxz.setText(CommonUtil.nullToString(response.getResponse().getBfz()));
                                tvTotal.setText(CommonUtil.nullToString(response.getResponse().getTotalfinishamount()));
                                total = response.getResponse().getTotal();//总记录数
                                // Example: a total of 8 keeps load-more off, while a total of 12
                                // turns it on.
                                if (total <= 10) {
                                    serviceXrlJqzx.setPullLoadEnable(false);
                                } else {
                                    serviceXrlJqzx.setPullLoadEnable(true);
                                }
                                //列表数据
                                if (response.getResponse().getList() != null) {
                                    //返回没数据的情况
                                    if (pageNo == 1 && response.getResponse().getList().size() <= 0) {
                                        serviceXrlJqzx.setVisibility(View.GONE);
                                        mLoadLayout.setVisibility(View.VISIBLE);
                                        txtNeterr.setText("哎呀,还没任何数据！");
                                    } else {
                                        mLoadLayout.setVisibility(View.GONE);
                                        serviceXrlJqzx.setVisibility(View.VISIBLE);
                                        // Page 1 replaces the adapter contents because every
                                        // refresh path resets pageNo to 1. Higher pages are
                                        // appended to what is already shown.
                                        if (pageNo == 1) {
                                            mAutumnHelpSdAdapter.setData(response.getResponse().getList());
                                        } else {
                                            mAutumnHelpSdAdapter.addData(response.getResponse().getList());
                                        }
                                    }
                                }

                            }
                        } else if (response.getResult().equals("fail")) {
                            MyToast.showToast(response.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            serviceXrlJqzx.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(response.getResponse().getErrdesc());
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
        // Example: with total 31, 31 % 15 is 1, and 31 / 15 is 2 in integer division, so pageTotal
        // is 3. With total 30 the remainder is 0 and pageTotal is 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With total 0, pageTotal is 0, so the first load-more attempt only shows the all-loaded
        // toast.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }


    @OnClick({R.id.null_or_failedimg, R.id.tv_screen, R.id.tv_sc,
            R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        // The ids handled here match the five views the binder wires to this method.
        switch (view.getId()) {
            //重新加载
            case R.id.null_or_failedimg:
                onRefresh(0);
                break;
            case R.id.tv_sc:
                MyToast.showToast("正在搜索...", Toast.LENGTH_SHORT);
                // Search reloads from page 1 with the typed text.
                onRefresh(0);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // With no cached user, the tap opens the login screen instead of the application
                // form.
                Tuc_memberstaff entity = UserInfoCache.get();
                if (CommonUtil.isNullEntity(entity)) {
                    Intent intent = new Intent(AutumnHelpSdActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // When the username is empty, the tap does nothing at all.
                    if (!entity.getUsername().equals("")) {
                        // Only an isregmember value of "2" opens the application form, passing
                        // sort on as an empty string when it is null. Every other value shows the
                        // warning dialog.
                        if (entity.getIsregmember().equals("2")) {
                            //帮扶申请
                            Intent intent = new Intent(AutumnHelpSdActivity.this, HelpApplyActivity.class);
                            intent.putExtra("sort", CommonUtil.nullToString(sorts));
                            startActivity(intent);
                        } else {
                            LemonHello.getWarningHello("温馨提示!", "职工会员才能申请!!!").addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            })).show(this);
                        }

                    }

                }
                break;
            case R.id.tv_screen:
                showDialog(data, tvScreen);
                break;
        }

    }

    /**
     * The order of this array defines the filter codes. Indexes 0 to 2 become helpstatus "0" to
     * "2", and index 3 means no filter.
     */
    String[] data = {"未帮扶", "帮扶中", "已帮扶", "全部"};

    private void showDialog(final String[] data, final TextView ahView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AutumnHelpSdActivity.this);
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ahView.setText(data[which]);
                // Choosing "全部" sends an empty status and keeps the search text. Choosing a
                // specific status clears the search box before reloading.
                if (which == 3) {
                    helpstatus = "";//全
                } else {
                    helpstatus = which + "";
                    serviceSearch.setText("");//搜索框清空
                }
                // Any choice reloads from page 1 with the new status, so the adapter contents are
                // replaced rather than appended to.
                onRefresh(0);
            }
        });
        builder.show();
    }

}
