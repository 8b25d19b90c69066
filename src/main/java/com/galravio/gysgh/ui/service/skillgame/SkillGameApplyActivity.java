/*
 * Lets the user sign up for a match whose id comes from the intent's "id" extra. After the views
 * are bound, the form is partly pre-filled from the cached user info. Submit requires company
 * name, contact name and phone, in that order, while the teacher and grouper fields are sent as
 * typed, even when empty. The Tuc_matchsignup goes out through the service model, and an "ok"
 * reply, once acknowledged, posts GameListDetailSynEvent("true") and finishes. Destroying the
 * screen posts GameListSynEvent in every case.
 */
package com.galravio.gysgh.ui.service.skillgame;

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
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameListDetailSynEvent;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameListSynEvent;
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

public class SkillGameApplyActivity extends BaseActivity {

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
     * Match id written into the sign-up's pid; it is null when the intent carried no "id" extra.
     */
    public String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_skill_game_apply);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("比赛报名");
        mId = getIntent().getStringExtra("id");
    }

    /**
     * Pre-fills only when a cached user exists. A non-empty username puts the user's name into the
     * contact field; otherwise a non-empty phone fills the phone field. At most one field is
     * filled.
     */
    private void initData() {
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                etName.setText(mUserInfo.getName());
            } else if (!mUserInfo.getPhone().equals("")) {
                etTel.setText(mUserInfo.getPhone());
            }
        }

    }

    /**
     * Only submit and back are wired here; back simply finishes without sending anything.
     */
    @OnClick({R.id.bt_submit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                subMit();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void subMit() {
        TypeToken<ResultEntity<Tuc_matchsignup>> typeToken = new TypeToken<ResultEntity<Tuc_matchsignup>>() {
        };
        Tuc_matchsignup mData = new Tuc_matchsignup();

        String mGzmc = etGzmc.getText().toString();
        String mName = etName.getText().toString();
        String mTel = etTel.getText().toString();
        String mZdls = etZdls.getText().toString();
        String mZz = etZz.getText().toString();

        // These optional fields are set before validation, so empty teacher or grouper strings are
        // sent without any prompt.
        mData.setPid(mId);
        mData.setTeacher(mZdls);
        mData.setGrouper(mZz);

        // Required fields are checked in form order, and the first empty one shows its toast and
        // stops the submit. For example, an empty company name and an empty contact name produce
        // only the company prompt.
        if (!mGzmc.equals("") && mGzmc != null) {
            mData.setCompanyname(mGzmc);
        } else {
            MyToast.showToast("请填写公司名称", Toast.LENGTH_SHORT);
            return;
        }

        if (!mName.equals("") && mName != null) {
            mData.setConactname(mName);
        } else {
            MyToast.showToast("请填写联系人姓名", Toast.LENGTH_SHORT);
            return;
        }

        if (!mTel.equals("") && mTel != null) {
            mData.setPhone(mTel);
        } else {
            MyToast.showToast("请填写联系电话", Toast.LENGTH_SHORT);
            return;
        }

        // Sign-up request: onStart shows the progress dialog and onFinish closes it, and onSuccess
        // also dismisses it before showing a result dialog.
        BeanFactory.getServiceModle()
                .getService_jnbsxxapply(this, mData,
                        new GsonHttpResponseHandler<ResultEntity<Tuc_matchsignup>>(typeToken) {
                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                // On a request failure the exception message is shown in an error
                                // dialog, and the form stays open.
                                LemonHello.getErrorHello("比赛报名失败", e.getMessage())
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                helloView.hide();
                                            }
                                        })).show(SkillGameApplyActivity.this);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                LoadingDialog.show(SkillGameApplyActivity.this, "正在提交");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResultEntity<Tuc_matchsignup> entity) {
                                super.onSuccess(entity);
                                LoadingDialog.dismiss();
                                // Only the "ok" and "fail" results are handled; any other result
                                // string shows nothing further.
                                if (entity.getResult().equals("ok")) {
                                    LemonHello.getSuccessHello("提示", "比赛报名成功")
                                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                @Override
                                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                    helloView.hide();
                                                    // Posted only after the success dialog is dismissed
                                                    // and right before finishing, so subscribers get the
                                                    // detail refresh before onDestroy posts
                                                    // GameListSynEvent.
                                                    EventBus.getDefault().post(new GameListDetailSynEvent("true"));
                                                    SkillGameApplyActivity.this.finish();
                                                }
                                            })).show(SkillGameApplyActivity.this);
                                } else if (entity.getResult().equals("fail")) {
                                    // The server's errdesc is shown and the form stays open, so
                                    // the user can correct the entries and submit again.
                                    LemonHello.getErrorHello("比赛报名失败", entity.getResponse().getErrdesc())
                                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                @Override
                                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                    helloView.hide();
                                                }
                                            })).show(SkillGameApplyActivity.this);
                                }
                            }
                        });

    }

    /**
     * GameListSynEvent is posted on every destroy, whether the user signed up, backed out, or the
     * activity is being recreated.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new GameListSynEvent());
    }
}
