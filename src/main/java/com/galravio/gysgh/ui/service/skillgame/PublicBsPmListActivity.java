package com.galravio.gysgh.ui.service.skillgame;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsSignupList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.SkillGameCyPmListAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchScoreVo;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/**
 * 比赛成绩排名：名次按列表顺序，全部一次返回
 */
public class PublicBsPmListActivity extends BaseActivity implements XListView.IXListViewListener {
    TextView tvBack;
    TextView tvTitle;
    XListView xListView;

    private SkillGameCyPmListAdapter mAdapter;
    public String mId;//比赛ID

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
        tvTitle.setText("比赛排名");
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
        mAdapter = new SkillGameCyPmListAdapter(this);
        xListView.setAdapter(mAdapter);
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_matchScoreVo>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_matchScoreVo>>>() {
        };
        PcServiceJnbsSignupList mData = new PcServiceJnbsSignupList(mId);
        BeanFactory.getServiceModle().getService_jnbspm(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_matchScoreVo>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicBsPmListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_matchScoreVo>> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    if (data.getResponse().getList() != null) {
                        mAdapter.setData(data.getResponse().getList());
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        getData();
    }

    @Override
    public void onLoadMore(int id) {
    }
}
