/*
 * Lets the user write a titled letter, mark it public or not, and submit it to a remote service.
 * The radio-button clicks and the submit path share the idPublic string, which setData copies into
 * the letter at send time. setData refuses to send when the title or content is empty, and shows a
 * toast instead. While the request runs, a loading dialog is shown. A success dialog closes the
 * screen once it is acknowledged, and a failure dialog shows the error and leaves the screen open.
 */
package com.galravio.gysgh.ui.activity.zxxx;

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

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class ZXXXActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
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
     * Holds the text "true" or "false" and is passed as is to setIspublic; it stays "true" until
     * the noopen button is clicked.
     */
    public String idPublic = "true";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxxx_activity);
        // Binding must come after setContentView so the views exist, and before initUI, which uses
        // the bound fields.
        ButterKnife.bind(this);


        // Thread checks are switched off here for API levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // This replaces the permit-all policy set just above: disk reads, disk writes and network
        // use on this thread are detected and only logged, not blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // A leaked SQLite object or an unclosed Closeable is logged when detected.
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
        tvTitle.setText("主席信箱");

    }

    private void initData() {
    }
    //提交咨询
    public void setData() {
        // The anonymous subclass keeps the full generic type, so the response handler can parse
        // the reply into the nested ResultEntity of ListPageEntity of Cms_letter.
        TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>() {
        };

        Cms_letter m = new Cms_letter();
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();

        // Every letter sent from this screen gets the fixed type "7".
        m.setLettertype("7");
        m.setIspublic(idPublic);
        // An empty title shows a toast and returns before any request is made. The text is not
        // trimmed, so a title of a single space " " passes this check.
        if(!title.equals("") && title!=null) {


            m.setTitle(title);


        }else {
            MyToast.showToast("请填标题",Toast.LENGTH_SHORT);
            return;
        }

        // Content gets the same rule: empty stops the submission, while whitespace-only text is
        // accepted.
        if(!content.equals("") && content!=null) {
            m.setContent(content);

        }else {
            MyToast.showToast("请填写咨询内容",Toast.LENGTH_SHORT);
            return;
        }


        // Sends the letter with this activity as context; the handler below reacts to the start,
        // success, failure and finish of the request.
        BeanFactory.getServiceModle().getPcservice_consultAdd(ZXXXActivity.this,m, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letter>>>(typeToken) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Shows the exception message; the button only hides the dialog, so the user can
                // edit and submit again.
                LemonHello.getErrorHello("咨询提交失败",e.getMessage()).addAction(
                        new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        })).show(ZXXXActivity.this);

            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish and also in onSuccess.
                LoadingDialog.show(ZXXXActivity.this, "正在提交");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();

            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Cms_letter>> data) {
                super.onSuccess(data);
                // Closed here too, so the loading dialog is gone before a result dialog appears.
                LoadingDialog.dismiss();
                // A result of "ok" shows success, and "fail" shows the server's error description.
                // Any other result string shows nothing beyond the dismissed loading dialog.
                if(data.getResult().equals("ok")){
                    LemonHello.getSuccessHello("提示","提交成功").addAction(
                            new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    // The screen closes only after the user acknowledges the
                                    // success dialog.
                                    finish();
                                }
                            })).show(ZXXXActivity.this);

                }else if (data.getResult().equals("fail")){
                    LemonHello.getErrorHello("提交失败", data.getResponse().getErrdesc()).addAction(
                            new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            })).show(ZXXXActivity.this);
                }

            }
        });


    }

    @OnClick({R.id.tv_back, R.id.bt_submit, R.id.open, R.id.noopen})
    public void onClick(View v) {
        // These ids are the four the binder wires to this method. The radio buttons only update
        // idPublic, which setData reads on the next submit.
        switch (v.getId()) {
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
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
