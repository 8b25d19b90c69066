/*
 * Lets a user reset a forgotten password by phone number. The code button checks the phone, asks
 * the server for a verification code, then makes itself unclickable and hands itself to MyCount.
 * The submit button checks phone, new password, confirmation and code in that order, hashes the
 * password and sends it through getMember_findpass. On an "ok" reply the user is sent to
 * LoginActivity, cached user info is cleared and this screen closes. Both click handlers share the
 * four string fields, which each click refreshes from the inputs before checking them.
 */
package com.galravio.gysgh.ui.mine.login.forgetpassword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.login.forgetpassword.entity.ForgetPasswCommand;
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.utils.MyCount;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

/**
 * 找回密码界面
 *
 */

public class ForgetPasswprdActivity extends BaseActivity {
	/**
	 * Trimmed copies of the inputs, overwritten at the start of each click, so they hold only the
	 * values from the last click.
	 */
	String mine_forget_password_phone_string, mine_forget_password_password_string, mine_forget_password_password_confirm_string, mine_forget_password_verification_code_string;// 电话、密码、确认密码、验证码string
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.mine_forget_password_phone)
	ClearEditText mine_forget_password_phone;//手机
	@Bind(R.id.mine_forget_password_password)
	ClearEditText mine_forget_password_password;//密码
	@Bind(R.id.mine_forget_password_password_confirm)
	ClearEditText mine_forget_password_password_confirm;//确认密码
	@Bind(R.id.mine_forget_password_verification_code)
	ClearEditText mine_forget_password_verification_code;//验证码
	@Bind(R.id.mine_forget_password_tv_verification_code)
	TextView mine_forget_password_tv_verification_code;//获取验证码
	@Bind(R.id.mine_forget_password_submit)
	Button mine_forget_password_submit;// 提交
    ForgetPasswCommand mForgetPasswCommand;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_forgetpassword_activity);
		// Binding has to follow setContentView, since the binder finds views in the inflated
		// layout, and come before initUI and initData, which use those fields at once.
		ButterKnife.bind(this);

		initUI();
		initData();

	}
	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("忘记密码");
	}


	private void initData() {
		mine_forget_password_tv_verification_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseKeyBoard();

				mine_forget_password_phone_string = mine_forget_password_phone.getText().toString().trim();


				// Only the phone is checked for a code request; an empty number shows a toast, and
				// a malformed one also moves focus back to the phone field.
				if (MobileEmailYz.IsNull(mine_forget_password_phone_string)){

					Toast.makeText(ForgetPasswprdActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
				}else if(!MobileEmailYz.isMobile(mine_forget_password_phone_string)){
					Toast.makeText(ForgetPasswprdActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
					mine_forget_password_phone.requestFocus();
				}else{

					// 获取验证码
					TypeToken<ResultEntity<RegisterCommand>> typeToken = new TypeToken<ResultEntity<RegisterCommand>>(){};
					// The TypeToken keeps the generic type ResultEntity<RegisterCommand> at
					// runtime so the handler can parse the reply into it.
					BeanFactory.getMineModle().getYzCodeTask(ForgetPasswprdActivity.this, mine_forget_password_phone_string, new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>(typeToken) {

						@Override
						public void onFailure(Throwable e) {
							super.onFailure(e);
							Toast.makeText(ForgetPasswprdActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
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
						public void onSuccess(ResultEntity<RegisterCommand> result) {

							super.onSuccess(result);
							if (result.getResult().equals("ok")) {

								Toast.makeText(ForgetPasswprdActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
								// The button is made unclickable before MyCount receives it with
								// 60000 and 1000, and nothing in this file makes it clickable
								// again.
								mine_forget_password_tv_verification_code.setClickable(false);
								mine_forget_password_tv_verification_code.setBackgroundResource(R.drawable.mine_loginbt_style);
								MyCount mc = new MyCount(60000, 1000,
										mine_forget_password_tv_verification_code);
								mc.start();
							} else {
								Toast.makeText(ForgetPasswprdActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
							}

						}


					});

				}

			}
		});
		// Checks run in a fixed order and stop at the first failure, which shows a toast and
		// focuses that field; for example, a valid phone with an empty new password never reaches
		// the code check.
		mine_forget_password_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CloseKeyBoard();

				mine_forget_password_phone_string = mine_forget_password_phone.getText().toString().trim();//账号
				mine_forget_password_password_string = mine_forget_password_password.getText().toString().trim();// 密码
				mine_forget_password_password_confirm_string = mine_forget_password_password_confirm.getText().toString().trim();// 密码确认
				mine_forget_password_verification_code_string = mine_forget_password_verification_code.getText().toString().trim();//验证码
				if (MobileEmailYz.IsNull(mine_forget_password_phone_string)) {

					Toast.makeText(ForgetPasswprdActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
					mine_forget_password_phone.requestFocus();
				} else if(!MobileEmailYz.isMobile(mine_forget_password_phone_string)){
					Toast.makeText(ForgetPasswprdActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
					mine_forget_password_phone.requestFocus();
				} else if (MobileEmailYz.IsNull(mine_forget_password_password_string)) {
					Toast.makeText(ForgetPasswprdActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
					mine_forget_password_password.requestFocus();
				}else if (MobileEmailYz.IsNull(mine_forget_password_password_confirm_string)) {
					Toast.makeText(ForgetPasswprdActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
					mine_forget_password_password_confirm.requestFocus();

				}else if (!mine_forget_password_password_confirm_string.equals(mine_forget_password_password_string)) {
					Toast.makeText(ForgetPasswprdActivity.this, "两次密码不一样", Toast.LENGTH_SHORT).show();
					mine_forget_password_password_confirm.requestFocus();
				} else if (MobileEmailYz.IsNull(mine_forget_password_verification_code_string)) {

					Toast.makeText(ForgetPasswprdActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
					mine_forget_password_verification_code.requestFocus();

				} else {

					mForgetPasswCommand = new ForgetPasswCommand();
					mForgetPasswCommand.setPhone(mine_forget_password_phone_string);
					mForgetPasswCommand.setCode(mine_forget_password_verification_code_string);
					// Only the hash goes into the command, computed from the confirmation string
					// and the phone; the confirmation equals the password here because the check
					// above passed.
					mForgetPasswCommand.setPassword(Md5.md5S32(mine_forget_password_password_confirm_string, mine_forget_password_phone_string));
					getMember_findpass(mForgetPasswCommand);//找回密码请求;

				}
			}
		});
	}


	/*
	 * 忘记密码
	 */
	public void getMember_findpass(ForgetPasswCommand mAddXjEntity) {
		// Sends the reset command; the reply is parsed into ResultEntity<Tuc_memberstaff>, and a
		// loading dialog covers the request from onStart to onFinish.
		TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>(){};

		BeanFactory.getMineModle().getMember_findpass(ForgetPasswprdActivity.this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {

			@Override
			public void onFailure(Throwable e) {
				super.onFailure(e);
				Toast.makeText(ForgetPasswprdActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onStart() {
				super.onStart();
				LoadingDialog.show(ForgetPasswprdActivity.this, "正在找回密码...");
			}

			@Override
			public void onFinish() {
				super.onFinish();
				LoadingDialog.dismiss();
			}

			@Override
			public void onSuccess(ResultEntity<Tuc_memberstaff> result) {

				super.onSuccess(result);
				// The dialog is dismissed here as well as in onFinish, so it closes before the
				// result toast and navigation whatever order the handler calls them in.
				LoadingDialog.dismiss();
				// Only "ok" and "fail" are handled; any other result value leaves the screen as it
				// is, with no message.
				if (result.getResult().equals("ok")) {
					Toast.makeText(ForgetPasswprdActivity.this, "找回成功", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(ForgetPasswprdActivity.this, LoginActivity.class));
					overridePendingTransition(R.anim.fade_entry, R.anim.hold);
					// Cached user info is cleared once the reset succeeds, after the login screen
					// has been started and before this one finishes.
					UserInfoCache.clear();
					finish();

				}else if (result.getResult().equals("fail")) {

					Toast.makeText(ForgetPasswprdActivity.this, result.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();

				}

			}


		});
	}

	@OnClick(R.id.tv_back)
	public void onClick() {
		this.finish();
	}
	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key closes the screen with the same fade animation used on success,
		// and returns true so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			overridePendingTransition(R.anim.fade_entry, R.anim.hold);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 关闭键盘事件
	 */
	public void CloseKeyBoard() {
		// The phone field only supplies the window token; hiding the keyboard for that window
		// closes it whichever field had focus.
		View view = mine_forget_password_phone;
		view.clearFocus();

		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
