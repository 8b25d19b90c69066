/*
 * Runs the phone-number registration screen and its two server requests. onCreate inflates the
 * layout and binds the views, then initUI sets the header texts and initData installs the click
 * handlers. The verification-code link checks the phone number, asks the mine model to send a code
 * and, on success, locks itself and starts a MyCount countdown on it. The submit button validates
 * every field in a fixed order, builds a RegisterCommand with a hashed password and passes it to
 * register, which shows a loading dialog while the request runs and reports the server's ok or
 * fail result in a dialog.
 */
package com.galravio.gysgh.ui.mine.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.utils.MyCount;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.register_linearlayout_login)
    LinearLayout register_linearlayout_login;
    @Bind(R.id.mine_mobile_phone)
    ClearEditText mine_mobile_phone;
    @Bind(R.id.mine_password)
    ClearEditText mine_password;
    @Bind(R.id.mine_password_confirm)
    ClearEditText mine_password_confirm;
    @Bind(R.id.mine_verification_code)
    ClearEditText mine_verification_code;
    @Bind(R.id.mine_tv_verification_code)
    TextView mine_tv_verification_code;
    @Bind(R.id.mine_submit)
    Button mine_submit;
    /**
     * Trimmed copies of the inputs, re-read on every click before validation; the code-request
     * handler refreshes only the phone number.
     */
    String register_mine_mobile_phone;
    String register_mine_password;
    String register_mine_password_confirm;
    String register_mine_verification_code;
    /**
     * Rebuilt on each submit that passes validation and handed to register.
     */
    RegisterCommand registerCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the views up in the
        // inflated layout; initUI and initData come after bind because they use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_register_activity);
        ButterKnife.bind(this);

        //数据填充
        initUI();
        //数据初始化
        initData();

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("注册");
    }

    private void initData() {

        register_linearlayout_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen and finishes this one, so it is not left behind the login
                // screen; overridePendingTransition follows startActivity so the fade applies to
                // that transition.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                finish();

            }
        });
        mine_tv_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the toasts shown below.
                CloseKeyBoard();
                register_mine_mobile_phone = mine_mobile_phone.getText().toString().trim();
                // An empty number only shows a toast, while a badly formatted one also moves focus
                // back to the phone field; a request is sent only when both checks pass.
                if (MobileEmailYz.IsNull(register_mine_mobile_phone)) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();

                } else if (!MobileEmailYz.isMobile(register_mine_mobile_phone)) {
                    Toast.makeText(RegisterActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    mine_mobile_phone.requestFocus();
                } else {
                    //获取验证码
                    //类型凭证
                    TypeToken<ResultEntity<RegisterCommand>> typeToken = new TypeToken<ResultEntity<RegisterCommand>>() {
                    };
                    // The response is parsed through the TypeToken into a
                    // ResultEntity<RegisterCommand>; a network failure shows the throwable's
                    // message.
                    BeanFactory.getMineModle().getYzCodeTask(RegisterActivity.this, register_mine_mobile_phone, new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>(typeToken) {
                        @Override
                        public void onFailure(Throwable throwable) {
                            super.onFailure(throwable);
                            Toast.makeText(RegisterActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                            // Only a result of exactly "ok" counts as success; any other result
                            // string shows the failure toast and leaves the link clickable.
                            if (data.getResult().equals("ok")) {
                                Toast.makeText(RegisterActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                                // The link is made unclickable so no second code request can start
                                // while the countdown runs; MyCount receives the link view to
                                // display the countdown.
                                mine_tv_verification_code.setClickable(false);
                                mine_tv_verification_code.setBackgroundResource(R.drawable.mine_loginbt_style);
                                //第一个参数是总的时间，第二个参数是间隔时间
                                MyCount myCount = new MyCount(60 * 1000, 1000, mine_tv_verification_code);
                                myCount.start();
                            } else {
                                Toast.makeText(RegisterActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                }
            }
        });
        mine_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first one that fails shows its toast and focuses its
                // field. For example, phone 13800000000, password abc and confirmation abd pass
                // the first four checks, fail the equality check and focus the confirmation field
                // without looking at the code.
                CloseKeyBoard();
                register_mine_mobile_phone = mine_mobile_phone.getText().toString().trim();
                register_mine_password = mine_password.getText().toString().trim();
                register_mine_password_confirm = mine_password_confirm.getText().toString().trim();
                register_mine_verification_code = mine_verification_code.getText().toString().trim();
                if (MobileEmailYz.IsNull(register_mine_mobile_phone)) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    mine_mobile_phone.requestFocus();
                } else if (!MobileEmailYz.isMobile(register_mine_mobile_phone)) {
                    Toast.makeText(RegisterActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    mine_mobile_phone.requestFocus();
                } else if (MobileEmailYz.IsNull(register_mine_password)) {
                    Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    mine_password.requestFocus();
                } else if (MobileEmailYz.IsNull(register_mine_password_confirm)) {
                    Toast.makeText(RegisterActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    mine_password_confirm.requestFocus();
                } else if (!register_mine_password.equals(register_mine_password_confirm)) {
                    Toast.makeText(RegisterActivity.this, "两次密码不一样", Toast.LENGTH_SHORT).show();
                    mine_password_confirm.requestFocus();
                } else if (MobileEmailYz.IsNull(register_mine_verification_code)) {
                    Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    mine_verification_code.requestFocus();
                } else {

                    //注册
                    registerCommand = new RegisterCommand();
                    registerCommand.setPhone(register_mine_mobile_phone);
                    // By this point the confirmation equals the password, so hashing either gives
                    // the same input; Md5.md5S32 also receives the phone number as its second
                    // argument.
                    registerCommand.setPassword(Md5.md5S32(register_mine_password_confirm, register_mine_mobile_phone));//Md5加密
                    registerCommand.setCode(register_mine_verification_code);

                    register(registerCommand);

                }
            }
        });
    }

    //注册接口
    public void register(RegisterCommand mAddXjEntity) {
        //类型凭证
        TypeToken<ResultEntity<RegisterCommand>> typeToken = new TypeToken<ResultEntity<RegisterCommand>>() {
        };
        // onStart shows the loading dialog and onFinish dismisses it; onSuccess dismisses it too,
        // so the dialog is gone before a result dialog appears.
        BeanFactory.getMineModle().getmember_reg(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Toast.makeText(RegisterActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(RegisterActivity.this, "正在注册...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<RegisterCommand> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // "ok" shows a success dialog whose button closes the screen, and "fail" shows the
                // server's errdesc and keeps the screen open so the user can correct the input;
                // any other result shows nothing.
                if (data.getResult().equals("ok")) {
                    LemonHello.getSuccessHello("提示", "注册成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    finish();

                                }
                            }))
                            .show(RegisterActivity.this);
                } else if (data.getResult().equals("fail")) {
                    LemonHello.getErrorHello("注册失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(RegisterActivity.this);
                }
            }
        });

    }

    /**
     * Reached through the listener that the view binder puts on tv_back.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();

    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and returns true to mark the event handled; all other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭软键盘
     */
    public void CloseKeyBoard() {
        // Takes the phone field's window token; the token belongs to the whole window, so the soft
        // keyboard is hidden whichever field was being typed in.
        mine_mobile_phone.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mine_mobile_phone.getWindowToken(), 0);
    }

}
