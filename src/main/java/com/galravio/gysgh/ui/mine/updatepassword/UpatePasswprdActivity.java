/*
 * Change-password screen for the cached user. Tapping the code label requests an SMS code for the
 * user's phone and starts a countdown on that label. Submit checks the entered fields in order,
 * builds an UpdatePasswodCommand and sends it through member_updatepass. On success the user
 * dismisses a dialog, the login screen opens, the user cache is cleared and this activity
 * finishes. mobile_phone is filled only by the code tap, so submit is rejected until that step has
 * been done.
 */
package com.galravio.gysgh.ui.mine.updatepassword;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.mine.updatepassword.entity.UpdatePasswodCommand;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.utils.MyCount;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.DialogHelper;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class UpatePasswprdActivity extends BaseActivity {
	@Bind(R.id.updatr_password_mine_password)
	ClearEditText updatr_password_mine_password;
	@Bind(R.id.updatr_password_mine_password_confirm)
	ClearEditText updatr_password_mine_password_confirm;
	@Bind(R.id.updatr_password_mine_verification_code)
	ClearEditText updatr_password_mine_verification_code;
	@Bind(R.id.updatr_password_mine_tv_verification_code)
	TextView updatr_password_mine_tv_verification_code;
	@Bind(R.id.updatr_password_mine_submit)
	Button updatr_password_mine_submit;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	/**
	 * These are read from the inputs and trimmed at each submit, so they always reflect the latest
	 * text.
	 */
	String updatr_password_mine_password_string, updatr_password_mine_password_confirm_string;
	String updatr_password_mine_verification_code_string;
	/**
	 * Assigned just before the code request is sent, so it is set even if that request later
	 * fails.
	 */
	String mobile_phone;
	public Tuc_memberstaff userInfos;
	Tuc_memberstaff mUserInfo;
	/**
	 * Shown at the start of submit. It is dismissed by every failed check or by the request's
	 * onFinish.
	 */
	ProgressDialog mDialog;

	UpdatePasswodCommand mUpdatePasswodCommand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_updatepassword_activity);
		ButterKnife.bind(this);
		// The cache is read once here. The code tap does nothing if this is null or has an empty
		// username or password.
		mUserInfo = UserInfoCache.get();
		initUI();
		initData();

	}

	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("修改密码");
	}

	/**
	 * 网络请求
	 */
	private void initData() {

		// 获取验证码
		updatr_password_mine_tv_verification_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CloseKeyBoard();
				if (mUserInfo != null && !mUserInfo.getUsername().equals("") && !mUserInfo.getPassword().equals("")) {
					mobile_phone = mUserInfo.getPhone();

					// The anonymous subclass keeps the full generic type so the handler can parse
					// the JSON into ResultEntity<RegisterCommand>.
					TypeToken<ResultEntity<RegisterCommand>> typeToken = new TypeToken<ResultEntity<RegisterCommand>>() {
					};

					BeanFactory.getMineModle().getYzCodeTask(UpatePasswprdActivity.this, mobile_phone,
							new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>(typeToken) {


								@Override
								public void onFailure(Throwable throwable) {
									super.onFailure(throwable);
									Toast.makeText(UpatePasswprdActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT)
											.show();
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
								public void onSuccess(ResultEntity<RegisterCommand> Enitiy) {
									super.onSuccess(Enitiy);
									// Only the result "ok" counts as sent. Any other result shows
									// the failure toast.
									if (Enitiy.getResult().equals("ok")) {
										Toast.makeText(UpatePasswprdActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
										// 当点击之后让它失效
										updatr_password_mine_tv_verification_code.setClickable(false);
										updatr_password_mine_tv_verification_code
												.setBackgroundResource(R.drawable.mine_loginbt_style);
										// 开始计时
										MyCount mc = new MyCount(60000, 1000,
												updatr_password_mine_tv_verification_code);
										mc.start();
									} else {
										Toast.makeText(UpatePasswprdActivity.this, "获取验证码失败", Toast.LENGTH_SHORT)
												.show();
									}

								}
							});
				}

			}
		});

		// 修改密码
		updatr_password_mine_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseKeyBoard();
				// The dialog opens before validation, so each rejecting branch below must dismiss
				// it itself.
				mDialog = DialogHelper.getProgressDialog(UpatePasswprdActivity.this, "正在修改");
				mDialog.show();
				updatr_password_mine_password_string = updatr_password_mine_password.getText()
						.toString().trim();
				updatr_password_mine_password_confirm_string = updatr_password_mine_password_confirm
						.getText().toString().trim();
				updatr_password_mine_verification_code_string = updatr_password_mine_verification_code
						.getText().toString().trim();
				// Only the first failing check is reported. For example, new "abc" with confirm
				// "abd" passes the empty checks and stops at 两次密码不一样. The code field is checked
				// last.
				if (MobileEmailYz.IsNull(mobile_phone)) {
					Toast.makeText(UpatePasswprdActivity.this, "请点击获得验证码", Toast.LENGTH_SHORT).show();
					updatr_password_mine_password.requestFocus();
					mDialog.dismiss();
				} else if (MobileEmailYz.IsNull(updatr_password_mine_password_string)) {
					Toast.makeText(UpatePasswprdActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
					updatr_password_mine_password.requestFocus();
					mDialog.dismiss();
				} else if (MobileEmailYz.IsNull(updatr_password_mine_password_confirm_string)) {
					Toast.makeText(UpatePasswprdActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
					updatr_password_mine_password_confirm.requestFocus();
					mDialog.dismiss();
				} else if (!updatr_password_mine_password_confirm_string
						.equals(updatr_password_mine_password_string)) {
					Toast.makeText(UpatePasswprdActivity.this, "两次密码不一样", Toast.LENGTH_SHORT).show();
					updatr_password_mine_password_confirm.requestFocus();
					mDialog.dismiss();
				} else if (MobileEmailYz.IsNull(updatr_password_mine_verification_code_string)) {
					Toast.makeText(UpatePasswprdActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
					updatr_password_mine_verification_code.requestFocus();
					mDialog.dismiss();
				} else {
					mUpdatePasswodCommand = new UpdatePasswodCommand();
					mUpdatePasswodCommand.setCode(updatr_password_mine_verification_code_string);
					// The confirm text is sent because it equals the new password once the
					// mismatch check has passed. The phone is passed to Md5.md5S32 as its second
					// argument.
					mUpdatePasswodCommand.setNewpassword(Md5.md5S32(updatr_password_mine_password_confirm_string, mobile_phone));
					member_updatepass(mUpdatePasswodCommand);
				}
			}
		});

	}

	/**
	 * Sends the command and drives the UI from its callbacks. onStart shows LoadingDialog.
	 * onFinish dismisses both LoadingDialog and mDialog. onSuccess picks a result dialog based on
	 * the result string.
	 */
	public void member_updatepass(UpdatePasswodCommand mAddXjEntity) {
		TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
		};

		BeanFactory.getMineModle().getmember_updatepass(this, mAddXjEntity,
				new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						Toast.makeText(UpatePasswprdActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onStart() {
						super.onStart();
						LoadingDialog.show(UpatePasswprdActivity.this, "正在修改...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LoadingDialog.dismiss();
						// mDialog is null if this method runs before any submit, because only the
						// submit path creates it.
						if (mDialog != null) {
							mDialog.dismiss();
						}
					}

					@Override
					public void onSuccess(ResultEntity<Tuc_memberstaff> Enitiy) {
						super.onSuccess(Enitiy);
						LoadingDialog.dismiss();
						// "ok" leads to the success flow and "fail" shows the server's errdesc.
						// Any other result shows nothing once the dialogs close.
						if (Enitiy.getResult().equals("ok")) {
							mDialog.dismiss();
							LemonHello.getSuccessHello("提示", "修改成功")
									.addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
										@Override
										public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
												LemonHelloAction helloAction) {
											// Login is started before the cache is cleared and
											// this activity finishes, so the user ends up on the
											// login screen with no cached session.
											helloView.hide();
											startActivity(new Intent(UpatePasswprdActivity.this, LoginActivity.class));
											overridePendingTransition(R.anim.fade_entry, R.anim.hold);
											UserInfoCache.clear();
											UpatePasswprdActivity.this.finish();

										}

									}))
									.show(UpatePasswprdActivity.this);

						} else if (Enitiy.getResult().equals("fail")) {
							// The error text comes from the response's errdesc. The dialog only
							// hides itself and leaves the user on this screen to retry.
							LemonHello.getErrorHello("修改失败", Enitiy.getResponse().getErrdesc())
									.addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
										@Override
										public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
												LemonHelloAction helloAction) {
											helloView.hide();
										}
									})).show(UpatePasswprdActivity.this);
						}

					}
				});

	}
	//返回上一层
	@OnClick(R.id.tv_back)
	public void onClick() {
		// The back label just closes this screen without any request.
		finish();
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen and consumes the event. All other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 关闭软键盘
	public void CloseKeyBoard() {
		// Removes focus from the new-password field and hides the soft keyboard using that field's
		// window token, which belongs to this activity's window.
		updatr_password_mine_password.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(updatr_password_mine_password.getWindowToken(),
				0);
	}

}
