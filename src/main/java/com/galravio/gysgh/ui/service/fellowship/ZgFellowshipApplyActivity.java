/*
 * Shows a fellowship sign-up form, pre-fills the name from the cached user, checks name and
 * introduction on submit, and posts the entry to the service model. Two launch extras drive it:
 * the id is sent as the entry's pid, and the key becomes the result code on success. An "ok" reply
 * ends the activity with that result; a "fail" reply shows the server's error text, and a request
 * failure shows the exception message. Back, from the header view or the hardware key, finishes
 * without setting a result.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.fellowship.entity.MemberfellowshipsignCommand;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ZgFellowshipApplyActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_fbname)
    TextView tv_fbname;
    @Bind(R.id.iv_headic)
    CircleImageView iv_headic;
    @Bind(R.id.et_name)
    ClearEditText et_name;
    @Bind(R.id.et_grjj)
    ClearEditText et_grjj;
    @Bind(R.id.et_remark)
    ClearEditText et_remark;

    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;

    Tuc_memberstaff mUserInfo;
    MemberfellowshipsignCommand mMemberfellowshipsignCommand;

    /**
     * Result code passed to setResult after a successful sign-up; read from the launch extras.
     */
    private int key;
    /**
     * Id of the item being applied to, sent as the pid of the command.
     */
    private String id;
    private ArrayList<String> selectedList = new ArrayList<String>();
    String photolistbase64;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship_apply);
        // Fills the @Bind fields through the generated binder; initUI dereferences them, so this
        // call must come first.
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT >9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // This thread policy replaces the permit-all one set just above, so disk and network
        // access on this thread is logged rather than silently allowed.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog().build());
        // A leaked SQLite object or Closeable is logged.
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
        tvTitle.setText("联谊报名");
        // getExtras() must return non-null extras or this line throws; the id extra is cast to
        // String, so it must hold a String or be absent.
        id = (String) getIntent().getExtras().getSerializable("id");
        Log.d("id","id>>>>>>>>>>>>>>>>>>>>><"+id);
        // A missing key extra reads as 0, which then becomes the success result code.
        key = getIntent().getExtras().getInt("key");

        title.setText("");
        tv_fbname.setText("");

        // The name is pre-filled only when a cached user exists and its username is not empty; the
        // test reads the username while the text set is the name.
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                et_name.setText(mUserInfo.getName());
            } else {
                et_name.setText("");
            }
        } else {
            et_name.setText("");
        }

        bt_submit.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // The keyboard is hidden first, whether or not the
                                             // checks below pass.
                                             CloseKeyBoard();
                                             String et_name_string = et_name.getText().toString().trim();
                                             String et_grjj_string = et_grjj.getText().toString().trim();
                                             String et_remark_string = et_remark.getText().toString().trim();
                                             // Checks run in order, name then introduction; the
                                             // first field IsNull flags gets a toast and focus,
                                             // and no request is sent. The remark is never checked
                                             // and may be empty.
                                             if (MobileEmailYz.IsNull(et_name_string)) {
                                                 Toast.makeText(ZgFellowshipApplyActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                                                 et_name.requestFocus();
                                             } else if (MobileEmailYz.IsNull(et_grjj_string)) {
                                                 Toast.makeText(ZgFellowshipApplyActivity.this, "请输入个人简介", Toast.LENGTH_SHORT).show();
                                                 et_grjj.requestFocus();
                                             } else {
                                                 mMemberfellowshipsignCommand=new MemberfellowshipsignCommand();
                                                 mMemberfellowshipsignCommand.setPic(photolistbase64);//头像
                                                 mMemberfellowshipsignCommand.setIntro(et_grjj_string);//个人简介
                                                 mMemberfellowshipsignCommand.setName(et_name_string);//姓名
                                                 mMemberfellowshipsignCommand.setRemark(et_remark_string);//备注
                                                 // Concatenating with an empty string turns a null id
                                                 // into the text "null" rather than null.
                                                 mMemberfellowshipsignCommand.setPid(""+id);
                                                 getMemberfellowshipsign_add(mMemberfellowshipsignCommand);
                                             }

                                         }
                                     });

    }

    private void initData() {
    }


    /**
     * 联谊报名
     */
    public void getMemberfellowshipsign_add(MemberfellowshipsignCommand mData) {
        // The TypeToken keeps the full generic type so the handler can parse the reply into the
        // nested result, page and command types.
        TypeToken<ResultEntity<ListPageEntity<MemberfellowshipsignCommand>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<MemberfellowshipsignCommand>>>() {};
        BeanFactory.getServiceModle().getMemberfellowshipsign_add(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MemberfellowshipsignCommand>>>(typeToken){


            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart shows the loading dialog and onFinish dismisses it, bracketing the
                // request.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<MemberfellowshipsignCommand>> value) {
                super.onSuccess(value);
                LoadingDialog.dismiss();
                // Only the exact strings "ok" and "fail" are handled; any other result leaves the
                // form open with no message.
                if (value.getResult().equals("ok")) {
                    MyToast.showToast("报名成功", Toast.LENGTH_SHORT);

                    Intent intent = new Intent();
                    // The key from the launch extras serves as the result code, and the empty
                    // intent carries no data back to the caller.
                    setResult(key, intent);
                    finish();

                } else if (value.getResult().equals("fail")) {
                    MyToast.showToast(value.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }

        });


    }
    /**
     * Reached through the binder's debounced listener; only tv_back is registered, so any other id
     * falls to the default branch and does nothing.
     */
    @OnClick({ R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears focus from the name field, then hides the soft keyboard using that field's window
     * token; every view in the window shares the token, so the keyboard closes whichever field had
     * focus.
     */
    public void CloseKeyBoard() {
        et_name.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例并隐藏软键盘
        imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
    }


    //-------------------------------------------------------------------------------------------
    // 返回键
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a fade and is consumed. Other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Called right after finish, this sets the fade used while this screen closes.
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
