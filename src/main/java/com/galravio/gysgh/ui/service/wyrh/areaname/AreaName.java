/*
 * Shows a list of units fetched from the service and hands the chosen one back to the caller as an
 * activity result. The caller supplies title, type, pid and resultCode extras; type and pid go
 * into the getUnitList request. initUI runs before initData because the response handler writes
 * into mAdapter. Pull-to-refresh repeats the request, and tapping a row finishes with its id and
 * unit name.
 */
package com.galravio.gysgh.ui.service.wyrh.areaname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class AreaName extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    public static String TAG = AreaName.class.getName();

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xListView)
    XListView xListView;

    private AreaNameAdapter mAdapter;
    private String mTitle;
    private String type;
    private String pid;
    /**
     * Passed back unchanged to setResult in place of a fixed result code.
     */
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commone_areaname_list);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        // All four values come from the launch intent's Bundle; a missing resultCode reads as 0.
        mTitle = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        pid = getIntent().getExtras().getString("pid");
        resultCode = getIntent().getExtras().getInt("resultCode");
        tvTitle.setText(mTitle);
        xListView.setOnItemClickListener(this);
        // Each request loads the whole list, so paging is disabled and only pull-to-refresh stays
        // active.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        xListView.setXListViewListener(this, 1);
        mAdapter = new AreaNameAdapter(this);
        xListView.setAdapter(mAdapter);
    }

    private void initData() {
        // The anonymous TypeToken subclass keeps the nested generic type so Gson can parse the
        // response into a ResultEntity holding a ListAreaName of AreaNameEntity.
        TypeToken<ResultEntity<ListAreaName<AreaNameEntity>>> typeToken = new TypeToken<ResultEntity<ListAreaName<AreaNameEntity>>>() {
        };
        BeanFactory.getServiceModle().getUnitList(this, type, pid, new GsonHttpResponseHandler<ResultEntity<ListAreaName<AreaNameEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                LoadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens when the request starts and is dismissed in both
                // onFailure and onFinish.
                LoadingDialog.show(AreaName.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListAreaName<AreaNameEntity>> listResultEntity) {
                super.onSuccess(listResultEntity);
                // Only a result of "ok" replaces the adapter's data; any other value keeps the
                // current rows and shows a "failed to get data" toast.
                if (listResultEntity.getResult().equals("ok")) {
                    mAdapter.setData(listResultEntity.getResponse().getList());
                } else {
                    MyToast.showToast("获取数据失败！", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh(int mCurrent) {
        // Refresh simply reissues the full request with the same type and pid.
        initData();
    }

    @Override
    public void onLoadMore(int mCurrent) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's header view takes position 0
        AreaNameEntity entity = mAdapter.getItem(position - 1);
        String mCode = entity.getId();
        String mName = entity.getUnitName();
        Intent intent = new Intent();
        intent.putExtra("key", mCode);
        intent.putExtra("value", mName);
        // Example: launched with resultCode 3, tapping a unit whose id is "12" returns code 3 with
        // extras key "12" and value set to that unit's name.
        setResult(resultCode, intent);
        finish();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
