/*
 * Logs a user in by one of two paths and, on success, stores the returned member in UserInfoCache
 * and closes. The phone path checks the input, hashes the password with the phone number, adds the
 * JPush registration id and posts the result to getmember_login. The QQ/WeChat path asks ShareSDK
 * for authorization and user info. Its callbacks are relayed through a main-looper Handler into
 * handleMessage, which reads the profile, gets the unionid (an extra HTTP GET for QQ) and calls
 * qqandwxlogin. The name field, set by the last button tapped, and the two command objects, filled
 * step by step, are the state these steps share.
 */
package com.galravio.gysgh.ui.mine.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.qqunionid.QQWXCommand;
import com.galravio.gysgh.qqunionid.QQWXLoginCommand;
import com.galravio.gysgh.ui.MApplication;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.forgetpassword.ForgetPasswprdActivity;
import com.galravio.gysgh.ui.mine.login.login.Tool;
import com.galravio.gysgh.ui.mine.register.RegisterActivity;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.volley.Request;
import com.galravio.gysgh.volley.Response;
import com.galravio.gysgh.volley.VolleyError;
import com.galravio.gysgh.volley.toolbox.StringRequest;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements Handler.Callback {

	/***
	 * 
	 * qq和微信登陆
	 * 
	 */
	
	TextView login_qq;// qq登陆
	TextView login_wx;// 微信登陆
	QQWXCommand mQQWXCommand;
	QQWXLoginCommand mQQWXLoginCommand;
	String unionid;
	public Tuc_memberstaff userInfos;
	
	CircleImageView circleImageView_headphone;
	Button login_button;// 登陆按钮
	LinearLayout login_linearlayout_register;// 注册按钮

	ClearEditText login_mine_password;// 密码
	String login_login_mine_password;
	ClearEditText login_mine_mobile_phone;// 手机号码
	String login_login_mine_mobile_phone;


	TextView tv_back;// 返回按钮
	TextView tv_title;// 标题
	TextView login_tv_mine_forget_password;

	Tuc_memberstaff userInfo;
	ProgressDialog mDialog;

	/**
	 * qq/微信 登陆
	 */

	private Handler handler;
	private Platform platform;
	private static final int MSG_AUTH_CANCEL = 1;
	private static final int MSG_AUTH_ERROR = 2;
	private static final int MSG_AUTH_COMPLETE = 3;
	String name;// 登录方式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_login_activity);
		// The Handler runs on the main looper with this class as its callback. Whatever thread
		// ShareSDK calls back on, handleMessage then runs on the UI thread, where toasts and view
		// work are allowed.
		handler = new Handler(Looper.getMainLooper(), this);
		
		// Both policies use only penaltyLog, so disk or network access on this thread and leaked
		// SQLite or closable objects are logged, not made fatal.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads().detectDiskWrites().detectNetwork()
		.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
		.penaltyLog().build());

		// initUI runs first because it creates mQQWXCommand and mQQWXLoginCommand, which
		// handleMessage fills after an authorization.
		initUI();// 初始化控件
		initPlatformList();

	}

	/***
	 * 初始化sharesdk
	 */
	private void initPlatformList() {
		// 初始化ShareSDK
		ShareSDK.initSDK(this);
		
		// Each non-custom platform that Tool.canGetUserInfo accepts overwrites name. name ends up
		// holding the last such platform until a QQ or WeChat tap sets it again.
		Platform[] platformlist = ShareSDK.getPlatformList();
		if (platformlist != null) {
			for (Platform platform : platformlist) {
				if (Tool.canGetUserInfo(platform)) {
					if(platform instanceof CustomPlatform) {
						continue;
					}
					name = "";
					name = platform.getName();
					Log.d("name", "name>>>>>>>>>>>>>>>>>>>>>><<<<<" + name);
				}
			}
		}
	}

	/****
	 * 唤起授权
	 * 
	 * @param name
	 *            授权平台
	 */
	private void login(String name) {
		
		// name is "QQ" or "Wechat", as set by the click handlers.
		Platform plat = ShareSDK.getPlatform(name);
		if (plat != null) {
			// If a valid authorization already exists, this tap only removes the stored account
			// and returns. No user info is requested, so handleMessage is not reached on this tap.
			if (plat.isAuthValid()) {
				plat.removeAccount(true);
				return;
			}

			plat.SSOSetting(false);
			plat.setPlatformActionListener(new PlatformActionListener() {

				@Override
				public void onError(Platform plat, int action, Throwable t) {
					// 8: 获取用户资料
					if (action == 8) {
						// Every callback forwards only action 8. Its obj is the throwable, a
						// {platform name, result map} pair or the platform, matching the casts in
						// handleMessage.
						Message msg = new Message();
						msg.what = MSG_AUTH_ERROR;
						msg.arg2 = action;
						msg.obj = t;
						handler.sendMessage(msg);
					}
					t.printStackTrace();
				}

				/***
				 * 获取用户资料成功
				 */
				@Override
				public void onComplete(Platform plat, int action,
						HashMap<String, Object> res) {
					// 判断是否是获取用户资料
					if (action == 8) {
						Message msg = new Message();
						msg.what = MSG_AUTH_COMPLETE;
						msg.arg2 = action;
						msg.obj = new Object[] { plat.getName(), res };
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onCancel(Platform plat, int action) {
					// 判断是否是获取用户资料
					if (action == 8) {
						Message msg = new Message();
						msg.what = MSG_AUTH_CANCEL;
						msg.arg2 = action;
						msg.obj = plat;
						handler.sendMessage(msg);
					}
				}
			});

			// Starts authorization and the user-info request; the outcome comes back through the
			// listener set above.
			plat.showUser(null);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_AUTH_CANCEL: {// 取消授权
			Toast.makeText(this, "canceled", Toast.LENGTH_SHORT).show();
		}
			break;
		case MSG_AUTH_ERROR: {// 授权失败
			Throwable t = (Throwable) msg.obj;
			String text = "caught error: " + t.getMessage();
			Log.d("getMessage", "getMessage>>>>>>>>>>>>>>>>>>>>>><<<<<" +t.getMessage());
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			t.printStackTrace();
		}
			break;
		case MSG_AUTH_COMPLETE: {// 授权成功
			// objs[0] is the platform name and objs[1] the result map, which goes unused. The
			// profile is read from the platform's db instead.
			Object[] objs = (Object[]) msg.obj;
			String plat = (String) objs[0];
			Log.d("plat", "plat>>>>>>>>>>>>>>>>>>>>>><<<<<" + plat);
			@SuppressWarnings("unused")
			HashMap<String, Object> map = (HashMap<String, Object>) objs[1];
			platform = ShareSDK.getPlatform(plat);
			if (platform != null) {
				Log.d("name", "name>>>>>>>>>>>>>>>>>>>>>><<<<<" + name);
				// Nickname and avatar go into mQQWXLoginCommand so they can be passed to
				// qqweixinLoginActivity if the server reports a first-time login.
				String UserIcon = platform.getDb().getUserIcon();
				String UserName = platform.getDb().getUserName();
				mQQWXLoginCommand.setNickname(UserName);
				mQQWXLoginCommand.setHeadUrl(UserIcon);
				// The branch uses the name field from the last button tapped, not the platform
				// name in the message. QQ needs a separate HTTP request for its unionid, while
				// WeChat's db already holds one.
				if(name.equals("QQ")){
					getQQUnionid(platform);
					Log.d("UserIcon", "UserIcon>>>>>>>>>>>>>>>>>>>>>><<<<<" + UserIcon);
					Log.d("UserName", "UserName>>>>>>>>>>>>>>>>>>>>>><<<<<" + UserName);
				}else if (name.equals("Wechat")){
					String unionidweixin = platform.getDb().get("unionid");
					mQQWXCommand.setUnionid(unionidweixin);
					mQQWXLoginCommand.setUnionid(unionidweixin);
					qqandwxlogin(mQQWXCommand);
					Log.d("unionidweixin", "unionidweixin>>>>>>>>>>>>>>>>>>>>>><<<<<" + unionidweixin);
					Log.d("UserIconweixin", "UserIconweixin>>>>>>>>>>>>>>>>>>>>>><<<<<" + UserIcon);
					Log.d("UserNameweixin", "UserNameweixin>>>>>>>>>>>>>>>>>>>>>><<<<<" + UserName);
				}
			

			}
		}
			break;
		}
		// Returning false lets Handler also run its own handleMessage. This Handler is not
		// subclassed, so nothing more happens.
		return false;
	}

	/*** 获取unionid 需要用 http get请求获取
	 * @param plat
	 */
	@SuppressWarnings("deprecation")
	private void getQQUnionid(Platform plat) {
		// GET request carrying the platform's access token, with unionid=1 added to the query.
		StringRequest stringRequest = new StringRequest(Request.Method.GET,"https://graph.qq.com/oauth2.0/me?access_token="
				+ plat.getDb().getToken() + "&unionid=1",new Response.Listener<String>() {// 正确信息返回
					
					@Override
					public void onResponse(String result) {
						// The unionid is the first quoted value after the last colon. For a body
						// ending in "unionid":"U1"} the last piece is "U1"}, which split on the
						// quote gives ["", "U1", "}"], so index 1 yields U1. It is then stored on
						// both commands before qqandwxlogin runs.
						String[] split = new String(result).split(":");

						String unionid = split[split.length - 1].split("\"")[1];
						mQQWXCommand.setUnionid(unionid);
						mQQWXLoginCommand.setUnionid(unionid);
						qqandwxlogin(mQQWXCommand);
					Log.d("unionid", "unionid>>>>>>>>>>>>>>>>>>>>>><<<<<" + unionid);
					}
				}, new Response.ErrorListener() {// 错误信息返回
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Toast.makeText(LoginActivity.this, volleyError.toString(),
								Toast.LENGTH_LONG).show();
						Log.i("aa", "get请求失败" + volleyError.toString());
					}
				});
		// The tag lets requests on the shared application queue be cancelled together by this tag.
		stringRequest.setTag("volleyget");// 设置tag标记
		MApplication.getHttpQueue().add(stringRequest);// 添加到请求队列里
		
	}
	/**
	 * 初始化控件
	 */
	private void initUI() {
		login_tv_mine_forget_password = (TextView) findViewById(R.id.login_tv_mine_forget_password);
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setVisibility(View.VISIBLE);
		tv_back.setText("返回");
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("登录");

		login_linearlayout_register = (LinearLayout) findViewById(R.id.login_linearlayout_register);
		login_button = (Button) findViewById(R.id.login_button);
		circleImageView_headphone = (CircleImageView)findViewById(R.id.circleImageView_headphone);
		login_mine_password = (ClearEditText) findViewById(R.id.login_mine_password);
		login_mine_mobile_phone = (ClearEditText) findViewById(R.id.login_mine_mobile_phone);
		/*** qq 微信登录*/
		login_wx= (TextView) findViewById(R.id.login_wx);
		login_qq= (TextView) findViewById(R.id.login_qq);
		// Both command objects are created once and reused across attempts. Their type is set on
		// each tap, and nickname, avatar and unionid are set after authorization.
		mQQWXLoginCommand = new QQWXLoginCommand();
		mQQWXCommand = new QQWXCommand();
		// 注册事件
		login_linearlayout_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this,
						RegisterActivity.class));
				overridePendingTransition(R.anim.fade_entry, R.anim.hold);
				// Finishing here takes the login screen off the back stack, so pressing back from
				// the next screen does not return to it. The forgot-password handler below does
				// the same.
				finish();
			}
		});
		// 忘记密码
		login_tv_mine_forget_password.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this,
						ForgetPasswprdActivity.class));
				overridePendingTransition(R.anim.fade_entry, R.anim.hold);
				finish();
			}
		});
		// 登录
		login_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CloseKeyBoard();
				login_login_mine_mobile_phone = login_mine_mobile_phone
						.getText().toString().trim();

				login_login_mine_password = login_mine_password.getText()
						.toString().trim();
				// The checks run in order: phone empty, phone format, then password empty. The
				// first failure shows a toast and focuses its field, and a request is sent only
				// when all three pass.
				if (MobileEmailYz.IsNull(login_login_mine_mobile_phone)) {
					Toast.makeText(LoginActivity.this, "请输入手机号码",
							Toast.LENGTH_SHORT).show();
					login_mine_mobile_phone.requestFocus();
				} else if (!MobileEmailYz
						.isMobile(login_login_mine_mobile_phone)) {
					Toast.makeText(LoginActivity.this, "手机号码格式不对",
							Toast.LENGTH_SHORT).show();
					login_mine_mobile_phone.requestFocus();
				} else if (MobileEmailYz.IsNull(login_login_mine_password)) {
					Toast.makeText(LoginActivity.this, "请输入密码",
							Toast.LENGTH_SHORT).show();
					login_mine_password.requestFocus();
				}else {
					
					
					circleImageView_headphone.startAnimation(AnimationUtils.loadAnimation(LoginActivity.this, R.anim.rotaterepeat));
					
					userInfo = new Tuc_memberstaff();
					// The stored password is Md5.md5S32 over the typed password with the phone
					// number as the second argument, not the typed text itself.
					userInfo.setPassword(Md5.md5S32(
							login_login_mine_password,
							login_login_mine_mobile_phone));
					userInfo.setUsername(login_login_mine_mobile_phone);
					// The JPush registration id goes with the login so the server receives this
					// device's push id.
					String regId = JPushInterface.getRegistrationID(getApplicationContext());
					userInfo.setRegistrationid(regId);
					login(userInfo);
				}
			}
		});

		login_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// name must be set before login(name) because handleMessage branches on it later.
				// The type ("qq" or "wx") goes on both commands.
				name = "";// 置空
				name ="QQ";
				mQQWXCommand.setType("qq");
				mQQWXLoginCommand.setType("qq");
				login(name);
			}
		});

		login_wx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				name = "";// 置空
				name ="Wechat";
				mQQWXCommand.setType("wx");
				mQQWXLoginCommand.setType("wx");
				login(name);
			}
		});
		
	}

	/*** 登陆 */
	public void login(Tuc_memberstaff mAddXjEntity) {
		// The anonymous TypeToken subclass keeps the full generic type so Gson can build
		// ResultEntity<Tuc_memberstaff> from the response.
		TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
		};
		BeanFactory.getMineModle().getmember_login(LoginActivity.this,
				mAddXjEntity,
				new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(
						typeToken) {

					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						Toast.makeText(LoginActivity.this,
								throwable.getMessage(), Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onStart() {
						super.onStart();
						// The dialog opened in onStart is closed in onFinish and also at the start
						// of onSuccess.
						LoadingDialog.show(LoginActivity.this, "正在登陆...");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(ResultEntity<Tuc_memberstaff> data) {
						super.onSuccess(data);
						
						LoadingDialog.dismiss();
						// Only "ok" with a non-null response caches the member and closes the
						// screen. "fail" shows the response's errdesc, and any other result shows
						// nothing.
						if(data.getResult().equals("ok")){
							Toast.makeText(LoginActivity.this, "登录成功",
									Toast.LENGTH_SHORT).show();
							// This local variable hides the userInfos field. Only the social-login
							// path writes that field.
							Tuc_memberstaff userInfos = data.getResponse();
							
							if (userInfos != null) {
								UserInfoCache.put(userInfos);
								finish();
							}
						}else if(data.getResult().equals("fail")){
							
							Toast.makeText(LoginActivity.this, data.getResponse().getErrdesc(),
									Toast.LENGTH_SHORT).show();
						}

					}

				});

	}

	// 收起输入法
	public void CloseKeyBoard() {
		login_mine_mobile_phone.clearFocus();
		// 关闭输入法
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);

		// The phone field's window token is the window's, so the keyboard closes whichever field
		// held focus.
		imm.hideSoftInputFromWindow(login_mine_mobile_phone.getWindowToken(), 0);
	}

	
	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and returns true to consume the key, so the
		// superclass never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//qq/微信 第一次登录
	public void qqandwxlogin(QQWXCommand mAddXjEntity) {
		TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
		};
		// Unlike login, this path shows no loading dialog; its onStart and onFinish only call
		// super.
		BeanFactory.getMineModle().getWxandqq_login(this,
				mAddXjEntity,
				new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(
						typeToken) {

					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						Toast.makeText(LoginActivity.this,
								throwable.getMessage(), Toast.LENGTH_SHORT)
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
					public void onSuccess(ResultEntity<Tuc_memberstaff> data) {
						super.onSuccess(data);
						
						// "ok" means the social account is already linked: the member is cached
						// and the screen closes. "fail" is treated as a first login, and
						// mQQWXLoginCommand (type, nickname, avatar, unionid) is passed as
						// "entity" to qqweixinLoginActivity.
						if(data.getResult().equals("ok")){
							Toast.makeText(LoginActivity.this, "登录成功",
									Toast.LENGTH_SHORT).show();
							userInfos = data.getResponse();

							if (userInfos != null) {
								UserInfoCache.put(userInfos);
								finish();
							}
						}else if(data.getResult().equals("fail")){
							//跳转页面，这是第一次登录，需要其它一些资料新增
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("entity",mQQWXLoginCommand);
							Intent intent = new Intent(LoginActivity.this,qqweixinLoginActivity.class);
							intent.putExtras(mBundle);
							startActivity(intent);
							finish();
							
						}

					}

				});

	}
	
}
