/*
 * Shows the sign-up record for one project. It first reads the project name, period and
 * organisation from the launching Intent and displays them. It then asks the server for the record
 * by project id and fills in name, phone, category, intro, content and status. The update view
 * opens PublicServiceProjectApplyUpdateActivity with the id and the fetched intro and content, and
 * is hidden when the status is "1". The activity stays registered on EventBus from onCreate to
 * onDestroy, and each GyxmCommonsynEvent reloads the record.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmShList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmCommonsynEvent;
import com.galravio.gysgh.ui.service.skillgame.adapter.SkillGameBmCyListAdapter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公益报名信息
 */
public class PublicServiceXmbmInfoActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_updata)
    TextView tvUpdata;
    @Bind(R.id.tv_gyxmtitle)
    TextView tvGyxmtitle;
    @Bind(R.id.tv_hdsj)
    TextView tvHdsj;
    @Bind(R.id.tv_fqjg)
    TextView tvFqjg;
    @Bind(R.id.gyxm_zt)
    TextView tvGyxmzt;//报名状态
    @Bind(R.id.scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.gyxm_xm)
    TextView gyxmXm;
    @Bind(R.id.gyxm_lxdh)
    TextView gyxmLxdh;
    @Bind(R.id.gyxm_cylb)
    TextView gyxmCylb;
    @Bind(R.id.gyxm_grjj)
    TextView gyxmGrjj;
    @Bind(R.id.gyxm_wdsy)
    TextView gyxmWdsy;

    /**
     * 项目公益id
     */
    public String mId;

    /**
     * Set from the loaded record's id on each successful load.
     */
    public String mBmId;

    /**
     * Copied from Intent extras in initUI and shown once in initData; later reloads do not change
     * them.
     */
    String mXmmc;
    String mXmzq;
    String mFqjgmc;
    /**
     * Filled from the last successful response and forwarded to the update screen. They stay null
     * until a load succeeds, and onViewClicked passes them through nullToString.
     */
    String mIntros;
    String mContent;

    public SkillGameBmCyListAdapter mSkillGameBmCyListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_gyxm_bm_info);
        // Must run before initUI and initData, which use the bound views directly.
        ButterKnife.bind(this);
        // EventBus needs at least one @Subscribe method here, which is onDataSynEvent. The
        // registration lasts until onDestroy.
        EventBus.getDefault().register(this);
        // initUI must come first because initData reads the extras that initUI stores.
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("报名信息");
        // A missing extra leaves the matching field null.
        mId = getIntent().getStringExtra("id");//列表传过来的 项目公益ID
        mXmmc = getIntent().getStringExtra("xmmc");//项目名称
        mXmzq = getIntent().getStringExtra("xmzq");//项目期限
        mFqjgmc = getIntent().getStringExtra("fqjg");//发起机构名称
    }

    private void initData() {
        tvGyxmtitle.setText(mXmmc);
        tvHdsj.setText(mXmzq);
        tvFqjg.setText(mFqjgmc + "(发起机构名称)");
        getData();
    }

    /**
     * 获取报名信息
     */
    public void getData() {
        // The anonymous subclass keeps the nested generic type at runtime, so Gson can build a
        // ResultEntity holding a Tuc_pubwelprojectjoin.
        TypeToken<ResultEntity<Tuc_pubwelprojectjoin>> token = new TypeToken<ResultEntity<Tuc_pubwelprojectjoin>>() {
        };//ResultEntity 为响应参数bean
        // The request carries only mId, so getData depends on initUI having read it from the
        // Intent.
        PcServiceXmShList mData = new PcServiceXmShList(mId);
        BeanFactory.getServiceModle().getService_xmbmgrinfo(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelprojectjoin>>(token) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Paired with onFinish, which dismisses the dialog when the request ends.
                LoadingDialog.show(PublicServiceXmbmInfoActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelprojectjoin> data) {
                super.onSuccess(data);
                // The dialog is dismissed here as well as in onFinish.
                LoadingDialog.dismiss();
                // Only "ok" and "fail" are handled; any other result changes nothing on screen.
                if (data.getResult().equals("ok")) {
                    // An empty response leaves whatever the views already showed, for example
                    // after a refresh triggered by an event.
                    if (!CommonUtil.isNullEntity(data.getResponse())) {

                        //信息隐藏
                        mBmId = CommonUtil.nullToString(data.getResponse().getId());//id
                        mIntros = CommonUtil.nullToString(data.getResponse().getIntro());
                        mContent = CommonUtil.nullToString(data.getResponse().getContent());

                        gyxmXm.setText(CommonUtil.nullToString(data.getResponse().getCname()));
                        gyxmLxdh.setText(CommonUtil.nullToString(data.getResponse().getPhone()));
                        // Maps ctype codes "1" to "4" onto category labels. Any other code keeps
                        // the previous text; for example, ctype "5" leaves gyxmCylb unchanged.
                        if (CommonUtil.nullToString(data.getResponse().getCtype()).equals("1")) {
                            gyxmCylb.setText("个人");
                        } else if (CommonUtil.nullToString(data.getResponse().getCtype()).equals("2")) {
                            gyxmCylb.setText("会员");
                        } else if (CommonUtil.nullToString(data.getResponse().getCtype()).equals("3")) {
                            gyxmCylb.setText("组织");
                        } else if (CommonUtil.nullToString(data.getResponse().getCtype()).equals("4")) {
                            gyxmCylb.setText("工会");
                        }

                        gyxmGrjj.setText(CommonUtil.nullToString(data.getResponse().getIntro()));
                        gyxmWdsy.setText(CommonUtil.nullToString(data.getResponse().getContent()));
                        tvGyxmzt.setText(CommonUtil.JudgeSh(CommonUtil.nullToString(data.getResponse().getStatus())));

                        //如果状态是审核通过的 都不显示修改按钮
                        if (CommonUtil.nullToString(data.getResponse().getStatus()).equals("1")) {
                            tvUpdata.setVisibility(View.GONE);
                        } else {
                            tvUpdata.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    // On "fail", the toast text comes from errdesc on the same response object.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.tv_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_updata:
                // Sends the project id mId, together with the intro and content from the last
                // successful load.
                Intent intent = new Intent(this, PublicServiceProjectApplyUpdateActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(mId));//项目公益id
                intent.putExtra("intros", CommonUtil.nullToString(mIntros));
                intent.putExtra("content", CommonUtil.nullToString(mContent));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * MAIN delivers on the UI thread, so getData can safely show the dialog and touch views.
     * Priority 100 puts this subscriber ahead of lower-priority ones on the same posting thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyxmCommonsynEvent dataSynEvent) {
        //刷新报名信息
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from EventBus's subscribers, so later events no longer reach it or
        // start a load.
        EventBus.getDefault().unregister(this);
    }


}
