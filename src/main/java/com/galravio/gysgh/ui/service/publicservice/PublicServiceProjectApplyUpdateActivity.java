/*
 * Edits an existing sign-up to a project. It reads the record id, intro and content from the
 * launching Intent, pre-fills name and phone from the cached user, and tracks a type code (fqjg)
 * plus an organisation id (zzid) that the four radio buttons and the picker result in
 * onActivityResult keep up to date. On submit it checks the four text fields in order, builds a
 * Tuc_pubwelprojectjoin and sends it through the service model. On an "ok" result it posts
 * GyxmCommonsynEvent and closes once the user dismisses the success dialog.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmCommonsynEvent;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * Tuc_pubwelprojectjoin  报名信息修改
 */

public class PublicServiceProjectApplyUpdateActivity extends BaseActivity {



    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be read before that
     * call.
     */
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_tel)
    ClearEditText etTel;
    @Bind(R.id.rb_gr)
    RadioButton rbGr;
    @Bind(R.id.rb_hy)
    RadioButton rbHy;
    @Bind(R.id.rb_zz)
    RadioButton rbZz;
    @Bind(R.id.rb_gh)
    RadioButton rbGh;
    @Bind(R.id.et_grjj)
    ClearEditText etGrjj;
    @Bind(R.id.et_content)
    ClearEditText etContent;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    /**
     * Starts as "1", the same value rbGr sets, so submitting without tapping any radio button
     * sends type "1".
     */
    String fqjg="1";
    /**
     * Stays empty unless the picker opened by rbZz returns an id; tapping rbGr, rbHy or rbGh
     * clears it again.
     */
    String zzid="";//组织ID

    /**
     * Taken from the Intent extras in initUI; mId is sent as the pid of the edited record, and the
     * other two only pre-fill the text fields.
     */
    String mId, mIntros, mContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_service_projectapplyupdate);
        // Binding has to come before initUI and initData, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("报名信息修改");

        // The extras are read here, before initData runs, so mIntros and mContent are ready when
        // the text fields are filled.
        mId=getIntent().getStringExtra("id");
        mIntros=getIntent().getStringExtra("intros");
        mContent=getIntent().getStringExtra("content");
    }

    private void initData() {
        // When no user is cached, name and phone stay blank and the user must type them before
        // submitting.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {//从本地读取个人信息
            // Only non-empty cached values are written, so a blank cached name leaves the field's
            // layout default in place.
            if (!mUserInfo.getName().equals("")) {
                etName.setText(mUserInfo.getName());
            }
            if (!mUserInfo.getPhone().equals("")) {
                etTel.setText(mUserInfo.getPhone());
            }

        }
        etGrjj.setText(mIntros);
        etContent.setText(mContent);

    }

    /**
     * One handler serves all six ids and branches on the clicked view's id.
     */
    @OnClick({R.id.bt_submit, R.id.rb_gr, R.id.rb_hy, R.id.rb_zz, R.id.rb_gh, R.id.tv_back})
    public void onClick(View v) {
        Intent in;
        switch (v.getId()) {
            case R.id.bt_submit:
                subMit();
                break;
            case R.id.rb_gr:
                fqjg="1";
                zzid="";
                break;
            case R.id.rb_hy:
                fqjg="2";
                zzid="";
                break;
            // Unlike the other options this does not clear zzid; the organisation picker replaces
            // it only when it returns a matching result, so a cancelled pick keeps the previous
            // id, empty or earlier.
            case R.id.rb_zz:
                fqjg="3";
                in=new Intent(this, CommonOrgCx.class);
                // Request code 10 must match the check in onActivityResult.
                startActivityForResult(in,10);
                break;
            case R.id.rb_gh:

                fqjg="4";
                zzid="";
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * The fields are validated in order: name, phone, intro, then content. The first empty one
     * shows a toast and stops, and nothing is sent. For example, with a name filled in and the
     * phone blank, only the phone toast appears and the intro is not checked.
     */
    private void subMit() {
        TypeToken<ResultEntity<Tuc_pubwelprojectjoin>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelprojectjoin>>() {
        };

        Tuc_pubwelprojectjoin mData=new Tuc_pubwelprojectjoin();
        String grxm=etName.getText().toString();
        String grtel=etTel.getText().toString();
        String grjj=etGrjj.getText().toString();
        String content=etContent.getText().toString();
        // pid and type are set before validation; if validation stops, the partly filled object is
        // simply discarded.
        mData.setPid(mId);
        mData.setCtype(fqjg);
        if (grxm.equals("")||grxm==null){
            MyToast.showToast("请填填写姓名",Toast.LENGTH_SHORT);
        }else {
            mData.setCname(grxm);

            if (grtel.equals("")||grtel==null){
                MyToast.showToast("请填写联系电话",Toast.LENGTH_SHORT);
            }else {
                mData.setPhone(grtel);
                if (grjj.equals("")||grjj==null){
                    MyToast.showToast("请填写个人介绍",Toast.LENGTH_SHORT);
                }else {
                    mData.setIntro(grjj);
                    if (content.equals("")||content==null){
                        MyToast.showToast("请填写誓言内容",Toast.LENGTH_SHORT);
                    }else {
                        mData.setContent(content);

                        // zzid is sent with every type; it is non-empty only after a pick made
                        // under type "3".
                        mData.setZzid(zzid);
                        MyToast.showToast(zzid,Toast.LENGTH_SHORT);
                        // The request runs asynchronously; the outcome arrives in the handler
                        // callbacks below.
                        BeanFactory.getServiceModle().getPcservice_xmapplyupdata(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelprojectjoin>>(typeToken) {

                            // On a transport failure, the exception message is shown in an error
                            // dialog and the screen stays open, so the user can submit again.
                            @Override
                            public void onFailure(Throwable t) {
                                super.onFailure(t);
                                LemonHello.getErrorHello("报名信息修改失败", t.getMessage())
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                                lemonHelloView.hide();
                                            }
                                        })).show(PublicServiceProjectApplyUpdateActivity.this);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // The loading dialog is opened when the request starts and
                                // dismissed in onFinish.
                                LoadingDialog.show(PublicServiceProjectApplyUpdateActivity.this, "正在提交");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResultEntity<Tuc_pubwelprojectjoin> response) {
                                super.onSuccess(response);
                                // Dismissing here as well closes the loading dialog before a
                                // result dialog is shown.
                                LoadingDialog.dismiss();
                                // Only "ok" and "fail" are handled; any other result string shows
                                // nothing to the user.
                                if (response.getResult().equals("ok")) {
                                    LemonHello.getSuccessHello("提示", "报名信息修改成功")
                                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                @Override
                                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                                    lemonHelloView.hide();
                                                    // The event is posted only after the user
                                                    // acknowledges success, and before finish, so
                                                    // subscribers to GyxmCommonsynEvent can refresh
                                                    // their data.
                                                    EventBus.getDefault().post(new GyxmCommonsynEvent());
                                                    PublicServiceProjectApplyUpdateActivity.this.finish();
                                                }
                                            })).show(PublicServiceProjectApplyUpdateActivity.this);
                                } else if (response.getResult().equals("fail")) {
                                    // The error text comes from the server's errdesc in the
                                    // response body.
                                    LemonHello.getErrorHello("报名信息修改失败", response.getResponse().getErrdesc())
                                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                @Override
                                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                                    lemonHelloView.hide();
                                                }
                                            })).show(PublicServiceProjectApplyUpdateActivity.this);
                                }
                            }
                        });
                    }


                }
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10; any other result, such as RESULT_CANCELED (0) from a back press,
        // leaves zzid unchanged.
        if (requestCode == 10
                && resultCode == 10) {
            zzid=data.getStringExtra("zzid");

        }
    }
}
