/*
 * Lets the user edit an existing skill-competition signup and send the change to the server.
 * onCreate sets the layout, binds the views, reads the Tuc_matchsignup passed as the "entity"
 * extra, then fills five fields from it; initData must come last because it reads both the views
 * and the entity. On submit, subMit copies the entity's id and the edited text into a new object,
 * checks that company, contact name and phone are filled, and calls the edit service. A reply of
 * "ok" shows a success dialog that, once dismissed, posts GameUpdataInfoSynEvent and closes the
 * screen.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.content.Intent;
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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameUpdataInfoSynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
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
 * 修改报名技能比赛信息界面
 */
public class SkillGameUpdataBmInfoActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_gzmc)
    ClearEditText etGzmc;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.et_tel)
    ClearEditText etTel;
    @Bind(R.id.et_zdls)
    ClearEditText etZdls;
    @Bind(R.id.et_zz)
    ClearEditText etZz;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    /**
     * The signup being edited; only its id and its initial field values are read, and edits go
     * into a separate object.
     */
    public Tuc_matchsignup mTuc_matchsignup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_skill_game_apply);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    /**
     * 布局界面
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("修改报名信息");
        Intent intent = getIntent();
        // Callers must put a Tuc_matchsignup under "entity"; if it is missing this is null and
        // initData fails on its first getter.
        mTuc_matchsignup = (Tuc_matchsignup) intent.getSerializableExtra("entity");
    }

    /**
     * 填装数据
     */
    private void initData() {
        etGzmc.setText(CommonUtil.nullToString(mTuc_matchsignup.getCompanyname()));
        etName.setText(CommonUtil.nullToString(mTuc_matchsignup.getConactname()));
        etTel.setText(CommonUtil.nullToString(mTuc_matchsignup.getPhone()));
        etZdls.setText(CommonUtil.nullToString(mTuc_matchsignup.getTeacher()));
        etZz.setText(CommonUtil.nullToString(mTuc_matchsignup.getGrouper()));
    }

    /**
     * 提交
     */
    private void subMit() {
        // The anonymous TypeToken subclass keeps the generic type ResultEntity<Tuc_matchsignup> at
        // run time so the handler can parse the reply into it.
        TypeToken<ResultEntity<Tuc_matchsignup>> typeToken = new TypeToken<ResultEntity<Tuc_matchsignup>>() {
        };
        // A fresh object is sent instead of the original, so only the id and the form fields are
        // filled; other values of the entity are not carried over.
        Tuc_matchsignup mData = new Tuc_matchsignup();

        String Gzmc = etGzmc.getText().toString();
        String Name =  etName.getText().toString();
        String Tel = etTel.getText().toString();
        String Zdls = etZdls.getText().toString();
        String Zz = etZz.getText().toString();

        // The original id tells the server which signup record to change.
        mData.setId(mTuc_matchsignup.getId());
        // Teacher and group are optional: they are set before any check and may be empty strings.
        mData.setTeacher(Zdls);
        mData.setGrouper(Zz);

        // Checks run in the order company, contact name, phone; the first empty one shows a toast
        // and nothing is sent, e.g. a filled company with an empty name gives only the
        // contact-name toast.
        if (Gzmc.equals("") || Gzmc == null){
            MyToast.showToast("请填写公司名称", Toast.LENGTH_SHORT);
        }else {
            mData.setCompanyname(Gzmc);
            if (Name.equals("") || Name == null){
                MyToast.showToast("请填写联系人姓名", Toast.LENGTH_SHORT);
            }else {
                mData.setConactname(Name);
                if (Tel.equals("") || Tel == null){
                    MyToast.showToast("请填写联系电话", Toast.LENGTH_SHORT);
                }else {
                    mData.setPhone(Tel);
                    BeanFactory.getServiceModle().getService_jnbscyedit(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_matchsignup>>(typeToken) {
                        @Override
                        public void onFailure(Throwable error) {
                            super.onFailure(error);
                            LemonHello.getErrorHello("修改报名信息失败", error.getMessage())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                            lemonHelloView.hide();
                                        }
                                    })).show(SkillGameUpdataBmInfoActivity.this);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading dialog opened here is closed both in onFinish and in
                            // onSuccess.
                            LoadingDialog.show(SkillGameUpdataBmInfoActivity.this, "正在修改...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            LoadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(ResultEntity<Tuc_matchsignup> data) {
                            super.onSuccess(data);
                            LoadingDialog.dismiss();
                            // Only "ok" and "fail" are handled; any other result shows nothing
                            // once the loading dialog closes.
                            if (data.getResult().equals("ok")) {
                                LemonHello.getSuccessHello("提示", "修改报名信息成功")
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                                lemonHelloView.hide();
                                                // The event is posted only after the user dismisses
                                                // the success dialog, so listening screens refresh
                                                // just before this one finishes.
                                                EventBus.getDefault().post(new GameUpdataInfoSynEvent());
                                                finish();
                                            }
                                        })).show(SkillGameUpdataBmInfoActivity.this);
                            } else if (data.getResult().equals("fail")) {
                                // On "fail" the server's error description is shown and the screen
                                // stays open for another try.
                                LemonHello.getErrorHello("修改报名信息", data.getResponse().getErrdesc())
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                                lemonHelloView.hide();
                                            }
                                        })).show(SkillGameUpdataBmInfoActivity.this);
                            }
                        }
                    });
                }
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Back closes the screen; submit starts validation and, if it passes, the request.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_submit:
                subMit();
                break;
        }
    }
}
