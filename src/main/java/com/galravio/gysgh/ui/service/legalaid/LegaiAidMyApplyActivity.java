/*
 * Screen for writing and submitting a legal-aid consultation: the user enters a title and content,
 * picks public or not public, and taps submit. onCreate binds the views, sets StrictMode policies
 * and reads the consultation type from the launching Intent into the static lettertypes. onClick
 * then either updates idPublic or calls setData, which checks the inputs and sends a Cms_letter to
 * the service. The asynchronous response handler shows a loading dialog while the request runs and
 * a LemonHello dialog with the outcome. The screen closes only after a successful submission is
 * acknowledged.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class LegaiAidMyApplyActivity extends BaseActivity {


    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title)
    ClearEditText etTitle;
    @Bind(R.id.et_content)
    ClearEditText etContent;
    @Bind(R.id.open)
    RadioButton open;
    @Bind(R.id.noopen)
    RadioButton noopen;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    /**
     * Sent as the ispublic value; it starts as "true" and is switched only by the open and noopen
     * buttons in onClick.
     */
    public String idPublic = "true";
    String photolistbase64;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Static, so it holds the "lettertypes" extra of the most recent launching Intent; it is null
     * if that extra was missing.
     */
    public static String lettertypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_flyz_wysq);
        // Binding must come after setContentView because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // This call replaces the permit-all policy set just above, so disk reads, disk writes and
        // network use on the main thread are logged but not blocked.
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites() // 是否进行硬盘IO操作
                        .detectNetwork() // 是否进行网络操作
                        .penaltyLog() // 输出违规日志
                        .build());
        // A leaked SQLite or closeable object found on this screen is logged.
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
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
        tvTitle.setText("我要咨询");
        // Read here, before any submit can happen, so setData sees the type this screen was opened
        // with.
        lettertypes = getIntent().getStringExtra("lettertypes");
    }

    private void initData() {

    }

    /**
     * The request is built only after both checks pass. An empty title shows the first toast and
     * returns with no request, and a title with empty content shows the second toast. Only when
     * both are non-empty are title, content and picture set and the request sent.
     */
    public void setData() {
        // The TypeToken keeps the full generic type so the Gson handler can parse the reply into
        // ResultEntity<ListPageEntity<Cms_letter>>.
        TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>() {
        };
        Cms_letter mData = new Cms_letter();
        String mTitle = etTitle.getText().toString();
        String mContent = etContent.getText().toString();
        mData.setLettertype(lettertypes); //咨询类型
        mData.setIspublic(idPublic); //是否公开状态
        if (mTitle.equals("") || mTitle == null){
            MyToast.showToast("请填标题", Toast.LENGTH_SHORT);
        } else {
            mData.setTitle(mTitle); //标题
            if (mContent.equals("") || mContent == null){
                MyToast.showToast("请填写咨询内容", Toast.LENGTH_SHORT);
            } else {
                mData.setContent(mContent);//内容
                mData.setPic(photolistbase64); //图片
                BeanFactory.getServiceModle().getPcservice_consultAdd(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letter>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // On a transport failure the error dialog shows the exception message, and
                        // the screen stays open so the form can be submitted again.
                        LemonHello.getErrorHello("咨询提交失败", throwable.getMessage())
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {

                                    @Override
                                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                        lemonHelloView.hide();
                                    }
                                })).show(LegaiAidMyApplyActivity.this);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Paired with the dismiss calls in onSuccess and onFinish.
                        LoadingDialog.show(LegaiAidMyApplyActivity.this, "正在提交");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Cms_letter>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        // Only the results "ok" and "fail" produce a dialog; any other result
                        // string leaves the screen unchanged with no message.
                        if (data.getResult().equals("ok")) {
                            LemonHello.getSuccessHello("提示", "咨询提交成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {

                                        @Override
                                        public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                            lemonHelloView.hide();
                                            // The screen closes only from this success dialog's
                                            // button; the failure dialogs just hide themselves.
                                            finish();
                                        }
                                    })).show(LegaiAidMyApplyActivity.this);
                        } else if (data.getResult().equals("fail")) {
                            // Here the error text comes from the response body's error
                            // description, not from an exception.
                            LemonHello.getErrorHello("咨询提交失败", data.getResponse().getErrdesc())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {

                                        @Override
                                        public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                            lemonHelloView.hide();
                                        }
                                    })).show(LegaiAidMyApplyActivity.this);
                        }
                    }
                });



            }


        }

    }

    /**
     * One handler serves all four clickable views, and the view binder also routes their clicks
     * here, passing the clicked view so its id selects the case.
     */
    @OnClick({R.id.tv_back, R.id.open, R.id.noopen, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.open:
                // This only records the choice; nothing is sent until bt_submit triggers setData.
                idPublic = "true";
                break;
            case R.id.noopen:
                idPublic = "false";
                break;
            case R.id.bt_submit:
                setData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
