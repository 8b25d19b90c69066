/*
 * Lets a member fill in a profile form, sends it to the server and then logs in again so that the
 * cached profile reflects the saved values. Free-text fields are read from their views when submit
 * is pressed. Coded fields such as nation, political status, health, marital status, single
 * parent, work status and account type are picked in showSingleAlertDialog, which keeps the chosen
 * code in one of the *_String fields. Sex and birth date come from the ID number through a
 * TextWatcher once the number passes isValidate18Idcard. Submit validates, builds a new
 * Tuc_memberstaff and calls getmember_edit, whose success dialog calls login_qt; login_qt replaces
 * the UserInfoCache entry and closes the screen.
 */
package com.galravio.gysgh.ui.mine.userinfoimperfect;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.DictionaryEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.dictionaries.Dictionary;
import com.galravio.gysgh.dictionaries.DictionaryCommand;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.utils.IdcardInfoExtractor;
import com.galravio.gysgh.ui.utils.IdcardValidator;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class UserUserinfoImperfectActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * mUserInfo is read from the cache once in onCreate and is never refreshed. It gives the
     * re-login username and password.
     */
    Tuc_memberstaff mUserInfo,mUserInfo_edit;
    @Bind(R.id.mine_userinfo_name)
    ClearEditText mine_userinfo_name;//姓名
    @Bind(R.id.mine_userinfo_unitname)
    ClearEditText mine_userinfo_unitname;//单位名称
    @Bind(R.id.mine_userinfo_idnumber)
    ClearEditText mine_userinfo_idnumber;//身份证号码
    @Bind(R.id.mine_userinfo_sex_linearLayout)
    LinearLayout mine_userinfo_sex_linearLayout;
    /**
     * Shows the gender text taken from the ID number. The value actually sent is the code in
     * mine_userinfo_sex_String, not this text.
     */
    @Bind(R.id.mine_userinfo_sex)
    TextView mine_userinfo_sex;//性别
    @Bind(R.id.mine_userinfo_nation_linearLayout)
    LinearLayout mine_userinfo_nation_linearLayout;
    /**
     * Filled only by the ID-number watcher and cleared when the ID is rejected. Submit reads this
     * view's text back, so a missing birth date blocks the request.
     */
    @Bind(R.id.mine_userinfo_birthdate)
    TextView mine_userinfo_birthdate;//出生日期
    @Bind(R.id.mine_userinfo_political_linearLayout)
    LinearLayout mine_userinfo_political_linearLayout;
    @Bind(R.id.mine_userinfo_health_linearLayout)
    LinearLayout mine_userinfo_health_linearLayout;
    /**
     * Despite its name, on submit this field is checked with MobileEmailYz.isFixedPhone and saved
     * through setMobile.
     */
    @Bind(R.id.mine_userinfo_mobile)
    ClearEditText mine_userinfo_mobile;//家庭电话
    /**
     * On submit this field is checked with MobileEmailYz.isMobileno and saved through setPhone.
     */
    @Bind(R.id.mine_userinfo_phone)
    ClearEditText mine_userinfo_phone;//手机号码
    @Bind(R.id.mine_userinfo_marital_linearLayout)
    LinearLayout mine_userinfo_marital_linearLayout;
    @Bind(R.id.mine_userinfo_issingleparent_linearLayout)
    LinearLayout mine_userinfo_issingleparent_linearLayout;
    @Bind(R.id.mine_userinfo_zipcode)
    ClearEditText mine_userinfo_zipcode;//邮政编码
    @Bind(R.id.mine_userinfo_homeaddress)
    ClearEditText mine_userinfo_homeaddress;//家庭通信地址
    @Bind(R.id.mine_userinfo_workstatus_linearLayout)
    LinearLayout mine_userinfo_workstatus_linearLayout;//工作状态
    @Bind(R.id.mine_userinfo_accounttype_linearLayout)
    LinearLayout mine_userinfo_accounttype_linearLayout;//账户类别
    @Bind(R.id.mine_userinfo_worktime)
    ClearEditText mine_userinfo_worktime;//参加工作时间
    @Bind(R.id.mine_userinfo_business)
    ClearEditText mine_userinfo_business;//主管业务
    @Bind(R.id.mine_userinfo_remark)
    ClearEditText mine_userinfo_remark;//备注
    @Bind(R.id.mine_userinfo_bank)
    ClearEditText mine_userinfo_bank;//银行名称
    @Bind(R.id.mine_userinfo_bankbranch)
    ClearEditText mine_userinfo_bankbranch;//银行支行
    /**
     * Checked on submit to hold only digits, then saved through setBankcark.
     */
    @Bind(R.id.mine_userinfo_bankcark)
    ClearEditText mine_userinfo_bankcark;//银行账号
    @Bind(R.id.mine_userinfo_button)
    Button mine_userinfo_button;//提交

    /**
     * State shared between listeners. The text fields are refreshed from their views on each
     * submit. The sex code and the dictionary codes are written only by the ID listeners and by
     * the dialog's OK button. Those codes stay null until something writes them, and then keep the
     * last value picked.
     */
    String mine_userinfo_name_String,mine_userinfo_unitname_String,
            mine_userinfo_idnumber_String,mine_userinfo_sex_String,mine_userinfo_nation_String,
            mine_userinfo_birthdate_String,mine_userinfo_political_String,
            mine_userinfo_health_String,mine_userinfo_mobile_String,mine_userinfo_phone_String,
            mmine_userinfo_marital_String,mine_userinfo_issingleparent_String,
            mine_userinfo_zipcode_String,mine_userinfo_homeaddress_String,
            mine_userinfo_workstatus_String,mine_userinfo_accounttype_String,mine_userinfo_worktime_String,
            mine_userinfo_business_String,mine_userinfo_remark_String,mine_userinfo_bank_String,
            mine_userinfo_bankbranch_String,mine_userinfo_bankcark_String;
    /**
     * Row currently checked in the open single-choice dialog. It is set to 0 when a dialog opens
     * and again after OK, matching the item that starts checked.
     */
    private int indexs = 0;
    /**
     * The dialog most recently built by showSingleAlertDialog. Both buttons dismiss through this
     * field rather than through their dialog argument, so the field must point to the dialog being
     * shown.
     */
    private AlertDialog alertDialog2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_userinfo_imperfect_activity);

        // Must follow setContentView, because the binder looks up every bound id in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);

        // Disk access and network calls on the main thread are only logged (penaltyLog), not
        // turned into crashes.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        // A leaked SQLite object is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().penaltyLog()
                .build());
        mUserInfo = UserInfoCache.get();

        // initUI and initData both use the fields bound above, so they must run after
        // ButterKnife.bind.
        initUI();
        initData();
    }
    /**
     * Shows the back text, which the binder wires to onClick, and sets the header title.
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("完善个人信息");
    }
    /**
     * Registers every listener on the form, and nothing is sent to the server until one of them
     * fires. Each of the seven coded rows follows the same steps: on click it requests the code
     * list for a fixed dictionary code, then opens showSingleAlertDialog for that row's value
     * TextView.
     */
    private void initData() {
        // Runs when the ID field gains or loses focus, and acts only on losing it. It re-checks
        // the last text recorded by the watcher. It only clears birth date and sex when the number
        // is rejected and never fills them in; filling is left to the watcher.
        mine_userinfo_idnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The field is null until the watcher has run once, and text of 16 characters
                    // or fewer is not checked when focus leaves.
                    if (mine_userinfo_idnumber_String != null && mine_userinfo_idnumber_String.length() > 16) {
                        IdcardValidator iv = new IdcardValidator();
                        if (!iv.isValidate18Idcard(mine_userinfo_idnumber_String)) {
                            Toast.makeText(UserUserinfoImperfectActivity.this, "请输入正确身份证号码", Toast.LENGTH_SHORT).show();
                            mine_userinfo_birthdate.setText("");
                            // The sex text and code are cleared, so a gender taken from an earlier
                            // valid ID cannot be submitted together with a rejected one.
                            mine_userinfo_sex.setText("");
                            mine_userinfo_sex_String = "";
                        }
                    }
                }
            }
        });
        // Keeps mine_userinfo_idnumber_String equal to the field's raw text after every edit, and
        // derives birth date and sex once enough characters are present.
        mine_userinfo_idnumber.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            public void afterTextChanged(Editable s) {
                mine_userinfo_idnumber_String = s.toString();
                Log.d("ccc", "mine_userinfo_idnumber_String>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><" + mine_userinfo_idnumber_String.length());
                // Validation starts at the 17th character. For example, typing 17 characters
                // already runs isValidate18Idcard and may show the toast before the 18th is typed.
                if (mine_userinfo_idnumber_String.length() > 16) {
                    IdcardValidator iv = new IdcardValidator();
                    if (!iv.isValidate18Idcard(mine_userinfo_idnumber_String)) {
                        Toast.makeText(UserUserinfoImperfectActivity.this, "请输入正确身份证号码", Toast.LENGTH_SHORT).show();
                        mine_userinfo_birthdate.setText("");
                        mine_userinfo_sex.setText("");
                        mine_userinfo_sex_String = "";
                    } else {
                        Log.d("正确", "正确>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><正确");
                        IdcardInfoExtractor idcardInfo = new IdcardInfoExtractor(mine_userinfo_idnumber_String);
                        // Birth date is joined as year-month-day exactly as the extractor returns
                        // each part; no padding is added here.
                        mine_userinfo_birthdate.setText(idcardInfo.getYear() + "-" + idcardInfo.getMonth() + "-" + idcardInfo.getDay());
                        Log.d("性别", "性别>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><" + idcardInfo.getGender());
                        mine_userinfo_sex.setText(idcardInfo.getGender());
                        // Gender text "男" maps to sex code "1" and "女" maps to "0". Any other text
                        // leaves the previous code in place even though the sex view shows the new
                        // text.
                        if(idcardInfo.getGender().equals("男")){
                            mine_userinfo_sex_String = "1";
                        }else if(idcardInfo.getGender().equals("女")){
                            mine_userinfo_sex_String = "0";
                        }
                    }
                }
            }
        });
        // These value TextViews are not bound fields, so they are looked up here. They are final
        // so the anonymous listeners can capture them.
        final TextView mine_userinfo_nation = (TextView) findViewById(R.id.mine_userinfo_nation);
        mine_userinfo_nation_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dictionary code chooses which list the server returns, and onSuccess reads
                // the matching getter (getMZ here). A new request is sent on every tap because
                // nothing is cached.
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("MZ");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // Network or parse failures only show the exception message; the row keeps
                        // its current value.
                        Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                        super.onSuccess(data);
                        // Only an "ok" result opens the dialog. A "fail" result, or any other
                        // result, leaves the row as it is with no message.
                        if (data.getResult().equals("ok")) {
                            // Which code field the pick is stored in is decided inside the dialog
                            // from each item's own dictionary code, not from the code sent in this
                            // request.
                            showSingleAlertDialog(data.getResponse().getMZ(),mine_userinfo_nation);
                        } else if (data.getResult().equals("fail")) {

                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_political = (TextView) findViewById(R.id.mine_userinfo_political);
        mine_userinfo_political_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                // Political status follows the same steps, with dictionary code "ZZMM" and
                // getZZMM.
                dictionaryCommand.setDictCode("ZZMM");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                        super.onSuccess(data);
                        if (data.getResult().equals("ok")) {
                            showSingleAlertDialog(data.getResponse().getZZMM(),mine_userinfo_political);
                        } else if (data.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_health = (TextView) findViewById(R.id.mine_userinfo_health);
        mine_userinfo_health_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                // Health status follows the same steps, with dictionary code "JKZT" and getJKZT.
                dictionaryCommand.setDictCode("JKZT");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                            public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                                super.onSuccess(data);
                                if (data.getResult().equals("ok")) {
                                    showSingleAlertDialog(data.getResponse().getJKZT(),mine_userinfo_health);
                                } else if (data.getResult().equals("fail")) {

                                }
                            }
                        });
            }
        });
        final TextView mine_userinfo_marital = (TextView) findViewById(R.id.mine_userinfo_marital);
        mine_userinfo_marital_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                // Marital status follows the same steps, with dictionary code "MARITAL"; its pick
                // is stored in mmine_userinfo_marital_String.
                dictionaryCommand.setDictCode("MARITAL");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                            public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                                super.onSuccess(data);
                                if (data.getResult().equals("ok")) {
                                    showSingleAlertDialog(data.getResponse().getMARITAL(),mine_userinfo_marital);
                                } else if (data.getResult().equals("fail")) {

                                }
                            }
                        });
            }
        });
        final TextView mine_userinfo_issingleparent = (TextView) findViewById(R.id.mine_userinfo_issingleparent);
        mine_userinfo_issingleparent_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                // Single parent uses the shared "YESORNO" list, and items with that code are
                // stored in mine_userinfo_issingleparent_String.
                dictionaryCommand.setDictCode("YESORNO");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                            public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                                super.onSuccess(data);
                                if (data.getResult().equals("ok")) {
                                    showSingleAlertDialog(data.getResponse().getYESORNO(),mine_userinfo_issingleparent);
                                } else if (data.getResult().equals("fail")) {

                                }
                            }
                        });
            }
        });
        final TextView mine_userinfo_workstatus = (TextView) findViewById(R.id.mine_userinfo_workstatus);
        mine_userinfo_workstatus_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                // Work status follows the same steps, with dictionary code "WORKSTATUS" and
                // getWORKSTATUS.
                dictionaryCommand.setDictCode("WORKSTATUS");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                            public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                                super.onSuccess(data);
                                if (data.getResult().equals("ok")) {
                                    showSingleAlertDialog(data.getResponse().getWORKSTATUS(),mine_userinfo_workstatus);
                                } else if (data.getResult().equals("fail")) {

                                }
                            }
                        });
            }
        });

        final TextView mine_userinfo_accounttype = (TextView) findViewById(R.id.mine_userinfo_accounttype);
        mine_userinfo_accounttype_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                // Account type follows the same steps, with dictionary code "ACCOUNTTYPE" and
                // getACCOUNTTYPE.
                dictionaryCommand.setDictCode("ACCOUNTTYPE");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoImperfectActivity.this,
                        dictionaryCommand,
                        new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                            public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> data) {
                                super.onSuccess(data);
                                if (data.getResult().equals("ok")) {
                                    showSingleAlertDialog(data.getResponse().getACCOUNTTYPE(),mine_userinfo_accounttype);
                                } else if (data.getResult().equals("fail")) {

                                }
                            }
                        });
            }
        });
        // Checks the required fields in a fixed order: name, unit, ID number, sex, nation, then
        // birth date. After that come the optional fields, each checked only when filled in. The
        // first failure shows a toast, usually moves focus and returns, so nothing is sent until
        // every check passes.
        mine_userinfo_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserInfo_edit = new Tuc_memberstaff();
                mine_userinfo_name_String = mine_userinfo_name.getText().toString().trim();
                if (MobileEmailYz.IsNull(mine_userinfo_name_String)) {
                    Toast.makeText(UserUserinfoImperfectActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    mine_userinfo_name.requestFocus();
                    return;
                } else {
                    mUserInfo_edit.setName(mine_userinfo_name_String);
                }
                mine_userinfo_unitname_String = mine_userinfo_unitname.getText().toString().trim();
                if (MobileEmailYz.IsNull(mine_userinfo_unitname_String)) {
                    Toast.makeText(UserUserinfoImperfectActivity.this, "请输入单位名称", Toast.LENGTH_SHORT).show();
                    mine_userinfo_unitname.requestFocus();
                    return;
                } else {
                    mUserInfo_edit.setUnitname(mine_userinfo_unitname_String);
                }
                // The ID number is read again and trimmed here. Its validation is repeated because
                // the watcher and the focus listener only warn; they never block submitting.
                mine_userinfo_idnumber_String = mine_userinfo_idnumber.getText().toString().trim();
                if (MobileEmailYz.IsNull(mine_userinfo_idnumber_String)) {
                    Toast.makeText(UserUserinfoImperfectActivity.this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    IdcardValidator iv = new IdcardValidator();
                    boolean flag = iv.isValidate18Idcard(mine_userinfo_idnumber_String);
                    Log.d("flag", "flag>>>>>>>>>>>>>>" + flag);
                    if (!flag) {
                        Toast.makeText(UserUserinfoImperfectActivity.this, "请输入正确身份证号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mUserInfo_edit.setIdnumber(mine_userinfo_idnumber_String);
                }

                // The sex code exists only if the watcher accepted an ID number whose gender text
                // was "男" or "女". A valid ID with any other gender text still stops here.
                if (MobileEmailYz.IsNull(mine_userinfo_sex_String)) {
                    Toast.makeText(UserUserinfoImperfectActivity.this, "请先输入身份证号", Toast.LENGTH_SHORT).show();
                    mine_userinfo_sex.requestFocus();
                    return;
                } else {
                    mUserInfo_edit.setSex(mine_userinfo_sex_String);
                }
                // Nation can only be set by picking it in the "MZ" dialog; typing elsewhere never
                // fills it.
                if (MobileEmailYz.IsNull(mine_userinfo_nation_String)) {
                    Toast.makeText(UserUserinfoImperfectActivity.this, "请选择民族", Toast.LENGTH_SHORT).show();
                    mine_userinfo_nation.requestFocus();
                    return;
                } else {
                    mUserInfo_edit.setNation(mine_userinfo_nation_String);
                }
                // Read from the birth date view, so it reflects the watcher's last result and is
                // empty after a rejected ID number.
                mine_userinfo_birthdate_String = mine_userinfo_birthdate.getText().toString().trim();
                if (MobileEmailYz.IsNull(mine_userinfo_birthdate_String)) {
                    Toast.makeText(UserUserinfoImperfectActivity.this, "请输入身份证", Toast.LENGTH_SHORT).show();
                    mine_userinfo_nation.requestFocus();
                    return;
                } else {
                    mUserInfo_edit.setBirthdate(mine_userinfo_birthdate_String);
                }
                // Optional coded fields are copied only when a pick was made. Otherwise their
                // setters are not called on the new object.
                if (!MobileEmailYz.IsNull(mine_userinfo_political_String)) {
                    mUserInfo_edit.setPolitical(mine_userinfo_political_String);
                }
                if (!MobileEmailYz.IsNull(mine_userinfo_health_String)) {
                    mUserInfo_edit.setHealth(mine_userinfo_health_String);
                }
                // Optional: when the text is non-empty it must pass isFixedPhone, and a failing
                // value stops the submit.
                mine_userinfo_mobile_String = mine_userinfo_mobile.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_mobile_String)) {
                    if (!MobileEmailYz.isFixedPhone(mine_userinfo_mobile_String)) {
                        Toast.makeText(UserUserinfoImperfectActivity.this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                        mine_userinfo_mobile.requestFocus();
                        return;
                    } else {
                        //带了号码+号码正确         对电话号码赋值
                        mUserInfo_edit.setMobile(mine_userinfo_mobile_String);
                    }
                }
                // Optional: when the text is non-empty it must pass isMobileno before it is saved.
                mine_userinfo_phone_String = mine_userinfo_phone.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_phone_String)) {
                    if (!MobileEmailYz.isMobileno(mine_userinfo_phone_String)) {
                        Toast.makeText(UserUserinfoImperfectActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        mine_userinfo_phone.requestFocus();
                        return;
                    } else {
                        //带了号码+号码正确         对手机号码赋值
                        mUserInfo_edit.setPhone(mine_userinfo_phone_String);
                    }
                }
                if (!MobileEmailYz.IsNull(mmine_userinfo_marital_String)) {
                    mUserInfo_edit.setMarital(mmine_userinfo_marital_String);
                }
                if (!MobileEmailYz.IsNull(mine_userinfo_issingleparent_String)) {
                    mUserInfo_edit.setIssingleparent(mine_userinfo_issingleparent_String);
                }
                // Optional: when the text is non-empty it must pass isPostCode before it is saved.
                mine_userinfo_zipcode_String = mine_userinfo_zipcode.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_zipcode_String)) {
                    if (!MobileEmailYz.isPostCode(mine_userinfo_zipcode_String)) {
                        Toast.makeText(UserUserinfoImperfectActivity.this, "请输入正确的邮编", Toast.LENGTH_SHORT).show();
                        mine_userinfo_zipcode.requestFocus();
                        return;
                    } else {
                        //带了号码+号码正确         对邮政编码赋值
                        mUserInfo_edit.setZipcode(mine_userinfo_zipcode_String);
                    }
                }
                // Free-text optional fields are trimmed and copied only when non-empty, with no
                // format check.
                mine_userinfo_homeaddress_String = mine_userinfo_homeaddress.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_homeaddress_String)) {
                    mUserInfo_edit.setHomeaddress(mine_userinfo_homeaddress_String);
                }
                if (!MobileEmailYz.IsNull(mine_userinfo_workstatus_String)) {
                    mUserInfo_edit.setWorkstatus(mine_userinfo_workstatus_String);
                }
                if (!MobileEmailYz.IsNull(mine_userinfo_accounttype_String)) {
                    mUserInfo_edit.setAccounttype(mine_userinfo_accounttype_String);
                }
                mine_userinfo_worktime_String = mine_userinfo_worktime.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_worktime_String)) {
                    mUserInfo_edit.setWorktime(mine_userinfo_worktime_String);
                }
                mine_userinfo_business_String = mine_userinfo_business.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_business_String)) {
                    mUserInfo_edit.setBusiness(mine_userinfo_business_String);
                }
                mine_userinfo_remark_String = mine_userinfo_remark.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_remark_String)) {
                    mUserInfo_edit.setRemark(mine_userinfo_remark_String);
                }
                mine_userinfo_bank_String = mine_userinfo_bank.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_bank_String)) {
                    mUserInfo_edit.setBank(mine_userinfo_bank_String);
                }
                mine_userinfo_bankbranch_String = mine_userinfo_bankbranch.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_bankbranch_String)) {
                    mUserInfo_edit.setBankbranch(mine_userinfo_bankbranch_String);
                }
                mine_userinfo_bankcark_String = mine_userinfo_bankcark.getText().toString().trim();
                if (!MobileEmailYz.IsNull(mine_userinfo_bankcark_String)) {
                    // The whole trimmed string must be digits. For example, "6222 0201" fails
                    // because of the inner space, while leading and trailing spaces were already
                    // removed by trim.
                    if (!mine_userinfo_bankcark_String.matches("[0-9]+")) {
                        Toast.makeText(UserUserinfoImperfectActivity.this, "请输入纯数字银行卡号", Toast.LENGTH_SHORT).show();
                        mine_userinfo_bankcark.requestFocus();
                        return;
                    } else {
                        //带了号码+号码正确         对银行卡号赋值
                        mUserInfo_edit.setBankcark(mine_userinfo_bankcark_String);
                    }
                }
                // Reached only when every check above has passed.
                getmember_edit(mUserInfo_edit);

            }
        });
    }

    /**
     * Sends the edited member to the server. onStart shows the loading dialog, and both onFinish
     * and onSuccess dismiss it, so it closes whether or not the request succeeds.
     */
    public void getmember_edit(Tuc_memberstaff mAddXjEntity) {
        TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };
        BeanFactory.getMineModle().getmember_edit(UserUserinfoImperfectActivity.this, mAddXjEntity,
                new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(UserUserinfoImperfectActivity.this, "正在修改...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_memberstaff> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        // An "ok" result shows a success dialog, and its button starts the
                        // re-login. A "fail" result shows the server's errdesc taken from the
                        // response body.
                        if (data.getResult().equals("ok")) {
                            LemonHello.getSuccessHello("提示", "修改成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                            // Only username and password are copied, and they come
                                            // from the profile cached at onCreate. The cache keeps
                                            // the member until login_qt succeeds, so if the re-login
                                            // does not succeed the screen stays open and the member
                                            // stays logged in.
                                            Tuc_memberstaff userInfo_qt = new Tuc_memberstaff();
                                            userInfo_qt.setPassword(mUserInfo.getPassword());
                                            userInfo_qt.setUsername(mUserInfo.getUsername());
                                            login_qt(userInfo_qt);
                                        }
                                    }))
                                    .show(UserUserinfoImperfectActivity.this);
                        } else if (data.getResult().equals("fail")) {
                            // On "fail" the screen and form stay as they are, so the member can
                            // correct the fields and submit again.
                            LemonHello.getErrorHello("修改失败", data.getResponse().getErrdesc())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                        }
                                    }))
                                    .show(UserUserinfoImperfectActivity.this);
                        }
                    }
                });
    }
    /**
     * Builds a single-choice dialog from a code list. Labels come from getValueRemark, and the
     * title uses the first item's getDictName, so mData must be non-empty. OK writes the chosen
     * label into viewview and stores getDictValue in the field named by that item's getDictCode.
     */
    public void showSingleAlertDialog(List<Dictionary> mData,TextView viewview) {
        String[] items = new String[mData.size()];
        for (int i=0;i<mData.size();i++){
            items[i] = mData.get(i).getValueRemark();
        }
        // the list starts with the first item checked
        indexs = 0;

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(UserUserinfoImperfectActivity.this);
        alertBuilder.setTitle("请选择"+mData.get(0).getDictName());
        // Item 0 starts checked, matching indexs = 0. Pressing OK without touching the list
        // therefore picks the first entry.
        alertBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                indexs = index;
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // For example, if the third row is tapped, indexs becomes 2: viewview shows
                // items[2] and the matching field receives mData.get(2).getDictValue().
                viewview.setText(items[indexs]);
                // An item whose dictionary code is not listed below only changes the shown text
                // and stores no code.
                if(mData.get(indexs).getDictCode().equals("SEX")){
                    mine_userinfo_sex_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("MZ")){
                    mine_userinfo_nation_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("ZZMM")){
                    mine_userinfo_political_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("JKZT")){
                    mine_userinfo_health_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("MARITAL")){
                    mmine_userinfo_marital_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("ACCOUNTTYPE")){
                    mine_userinfo_accounttype_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("WORKSTATUS")){
                    mine_userinfo_workstatus_String = mData.get(indexs).getDictValue();
                }else if(mData.get(indexs).getDictCode().equals("YESORNO")){
                    mine_userinfo_issingleparent_String = mData.get(indexs).getDictValue();
                }
                // Reset so the next dialog starts from row 0 again, matching its initially checked
                // item.
                indexs = 0;
                alertDialog2.dismiss();
            }
        });
        // Cancel leaves both the shown text and the stored code unchanged.
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog2.dismiss();
            }
        });
        alertDialog2 = alertBuilder.create();
        alertDialog2.show();
    }
    //重新登录
    public void login_qt(Tuc_memberstaff mAddXjEntity_login) {
        TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };
        BeanFactory.getMineModle().getmember_login(UserUserinfoImperfectActivity.this, mAddXjEntity_login,
                new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoImperfectActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<Tuc_memberstaff> data) {
                        super.onSuccess(data);
                        // The cache is replaced and the screen closed only when the result is "ok"
                        // and the response is non-null. Every other outcome leaves the old profile
                        // cached and the screen open.
                        if (data.getResult().equals("ok")) {
                            Tuc_memberstaff userInfos = data.getResponse();
                            if (userInfos != null) {
                                // The old entry is cleared before the new one is put, so only the
                                // profile from this login stays cached.
                                UserInfoCache.clear();
                                UserInfoCache.put(userInfos);
                                finish();
                            }
                        } else if (data.getResult().equals("fail")) {

                        }
                    }
                });
    }
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();// 关闭当前的Activity
                return true;
            default:
                break;
        }
        // Keys other than Back reach the superclass handler.
        return super.onKeyDown(keyCode, event);
    }
}
