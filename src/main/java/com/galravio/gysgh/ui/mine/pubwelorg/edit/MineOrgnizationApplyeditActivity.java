/*
 * Lets the user edit a public-welfare organization application passed in through the intent. On
 * creation the four fields are filled from that record, then the leader name and id number are
 * replaced by the cached user's values when those are non-empty. Submit checks that name and
 * description are filled, then sends the record id, name and description through
 * getPubwelorg_edit. An "ok" result shows a success dialog whose button closes the screen, and a
 * "fail" result shows the server's error text. Every destroy posts an edit event on the default
 * EventBus.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.edit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.galravio.gysgh.ui.mine.pubwelorg.edit.entity.MineOrgnizationApplyEntityEdit;
import com.galravio.gysgh.ui.mine.pubwelorg.evenbus.MinePubweOrgEditEvent;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.DialogHelper;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

public class MineOrgnizationApplyeditActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_zzmc)
    ClearEditText etZzmc;
    @Bind(R.id.et_zzfzr)
    ClearEditText etZzfzr;
    @Bind(R.id.et_zzrsfz)
    ClearEditText etZzrsfz;
    @Bind(R.id.et_zzms)
    ClearEditText etZzms;
    @Bind(R.id.bt_submit)
    Button btSubmit;



    /**
     * The organization record from the intent; its id is what the edit request targets.
     */
    Tuc_pubwelorg mEntity;
    /**
     * Created anew on each submit; each exit path of subMit dismisses it.
     */
    ProgressDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_orgnization_apply_activity_edit);
        // Binding must follow setContentView so the ids resolve, and precede initUI, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initUI();
        // Runs after initUI so the cached user's name and id number overwrite the values taken
        // from the entity.
        initData();
    }
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("组织申请修改");
        // The launching intent must carry extras holding a Tuc_pubwelorg under "entity"; it is
        // read and used immediately.
        mEntity= (Tuc_pubwelorg) getIntent().getExtras().getSerializable("entity");
        etZzms.setText(mEntity.getIntro());
        etZzrsfz.setText(mEntity.getIdnumber());
        etZzfzr.setText(mEntity.getName());
        etZzmc.setText(mEntity.getOrgname());

    }
    private void initData() {

        Tuc_memberstaff mUserInfo= UserInfoCache.get();
        if(mUserInfo!=null){
            // An empty cached value is skipped, leaving the entity's value in the field.
            if(!mUserInfo.getName().equals(""))
                etZzfzr.setText(mUserInfo.getName());
            if(!mUserInfo.getIdnumber().equals(""))
                etZzrsfz.setText(mUserInfo.getIdnumber());
        }

    }
    private void subMit() {
        // The dialog is shown before validation, so each early return below must dismiss it.
        mDialog = DialogHelper.getProgressDialog(this, "正在修改");
        mDialog.show();
        // The anonymous subclass keeps the full generic type, so Gson can parse the response into
        // ResultEntity<MineOrgnizationApplyEntityEdit>.
        TypeToken<ResultEntity<MineOrgnizationApplyEntityEdit>> typeToken = new TypeToken<ResultEntity<MineOrgnizationApplyEntityEdit>>() {
        };
        MineOrgnizationApplyEntityEdit mData= new MineOrgnizationApplyEntityEdit();

        String Zzmc=etZzmc.getText().toString();
        String Zzfzr=etZzfzr.getText().toString();
        String Zzrsfz=etZzrsfz.getText().toString();
        String Zzms=etZzms.getText().toString();
        mData.setId(mEntity.getId());
        //判断是否有输入数据
        if(Zzmc.equals("")||Zzmc==null){
            MyToast.showToast("请填写组织名称", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        }
        if(Zzms.equals("")||Zzms==null){
            MyToast.showToast("请填写组织描述", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;

        }
        // The request carries only the id, organization name and description.
        mData.setOrgname(Zzmc);
        mData.setIntro(Zzms);
        BeanFactory.getMineModle().getPubwelorg_edit(this, mData, new GsonHttpResponseHandler<ResultEntity<MineOrgnizationApplyEntityEdit>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure closes the progress dialog and shows the exception message as
                // a toast.
                super.onFailure(throwable);
                mDialog.dismiss();
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // MLoadingDialog brackets the request, separately from mDialog, which subMit
                // manages.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(
                    ResultEntity<MineOrgnizationApplyEntityEdit> data) {
                super.onSuccess(data);
                // Both dialogs are closed before the result is checked, so a result other than
                // "ok" or "fail" ends with nothing shown.
                LoadingDialog.dismiss();
                mDialog.dismiss();
                if (data.getResult().equals("ok")) {
                     mDialog.dismiss();
                     LemonHello.getSuccessHello("提示", "修改成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    // Finishing leads to onDestroy, which posts the edit event.
                                    finish();

                                }
                            }))
                            .show(MineOrgnizationApplyeditActivity.this);


                } else if (data.getResult().equals("fail")) {
                    // The error dialog only hides itself, which keeps the user on the form to
                    // correct and resubmit.
                    LemonHello.getErrorHello("修改失败",data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(MineOrgnizationApplyeditActivity.this);

                }

            }
        });

    }

    /**
     * Receives clicks from the back link and the submit button.
     */
    @OnClick({R.id.tv_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_submit:
                subMit();
                break;



        }
    }



    /**
     * Back is consumed and finishes the activity. Other keys reach the default handling.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user saved or backed out, so subscribers get it in
        // both cases.
        EventBus.getDefault().post(new MinePubweOrgEditEvent());
    }


}
