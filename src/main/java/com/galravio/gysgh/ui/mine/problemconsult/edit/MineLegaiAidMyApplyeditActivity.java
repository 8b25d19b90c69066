/*
 * Lets the user edit a previously submitted consultation letter passed in through the launching
 * intent, then sends the edit to the server. initUI fills the title, content and public/private
 * radio from the incoming Cms_letter and seeds idPublic, and radio clicks keep idPublic in step.
 * Submit runs setData, which validates the input, builds a new Cms_letter and sends it through
 * BeanFactory's mine model. A successful reply sets a result and closes the screen once confirmed,
 * and every destroy posts ProblemConsultEditEvent on the default EventBus.
 */
package com.galravio.gysgh.ui.mine.problemconsult.edit;

import android.content.Intent;
import android.os.Bundle;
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
import com.galravio.gysgh.ui.mine.problemconsult.evenbus.ProblemConsultEditEvent;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.utils.Md5;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

public class MineLegaiAidMyApplyeditActivity extends BaseActivity {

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
     * Holds the visibility as the string "true" or "false", not a boolean, because it is copied
     * straight into setIspublic and compared with getIspublic as text.
     */
    public String idPublic = "true";//true代表public
    /**
     * The letter being edited, set once in initUI and read again by setData for its ids.
     */
    Cms_letter mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_flyz_wysq_activity_edit);

        // Must follow setContentView so the generated binder can find the layout's views.
        ButterKnife.bind(this);//初始化注解


        initUI();
        initData();
    }

    private void initUI() {
        //标题栏
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("咨询修改");
        //传值
        mEntity = (Cms_letter) this.getIntent().getExtras().getSerializable("entity");
        etTitle.setText(mEntity.getTitle());
        etContent.setText(mEntity.getContent());

        // Any value other than exactly "true" selects the private radio; a null ispublic would
        // throw here.
        if (mEntity.getIspublic().equals("true")) {
            idPublic = "true";
            open.setChecked(true);
        } else {
            idPublic = "false";
            noopen.setChecked(true);
        }
    }

    private void initData() {


    }


    /**
     * 提交数据
     */
    public void setData() {
        // The anonymous subclass keeps the full generic type so the Gson handler can parse the
        // nested ResultEntity/ListPageEntity reply.
        TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>() {
        };
        final Cms_letter mData = new Cms_letter();
        String mTitle = etTitle.getText().toString();
        String mContent = etContent.getText().toString();

        // The ids and visibility are set before validation, but the object is only sent once both
        // the title and content checks pass.
        mData.setLetid(mEntity.getId() + "");
        mData.setIspublic(idPublic);  //true代表public

        // The title is checked before the content, so with both empty only the title toast appears
        // and nothing is sent.
        if (mTitle.equals("") || mTitle == Md5.str) {
            MyToast.showToast("请填标题", Toast.LENGTH_SHORT);
        } else {
            mData.setTitle(mTitle);
            if (mContent.equals("") || mContent == Md5.str) {
                MyToast.showToast("请填写咨询内容", Toast.LENGTH_SHORT);

            } else {
                mData.setContent(mContent);
                mData.setId(mEntity.getLetid());
                BeanFactory.getMineModle().getLetter_edit(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letter>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);

                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);

                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog is shown when the request starts and dismissed in
                        // onFinish, so it closes whether the call succeeds or fails.
                        MLoadingDialog.isShow();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        MLoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Cms_letter>> result) {
                        super.onSuccess(result);
                        LoadingDialog.dismiss();
                        // Only the result strings "ok" and "fail" get a dialog; any other value
                        // leaves the screen as it is with no message.
                        if (result.getResult().equals("ok")) {

                            LemonHello.getSuccessHello("提示", "修改成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                            Intent mIntent = new Intent();
                                            // The caller receives an empty intent with this result
                                            // code, and the screen closes only after the user taps
                                            // the dialog button.
                                            setResult(android.R.attr.key, mIntent);
                                            finish();
                                        }
                                    })).show(MineLegaiAidMyApplyeditActivity.this);


                        } else if (result.getResult().equals("fail")) {

                            // The server's errdesc becomes the dialog text, and the screen stays
                            // open so the user can correct the input and resubmit.
                            LemonHello.getErrorHello("修改失败", result.getResponse().getErrdesc())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();

                                        }
                                    })).show(MineLegaiAidMyApplyeditActivity.this);

                        }
                    }
                });

            }
        }

    }

    @OnClick({R.id.bt_submit, R.id.tv_back, R.id.open, R.id.noopen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.bt_submit:
                setData();
                break;
            // The radio clicks only change idPublic; nothing is sent until submit, so leaving
            // through back discards the choice.
            case R.id.open:
                idPublic = "true";
                break;
            case R.id.noopen:
                idPublic = "false";
                break;
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fires on every destroy, whether the edit succeeded, failed or was abandoned, so
        // listeners get the event even when nothing changed.
        EventBus.getDefault().post(new ProblemConsultEditEvent());
    }
}
