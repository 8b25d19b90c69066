/*
 * Collects a user's application to join an organization and submits it. onCreate binds the views,
 * initUI reads the organization id from the intent extra "id", and initData prefills name and
 * phone from the cached signed-in user. Tapping submit runs subMit, which checks four required
 * fields in order, builds a Tuc_pubwelorgmember and posts it. The result appears in a LemonHello
 * dialog, and on success, acknowledging the dialog closes the screen.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * @category :  公益组织申请加入
 */
public class PublicOrgJrApplyActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_tel)
    ClearEditText etTel;
    @Bind(R.id.et_grjj)
    ClearEditText etGrjj;
    @Bind(R.id.et_content)
    ClearEditText etContent;
    @Bind(R.id.et_bz)
    ClearEditText etBz;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    /**
     * Organization id from the launching intent, sent as the record's pid; null when the extra is
     * absent.
     */
    String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_org_jrzzapply);
        // Must follow setContentView so the layout's views exist to bind.
        ButterKnife.bind(this);
        initUI();
        // initUI runs first so mId is set before any submit.
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("加入组织申请");
        mId = getIntent().getStringExtra("id");
    }

    private void initData() {
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            // Only non-empty cached values are copied in; an empty name or phone leaves that input
            // as laid out.
            if (!mUserInfo.getName().equals("")) {
                etName.setText(mUserInfo.getName());
            }
            if (!mUserInfo.getPhone().equals("")) {
                etTel.setText(mUserInfo.getPhone());
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_submit:
                subMit();
                break;
        }
    }

    // 加入组织提交申请
    private void subMit() {
        TypeToken<ResultEntity<Tuc_pubwelorgmember>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelorgmember>>() {
        };
        Tuc_pubwelorgmember mData = new Tuc_pubwelorgmember();
        String grxm = etName.getText().toString();
        String grtel = etTel.getText().toString();
        String grjj = etGrjj.getText().toString();
        String content = etContent.getText().toString();
        String grBz = etBz.getText().toString();
        // Remark and pid are set before validation because neither is required; a failed check
        // returns before the request, so the partly filled record is dropped.
        mData.setRemark(grBz);
        mData.setPid(mId);
        // Checks stop at the first empty field, in the order name, phone, intro, content, showing
        // one toast; the remark may stay empty.
        if (grxm.equals("") || grxm == null) {
            MyToast.showToast("请填填写姓名", Toast.LENGTH_SHORT);
            return;
        } else if (grtel.equals("") || grtel == null) {
            MyToast.showToast("请填写联系电话", Toast.LENGTH_SHORT);
            return;
        } else if (grjj.equals("") || grjj == null) {
            MyToast.showToast("请填写个人介绍", Toast.LENGTH_SHORT);
            return;
        } else if (content.equals("") || content == null) {
            MyToast.showToast("请填写誓言内容", Toast.LENGTH_SHORT);
            return;
        } else {
            mData.setName(grxm);
            mData.setPhone(grtel);
            mData.setIntro(grjj);
            mData.setContent(content);
        }

        // The loading dialog is shown in onStart and dismissed in onFinish, and the reply is
        // parsed through typeToken into a ResultEntity.
        BeanFactory.getServiceModle().getPcservice_sqjrzz(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelorgmember>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Failures show the throwable's message in an error dialog whose button only hides
                // it, so the form stays filled for another try.
                LemonHello.getErrorHello("申请加入组织失败", throwable.getMessage())
                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                lemonHelloView.hide();
                            }
                        })
                        )
                        .show(PublicOrgJrApplyActivity.this);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicOrgJrApplyActivity.this, "正在提交");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelorgmember> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only "ok" and "fail" produce a dialog; any other result shows nothing once the
                // loading dialog closes.
                if (data.getResult().equals("ok")) {
                    LemonHello.getSuccessHello("提示", "申请加入组织成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                    lemonHelloView.hide();
                                    // The screen closes only after the user acknowledges the
                                    // success dialog.
                                    finish();
                                }
                            })
                            )
                            .show(PublicOrgJrApplyActivity.this);
                } else if (data.getResult().equals("fail")) {
                    // Shows the reply's errdesc and keeps the screen open with the form intact.
                    LemonHello.getErrorHello("申请加入组织失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                    lemonHelloView.hide();
                                }
                            })
                            )
                            .show(PublicOrgJrApplyActivity.this);
                }
            }
        });
    }
}
