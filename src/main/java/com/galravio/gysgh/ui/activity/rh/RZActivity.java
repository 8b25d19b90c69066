/*
 * Collects an applicant's ID number, name, phone, a password typed twice and an SMS code, plus a
 * unit chosen on another screen, and submits them as a membership identification request. Clicks
 * from the binder land in onClick. The code button starts a countdown and requests a code, the
 * unit row opens GhListActivity1, and the submit button hides the keyboard, validates and sends.
 * The chosen unit arrives through a broadcast receiver registered on the application context in
 * initUI, and submission is refused until it has been set. An "ok" result opens LoginActivity and
 * closes this screen.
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
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.RHSQ;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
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

public class RZActivity extends BaseActivity  {
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind({R.id.tv_back})
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.idnumber)
    ClearEditText idnumber;
    @Bind(R.id.name)
    ClearEditText name;
    @Bind(R.id.phone)
    ClearEditText phone;
    @Bind(R.id.id_TextView)
    TextView id_TextView;
    @Bind(R.id.id_LinearLayout)
    LinearLayout id_LinearLayout;
    @Bind(R.id.password)
    ClearEditText password;
    @Bind(R.id.password1)
    ClearEditText password1;
    @Bind(R.id.code)
    ClearEditText code;
    @Bind(R.id.textview_code)
    TextView textview_code;
    @Bind(R.id.button_rhsq)
    Button button_rhsq;
    /**
     * Created anew on each code-button tap, with textview_code, 60000 ms and 1000 ms as arguments.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * These hold trimmed copies of the inputs taken at the last submit; phone_string is also
     * refreshed by the code-button branch.
     */
    String idnumber_string;
    String name_string;
    String phone_string;
    String password_string;
    String password1_string;
    String code_string;
    /**
     * Null until the receiver delivers a unit, and the submit path checks it before reading its
     * id.
     */
    GhEntity mGhEntity;
    /**
     * Kept so onDestroy can unregister this same instance; it is set to null there so a repeated
     * pass does nothing.
     */
    private MyBroadcastReciver mReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rz_activity);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Registration used the application context, which outlives this activity, so
        // unregistering must go through getApplication() too or the receiver would keep running
        // after the screen is gone.
        if (mReceiver != null) {
            getApplication().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("关闭");
        tvTitle.setText("入会认证");
        // This runs after ButterKnife.bind in onCreate, so id_TextView is already bound when the
        // first broadcast can arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galravio.gysgh.ui.activity.rh.RhActivity.postbroadcast");
        mReceiver = new MyBroadcastReciver();
        getApplication().registerReceiver(mReceiver, filter);
    }

    private void initData() {

    }

    @OnClick({R.id.tv_back,R.id.textview_code,R.id.button_rhsq,R.id.id_LinearLayout})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.id_LinearLayout:
                Bundle bundle=new Bundle();
		        bundle.putInt("flg", 2);
	            // Passes flg=2 and request code 1. This screen takes its unit from the broadcast
	            // handled by MyBroadcastReciver, which sets mGhEntity.
	            JumpUtil.pushLeft_In(this, GhListActivity1.class,bundle, 1);
		      break;
            case R.id.textview_code:
                phone_string = phone.getText().toString().trim();
                // An empty phone stops here with a prompt, before any countdown starts or any
                // request is sent.
                if (CommonUtil.isNullStr(phone_string)){
                    Toasts.showShort(this,"请输入手机号码");
                    break;
                }
                // The countdown starts before the code request is sent. Neither onFailure nor a
                // non-ok result stops it, so a failed request still leaves textview_code counting
                // down.
                mCountDownTimerUtils = new CountDownTimerUtils(textview_code, 60000, 1000);
                mCountDownTimerUtils.start();
                getMoblieCode(phone_string);
                break;
            case R.id.button_rhsq:
                CloseKeyBoard();
                getMemberapplication_save();
                break;
            default:
                break;
        }
    }

    /**
     * Clears focus from idnumber and hides the soft keyboard using idnumber's window token, which
     * belongs to the whole window.
     */
    public void CloseKeyBoard(){
        idnumber.clearFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idnumber.getWindowToken(), 0);
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and sends nothing.
     * For example, with every field filled and a unit chosen but password "abc" and password1
     * "abd", the equals test fails and the mismatch toast shows, even if the code field is empty.
     */
    private void getMemberapplication_save() {
        RHSQ mRHSQ = new RHSQ();
        idnumber_string = idnumber.getText().toString().trim();
        name_string = name.getText().toString().trim();
        phone_string = phone.getText().toString().trim();
        password_string = password.getText().toString().trim();
        password1_string = password1.getText().toString().trim();
        code_string = code.getText().toString().trim();
        if (CommonUtil.isNullStr(idnumber_string)){
            Toasts.showShort(this,"请输入身份证号码!");
        }else if (CommonUtil.isNullStr(name_string)){
            Toasts.showShort(this,"请输入姓名!");
        }else if (CommonUtil.isNullStr(phone_string)){
            Toasts.showShort(this,"请输入电话号码!");
        }else if (mGhEntity == null){
            Toasts.showShort(this,"请选择单位!");
        }else if (CommonUtil.isNullStr(password_string)){
            Toasts.showShort(this,"请设置密码");
        }else if(CommonUtil.isNullStr(password1_string)){
            Toasts.showShort(this,"请再次输设置密码");
        }else if (!(password1_string.equals(password_string))){
            Toasts.showShort(this,"两次密码不一致");
        }else if (CommonUtil.isNullStr(code_string)){
            Toasts.showShort(this,"请输入验证码");
        }else{
            mRHSQ.setIdnumber(idnumber_string);
            mRHSQ.setName(name_string);
            mRHSQ.setPhone(phone_string);
            mRHSQ.setId(mGhEntity.getId());
            // The request carries only the Md5.md5S32 result of the trimmed password and phone,
            // never the typed password itself.
            mRHSQ.setPassword(Md5.md5S32(password_string, phone_string));
            mRHSQ.setCode(code_string);
            // The anonymous TypeToken subclass keeps the generic type
            // ResultEntity<Tuc_memberstaff> at runtime so Gson can parse the response into it.
            TypeToken<ResultEntity<Tuc_memberstaff>> type = new TypeToken<ResultEntity<Tuc_memberstaff>>() {};
            BeanFactory.getHomeModel().getMemberapplication_identify(this, mRHSQ,
                    new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(type) {
                        @Override public void onFailure(Throwable e) {
                            super.onFailure(e);
                            Toast.makeText(RZActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                        }

                        @Override public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(ResultEntity<Tuc_memberstaff> empty) {
                            super.onSuccess(empty);
                            // Only the result "ok" counts as success; anything else shows the
                            // errdesc from getResponse(). On success this screen finishes after
                            // starting LoginActivity, so going back does not return to the form.
                            if (empty.getResult().equals("ok")){
                                startActivity(new Intent(RZActivity.this,LoginActivity.class));
                                RZActivity.this.finish();
                            }else{
                                Toast.makeText(RZActivity.this,empty.getResponse().getErrdesc(),Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
        }
    }

    private void getMoblieCode(String phone_string){
        TypeToken<ResultEntity<RegisterCommand>> type = new TypeToken<ResultEntity<RegisterCommand>>() {};
        BeanFactory.getMineModle().getYzCodeTask(this, phone_string,new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>(type) {
            @Override public void onFailure(Throwable e) {
                super.onFailure(e);
                Toast.makeText(RZActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
            @Override public void onStart() {
                super.onStart();
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(ResultEntity<RegisterCommand> empty) {
                super.onSuccess(empty);

                // Only the toast differs between outcomes; the countdown started in onClick keeps
                // running either way.
                if (empty.getResult().equals("ok")){
                    Toast.makeText(RZActivity.this,"获取验证码成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(RZActivity.this,"获取验证码失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private class MyBroadcastReciver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
           if (intent.getAction().equals("com.galravio.gysgh.ui.activity.rh.RhActivity.postbroadcast")){
               // A later broadcast replaces the earlier choice, and id_TextView always shows the
               // unitname of the latest unit received.
               mGhEntity = (GhEntity) intent.getSerializableExtra("GhEntity");
               id_TextView.setText(mGhEntity.getUnitname());
           }
        }
    }

}
