/*
 * Shows the avatar and nickname of a QQ or WeChat account handed over in the starting intent, and
 * lets the user choose between registering a new account and binding to an existing one. onCreate
 * binds views and turns on StrictMode logging. initUI then reads the "entity" extra, fills the
 * header and wires both buttons, each of which starts its screen and closes this one. returnBitMap
 * downloads and decodes an image synchronously on the calling thread.
 */
package com.galravio.gysgh.ui.mine.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.qqunionid.QQWXLoginCommand;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.register.RegisterActivity;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.hy.libs.glide.GlideShowImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class qqweixinLoginActivity extends BaseActivity{
	QQWXLoginCommand mEntity;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.headUrl)
	CircleImageView headUrl;//头像
	@Bind(R.id.nickname)
	TextView nickname;//昵称
	@Bind(R.id.qqandwxlogin_register)
	Button qqandwxlogin_register;
	@Bind(R.id.qqandwxlogin_button)
	Button qqandwxlogin_button;
    private GlideUtil glideUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_qqandwxlogin_activity);
		ButterKnife.bind(this);
		glideUtil = new GlideUtil();
		// Both policies only log: the thread policy reports disk and network access on this main
		// thread, and the VM policy reports unclosed SQLite and closeable objects for the whole
		// process.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy); 
		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build();
		StrictMode.setVmPolicy(vmpolicy); 

		initUI();
		initData();

	}
	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("联合登录");
		// The starting intent must carry a serializable QQWXLoginCommand under "entity"; it is
		// read directly and its fields are logged with no checks.
		mEntity = (QQWXLoginCommand)this.getIntent().getExtras().getSerializable("entity");
		Log.d("getType", "getType ------------------------->"+ mEntity.getType());
		Log.d("getUnionid", "getUnionid ------------------------->"+ mEntity.getUnionid());
		Log.d("getHeadUrl", "getHeadUrl ------------------------->"+ mEntity.getHeadUrl());
		Log.d("getNickname", "getNickname ------------------------->"+ mEntity.getNickname());
		// A null head URL leaves the layout's own image and an empty one sets the default face;
		// anything else is appended to the fixed upload path, so "a.jpg" becomes that path
		// followed by "a.jpg".
		if (mEntity.getHeadUrl() != null) {
			if(!mEntity.getHeadUrl().equals("")){
				GlideShowImageUtils.displayNetImage(this, "http://files.example/tuc/uploadfile/" + mEntity.getHeadUrl(), headUrl,  R.mipmap.widget_default_face);
			}else{
				headUrl.setImageResource(R.mipmap.widget_default_face);
			}
		}
		// A null nickname leaves the view untouched, while an empty one hides it.
		if (mEntity.getNickname() != null) {
			if(!mEntity.getNickname().equals("")){
				nickname.setVisibility(View.VISIBLE);
				nickname.setText(mEntity.getNickname());
			}else{
				nickname.setVisibility(View.GONE);
				nickname.setText("");
			}

		}


		qqandwxlogin_register.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(qqweixinLoginActivity.this, RegisterActivity.class));
				overridePendingTransition(R.anim.fade_entry, R.anim.hold);
				finish();

			}
		});
		qqandwxlogin_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				// The same entity is passed on under the same "entity" key, so the binding screen
				// can read it the way initUI does here.
				mBundle.putSerializable("entity", mEntity);
				Intent mIntent = new Intent(qqweixinLoginActivity.this, QQweixibangLoginActivity.class);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
				finish();

			}
		});
	}
	/*
	 * 使用Get方式获取HTTP数据
	 */
	public Bitmap returnBitMap(String url) {
		// 加载图片
		URL myFileUrl = null ;
		// Runs on the calling thread; IO failures are printed and leave the result null, as does a
		// stream BitmapFactory cannot decode.
		Bitmap bitmap = null ;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {

			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput( true );
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}


	private void initData() {

	}
	@OnClick(R.id.tv_back)
	public void onClick() {
		this.finish();
	}
	
	@Override
	@SuppressLint("NewApi") 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with no transition animation and returns true to skip the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			this.finish();
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
}
