/*
 * Shows a paged list of help entries that can be filtered by a search key and refreshed or
 * extended by pulling. getData sends the current page number, a page size of 15 and the search
 * text. On page 1 the reply replaces the list; on later pages it is appended. onRefresh and search
 * reset the page to 1. onLoadMore works out the page count from the total and moves forward one
 * page at a time. The confirm button opens the publishing screen when a user with a username is
 * cached, and opens login when no user is cached.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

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
import com.galravio.gysgh.data.requestentity.service.ServiceTemporaryList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.temporaryhelp.adapter.TemporaryHelpAdapter;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class TemporaryHelpActivity extends BaseActivity implements XListView.IXListViewListener {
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
    @Bind(R.id.service_temporary_help)
    XListView serviceTemporaryHelp;

    /**
     * Computed again on each load-more from the last known total.
     */
    private int pageTotal = 0;      //总页数
    private int pageNo = 1;         //从第一页开始，默认加载第一页，接口一页数据量为15
    /**
     * Set from each successful reply. It drives both the pull-load switch and the page count.
     */
    private int total = 0;       //数据总条数
    private TemporaryHelpAdapter mTemporaryHelpAdapter;
    private Tuc_tempdifficulthelp mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_temporary_help);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvConfirm.setText("帮扶发布");
        tvTitle.setText("临时帮扶");

        mEntity = new Tuc_tempdifficulthelp();

        // Load-more stays off until the first reply shows whether there is more than one screen of
        // data.
        serviceTemporaryHelp.setPullLoadEnable(false);
        serviceTemporaryHelp.setRefreshTime();
        serviceTemporaryHelp.setXListViewListener(this,1);
        mTemporaryHelpAdapter = new TemporaryHelpAdapter(this);
        serviceTemporaryHelp.setAdapter(mTemporaryHelpAdapter);

    }

    private void initData() {
       getData();
    }

    /**
     * 获取分页列表项目数据
     */
    public void getData() {
        // The same handler serves first loads, refreshes, searches and load-more; pageNo decides
        // whether the reply replaces the list or is added to it.
        TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>() {
        };
        String key = CommonUtil.nullToString(serviceSearch.getText().toString());
        ServiceTemporaryList mData = new ServiceTemporaryList(pageNo, 15,key,"");
        BeanFactory.getServiceModle().getService_temporaryhelp(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>(typeToken) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // onLoadMore has already increased pageNo, so a failed page is moved back and the
                // next pull asks for it again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(TemporaryHelpActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")){
                    total = data.getResponse().getTotal();
                    // The threshold is 10 while the page size is 15. For example, a total of 12
                    // turns pull-load on, and the next pull then reports that everything is loaded
                    // because there is only one page.
                    if (total <= 10) {
                        serviceTemporaryHelp.setPullLoadEnable(false);
                    } else {
                        serviceTemporaryHelp.setPullLoadEnable(true);
                    }
                    // An empty first page hides the whole list view. A null list changes nothing.
                    if (data.getResponse().getList() != null) {
                        if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                            serviceTemporaryHelp.setVisibility(View.GONE);
                        } else {
                            serviceTemporaryHelp.setVisibility(View.VISIBLE);
                            // Page 1 replaces the adapter data, and later pages are appended to
                            // it.
                            if (pageNo == 1) {
                                mTemporaryHelpAdapter.setData(data.getResponse().getList());
                            } else {
                                mTemporaryHelpAdapter.addData(data.getResponse().getList());
                            }
                        }
                    }
                }else if (data.getResult().equals("fail")){
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }

            }
        });

    }

    @Override
    public void onRefresh(int id) {
        // Going back to page 1 makes the reply replace the list.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil changes nothing and the remainder check
        // adds the last partial page. For example, 31 gives 2 + 1 = 3 pages and 30 gives 2 pages.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // A total of 0 gives 0 pages, so this branch shows the all-loaded message.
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
                // Searching goes back to page 1, so the result replaces the list.
                pageNo = 1;
                getData();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // A cached user with an empty username gets no response to the tap.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")){
                        Intent intent = new Intent(TemporaryHelpActivity.this, TemporaryHelpFbActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(TemporaryHelpActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
