/*
 * Lets the user edit a project record passed in through the launching Intent and send the changes
 * to the server. onCreate binds the views, fills the form from the record and fills etSfzh from
 * the cached user. The click handler records the choice among four radio buttons in fqjg and zzid,
 * and the zz choice gets zzid from a second screen through onActivityResult. subMit checks five
 * text fields in order, builds the edit request and reports an ok or fail answer in a dialog. Each
 * destroy of the screen posts an edit event on the default EventBus.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.edit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.edit.entity.MinePublicProjectEditEntityEdit;
import com.galravio.gysgh.ui.mine.pubwelproject.evenbus.MinePubwelProjectEditEvent;
import com.galravio.gysgh.ui.service.publicservice.CommonOrgCx;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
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

public class MinePublicProjectEditActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_xmmc)
    ClearEditText etXmmc;
    @Bind(R.id.et_sfzh)
    ClearEditText etSfzh;
    @Bind(R.id.gr)
    RadioButton gr;
    @Bind(R.id.hy)
    RadioButton hy;
    @Bind(R.id.zz)
    RadioButton zz;
    @Bind(R.id.gh)
    RadioButton gh;
    @Bind(R.id.et_fwdx)
    ClearEditText etFwdx;
    @Bind(R.id.et_xmzq)
    ClearEditText etXmzq;
    @Bind(R.id.et_zjys)
    ClearEditText etZjys;
    @Bind(R.id.et_xmjj)
    ClearEditText etXmjj;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    /**
     * fqjg is the value sent as ctype; it starts at "1", the same value a gr click sets, and each
     * radio click overwrites it.
     */
    String fqjg = "1";
    //默认申请组织是""
    String zzid = "";
    /**
     * Shown at the start of subMit and dismissed on each failed check, in onFailure and on an ok
     * or fail result.
     */
    ProgressDialog mDialog;
    /**
     * Read from the Intent in initUI; subMit sends its id, so the edit targets the record that
     * opened this screen.
     */
    Tuc_pubwelproject mEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_public_project_activity_edit);
        // Binding has to come before initUI, which writes into the bound views; until then every
        // @Bind field is null.
        ButterKnife.bind(this);
        initUI();
        initData();

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("公益发布修改");
        // The launching Intent must carry extras holding a Tuc_pubwelproject under the key entity;
        // without them this line or the next one fails and the screen cannot open.
        mEntity = (Tuc_pubwelproject) getIntent().getExtras().getSerializable("entity");
        //initValue
        etXmmc.setText(mEntity.getTitle());
        etFwdx.setText(mEntity.getObject());
        etXmzq.setText(mEntity.getCycle());
        etZjys.setText(mEntity.getAmount());
        etXmjj.setText(mEntity.getIntro());
    }

    private void initData() {
        //读取共享缓存 并赋值 身份证
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The value is copied only when a cached user exists and its id number is not empty;
        // otherwise etSfzh keeps its layout text.
        if (mUserInfo != null && !mUserInfo.getIdnumber().equals("")) {
            etSfzh.setText(mUserInfo.getIdnumber());
        }
    }

    private void subMit() {
        mDialog = DialogHelper.getProgressDialog(this, "正在修改");
        mDialog.show();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the
        // reply as ResultEntity of MinePublicProjectEditEntityEdit despite type erasure.
        final TypeToken<ResultEntity<MinePublicProjectEditEntityEdit>> typeToken = new TypeToken<ResultEntity<MinePublicProjectEditEntityEdit>>() {
        };
        MinePublicProjectEditEntityEdit mData = new MinePublicProjectEditEntityEdit();
        String xmmc = etXmmc.getText().toString();
        String sfzh = etSfzh.getText().toString();
        String fwdx = etFwdx.getText().toString();
        String xmzq = etXmzq.getText().toString();
        String zjys = etZjys.getText().toString();
        String xmjj = etXmjj.getText().toString();
        mData.setCtype(fqjg);
        // Checks run in form order and stop at the first empty field: with a title filled but
        // etFwdx empty, only that field's message shows, the dialog closes and no request is sent.
        if (xmmc.equals("") || xmmc == null) {
            MyToast.showToast("请填填写项目名称", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setTitle(xmmc);
        }
        if (fwdx.equals("") || fwdx == null) {
            MyToast.showToast("请填写服务对象", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setObject(fwdx);
        }
        if (xmzq.equals("") || xmzq == null) {
            MyToast.showToast("请填写项目周期", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setCycle(xmzq);
        }
        if (zjys.equals("") || zjys == null) {
            MyToast.showToast("请填写资金预算", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setAmount(zjys);
        }
        if (xmjj.equals("") || xmjj == null) {
            MyToast.showToast("请填写项目简介", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setIntro(xmjj);
        }
        // gr, hy and gh clicks reset zzid to "", and only onActivityResult sets it, so after a zz
        // click whose picker returns no code 10 it keeps its previous value.
        mData.setZzid(zzid);
        mData.setId(mEntity.getId());
        MyToast.showToast(zzid, Toast.LENGTH_SHORT);
        BeanFactory.getMineModle().getPubwelproject_edit(this, mData, new GsonHttpResponseHandler<ResultEntity<MinePublicProjectEditEntityEdit>>(typeToken) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
                mDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<MinePublicProjectEditEntityEdit> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // An ok result closes the progress dialog and shows a success dialog whose button
                // hides it and finishes the screen, which then leads to the event post in
                // onDestroy.
                if (data.getResult().equals("ok")) {
                    mDialog.dismiss();
                    LemonHello.getSuccessHello("提示", "修改成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    finish();
                                }
                            }))
                            .show(MinePublicProjectEditActivity.this);
                } else if (data.getResult().equals("fail")) {
                    // On fail the screen stays open with the entered values, so the user can
                    // correct them and submit again; the dialog text comes from the response's
                    // errdesc.
                    mDialog.dismiss();
                    LemonHello.getErrorHello("修改失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(MinePublicProjectEditActivity.this);
                }

            }


        });
    }


    /**
     * Picks the action by view id for all six bound clicks: gr, hy and gh set fqjg to "1", "2" and
     * "4" and clear zzid, while zz sets "3" and opens CommonOrgCx with request code 10.
     */
    @OnClick({R.id.bt_submit, R.id.gr, R.id.hy, R.id.zz, R.id.gh, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_submit:
                subMit();
                break;
            case R.id.gr:
                //个人
                fqjg = "1";
                zzid = "";//为空则不需要经过组织
                break;
            case R.id.hy:
                //会员
                fqjg = "2";
                zzid = "";
                break;
            case R.id.zz:
                //组织发起 选择发起组织
                fqjg = "3";
                Intent intent2 = new Intent(MinePublicProjectEditActivity.this, CommonOrgCx.class);
                startActivityForResult(intent2, 10);
                break;
            case R.id.gh:
                //工会
                fqjg = "4";
                zzid = "";
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly. Other key events reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code have to be 10; any other result leaves zzid as it was.
        if (requestCode == 10 && resultCode == 10) {
            zzid = data.getStringExtra("zzid");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the screen closes after a save, after a failed save or
        // from a plain back press.
        EventBus.getDefault().post(new MinePubwelProjectEditEvent());
    }
}
