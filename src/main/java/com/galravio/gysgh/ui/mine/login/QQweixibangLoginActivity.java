/*
 * Lets a user who signed in through a third-party platform bind that identity to a phone-number
 * account and log in. The launching Intent must carry a serializable QQWXLoginCommand under
 * "entity", whose type and union id are combined with the entered phone and the result of
 * Md5.md5S32 on the password and phone. The request runs through BeanFactory's mine model with a
 * Gson handler; on "ok" with a user, the user is cached, posted on the default EventBus and the
 * screen finishes, and on "fail" the server's error description is shown.
 */
package com.galravio.gysgh.ui.mine.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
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
import com.galravio.gysgh.qqunionid.QQWXLoginCommand;
import com.galravio.gysgh.qqunionid.QQWXbandCommand;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class QQweixibangLoginActivity extends BaseActivity {

	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.login_button)
	Button login_button;
	@Bind(R.id.login_mine_password)
	ClearEditText login_mine_password;

	@Bind(R.id.login_mine_mobile_phone)
	ClearEditText login_mine_mobile_phone;

	
	/**
	 * Set in initUI from the "entity" extra; its type and union id feed every bind request.
	 */
	QQWXLoginCommand mEntity;
	/**
	 * Rebuilt on each valid submit.
	 */
	QQWXbandCommand mQQWXbandCommand;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_login_qqwxbang_activity);
		// Binding has to come before initUI, which uses the bound fields.
		ButterKnife.bind(this);
		// 严格模式：检测磁盘、网络访问及资源泄漏
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		// Both policies use only penaltyLog, so violations are logged and never stop the app.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
				.penaltyLog().build());
		initUI();
		initData();
	}

	/**
	 * 初始化界面
	 */
	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("绑定登录");
		// Intent extras must exist and hold a QQWXLoginCommand, since the log lines below
		// dereference mEntity at once.
		mEntity = (QQWXLoginCommand) getIntent().getExtras().getSerializable(
				"entity");
		
		
		Log.d("mEntity", "mEntity ------------------------->222>>>"
				+ mEntity.getType());
		Log.d("mEntity", "mEntity ------------------------->222>>"
				+ mEntity.getUnionid());
		
		login_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseKeyBoard();

				String login_login_mine_mobile_phone = login_mine_mobile_phone
						.getText().toString().trim();
				String login_login_mine_password = login_mine_password.getText()
						.toString().trim();

				// Checks run in order (phone empty, phone format, password empty); the first
				// failure shows a toast, focuses that field and sends no request.
				if (MobileEmailYz.IsNull(login_login_mine_mobile_phone)) {
					Toast.makeText(QQweixibangLoginActivity.this, "请输入手机号码",
							Toast.LENGTH_SHORT).show();
					login_mine_mobile_phone.requestFocus();
				} else if (!MobileEmailYz
						.isMobile(login_login_mine_mobile_phone)) {
					Toast.makeText(QQweixibangLoginActivity.this, "手机号码格式不对",
							Toast.LENGTH_SHORT).show();
					login_mine_mobile_phone.requestFocus();
				} else if (MobileEmailYz.IsNull(login_login_mine_password)) {

					Toast.makeText(QQweixibangLoginActivity.this, "请输入密码",
							Toast.LENGTH_SHORT).show();
					login_mine_password.requestFocus();
				} else {

					mQQWXbandCommand = new QQWXbandCommand();
					mQQWXbandCommand.setPassword(Md5.md5S32(
							login_login_mine_password,
							login_login_mine_mobile_phone));
					mQQWXbandCommand.setUsername(login_login_mine_mobile_phone);
					mQQWXbandCommand.setType(CommonUtil.nullToString(mEntity
							.getType()));
					mQQWXbandCommand.setUnionid(CommonUtil.nullToString(mEntity
							.getUnionid()));
					getWxandqq_band(mQQWXbandCommand);

				}
			}
		});

	}

	/**
	 * 绑定并登录
	 */
	public void getWxandqq_band(QQWXbandCommand mAddXjEntity) {

		// The anonymous TypeToken keeps the full generic type so Gson can parse the nested
		// ResultEntity<Tuc_memberstaff>.
		TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
		};
		BeanFactory.getMineModle().getWxandqq_band(this, mAddXjEntity,
				new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(
						typeToken) {
					@Override
					public void onFailure(Throwable error) {
						super.onFailure(error);
						Toast.makeText(QQweixibangLoginActivity.this,
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onStart() {
						super.onStart();
						// The dialog opened here is dismissed in onFinish and also in onSuccess.
						LoadingDialog.show(QQweixibangLoginActivity.this,
								"正在登陆...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(
							ResultEntity<Tuc_memberstaff> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();

						// Only "ok" and "fail" are acted on; any other result leaves the screen
						// open with no message.
						if (data.getResult().equals("ok")) {
							Toast.makeText(QQweixibangLoginActivity.this, "登录成功",
									Toast.LENGTH_SHORT).show();
							Tuc_memberstaff userInfos = data.getResponse();
							// With "ok" but no user, only the toast appears and the screen stays
							// open.
							if (userInfos != null) {
								UserInfoCache.put(userInfos);
								// Subscribers for Tuc_memberstaff on the default bus receive the
								// logged-in user.
								EventBus.getDefault().post(userInfos);
								finish();
							}
						} else if (data.getResult().equals("fail")) {

							// For "fail" the message text comes from the response's errdesc.
							Toast.makeText(QQweixibangLoginActivity.this,
									data.getResponse().getErrdesc(),
									Toast.LENGTH_SHORT).show();

						}

					}
				});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

	}

	/**
	 * Reached through the debouncing listener set up by the view binder.
	 */
	@OnClick(R.id.tv_back)
	public void onClick() {
		finish();
	}

	// 收起键盘
	public void CloseKeyBoard() {
		// The soft keyboard is hidden using the phone field's window token, which belongs to the
		// whole window, so this also works when the password field has focus.
		login_mine_mobile_phone.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				login_mine_mobile_phone.getWindowToken(), 0);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and returns true, consuming the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
