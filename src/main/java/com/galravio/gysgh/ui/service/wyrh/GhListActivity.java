/*
 * Lets the user pick an organization from a paged, searchable list and returns the choice to the
 * starting activity. onCreate reads the caller's resultCode and triggers the first getData.
 * Refresh, load-more and the search button all go through getData, which uses the shared pageNo
 * and total fields and the current search text. A tap on an item puts its id and unitname into the
 * result Intent, sets the caller-supplied result code and finishes the activity.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.wyrh.adapter.GhlistAdapter;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class GhListActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_gh)
    XListView serviceGh;
    @Bind(R.id.service_search)
    EditText serviceSearch;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    private GhlistAdapter mAdapter;
    private int pageTotal = 0;//总页数
    private int pageNo = 1;
    private int total = 0;
    /**
     * Read from the starting Intent and used as the result code when an item is chosen.
     */
    private int resultCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_gh_list);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("工会");
        serviceGh.setOnItemClickListener(this);
        serviceGh.setPullLoadEnable(false);
        serviceGh.setRefreshTime();
        serviceGh.setXListViewListener(this, 1);
        mAdapter = new GhlistAdapter(GhListActivity.this);
        serviceGh.setAdapter(mAdapter);
        // The starting Intent must carry extras. A missing "resultCode" entry gives 0.
        resultCode = this.getIntent().getExtras().getInt("resultCode");
    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<GhEntity>>> token = new TypeToken<ResultEntity<ListPageEntity<GhEntity>>>() {
        };
        // The key is read on every request, so refresh and load-more also use whatever text is
        // currently in the field, even if search was not pressed.
        String key = serviceSearch.getText().toString();
        BeanFactory.getServiceModle().getGhList(this, pageNo,key,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GhEntity>>>(token) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // Rolls back the page that onLoadMore advanced to, so a retry asks for the
                        // same page. Page 1 stays at 1.
                        if (pageNo > 1) pageNo--;
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);

                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(GhListActivity.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<GhEntity>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (data.getResult().equals("ok")) {

                            total = data.getResponse().getTotal();
                            //判断数据绝对条数
                            if(total <= 10){
                                serviceGh.setPullLoadEnable(false);
                            }else{
                                serviceGh.setPullLoadEnable(true);
                            }

                            if (data.getResponse().getList() != null ) {
                                if (data.getResponse().getList().size() > 0) {
                                    serviceGh.setVisibility(View.VISIBLE);
                                    // pageNo 1 replaces the list; later pages are appended. A null
                                    // list changes nothing, and an empty first page hides the view.
                                    if (pageNo==1) mAdapter.setData(data.getResponse().getList());
                                    else mAdapter.addData(data.getResponse().getList());
                                }else if (pageNo==1) {
                                    serviceGh.setVisibility(View.GONE);
                                }
                            }

                        } else if (data.getResult().equals("fail")) {
                            // A "fail" result also rolls back pageNo, in the same way as a
                            // transport failure.
                            if (pageNo > 1) pageNo--;
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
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
        // Pages are counted at 15 records each. A total of 15 gives 1 page, and a total of 16
        // gives 1 + 1 = 2 pages.
        if (total % 15 > 0) {
            pageTotal = ((int) Math.ceil(total / 15)) + 1;
        } else {
            pageTotal = ((int) Math.ceil(total / 15));
        }
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is reduced by one before indexing the adapter, so a tap at position 1 reads
        // adapter item 0.
        GhEntity entity =mAdapter.getItem(position-1);
        String mId = entity.getId();
        String mUnitname = entity.getUnitname();
        Intent intent = new Intent();
        // The caller reads the organization id under "key" and its unitname under "value".
        intent.putExtra("key", mId);
        intent.putExtra("value", mUnitname);
        // The caller's own code is passed to setResult, so the starting activity can match the
        // reply by that value.
        this.setResult(resultCode, intent);
        finish();
    }


    @OnClick({R.id.tv_back, R.id.tv_sc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sc://搜索
                MyToast.showToast("正在搜索...", Toast.LENGTH_SHORT);
                // A new search starts again at page 1, so its results replace the current list.
                pageNo = 1;
                getData();
                break;
            case R.id.tv_back://返回
                finish();
                break;
            default:
                break;
        }
    }
}
