package com.galravio.gysgh.ui.service.publicservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.GyzzCyListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.PcServiceZzcyList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.publicservice.adapter.ServiceGyxmOrgShListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyOrgShsynEvent;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmOrgListsynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公益组织 成员审核列表：组织负责人通过或拒绝加入申请
 */
public class PublicOrgShListActivity extends BaseActivity implements XListView.IXListViewListener {
    TextView tvBack;
    TextView tvTitle;
    XListView xListView;

    private ServiceGyxmOrgShListAdapter mAdapter;
    public String mId;//组织ID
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
        EventBus.getDefault().register(this);
        initUI();
        getData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("成员审核");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mId = CommonUtil.nullToString(getIntent().getStringExtra("id"));
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        xListView.setXListViewListener(this, 1);
        mAdapter = new ServiceGyxmOrgShListAdapter(this);
        xListView.setAdapter(mAdapter);
    }

    /**
     * 成员列表，带上当前用户身份证号，负责人可看到全部申请
     */
    public void getData() {
        TypeToken<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>> typeToken = new TypeToken<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>>() {
        };
        String mIdnumber = "";
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            mIdnumber = CommonUtil.nullToString(mUserInfo.getIdnumber());
        }
        PcServiceZzcyList mData = new PcServiceZzcyList(pageNo, 15, mId, mIdnumber);
        BeanFactory.getServiceModle().getPcservice_zzcylist(this, mData, new GsonHttpResponseHandler<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicOrgShListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>> data) {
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

    /**
     * 审核：type "1" 通过、"2" 拒绝；成功后刷新列表并通知组织成员页
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyOrgShsynEvent event) {
        TypeToken<ResultEntity<Tuc_pubwelorgmember>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelorgmember>>() {
        };
        PcServiceZzcyList mData = new PcServiceZzcyList(event.getId(), event.getType());
        BeanFactory.getServiceModle().getPcservice_orgsh(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelorgmember>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicOrgShListActivity.this, "正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelorgmember> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    MyToast.showToast("审核成功", Toast.LENGTH_SHORT);
                    pageNo = 1;
                    getData();
                    EventBus.getDefault().post(new GyxmOrgListsynEvent());
                } else if (data.getResult().equals("fail")) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
