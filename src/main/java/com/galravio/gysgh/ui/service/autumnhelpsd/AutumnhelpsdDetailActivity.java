/*
 * Loads one help record through getKnbf_detail, using the "id" extra, and fills the name, time,
 * cause, amounts, ratio and donor count. The head image comes from the "icon" extra and is drawn
 * once before any request. Tapping service_jz first checks the cached user: with no user or an
 * empty username it opens LoginActivity, otherwise it opens a PayPopupWindow. The activity is
 * registered on EventBus from onCreate to onDestroy, so the popup's choice reaches
 * onAutumnHelpEvent on the main thread.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.autumnhelpsd.evenbus.AutumnHelpEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.Tuc_volhelpapplication;
import com.galravio.gysgh.ui.utils.BfbUtils;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金秋助学详情：受助人、原因、目标金额、已筹金额与完成比例、捐助人数。
 * "我要捐助"弹出 PayPopupWindow 选择金额和支付方式，选择结果（AutumnHelpEvent）作为一条
 * 现金帮扶（帮扶方式 "1"）连同支付方式提交给服务器，成功后重新加载详情。
 */
public class AutumnhelpsdDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView tvBack;
    TextView tvTitle;
    ImageView ivHead;
    TextView tvName;
    TextView tvTime;
    TextView tvCause;
    TextView tvAmount;
    TextView tvFinish;
    TextView tvWcbl;
    TextView tvNum;
    /**
     * Replaced in onCreate by the "id" extra. It is both the id of the detail request and the dhid
     * of each donation, so the donation and the reload after it refer to the same record.
     */
    public String mId = "";
    /**
     * Used only once in onCreate, so getData never changes the head image.
     */
    public String mIcon = "";
    /**
     * A new popup is built on each tap, and this field holds the latest one.
     */
    PayPopupWindow mPayPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_autumn_helpsd_detail);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvCause = (TextView) findViewById(R.id.tv_cause);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvFinish = (TextView) findViewById(R.id.tv_finishamount);
        tvWcbl = (TextView) findViewById(R.id.tv_wcbl);
        tvNum = (TextView) findViewById(R.id.tv_jzrs);
        tvBack.setOnClickListener(this);
        findViewById(R.id.service_jz).setOnClickListener(this);
        // Registered before the first request. Without the matching unregister in onDestroy the
        // bus would keep delivering events to this finished screen.
        EventBus.getDefault().register(this);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("金秋助学详情");
        mId = getIntent().getStringExtra("id");
        mIcon = getIntent().getStringExtra("icon");
        // The address is the common picture base joined with the icon file name.
        // widget_default_face is the placeholder.
        DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + mIcon, ivHead, R.mipmap.widget_default_face);
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<DifHelpEntity>> typeToken = new TypeToken<ResultEntity<DifHelpEntity>>() {
        };
        // The request entity carries only the id.
        DifHelpEntity mData = new DifHelpEntity();
        mData.setId(mId);
        BeanFactory.getServiceModle().getKnbf_detail(this, mData, new GsonHttpResponseHandler<ResultEntity<DifHelpEntity>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(AutumnhelpsdDetailActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<DifHelpEntity> data) {
                super.onSuccess(data);
                // Only "ok" and "fail" are handled. Any other result changes nothing on screen.
                if (data.getResult().equals("ok")) {
                    DifHelpEntity bean = data.getResponse();
                    // With an empty response entity the fields keep what they showed before: the
                    // layout values on the first load, or the last numbers after a reload.
                    if (!CommonUtil.isNullEntity(bean)) {
                        tvName.setText(CommonUtil.nullToString(bean.getName()));
                        tvTime.setText(CommonUtil.nullToString(bean.getAddtime()));
                        tvCause.setText(CommonUtil.nullToString(bean.getCause()));
                        tvAmount.setText(CommonUtil.nullToString(bean.getAmount()) + "元");
                        tvFinish.setText(CommonUtil.nullToString(bean.getFinishamount()) + "元");
                        // The raw strings go in, finished amount first and target second. Unlike
                        // the fields above, they are not passed through nullToString.
                        tvWcbl.setText(BfbUtils.BfbString(bean.getFinishamount(), bean.getAmount()));
                        tvNum.setText(CommonUtil.nullToString(bean.getNum()) + "人");
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.service_jz:
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                // A tap while logged out only opens login, and nothing resumes the donation
                // afterwards, so the user has to tap again.
                if (CommonUtil.isNullEntity(mUserInfo) || mUserInfo.getUsername().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    mPayPopupWindow = new PayPopupWindow(this);
                    // Anchored to the bottom of the root layout with zero offsets.
                    mPayPopupWindow.showAtLocation((View) findViewById(R.id.autumn_detail_root), Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * PayPopupWindow 的选择：金额必填，提交金额和支付方式（"1" 支付宝，"2" 微信）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutumnHelpEvent(AutumnHelpEvent event) {
        // nullToString makes a null amount fail the same empty check. An empty choice only shows a
        // toast and sends nothing.
        String amount = CommonUtil.nullToString(event.getAmount());
        if (amount.equals("")) {
            MyToast.showToast("请输入捐助金额", Toast.LENGTH_SHORT);
            return;
        }
        Tuc_volhelpapplication mData = new Tuc_volhelpapplication();
        mData.setDhid(mId);
        // Fixed cash help way "1". No voltype or helprecord is set here, unlike the cash form in
        // IComeHelpActivity.
        mData.setHelpway("1");
        mData.setAmount(amount);
        // The pay type is copied from the event as given and is not checked here.
        mData.setPaytype(event.getmPaytype());
        // The reply is typed as a list page, but only the result and errdesc are read from it.
        TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>() {
        };
        BeanFactory.getServiceModle().getKnbf_zyzhelpapply(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(AutumnhelpsdDetailActivity.this, "正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_volhelpapplication>> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    // "ok" means an order exists that still has to be paid. getData reloads the
                    // figures and the count shown.
                    MyToast.showToast("订单已生成，请在我的订单中付款", Toast.LENGTH_SHORT);
                    getData();
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
