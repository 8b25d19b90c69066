package com.galravio.gysgh.ui.service.publicservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmShList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.publicservice.adapter.ServiceGyxmBmShListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmCommonsynEvent;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmShsynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公益项目 报名审核列表：项目发起人通过或拒绝报名
 */
public class PublicXmShListActivity extends BaseActivity implements XListView.IXListViewListener {
    TextView tvBack;
    TextView tvTitle;
    XListView xListView;

    private ServiceGyxmBmShListAdapter mAdapter;
    public String mId;//项目ID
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
        tvTitle.setText("报名审核");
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
        mAdapter = new ServiceGyxmBmShListAdapter(this);
        xListView.setAdapter(mAdapter);
    }

    /**
     * 报名列表，带上当前用户身份证号，发起人可看到全部报名
     */
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>>() {
        };
        String mIdnumber = "";
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            mIdnumber = CommonUtil.nullToString(mUserInfo.getIdnumber());
        }
        PcServiceXmShList mData = new PcServiceXmShList(pageNo, 15, mId, mIdnumber);
        BeanFactory.getServiceModle().getPcservice_xmshlist(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicXmShListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>> data) {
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
     * 审核：type "1" 通过、"2" 拒绝；成功后刷新列表并通知项目详情
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyxmShsynEvent event) {
        TypeToken<ResultEntity<Tuc_pubwelprojectjoin>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelprojectjoin>>() {
        };
        PcServiceXmShList mData = new PcServiceXmShList(event.getId(), event.getType());
        BeanFactory.getServiceModle().getPcservice_xmsh(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelprojectjoin>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicXmShListActivity.this, "正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelprojectjoin> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    MyToast.showToast("审核成功", Toast.LENGTH_SHORT);
                    pageNo = 1;
                    getData();
                    EventBus.getDefault().post(new GyxmCommonsynEvent());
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
