package com.galravio.gysgh.ui.service.publicservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/**
 * 选择发起组织：点选的组织 id 以 "zzid" 按结果码 10 交回调用方
 */
public class CommonOrgCx extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    TextView tvBack;
    TextView tvTitle;
    XListView xListView;

    private OrgAdapter mAdapter;
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commone_areaname_list);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        xListView = (XListView) findViewById(R.id.xListView);
        initUI();
        getData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("选择组织");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xListView.setOnItemClickListener(this);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        xListView.setXListViewListener(this, 1);
        mAdapter = new OrgAdapter(this);
        xListView.setAdapter(mAdapter);
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>() {
        };
        PcServiceXmList mData = new PcServiceXmList(pageNo, 15, "", "");
        BeanFactory.getServiceModle().getPcservice_zzlist(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(CommonOrgCx.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelorg>> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();
                    xListView.setPullLoadEnable(total > 10);
                    if (data.getResponse().getList() != null) {
                        if (pageNo == 1) {
                            mAdapter.setData(data.getResponse().getList());
                        } else {
                            mAdapter.addData(data.getResponse().getList());
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头占第 0 行
        Tuc_pubwelorg entity = mAdapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("zzid", CommonUtil.nullToString(entity.getId()));
        setResult(10, intent);
        finish();
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        if (total % 15 > 0) {
            pageTotal = total / 15 + 1;
        } else {
            pageTotal = total / 15;
        }
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    static class OrgAdapter extends BaseBsjAdapter<Tuc_pubwelorg> {
        OrgAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ghlist_common_item, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_diction);
            name.setText(CommonUtil.nullToString(getItem(position).getName()));
            return convertView;
        }
    }
}
