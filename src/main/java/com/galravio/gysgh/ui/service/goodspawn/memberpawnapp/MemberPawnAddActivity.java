/*
 * Screen where a member applies for a pawn item. It shows a name field, prefilled from the cached
 * user, and a message field, and posts both to the service. onCreate binds the views, then initUI
 * reads the pawn entity and a result code from the launching intent's extras. Submit hides the
 * keyboard, checks both trimmed fields and builds a MemberPawnAddEntity that carries the pawn id.
 * getMemberpawnapp_add sends that entity and shows a loading dialog while the request runs. An
 * "ok" result returns the key as the result code and closes the screen. A "fail" result shows the
 * server's error text.
 */
package com.galravio.gysgh.ui.service.goodspawn.memberpawnapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.service.goodspawn.memberpawnapp.entity.MemberPawnAddEntity;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

public class MemberPawnAddActivity extends BaseActivity {


    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_membaer_pawn_activity_add_name)
    ClearEditText service_membaer_pawn_activity_add_name;
    @Bind(R.id.service_membaer_pawn_activity_add_content)
    ClearEditText service_membaer_pawn_activity_add_content;
    @Bind(R.id.service_membaer_pawn_activity_add_submit)
    Button service_membaer_pawn_activity_add_submit;

    /**
     * The cached login user, read once in initUI. It may be null when no user is cached, and then
     * the name field starts empty.
     */
    Tuc_memberstaff mUserInfo;
    /**
     * The pawn item received as the serializable extra "entity". Its id becomes the pawnid of the
     * application, so a submit needs it to be set.
     */
    private Tuc_memberpawn mEntity;
    /**
     * The int extra "key". After a successful add it is passed back unchanged as the result code
     * of setResult.
     */
    private int key;
    MemberPawnAddEntity mMemberPawnAddEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_membaer_pawn_activity_add);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("申请典当");
        //设置填充
        mUserInfo = UserInfoCache.get();
        // Only a non-empty cached name is shown. A missing user and an empty name both leave the
        // field blank for the user to fill in.
        if (null != mUserInfo) {
            if (!mUserInfo.getName().equals("")) {
                service_membaer_pawn_activity_add_name.setText(mUserInfo.getName());
            } else {
                service_membaer_pawn_activity_add_name.setText("");
            }
        } else {
            service_membaer_pawn_activity_add_name.setText("");
        }

        //获取接收的值
        mEntity = (Tuc_memberpawn) getIntent().getExtras().getSerializable("entity");
        key = getIntent().getExtras().getInt("key");
    }


    private void initData() {

    }

    @OnClick({R.id.tv_back, R.id.service_membaer_pawn_activity_add_submit})
    public void onClick(View view) {
        // Both bound views send their clicks here, and the view id picks between closing and
        // submitting.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.service_membaer_pawn_activity_add_submit:

                // The keyboard is hidden first, whether or not the checks below then pass.
                CloseKeyBoard();
                String service_membaer_pawn_activity_add_name_string = service_membaer_pawn_activity_add_name.getText().toString().trim();
                String service_membaer_pawn_activity_add_content_string = service_membaer_pawn_activity_add_content.getText().toString().trim();
                // The checks run in field order and stop at the first empty field, which gets the
                // focus. For example, if both fields are empty, only the name prompt appears. The
                // content field is checked only once a name is present.
                if (MobileEmailYz.IsNull(service_membaer_pawn_activity_add_name_string)) {
                    Toast.makeText(MemberPawnAddActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    service_membaer_pawn_activity_add_name.requestFocus();
                } else if (MobileEmailYz.IsNull(service_membaer_pawn_activity_add_content_string)) {
                    Toast.makeText(MemberPawnAddActivity.this, "请输入申请留言", Toast.LENGTH_SHORT).show();
                    service_membaer_pawn_activity_add_content.requestFocus();
                } else {
                    // The entity is built only when both fields are non-empty. It carries the
                    // trimmed texts, not the raw input.
                    mMemberPawnAddEntity=new MemberPawnAddEntity();
                    mMemberPawnAddEntity.setName(service_membaer_pawn_activity_add_name_string);
                    mMemberPawnAddEntity.setContent(service_membaer_pawn_activity_add_content_string);
                    mMemberPawnAddEntity.setPawnid(mEntity.getId());
                    getMemberpawnapp_add(mMemberPawnAddEntity);
                }


                break;
        }
    }

    public void getMemberpawnapp_add(MemberPawnAddEntity mAddXjEntity) {

        // The anonymous subclass keeps the full generic type ResultEntity<MemberPawnAddEntity> at
        // run time, so Gson can parse the response into it.
        TypeToken<ResultEntity<MemberPawnAddEntity>> token = new TypeToken<ResultEntity<MemberPawnAddEntity>>() {
        };
        // The handler's callbacks drive the UI. onStart shows the loading dialog, onFinish and
        // onSuccess dismiss it, and onFailure shows the exception message.
        BeanFactory.getServiceModle().getMemberpawnapp_add(MemberPawnAddActivity.this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<MemberPawnAddEntity>>(token) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Toast.makeText(MemberPawnAddActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(MemberPawnAddActivity.this, "正在添加...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<MemberPawnAddEntity> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Any result other than "ok" or "fail" shows nothing and leaves the form open for
                // another try.
                if (data.getResult().equals("ok")) {
                    Toast.makeText(MemberPawnAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    Intent mintent = new Intent();
                    // The key extra becomes the result code the caller receives. The empty intent
                    // carries no data back.
                    setResult(key, mintent);
                    finish();
                } else if (data.getResult().equals("fail")) {
                    // On "fail" the message shown comes from the errdesc of the response part of
                    // the result.
                    Toast.makeText(MemberPawnAddActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //隐藏输入法面板
    public void CloseKeyBoard() {
        // Only the name field loses focus. Any view's window token identifies the same window, so
        // passing the name field's token hides the keyboard whichever field had it.
        service_membaer_pawn_activity_add_name.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(service_membaer_pawn_activity_add_name.getWindowToken(), 0);
    }

    //重写返回事件动画
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen with a fade animation instead of the default transition.
        // Returning true stops the base class from handling the same key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
