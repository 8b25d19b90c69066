/*
 * Screen for editing one field of the member profile. The caller passes a title, the current value
 * and a numeric key in the intent, and the key picks the input type and which Tuc_memberstaff
 * setter receives the edited text. On submit, onClick checks the text, builds a new
 * Tuc_memberstaff holding only that field and hands it to getmember_edit. It then returns the text
 * to the caller, with the key as result code, and closes. When the server answers ok, login_qt
 * logs in again with the cached username and password and, on an ok reply, replaces UserInfoCache
 * with the returned member.
 */
package com.galravio.gysgh.ui.mine.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.google.gson.reflect.TypeToken;

/**
 * 用户信息编辑框
 */
public class UserUserinfoEditActivity extends BaseActivity {
    /**
     * These four fields are filled by the generated ViewBinder during ButterKnife.bind in onCreate
     * and set to null by its unbind.
     */
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mine_userinfo_editview)
    ClearEditText mine_userinfo_editview;
    @Bind(R.id.tv_su)
    TextView tv_su;
    /**
     * Read from the intent extras "title", "datas" and "key" in initUI. title also prefixes the
     * empty-value toast, and key selects the field, the input type and the result code.
     */
    private String title;
    private String data;
    private int key;

    /**
     * mUserInfo is the cached member read in initUI, used only for the re-login credentials;
     * mUserInfo_edit is rebuilt on each accepted submit and carries just the one edited field.
     */
    Tuc_memberstaff mUserInfo;
    Tuc_memberstaff mUserInfo_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_userinfo_edit_text_activity);
        // bind must follow setContentView so the ids exist in the inflated layout, and must come
        // before initUI, which uses the bound views.
        ButterKnife.bind(this);
        // The thread policy only logs disk and network access on this thread, and the VM policy
        // logs a leaked SQLite object.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().penaltyLog()
                .build());
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tv_su.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        mUserInfo = UserInfoCache.get();
        // getExtras() is null when the intent carried no extras, so callers must supply them. A
        // missing "key" reads as 0, which matches no branch below and keeps the layout's input
        // type.
        title = getIntent().getExtras().getString("title");
        data = getIntent().getExtras().getString("datas");
        key = getIntent().getExtras().getInt("key");

        mine_userinfo_editview.setText(data);
        // Key 2 (zip code) and key 9 (card number) switch to a digit keyboard; key 1 and the rest
        // keep the input type from the layout.
        if (key == 1) {

        } else if (key == 2) {
            mine_userinfo_editview.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (key == 9) {
            mine_userinfo_editview.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        tvTitle.setText(title);
    }

    /**
     * Called last in onCreate and empty, so all setup happens in initUI.
     */
    private void initData() {

    }
    @OnClick({R.id.tv_back,R.id.tv_su})
    public void onClick(View view) {
        switch (view.getId()){
            // Back finishes without setResult, so the caller receives RESULT_CANCELED and no
            // extra.
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_su:
                // CloseKeyBoard clears the field's focus first, so the requestFocus calls in the
                // rejection branches below put the cursor back in the field.
                CloseKeyBoard();
                // Only outer whitespace is removed: " 1234 " becomes "1234", while "12 34" keeps
                // its inner space.
                String values = mine_userinfo_editview.getText().toString().trim();
                // When this check rejects the text, the method shows the title with a
                // must-not-be-empty message and returns before any request or result is sent.
                if (MobileEmailYz.IsNull(values)) {
                    Toast.makeText(this, title + "不能为空", Toast.LENGTH_SHORT).show();
                    mine_userinfo_editview.requestFocus();
                    return;
                }
                // 检验电话是否输入为空
                else if (key == 1) {
                    // Key 1 stores the mobile number with no format check, unlike keys 2 and 9.
                    if (!values.equals("")) {
                        mUserInfo_edit=new Tuc_memberstaff();

                        mUserInfo_edit.setMobile(values);
                    }
                        else {
                        Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                        mine_userinfo_editview.requestFocus();
                    }

                } else if (key == 2) {
                    // The zip code is accepted only if MobileEmailYz.isPostCode approves it;
                    // otherwise the method returns and the screen stays open.
                    boolean result = MobileEmailYz.isPostCode
                            (values);
                    if (result==false) {
                        Toast.makeText(this, "请输入正确的邮编", Toast.LENGTH_SHORT).show();
                        mine_userinfo_editview.requestFocus();
                        return;

                    }else {
                        mUserInfo_edit=new Tuc_memberstaff();
                        mUserInfo_edit.setZipcode(values);

                    }
                } else if (key == 3) {


                    // Keys 3 to 8 accept any text that passed the empty check and differ only in
                    // the setter: home address, work time, business, remark, bank, bank branch.
                    mUserInfo_edit=new Tuc_memberstaff();
                    mUserInfo_edit.setHomeaddress(values);



                }   else if (key == 4) {

                    mUserInfo_edit=new Tuc_memberstaff();
                    mUserInfo_edit.setWorktime(values);

                }
                    else if (key == 5) {

                        mUserInfo_edit=new Tuc_memberstaff();
                        mUserInfo_edit.setBusiness(values);


                    }
                else if (key == 6) {

                    mUserInfo_edit=new Tuc_memberstaff();
                    mUserInfo_edit.setRemark(values);


                }
                else if (key == 7) {

                    mUserInfo_edit=new Tuc_memberstaff();
                    mUserInfo_edit.setBank(values);


                }
                    else if (key == 8) {

                        mUserInfo_edit=new Tuc_memberstaff();
                        mUserInfo_edit.setBankbranch(values);


                    }
                    else if (key == 9) {
                        // matches needs the whole string to be ASCII digits: "62220202" passes,
                        // but "6222-0202" or "6222 0202" is rejected with the toast.
                        boolean result1 =values.matches("[0-9]+");
                        if (result1 == false) {

                            Toast.makeText(this, "请输入纯数字银行卡号",
                                    Toast.LENGTH_SHORT).show();
                            mine_userinfo_editview.requestFocus();
                            return;

                        } else {

                            mUserInfo_edit=new Tuc_memberstaff();
                            mUserInfo_edit.setBankcark(values);

                        }
                    }
                // For a key outside 1 to 9 no branch assigns mUserInfo_edit, so the object from an
                // earlier submit, or null on the first, is sent.
                getmember_edit(mUserInfo_edit);

                // The result is set however the request ends. For example, key 9 with "62220202"
                // returns resultCode 9 and "datas" = "62220202", so the caller can tell which
                // field changed.
                Intent i = new Intent();
                i.putExtra("datass", values);
                setResult(key, i);
                finish();
                break;

        }
    }

    /**
     * Sends the one-field Tuc_memberstaff through the mine model. The anonymous TypeToken subclass
     * keeps the generic ResultEntity<Tuc_memberstaff> type, so the Gson handler can parse the
     * reply into it.
     */
    public void getmember_edit(Tuc_memberstaff mAddXjEntity) {
        final TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };
        BeanFactory
                .getMineModle()
                .getmember_edit(
                        this,
                        mAddXjEntity,
                        new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(
                                typeToken) {
                            // Network or parse failures surface only as a toast of the exception
                            // message; the result was already returned to the caller.
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);

                                Toast.makeText(UserUserinfoEditActivity.this,
                                        throwable.getMessage(), Toast.LENGTH_SHORT)
                                        .show();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }

                            @Override
                            public void onSuccess(
                                    ResultEntity<Tuc_memberstaff> data) {
                                super.onSuccess(data);
                                // The result string decides: "ok" starts the re-login, "fail"
                                // shows the failure toast, and any other value does nothing.
                                if (data.getResult().equals("ok")) {
                                    // Only username and password are copied, from mUserInfo read
                                    // in initUI.
                                    Tuc_memberstaff userInfo_qt = new Tuc_memberstaff();
                                    userInfo_qt
                                            .setPassword(mUserInfo.getPassword());
                                    userInfo_qt
                                            .setUsername(mUserInfo.getUsername());

                                    // UserInfoCache keeps the member until login_qt succeeds; a
                                    // failed or "fail" re-login leaves it as it was.
                                    login_qt(userInfo_qt);
                                } else if (data.getResult().equals("fail")) {
                                    Toast.makeText(UserUserinfoEditActivity.this,
                                            "修改失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * Logs in with the given credentials through getmember_login, so the saved edit ends up in the
     * cached member.
     */
    public void login_qt(Tuc_memberstaff mAddXjEntity) {
        final TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };
        BeanFactory.getMineModle().getmember_login(this, mAddXjEntity,
                new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);

                        Toast.makeText(UserUserinfoEditActivity.this, throwable.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(
                            ResultEntity<Tuc_memberstaff> data) {
                        super.onSuccess(data);
                        if (data.getResult().equals("ok")) {
                            Tuc_memberstaff userInfos = data.getResponse();
                            // An "ok" reply without a response body leaves the cache as it was,
                            // with no message.
                            if (userInfos != null) {
                                // 缓存登录后的用户数据
                                UserInfoCache.clear();
                                UserInfoCache.put(userInfos);

                            }
                        } else if (data.getResult().equals("fail")) {

                        }
                    }
                });
    }
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here and finishes like the back label, without a
        // result; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭键盘
     */
    public void CloseKeyBoard() {
        // hideSoftInputFromWindow needs the token of a window that is shown; the field's token
        // serves, and flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        mine_userinfo_editview.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mine_userinfo_editview.getWindowToken(), 0);
    }
}
