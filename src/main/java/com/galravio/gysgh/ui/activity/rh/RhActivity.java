/*
 * Collects a membership application (ID number, name, phone, a chosen unit, a password typed twice
 * and an SMS code) and submits it through the home model. The unit is not typed but picked in
 * GhListActivity1. That choice comes back as a broadcast, which the receiver registered in initUI
 * stores in mGhEntity and shows in id_TextView; onDestroy unregisters it. The code label starts a
 * 60-second countdown on itself and requests an SMS code for the phone. The submit button hides
 * the keyboard, validates the fields in order, sends the request and closes the activity when the
 * server answers ok.
 */
package com.galravio.gysgh.ui.activity.rh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.home.RHSQ;
import com.galravio.gysgh.data.requestentity.home.RHSQCommand;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.service.wyrh.GhListActivity1;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.util.CountDownTimerUtils;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.JumpUtil;
import com.hy.libs.utils.Toasts;

public class RhActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.idnumber)
    ClearEditText idnumber;
    /**
     * Trimmed copies of the inputs, re-read from the views each time the form is handled.
     */
    String idnumber_string;
    @Bind(R.id.name)
    ClearEditText name;
    String name_string;
    @Bind(R.id.button_rhsq)
    Button button_rhsq;
    @Bind(R.id.phone)
    ClearEditText phone;
    String phone_string;
    @Bind(R.id.code)
    ClearEditText code;
    String code_string;
    @Bind(R.id.id_TextView)
    TextView id_TextView;
    @Bind(R.id.id_LinearLayout)
    LinearLayout id_LinearLayout;
    @Bind(R.id.password1)
    ClearEditText password1;
    String password1_string;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.textview_code)
    TextView textview_code;

    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Stays null until the broadcast delivers a unit; submission stops with a toast while it is
     * null.
     */
    GhEntity mGhEntity;
    @Bind(R.id.password)
    ClearEditText password;
    String password_string;
    private MyBroadcastReciver mBroadcastReciver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rh_activity);
        // Binding must come before initUI, which reads tvBack and tvTitle.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        //左侧
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");
        //中间
        tvTitle.setText("入会申请");
        // The action string must match the one onReceive checks. Registration goes through the
        // application context, so onDestroy must unregister through the same context.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.galravio.gysgh.ui.activity.rh.RhActivity.postbroadcast");
        mBroadcastReciver = new MyBroadcastReciver();
        getApplication().registerReceiver(mBroadcastReciver, myIntentFilter);
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        // Nulling the field after unregistering keeps a second pass from unregistering twice,
        // which would throw IllegalArgumentException.
        if (mBroadcastReciver != null) {
            getApplication().unregisterReceiver(mBroadcastReciver);
            mBroadcastReciver = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.id_LinearLayout, R.id.tv_back, R.id.textview_code, R.id.button_rhsq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_LinearLayout:
                // The bundle and request code go to GhListActivity1 as they are. This class has no
                // onActivityResult, so the chosen unit arrives only through the broadcast.
                Bundle bundle = new Bundle();
                bundle.putInt("flg", 2);
                JumpUtil.pushLeft_In(this, GhListActivity1.class, bundle, 1);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.textview_code:

                // The phone is only checked for being empty, not for its format.
                phone_string = phone.getText().toString().trim();
                if (CommonUtil.isNullStr(phone_string)) {
                    Toasts.showShort(this, "请输入手机号码");
                    return;
                }

                // A 60000 ms total with 1000 ms ticks gives a 60-second countdown on the label. It
                // starts before the request is sent, so it runs even if the request fails.
                mCountDownTimerUtils = new CountDownTimerUtils(textview_code, 60000, 1000);
                mCountDownTimerUtils.start();
                getMoblieCode(phone_string);
                break;
            case R.id.button_rhsq:
                CloseKeyBoard();
                getMemberapplication_save();
                break;
        }
    }
    /**
     * Clearing focus and hiding the keyboard by idnumber's window token covers the whole window,
     * whichever field had focus.
     */
    public void CloseKeyBoard() {
        idnumber.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idnumber.getWindowToken(), 0);
    }
    /**
     * 入会申请
     */
    private void getMemberapplication_save() {

        // Fields are re-read from the views here, so edits made after an earlier failed attempt
        // are picked up.
        RHSQ data = new RHSQ();
        idnumber_string = idnumber.getText().toString().trim();
        name_string = name.getText().toString().trim();
        phone_string = phone.getText().toString().trim();
        password_string = password.getText().toString().trim();
        password1_string = password1.getText().toString().trim();
        code_string = code.getText().toString().trim();


        // Checks stop at the first failure, in this order: ID, name, phone, unit, password,
        // confirmation, equality, code. For example, with every field filled but the passwords
        // "abc" and "abd", only the mismatch toast appears.
        if (CommonUtil.isNullStr(idnumber_string)) {
            Toasts.showShort(this, "请输入身份证号码!");
            return;
        }
        if (CommonUtil.isNullStr(name_string)) {
            Toasts.showShort(this, "请输入姓名!");
            return;
        }
        if (CommonUtil.isNullStr(phone_string)) {
            Toasts.showShort(this, "请输入电话号码!");
            return;
        }

        if (mGhEntity == null) {
            Toasts.showShort(this, "请选择单位!");
            return;
        }
        if (CommonUtil.isNullStr(password_string)) {
            Toasts.showShort(this, "请设置密码");
            return;
        }
        if (CommonUtil.isNullStr(password1_string)) {
            Toasts.showShort(this, "请再次输设置密码");
            return;
        }
        // The comparison uses the trimmed strings, so leading or trailing spaces never cause a
        // mismatch.
        if (!password1_string.equals(password_string)) {

            Toasts.showShort(this, "两次密码不一致");
            return;

        }
        if (CommonUtil.isNullStr(code_string)) {
            Toasts.showShort(this, "请输入验证码");
            return;
        }

        data.setIdnumber(idnumber_string);
        data.setName(name_string);
        data.setPhone(phone_string);
        data.setId(mGhEntity.getId());
        // The password is sent only as the Md5.md5S32 value of the password and the phone, so the
        // same password gives a different value for a different phone.
        data.setPassword(Md5.md5S32(password_string,phone_string));
        data.setCode(code_string);

        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // ResultEntity<RHSQCommand> from the response.
        TypeToken<ResultEntity<RHSQCommand>> typeToken = new TypeToken<ResultEntity<RHSQCommand>>() {};
        BeanFactory.getHomeModel().getMemberapplication_save(this, data, new GsonHttpResponseHandler<ResultEntity<RHSQCommand>>(typeToken) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Toast.makeText(RhActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResultEntity<RHSQCommand> data) {
                super.onSuccess(data);
                // Only the exact string "ok" counts as success. The toast then shows the
                // response's msg and the screen closes; otherwise it shows errdesc and the form
                // stays open for another try.
                if (data.getResult().equals("ok")) {
                    Toast.makeText(RhActivity.this, data.getResponse().getMsg(), Toast.LENGTH_SHORT).show();
                    RhActivity.this.finish();
                } else {
                    Toast.makeText(RhActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取短信验证码
     *
     * @param phone_string 手机号码
     */
    private void getMoblieCode(String phone_string) {
        // Reuses the register flow's code request and response type; only the result string is
        // read, never the payload.
        TypeToken<ResultEntity<RegisterCommand>> typeToken = new TypeToken<ResultEntity<RegisterCommand>>() {
        };
        BeanFactory.getMineModle().getYzCodeTask(this, phone_string, new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>(typeToken) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Toast.makeText(RhActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResultEntity<RegisterCommand> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    Toast.makeText(RhActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RhActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * 广播内部类
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the serialized unit under the key "GhEntity" and shows its unit name. A later
            // broadcast replaces the earlier choice.
            if (intent.getAction().equals("com.galravio.gysgh.ui.activity.rh.RhActivity.postbroadcast")) {
                mGhEntity = (GhEntity) intent.getSerializableExtra("GhEntity");
                id_TextView.setText(mGhEntity.getUnitname());
            }
        }
    }
}
