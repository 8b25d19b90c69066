/*
 * Screen for submitting a new consultation letter. The user enters a title and content, picks one
 * of seven service types and a public or private choice. Submit builds a Cms_letter and sends it
 * through the mine model's getLetter_add. onClick, reached through the ButterKnife binding,
 * updates idPublic or runs setData, which validates the form, maps the spinner text to a
 * lettertype code and handles the response. On an "ok" result, acknowledging the success dialog
 * finishes the screen with the launcher's int "key" extra as the result code.
 */
package com.galravio.gysgh.ui.mine.problemconsult.add;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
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
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.niceSpinner.NiceSpinner;
import com.galravio.gysgh.util.DialogHelper;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * 功能：我要咨询
 */
public class MineLegaiAidMyApplyActivity extends BaseActivity  {
	@Bind(R.id.tv_title) TextView tvTitle;
	@Bind(R.id.tv_back) TextView tvBack;
	@Bind(R.id.et_title)ClearEditText etTitle;//标题
	@Bind(R.id.et_content) ClearEditText etContent;//内容
	@Bind(R.id.open) RadioButton open;//公开
	@Bind(R.id.noopen) RadioButton noopen;//不公开
	@Bind(R.id.bt_submit) Button btSubmit;
	/**
	 * A new dialog is created by each setData call and dismissed on every exit path, including
	 * both validation failures.
	 */
	ProgressDialog mDialog;
	String photolistbase64;
	/**
	 * Sent as ispublic; it starts as "true" and is switched by the two radio buttons, so it stays
	 * "true" until noopen is tapped.
	 */
	public String idPublic="true";
	@Bind(R.id.nice_spinner)NiceSpinner niceSpinner;//等级服务类型


	private ArrayList<String> selectedList = new ArrayList<>();

	/**
	 * Copied from the launching intent's int "key" extra and handed back as the result code on
	 * success.
	 */
	private int key;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_flyz_wysq_activity_add);
		ButterKnife.bind(this);


		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

		}

		// Disk and network access on this thread is logged. The VM policy below logs when an SQLite
		// or closeable object leaks.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()
				.penaltyLog()
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects()
				.penaltyLog()
				.build());

		initUI();
		initData();
	}

	private void initUI() {
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setText("返回");
		tvTitle.setText("我要咨询");//设置头部标题

		// getExtras() is null when the launcher passed no extras, so this screen must be started
		// with a bundle; a bundle without "key" reads as 0.
		key=getIntent().getExtras().getInt("key");

		niceSpinner.setTextColor(Color.BLACK);
		//niceSpinner spinner文本
		List<String> dataset = new LinkedList<>(Arrays.asList("法律援助", "纠纷调解", "女职工服务", "农民工服务", "干部教育及培训", "就业培训","职工培训"));
		niceSpinner.attachDataSource(dataset);
	}

	private void initData() {
	}


	public void setData() {
		mDialog= DialogHelper.getProgressDialog(this, "正在添加");
		mDialog.show();
		TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>() {};
		Cms_letter mData = new Cms_letter();
		String mTitle = etTitle.getText().toString();//标题
		String mContent = etContent.getText().toString();//内容
		String niceSpinner_string=niceSpinner.getText().toString().trim();
		Log.d("niceSpinner_string", "niceSpinner_string>>>>>>>>>>>>>>>>>>>>>>>><"+niceSpinner_string);

		// The selected text is compared with each label in turn; if none matches, setLettertype is
		// never called for the outgoing letter.
		if (niceSpinner.getText().toString().trim().equals("法律援助")) {
			mData.setLettertype("0");
		} else if (niceSpinner.getText().toString().trim().equals("纠纷调解")) {
			mData.setLettertype("1");
		} else if (niceSpinner.getText().toString().trim().equals("女职工服务")) {
			mData.setLettertype("2");
		} else if (niceSpinner.getText().toString().trim().equals("农民工服务")) {
			mData.setLettertype("3");
		} else if (niceSpinner.getText().toString().trim().equals("干部教育及培训")) {
			mData.setLettertype("4");
		} else if (niceSpinner.getText().toString().trim().equals("就业培训")) {
			mData.setLettertype("5");
		} else if (niceSpinner.getText().toString().trim().equals("职工培训")) {
			mData.setLettertype("6");
		}

		mData.setIspublic(idPublic);

		// The title is checked before the content; each empty case shows a toast, dismisses the
		// progress dialog and sends nothing.
		if (mTitle.equals("") || mTitle == null) {
			MyToast.showToast("请填标题", Toast.LENGTH_SHORT);
			mDialog.dismiss();
		} else {
			mData.setTitle(mTitle);
			if (mContent.equals("") || mContent == null) {
				MyToast.showToast("请填写咨询内容", Toast.LENGTH_SHORT);
				mDialog.dismiss();
			} else {
				mData.setContent(mContent);
				mData.setPic(photolistbase64);
				// onStart swaps the progress dialog for the MLoadingDialog indicator, onFinish
				// closes both, and onFailure toasts the throwable's message.
				BeanFactory.getMineModle().getLetter_add(this, mData, new GsonHttpResponseHandler<ResultEntity< ListPageEntity<Cms_letter>>>(typeToken) {

					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
						mDialog.dismiss();
					}

					@Override
					public void onStart() {
						super.onStart();
						MLoadingDialog.isShow();
						mDialog.dismiss();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						MLoadingDialog.dismiss();
						mDialog.dismiss();
					}

					@Override
					public void onSuccess(ResultEntity< ListPageEntity<Cms_letter>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						// Only "ok" and "fail" are handled; "fail" shows the server's errdesc and
						// keeps the form open for another try, and any other result shows nothing.
						if (data.getResult().equals("ok")) {
							mDialog.dismiss();
							LemonHello.getSuccessHello("提示", "提交成功")
									.addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
										@Override
										public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
											helloView.hide();
											Intent intent = new Intent();
											// The caller receives the same code it passed in as
											// "key", with an empty intent.
											setResult(key, intent);
											finish();
										}
									})).show(MineLegaiAidMyApplyActivity.this);

						} else if(data.getResult().equals("fail")) {
							LemonHello.getErrorHello("提交失败", data.getResponse().getErrdesc())
									.addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
										@Override
										public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
											helloView.hide();
										}
									})).show(MineLegaiAidMyApplyActivity.this);
						}
					}
				});
			}
		}


	}

	/**
	 * Radio taps only record the choice in idPublic; the value is read when submit runs setData.
	 */
	@OnClick({R.id.tv_back,R.id.open,R.id.noopen,R.id.bt_submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.bt_submit:
				setData();
				break;
			case R.id.open:
				idPublic = "true";
				break;
			case R.id.noopen:
				idPublic = "false";
				break;
			default:
				break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and finishes the screen without a result. Other keys reach the default
		// handling.
		switch (keyCode) {
			// Since setResult is not called on this path, the caller receives RESULT_CANCELED.
			case KeyEvent.KEYCODE_BACK:
				finish();

				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


}
