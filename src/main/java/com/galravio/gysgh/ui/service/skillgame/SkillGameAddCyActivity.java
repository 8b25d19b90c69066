/*
 * Shows a form that adds a member under a parent record whose id arrives in the launching intent's
 * "id" extra. onCreate inflates the layout, binds the views, restores the chosen sex code, then
 * sets the header and reads the id. Radio taps update the sex code. Submit checks name, ID number
 * and phone in that order, stops at the first problem with a toast, and otherwise posts a
 * Tuc_matchmember through the service model. An "ok" reply, once the user acknowledges it,
 * broadcasts GameBmInfoListSynEvent on EventBus and closes the screen.
 */
package com.galravio.gysgh.ui.service.skillgame;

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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchmember;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameBmInfoListSynEvent;
import com.galravio.gysgh.ui.utils.IdcardValidator;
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

public class SkillGameAddCyActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    ClearEditText etName;
    @Bind(R.id.tb_man)
    RadioButton tbMan;
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;
    @Bind(R.id.et_sfzh)
    ClearEditText etSfzh;
    @Bind(R.id.et_tel)
    ClearEditText etTel;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    /**
     * Parent id copied into the member's pid; it is null if the intent carried no "id" extra.
     */
    public String mId;

    //性别
    public String sexs = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_skill_game_addcy);
        ButterKnife.bind(this);
        // Only the sex code is restored from the saved bundle; the radio buttons' checked state is
        // not set from it here.
        if (savedInstanceState != null) {
            sexs = savedInstanceState.getString("sexs", sexs);
        }
        initUI();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "sexs" key that onCreate reads back, so a recreated screen keeps
        // the last tapped sex.
        outState.putString("sexs", sexs);
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("添加成员");
        mId = getIntent().getStringExtra("id");
    }

    private void initData() {

    }

    /**
     * Receives clicks from the four views the binder wires up; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.bt_submit, R.id.tv_back, R.id.tb_man, R.id.rb_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                subMit();
                break;
            case R.id.tv_back:
                finish();
                break;
            // The man button sets sex code "0" and the woman button sets "1"; the value stays at
            // its default "0" if neither is tapped.
            case R.id.tb_man: //男
                sexs = "0";
                break;
            case R.id.rb_woman://女
                sexs = "1";
                break;
        }
    }


    /**
     * Builds the request from the current field texts. pid and sex are set before validation, so
     * only the three checked fields can stop the submit.
     */
    private void subMit() {
        TypeToken<ResultEntity<Tuc_matchmember>> typeToken = new TypeToken<ResultEntity<Tuc_matchmember>>() {
        };
        Tuc_matchmember mData = new Tuc_matchmember();

        String mName = etName.getText().toString();
        String mSfzh = etSfzh.getText().toString();
        String mTel = etTel.getText().toString();

        mData.setPid(mId);
        mData.setSex(sexs);

        if (!mName.equals("") && mName != null) {
            mData.setName(mName);
        } else {
            MyToast.showToast("请填写姓名", Toast.LENGTH_SHORT);
            return;
        }

        // The ID number must pass IdcardValidator's 18-digit check. An empty entry and a malformed
        // entry get different toasts, and both end the submit.
        if (!mSfzh.equals("") && mSfzh != null) {

            IdcardValidator validator = new IdcardValidator();
            if (!validator.isValidate18Idcard(mSfzh)) {
                MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
                return;
            } else {
                mData.setIdnumber(mSfzh);
            }
        } else {
            MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
            return;
        }

        if (!mTel.equals("") && mTel != null) {
            mData.setPhone(mTel);
        } else {
            MyToast.showToast("请填写联系电话", Toast.LENGTH_SHORT);
            return;
        }

        // Runs only after all three checks pass. The handler's onStart shows a progress dialog and
        // onFinish hides it.
        BeanFactory.getServiceModle()
                .getService_jnbsbmcyadd(this, mData,
                        new GsonHttpResponseHandler<ResultEntity<Tuc_matchmember>>(typeToken) {
                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                // On a request failure the exception message is shown in an error
                                // dialog, and the form stays open for another try.
                                LemonHello.getErrorHello("添加成员失败", e.getMessage())
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                helloView.hide();
                                            }
                                        })).show(SkillGameAddCyActivity.this);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                LoadingDialog.show(SkillGameAddCyActivity.this, "正在提交");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResultEntity<Tuc_matchmember> entity) {
                                super.onSuccess(entity);
                                LoadingDialog.dismiss();
                                // Only the "ok" and "fail" results show a dialog; any other result
                                // string leaves the form open with nothing more shown once the
                                // progress dialog closes.
                                if (entity.getResult().equals("ok")) {
                                    LemonHello.getSuccessHello("提示", "添加成员成功")
                                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                @Override
                                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                    helloView.hide();
                                                    // The list refresh event is posted, and the activity
                                                    // closed, only after the user dismisses the success
                                                    // dialog.
                                                    EventBus.getDefault().post(new GameBmInfoListSynEvent());
                                                    SkillGameAddCyActivity.this.finish();
                                                }
                                            })).show(SkillGameAddCyActivity.this);
                                } else if (entity.getResult().equals("fail")) {
                                    // On "fail" the server's errdesc is shown and the form stays
                                    // open, so the user can correct the entries and resubmit.
                                    LemonHello.getErrorHello("添加成员失败", entity.getResponse().getErrdesc())
                                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                @Override
                                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                    helloView.hide();
                                                }
                                            })).show(SkillGameAddCyActivity.this);
                                }
                            }
                        });
    }
}
