/*
 * Builds one button per ShareSDK platform that can return user info and is not a CustomPlatform,
 * and uses each button to toggle that platform's authorization. A click looks the platform up
 * again by name: if it is already authorized the account is removed, otherwise a listener is
 * registered and the user profile is requested. The listener callbacks forward only user-info
 * results as Messages to a Handler on the main looper, and handleMessage shows toasts or reads the
 * stored icon, name and a per-platform union id. For QQ the union id comes from a separate Volley
 * GET queued on the application's shared request queue, so onCreate must have created the handler
 * before any button is clicked.
 */
package com.galravio.gysgh.ui.mine.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.MApplication;
import com.galravio.gysgh.ui.mine.login.login.Tool;
import com.galravio.gysgh.volley.Request;
import com.galravio.gysgh.volley.Response;
import com.galravio.gysgh.volley.VolleyError;
import com.galravio.gysgh.volley.toolbox.StringRequest;

import java.util.HashMap;

/**
 * The activity is its own click listener and Handler callback, so both button clicks and the
 * forwarded platform results come back to this object.
 */
public class LoginPage extends Activity implements OnClickListener, Callback {
	/**
	 * Codes put into Message.what by the platform listener and switched on in handleMessage.
	 */
	private static final int MSG_AUTH_CANCEL = 1;
	private static final int MSG_AUTH_ERROR = 2;
	private static final int MSG_AUTH_COMPLETE = 3;
	/**
	 * Created in onCreate; the listener's sendMessage calls depend on it being set before login
	 * runs.
	 */
	private Handler handler;
	/**
	 * Assigned only when a user-info result arrives, from the platform name carried in that
	 * message.
	 */
	private Platform platform;
	/**
	 * Overwritten for every button built, so after initPlatformList it holds the name of the last
	 * listed platform; handleMessage only logs it.
	 */
	String name;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_page);

		// Binding to the main looper lets handleMessage show toasts even when SDK callbacks arrive
		// on another thread.
		handler = new Handler(Looper.getMainLooper(), this);

		initPlatformList();
	}

	private void initPlatformList() {
		// The SDK is initialised first because getPlatformList reads from it.
		ShareSDK.initSDK(this);
		Platform[] platformlist = ShareSDK.getPlatformList();

		if (platformlist != null) {
			LinearLayout linear = (LinearLayout) findViewById(R.id.linear);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// Every button gets the same MATCH_PARENT params with weight 1, so the layout splits
			// its space evenly; with three platforms each button takes a third.
			lp.weight = 1;
			for (Platform platform : platformlist) {
				// 排除获取不到用户信息的平台
				if (!Tool.canGetUserInfo(platform)) {
					continue;
				}
				// 排除自定义平台
				if (platform instanceof CustomPlatform) {
					continue;
				}

				Button btn = new Button(this);
				btn.setSingleLine();
				name = "";
				name = platform.getName();
				Log.d("name", "name>>>>>>>>>>>>>>>>>>>>>><<<<<" + name);

				// The label reflects the authorization state at the time the list is built.
				if (platform.isAuthValid()) {
					btn.setText(getString(R.string.remove_to_format,
							name));
				} else {
					btn.setText(getString(R.string.login_to_format,
							name));
				}
				btn.setTextSize(16);
				// The platform is kept as the tag so onClick can recover it from the view.
				btn.setTag(platform);
				btn.setVisibility(View.VISIBLE);
				btn.setOnClickListener(this);
				linear.addView(btn, lp);
			}
		}
	}

	public void onClick(View v) {
		// The cast relies on only the buttons built in initPlatformList using this listener.
		Button btn = (Button) v;
		Object tag = v.getTag();
		if (tag != null) {
			Platform platform = (Platform) tag;
			String name = platform.getName();
			Log.d("name", "name ><><><><><><><><><><><name>>" + name);
			// The label is switched before login runs, so it shows the state expected after the
			// toggle; removal also gets a toast.
			if (!platform.isAuthValid()) {
				btn.setText(getString(R.string.remove_to_format, name));
			} else {
				btn.setText(getString(R.string.login_to_format,
						name));
				String msg = getString(
						R.string.remove_to_format_success, name);
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			}
			// Only the name is passed, so login fetches the platform from ShareSDK again instead
			// of using the tagged object.
			login(name);
		}
	}

	private void login(String platformName) {
		// An unknown name yields null and the click does nothing.
		Platform plat = ShareSDK.getPlatform(platformName);
		if (plat != null) {
			if (plat.isAuthValid()) {
				// An authorized platform is only signed out; no listener is set and no request is
				// sent.
				plat.removeAccount(true);
			} else {
				plat.SSOSetting(false);// 设置是否客户端授权或者网页授权
				// Replaces any earlier listener on this platform; every callback ignores actions
				// other than ACTION_USER_INFOR, so only the showUser request below reaches the
				// handler.
				plat.setPlatformActionListener(new PlatformActionListener() {

					@Override
					public void onComplete(Platform plat, int action,
							HashMap<String, Object> res) {
						if (action == Platform.ACTION_USER_INFOR) {
							Log.d("ACTION_USER_INFOR",
									"ACTION_USER_INFOR ><><><><><><><><><><><ACTION_USER_INFOR1>>"
											+ Platform.ACTION_USER_INFOR);
							Message msg = new Message();
							msg.what = MSG_AUTH_COMPLETE;
							msg.arg2 = action;
							// handleMessage reads index 0 as the String name and index 1 as the
							// result HashMap, so this order must stay the same.
							msg.obj = new Object[] { plat.getName(), res };
							handler.sendMessage(msg);
						}

					}

					@Override
					public void onError(Platform plat, int action, Throwable t) {

						if (action == Platform.ACTION_USER_INFOR) {
							Log.d("ACTION_USER_INFOR",
									"ACTION_USER_INFOR ><><><><><><><><><><><ACTION_USER_INFOR2>>"
											+ Platform.ACTION_USER_INFOR);
							Message msg = new Message();
							msg.what = MSG_AUTH_ERROR;
							msg.arg2 = action;
							// The Throwable travels as obj and is cast back in the MSG_AUTH_ERROR
							// branch.
							msg.obj = t;
							handler.sendMessage(msg);
						}
						t.printStackTrace();

					}

					@Override
					public void onCancel(Platform plat, int action) {
						if (action == Platform.ACTION_USER_INFOR) {
							Log.d("ACTION_USER_INFOR",
									"ACTION_USER_INFOR ><><><><><><><><><><><ACTION_USER_INFOR3>>"
											+ Platform.ACTION_USER_INFOR);
							Message msg = new Message();
							msg.what = MSG_AUTH_CANCEL;
							msg.arg2 = action;
							msg.obj = plat;
							handler.sendMessage(msg);
						}

					}
				});
				// Passing null requests the profile of the authorizing account itself; the result
				// reaches the listener set just above, which is why the listener is set first.
				plat.showUser(null);
			}
		}
	}

	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_AUTH_CANCEL: {
			Toast.makeText(this, "canceled", Toast.LENGTH_SHORT).show();
		}
			break;
		case MSG_AUTH_ERROR: {
			Throwable t = (Throwable) msg.obj;
			String text = "caught error: " + t.getMessage();
			Log.d("getMessage", "getMessage ><><><><><><><><><><><getMessage>>"
					+ t.getMessage());
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			t.printStackTrace();
		}
			break;
		case MSG_AUTH_COMPLETE: {
			Object[] objs = (Object[]) msg.obj;
			String plat = (String) objs[0];
			Log.d("plat", "plat ><><><><><><><><><><><plat>>" + plat);
			Log.d("objs", "objs ><><><><><><><><><><><objs>>" + objs);
			// This unchecked cast is valid only because onComplete puts the result map at index 1.
			HashMap<String, Object> map = (HashMap<String, Object>) objs[1];
			platform = ShareSDK.getPlatform(plat);
			if (platform != null) {
				Log.d("name", "name ><><><><><><><><><><><name>>22" + name);

				// Icon and name come from the platform's local db, which the completed user-info
				// request has filled.
				String UserIcon = platform.getDb().getUserIcon();
				String UserName = platform.getDb().getUserName();
				// Branching on the platform name: QQ needs an extra network call for its union id,
				// while for Wechat it is read directly from the db under "unionid".
				if (plat.equals("QQ")) {

					getQQUnionid(platform);
					Log.d("UserIcon",
							"UserIcon ><><><><><><><><><><><UserIcon>>"
									+ UserIcon);
					Log.d("UserName",
							"UserName ><><><><><><><><><><><UserName>>"
									+ UserName);

				} else if (plat.equals("Wechat")) {
					String unionidweixin = platform.getDb().get("unionid");
					Log.d("unionidweixin",
							"unionidweixin ><><><><><><><><><><><unionidweixin>>"
									+ unionidweixin);
					Log.d("UserIconweixin",
							"UserIconweixin ><><><><><><><><><><><UserIcon>>"
									+ UserIcon);
					Log.d("UserNameweixin",
							"UserNameweixin ><><><><><><><><><><><UserName>>"
									+ UserName);

				}
			}

		}
			break;
		}
		// Returning false reports the message as unhandled, so the Handler's own handleMessage
		// also runs; a plain Handler does nothing there.
		return false;
	}

	private void getQQUnionid(Platform plat) {

		// A GET that carries the access token from the platform db plus a union id flag; the
		// plain-text reply is parsed in onResponse.
		StringRequest stringRequest = new StringRequest(
				Request.Method.GET,
				"https://graph.qq.com/oauth2.0/me?access_token="
						+ plat.getDb().getToken() + "&unionid=1",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String result) {

						// unionid 取响应中最后一个冒号后引号内的值
						String unionid = result.split(":")[result.split(":").length - 1]
								.split("\"")[1];
						Log.d("unionid",
								"unionid ><><><><><><><><><><><unionid>>"
										+ unionid);
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// A failed request is shown in a long toast and logged.
						Toast.makeText(LoginPage.this, volleyError.toString(),
								Toast.LENGTH_LONG).show();
						Log.i("aa", "get请求失败" + volleyError.toString());

					}
				});

		// The tag lets the shared queue cancel these requests as a group.
		stringRequest.setTag("volleyget");

		// Queued on the application-wide Volley queue, so the reply arrives after this method
		// returns.
		MApplication.getHttpQueue().add(stringRequest);

	}
}
