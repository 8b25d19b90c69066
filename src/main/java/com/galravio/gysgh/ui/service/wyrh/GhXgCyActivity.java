/*
 * Edits one member record, a HyhmcEntity passed in the intent. The record first fills the form,
 * and on submit the fields are validated and the updated entity is sent to the roster-edit
 * service. Validation and submission share the mData field, since IsNull writes each accepted
 * value into it and setData sends it as it is. On an ok reply a dialog confirms the change, and
 * tapping its button posts a GhaddCyEvent on the default EventBus and closes the screen. Errors
 * show an error dialog and leave the form open.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.wyrh.entity.HyhmcEntity;
import com.galravio.gysgh.ui.service.wyrh.evenbus.GhaddCyEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Toasts;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改工会成员信息
 */
public class GhXgCyActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_addxm)
    ClearEditText etAddxm;
    @Bind(R.id.et_addtel)
    ClearEditText etAddtel;
    @Bind(R.id.et_addsex)
    TextView etAddsex;
    @Bind(R.id.et_addhjszd)
    ClearEditText etAddhjszd;
    @Bind(R.id.et_addsfz)
    ClearEditText etAddsfz;
    @Bind(R.id.et_addsfwc)
    ClearEditText etAddsfwc;
    @Bind(R.id.et_addgz)
    ClearEditText etAddgz;
    @Bind(R.id.et_addyglb)
    ClearEditText etAddyglb;
    @Bind(R.id.et_addbzbxx)
    ClearEditText etAddbzbxx;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    /**
     * Choices offered by the sex picker dialog; the selected string is written into etAddsex as
     * shown.
     */
    String[] data = {"男", "女"};
    /**
     * Record being edited. It comes from the intent and is updated in place by IsNull before each
     * submit.
     */
    HyhmcEntity mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initUI and getCyInfo write to them.
        setContentView(R.layout.service_jhsq_tjcy_edit);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("修改会员信息");
        mData = new HyhmcEntity();
        // The entity created just above is replaced by the intent's "entity" extra, so the caller
        // must supply that extra; getSerializableExtra returns null when it is absent.
        mData = (HyhmcEntity) getIntent().getSerializableExtra("entity");
    }

    private void initData() {
        // Fills each form field from mData, so the screen opens showing the record's current
        // values.
        getCyInfo(mData);
    }

    @OnClick({R.id.tv_back, R.id.bt_submit, R.id.et_addsex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back closes the screen without sending any edits.
                finish();
                break;
            case R.id.et_addsex:
                showDialog(data);
                break;

            case R.id.bt_submit:
                // The request is sent only when IsNull returns true, meaning every required field
                // is filled.
                if (IsNull()) {
                    setData();
                }
                break;
        }
    }

    public void setData() {
        TypeToken<ResultEntity<HyhmcEntity>> typeToken = new TypeToken<ResultEntity<HyhmcEntity>>() {
        };
        // mData already holds the trimmed form values copied by IsNull. The handler parses the
        // reply as a ResultEntity wrapping a HyhmcEntity.
        BeanFactory.getServiceModle().getRosterEdit(this, mData,
                new GsonHttpResponseHandler<ResultEntity<HyhmcEntity>>(typeToken) {

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A request failure shows the exception message in an error dialog whose
                        // only button hides it, leaving the form open for another try.
                        LemonHello
                                .getErrorHello("成员添加失败", e.getMessage())
                                .addAction(
                                        new LemonHelloAction("我知道了",
                                                new LemonHelloActionDelegate() {
                                                    @Override
                                                    public void onClick(
                                                            LemonHelloView lemonHelloView,
                                                            LemonHelloInfo lemonHelloInfo,
                                                            LemonHelloAction lemonHelloAction) {
                                                        lemonHelloView.hide();
                                                    }
                                                })).show(GhXgCyActivity.this);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(GhXgCyActivity.this, "正在提交...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<HyhmcEntity> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        // The result string decides the outcome: ok confirms, fail shows an error,
                        // and any other value shows nothing once the loading dialog closes.
                        if (data.getResult().equals("ok")) {
                            LemonHello
                                    .getSuccessHello("提示", "成员添加成功")
                                    .addAction(
                                            new LemonHelloAction(
                                                    "我知道了",
                                                    new LemonHelloActionDelegate() {
                                                        @Override
                                                        public void onClick(
                                                                LemonHelloView lemonHelloView,
                                                                LemonHelloInfo lemonHelloInfo,
                                                                LemonHelloAction lemonHelloAction) {
                                                            // The event is posted only when the user
                                                            // acknowledges the success dialog, and before the
                                                            // activity finishes.
                                                            EventBus.getDefault()
                                                                    .post(new GhaddCyEvent());
                                                            GhXgCyActivity.this
                                                                    .finish();
                                                            lemonHelloView
                                                                    .hide();
                                                        }
                                                    })).show(GhXgCyActivity.this);
                        } else if (data.getResult().equals("fail")) {
                            // A fail result shows a fixed message, not any text from the response,
                            // and keeps the screen open.
                            LemonHello
                                    .getErrorHello("失败", "成员添加失败")
                                    .addAction(
                                            new LemonHelloAction(
                                                    "我知道了",
                                                    new LemonHelloActionDelegate() {
                                                        @Override
                                                        public void onClick(
                                                                LemonHelloView lemonHelloView,
                                                                LemonHelloInfo lemonHelloInfo,
                                                                LemonHelloAction lemonHelloAction) {
                                                            lemonHelloView
                                                                    .hide();
                                                        }
                                                    }))
                                    .show(GhXgCyActivity.this);
                        }
                    }

                });
    }

    /**
     * Checks the fields in form order and returns false at the first empty required one, after a
     * toast naming it. Each value that passes is trimmed and written into mData at once, so a
     * failed check still leaves the earlier fields updated. The remark field is optional and is
     * copied even when empty. Returns true only when all eight required fields are filled.
     */
    public Boolean IsNull() {
        // A field holding only spaces trims to empty and counts as missing.
        if (etAddxm.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "姓名不能为空！");
            return false;
        } else {
            mData.setName(etAddxm.getText().toString().trim());
        }

        if (etAddtel.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "电话不能为空！");
            return false;
        } else {
            mData.setPhone(etAddtel.getText().toString().trim());
        }

        if (etAddsex.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "性别不能为空！");
            return false;
        } else {
            mData.setSex(etAddsex.getText().toString().trim());
        }

        if (etAddhjszd.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "户籍所在地不能为空！");
            return false;
        } else {
            mData.setAddress(etAddhjszd.getText().toString().trim());
        }

        if (etAddsfz.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "身份证号码不能为空！");
            return false;
        } else {
            mData.setIdmumber(etAddsfz.getText().toString().trim());
        }

        if (etAddsfwc.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "是否出省务工不能为空！");
            return false;
        } else {
            mData.setIsoprov(etAddsfwc.getText().toString().trim());
        }

        if (etAddgz.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "职务不能为空！");
            return false;
        } else {
            mData.setPost(etAddgz.getText().toString().trim());
        }

        if (etAddyglb.getText().toString().trim().equals("")) {

            Toasts.showShort(this, "用工类别不能为空！");
            return false;
        } else {
            mData.setYgsort(etAddyglb.getText().toString().trim());
        }

        // There is no emptiness check here, so a blank remark is stored as an empty string.
        mData.setRemark(etAddbzbxx.getText().toString().trim());

        return true;
    }

    /**
     * Shows the choices as a plain list. Tapping one dismisses the dialog and copies that choice
     * into etAddsex; for example, which 1 picks the second string. Nothing is written to mData
     * until submit.
     */
    private void showDialog(final String[] data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(data, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                etAddsex.setText(data[which]);
            }
        });
        builder.show();
    }

    private void getCyInfo(HyhmcEntity data) {
        // Every value passes through CommonUtil.nullToString before setText; the entity itself is
        // not changed here.
        etAddxm.setText(CommonUtil.nullToString(data.getName()));
        etAddtel.setText(CommonUtil.nullToString(data.getPhone()));
        etAddsex.setText(CommonUtil.nullToString(data.getSex()));
        etAddhjszd.setText(CommonUtil.nullToString(data.getAddress()));
        etAddsfz.setText(CommonUtil.nullToString(data.getIdmumber()));
        etAddsfwc.setText(CommonUtil.nullToString(data.getIsoprov()));
        etAddgz.setText(CommonUtil.nullToString(data.getPost()));
        etAddyglb.setText(CommonUtil.nullToString(data.getYgsort()));
        etAddbzbxx.setText(CommonUtil.nullToString(data.getRemark()));

    }

}
