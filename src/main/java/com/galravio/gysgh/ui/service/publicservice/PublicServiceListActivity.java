/*
 * Lists public service projects page by page, searchable by keyword, with pull-to-refresh and
 * load-more. getData builds a request from pageNo, a page size of 15 and the search text, then
 * posts it. The response handler shows a loading dialog, replaces the adapter's data on page 1 and
 * appends it on later pages. onRefresh and the search label reset pageNo to 1, onLoadMore advances
 * it up to a page count derived from total, and a failed request steps it back. Two more entries
 * open the organization list and project list screens.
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
import com.galravio.gysgh.data.requestentity.service.PcServiceXmList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.publicservice.adapter.PublicServiceListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class PublicServiceListActivity extends BaseActivity implements XListView.IXListViewListener{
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

    private PublicServiceListAdapter mPublicServiceListAdapter;
    /**
     * pageNo is shared by the request, the handler and the paging callbacks. It must hold the page
     * being fetched while the request is in flight, because onSuccess reads it to choose between
     * replacing and appending.
     */
    private int pageTotal=0;
    private int pageNo = 1;
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_service);
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("公益项目");
        // Load-more stays off until a response reports enough rows. The listener id 1 is passed
        // back to onRefresh and onLoadMore, which do not use it.
        serviceXrlGyfw.setPullLoadEnable(false);
        serviceXrlGyfw.setRefreshTime();
        serviceXrlGyfw.setXListViewListener(this, 1);
        mPublicServiceListAdapter = new PublicServiceListAdapter(this);
        serviceXrlGyfw.setAdapter(mPublicServiceListAdapter);
    }

    private void initData() {
        getData();
    }

    public void getData(){
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>> typeToken=new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(){};
        // An empty search box sends an empty keyword; the last request argument is always empty
        // here.
        String key=CommonUtil.nullToString(serviceSearch.getText().toString());
        PcServiceXmList mData =new PcServiceXmList(pageNo,15,key,"");
        BeanFactory.getServiceModle().getPcservice_xmlist(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(typeToken){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // This undoes the increment made by onLoadMore, so the same page is requested
                // again next time. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicServiceListActivity.this, "正在加载...");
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
                // Only the results "ok" and "fail" are handled; any other value changes nothing on
                // screen.
                if (response.getResult().equals("ok")) {
                    total = response.getResponse().getTotal();
                    // Load-more is enabled only when total exceeds 10; for example, a total of 11
                    // turns it on.
                    if (total <= 10) {
                        serviceXrlGyfw.setPullLoadEnable(false);
                    } else {
                        serviceXrlGyfw.setPullLoadEnable(true);
                    }
                    //  刷新数据
                    if (response.getResponse().getList() != null){
                        // An empty first page hides the list. A null list leaves both the list and
                        // the adapter as they were.
                        if (pageNo==1 && response.getResponse().getList().size()<=0){
                            serviceXrlGyfw.setVisibility(View.GONE);
                        }else {
                            serviceXrlGyfw.setVisibility(View.VISIBLE);
                            if (pageNo==1){
                                mPublicServiceListAdapter.setData(response.getResponse().getList());
                            } else {
                                mPublicServiceListAdapter.addData(response.getResponse().getList());
                            }
                        }
                    }
                } else if (response.getResult().equals("fail")) {
                    MyToast.showToast(response.getResponse().getErrdesc(), Toast.LENGTH_SHORT);

                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();//刷新
    }

    @Override
    public void onLoadMore(int id) {
        // The page count is total divided by the page size of 15, rounded up. For total 31, 31/15
        // is 2 in integer division and the remainder of 1 adds a page, giving 3. A total of 30
        // gives exactly 2.
        if ((total % 15) > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // Once pageNo reaches the page count, only a toast is shown and no request is sent.
        if (pageNo >= pageTotal) {
            //判断，如果请求的数据大于总条数时，提示已加载全部数据
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();//加载
        }
    }
    @OnClick({R.id.tv_back, R.id.tv_sc,R.id.ll_gyzz,R.id.ll_gyxm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sc:
                MyToast.showToast("正在搜索...",Toast.LENGTH_SHORT);
                // A new search starts over from page 1, so onSuccess replaces the list instead of
                // appending to it.
                pageNo = 1;
                getData();
                break;
            case R.id.ll_gyzz:
                Intent intent=new Intent(PublicServiceListActivity.this,PublicServiceOrganizationListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_gyxm:
                Intent intent1=new Intent(PublicServiceListActivity.this,PublicServiceProjectListActivity.class);
                startActivity(intent1);

                break;
        }
    }
}
