/*
 * Lets the user sign up for a public-welfare project through a form prefilled from the cached user
 * profile, then sends the filled form to the service layer. The project id comes from the
 * launching intent. The applicant type code and the optional organisation id live in fields that
 * radio taps and the organisation picker's result update, and subMit reads both when it builds the
 * request. A successful reply posts an event on the default EventBus and closes the screen, while
 * a failure is shown in an error dialog and the form stays open.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * 项目报名
 *
 */
public class PublicServiceProjectApplyActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.iv_headic)
    ImageView ivHeadic;
    @Bind(R.id.tv_orgtitle)
    TextView tvOrgtitle;
    @Bind(R.id.tv_jgname)
    TextView tvJgname;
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
     * Project id read from the intent extra "id" in initUI and sent as the request's pid; it is
     * null if the extra is absent.
     */
    String mId;
    /**
     * Applicant type code sent as ctype: "1" to "4" for rb_gr, rb_hy, rb_zz and rb_gh in that
     * order. It starts at "1", matching rb_gr.
     */
    String fqjg = "1";
    /**
     * Organisation id sent as zzid; only the picker result for type "3" fills it, and the other
     * three types reset it to empty.
     */
    String zzid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_service_projectapply);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // inflated layout; initUI and initData then rely on the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("项目报名");
        mId = getIntent().getStringExtra("id");

    }

    private void initData() {
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // With no cached profile both fields are left as laid out; an empty stored name or phone
        // likewise leaves its field untouched.
        if (mUserInfo != null) {
            if (!mUserInfo.getName().equals("")) {
                etName.setText(mUserInfo.getName());
            }
            if (!mUserInfo.getPhone().equals("")) {
                etTel.setText(mUserInfo.getPhone());
            }
        }

    }

    /**
     * Checks the four text fields in the order name, phone, intro, content; the first empty one
     * shows a toast and returns before any request is sent. For example, with name and phone
     * filled but intro blank, the intro toast appears and content is never checked.
     */
    private void subMit() {
        TypeToken<ResultEntity<Tuc_pubwelprojectjoin>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelprojectjoin>>() {
        };
        final Tuc_pubwelprojectjoin mData = new Tuc_pubwelprojectjoin();
        String grxm = etName.getText().toString();
        String grtel = etTel.getText().toString();
        String grjj = etGrjj.getText().toString();
        String content = etContent.getText().toString();
        // pid and ctype are set before validation, but mData is simply dropped if any check fails.
        mData.setPid(mId);
        mData.setCtype(fqjg);
        if (grxm.equals("") || grxm == null) {
            MyToast.showToast("请填填写姓名", Toast.LENGTH_SHORT);
            return;
        } else {
            mData.setCname(grxm);
        }
        if (grtel.equals("") || grtel == null) {
            MyToast.showToast("请填写联系电话", Toast.LENGTH_SHORT);
            return;
        } else {
            mData.setPhone(grtel);
        }
        if (grjj.equals("") || grjj == null) {
            MyToast.showToast("请填写个人介绍", Toast.LENGTH_SHORT);
            return;
        } else {
            mData.setIntro(grjj);
        }
        if (content.equals("") || content == null) {
            MyToast.showToast("请填写誓言内容", Toast.LENGTH_SHORT);
            return;
        } else {
            mData.setContent(content);
        }
        // zzid goes out as the last radio tap or picker result left it: empty for every type but
        // "3", and for "3" only filled if the picker returned one.
        mData.setZzid(zzid);
        MyToast.showToast(zzid, Toast.LENGTH_SHORT);

        // The handler's callbacks drive the loading dialog: onStart shows it, and both onSuccess
        // and onFinish dismiss it.
        BeanFactory.getServiceModle().getPcservice_xmapply(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelprojectjoin>>(typeToken) {
            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelprojectjoin> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only the result strings "ok" and "fail" produce a dialog; any other value just
                // closes the loading dialog.
                if (data.getResult().equals("ok")) {
                    LemonHello.getSuccessHello("提示", "公益项目报名成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                    lemonHelloView.hide();
                                    // The event is posted only on success, after the dialog is
                                    // hidden and before this screen finishes.
                                    EventBus.getDefault().post(new GyxmCommonsynEvent());
                                    finish();
                                }
                            })).show(PublicServiceProjectApplyActivity.this);
                } else if (data.getResult().equals("fail")) {
                    // The server's error description becomes the dialog body; the screen stays
                    // open so the form can be corrected and sent again.
                    LemonHello.getErrorHello("公益项目报名失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                    lemonHelloView.hide();
                                }
                            })).show(PublicServiceProjectApplyActivity.this);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failed request shows the exception's message, and the form stays open.
                LemonHello.getErrorHello("公益项目报名失败", e.getMessage())
                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                lemonHelloView.hide();
                            }
                        })).show(PublicServiceProjectApplyActivity.this);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(PublicServiceProjectApplyActivity.this, "正在提交");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.bt_submit, R.id.rb_gr, R.id.rb_hy, R.id.rb_zz, R.id.rb_gh, R.id.tv_back})
    public void onClick(View view) {
        // One handler serves all six views bound to it, dispatching on the tapped view's id.
        switch (view.getId()) {
            case R.id.bt_submit:
                subMit();
                break;
            case R.id.rb_gr:
                fqjg = "1";
                zzid = "";
                break;
            case R.id.rb_hy:
                fqjg = "2";
                zzid = "";
                break;
            // Choosing the organisation type opens the picker with request code 10. zzid is not
            // cleared here, so it keeps any earlier pick until a new result arrives.
            case R.id.rb_zz:
                fqjg = "3";
                Intent intent = new Intent(this,
                        CommonOrgCx.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.rb_gh:
                fqjg = "4";
                zzid = "";
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 together with result code 10 counts as a pick. Any other result,
        // such as backing out of the picker, leaves zzid unchanged while fqjg stays "3".
        if (requestCode == 10 && resultCode == 10) {
            zzid = data.getStringExtra("zzid");
        }
    }
}
