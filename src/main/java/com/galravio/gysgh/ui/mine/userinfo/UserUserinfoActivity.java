/*
 * Shows the logged-in member's profile, read from UserInfoCache, and lets some fields be changed.
 * Six rows fetch a dictionary list from the server by code and offer it in a single-choice dialog.
 * Confirming a choice sends a one-field edit record to the server; on success the screen logs in
 * again with the cached username and password, and the cache is refilled from that login response.
 * Nine other rows start UserUserinfoEditActivity with a numbered key and the current text, and
 * onActivityResult writes the returned text back into the matching view. The phone row opens
 * UpatePhoneActivity, and the shared indexs field carries the dialog selection between its two
 * button callbacks.
 */
package com.galravio.gysgh.ui.mine.userinfo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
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
import com.galravio.gysgh.ui.mine.updatephone.UpatePhoneActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 个人信息
 */
public class UserUserinfoActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * The value TextViews display each profile field. onClick reads some of them back to pre-fill
     * the edit screen, and the dialogs overwrite others.
     */
    @Bind(R.id.mine_userinfo_name)
    TextView mine_userinfo_name;

    @Bind(R.id.mine_userinfo_unitname)
    TextView mine_userinfo_unitname;
    @Bind(R.id.mine_userinfo_idnumber)
    TextView mine_userinfo_idnumber;
    @Bind(R.id.mine_userinfo_sex)
    TextView mine_userinfo_sex;
    @Bind(R.id.mine_userinfo_nation)
    TextView mine_userinfo_nation;
    @Bind(R.id.mine_userinfo_birthdate)
    TextView mine_userinfo_birthdate;
    @Bind(R.id.mine_userinfo_political)
    TextView mine_userinfo_political;
    @Bind(R.id.mine_userinfo_health)
    TextView mine_userinfo_health;
    @Bind(R.id.mine_userinfo_mobile)
    TextView mine_userinfo_mobile;
    @Bind(R.id.mine_userinfo_phone)
    TextView mine_userinfo_phone;
    @Bind(R.id.mine_userinfo_marital)
    TextView mine_userinfo_marital;
    @Bind(R.id.mine_userinfo_issingleparent)
    TextView mine_userinfo_issingleparent;
    @Bind(R.id.mine_userinfo_zipcode)
    TextView mine_userinfo_zipcode;
    @Bind(R.id.mine_userinfo_homeaddress)
    TextView mine_userinfo_homeaddress;
    @Bind(R.id.mine_userinfo_workstatus)
    TextView mine_userinfo_workstatus;
    @Bind(R.id.mine_userinfo_accounttype)
    TextView mine_userinfo_accounttype;
    @Bind(R.id.mine_userinfo_worktime)
    TextView mine_userinfo_worktime;
    @Bind(R.id.mine_userinfo_business)
    TextView mine_userinfo_business;
    @Bind(R.id.mine_userinfo_remark)
    TextView mine_userinfo_remark;
    @Bind(R.id.mine_userinfo_bank)
    TextView mine_userinfo_bank;
    @Bind(R.id.mine_userinfo_bankbranch)
    TextView mine_userinfo_bankbranch;
    @Bind(R.id.mine_userinfo_bankcark)
    TextView mine_userinfo_bankcark;

    @Bind(R.id.linearLayout_mine_userinfo_name)
    LinearLayout linearLayout_mine_userinfo_name;
    @Bind(R.id.linearLayout_mine_userinfo_unitname)
    LinearLayout linearLayout_mine_userinfo_unitname;
    @Bind(R.id.linearLayout_mine_userinfo_idnumber)
    LinearLayout linearLayout_mine_userinfo_idnumber;
    @Bind(R.id.linearLayout_mine_userinfo_sex)
    LinearLayout linearLayout_mine_userinfo_sex;
    @Bind(R.id.linearLayout_mine_userinfo_nation)
    LinearLayout linearLayout_mine_userinfo_nation;
    @Bind(R.id.linearLayout_mine_userinfo_birthdate)
    LinearLayout linearLayout_mine_userinfo_birthdate;
    @Bind(R.id.linearLayout_mine_userinfo_political)
    LinearLayout linearLayout_mine_userinfo_political;
    @Bind(R.id.linearLayout_mine_userinfo_health)
    LinearLayout linearLayout_mine_userinfo_health;
    @Bind(R.id.linearLayout_mine_userinfo_phone)
    LinearLayout linearLayout_mine_userinfo_phone;
    @Bind(R.id.linearLayout_mine_userinfo_mobile)
    LinearLayout linearLayout_mine_userinfo_mobile;
    @Bind(R.id.linearLayout_mine_userinfo_marital)
    LinearLayout linearLayout_mine_userinfo_marital;
    @Bind(R.id.linearLayout_mine_userinfo_issingleparent)
    LinearLayout linearLayout_mine_userinfo_issingleparent;
    @Bind(R.id.linearLayout_mine_userinfo_zipcode)
    LinearLayout linearLayout_mine_userinfo_zipcode;
    @Bind(R.id.linearLayout_mine_userinfo_homeaddress)
    LinearLayout linearLayout_mine_userinfo_homeaddress;
    @Bind(R.id.linearLayout_mine_userinfo_workstatus)
    LinearLayout linearLayout_mine_userinfo_workstatus;
    @Bind(R.id.linearLayout_mine_userinfo_worktime)
    LinearLayout linearLayout_mine_userinfo_worktime;
    @Bind(R.id.linearLayout_mine_userinfo_business)
    LinearLayout linearLayout_mine_userinfo_business;
    @Bind(R.id.linearLayout_mine_userinfo_accounttype)
    LinearLayout linearLayout_mine_userinfo_accounttype;
    @Bind(R.id.linearLayout_mine_userinfo_remark)
    LinearLayout linearLayout_mine_userinfo_remark;
    @Bind(R.id.linearLayout_mine_userinfo_bank)
    LinearLayout linearLayout_mine_userinfo_bank;
    @Bind(R.id.linearLayout_mine_userinfo_bankbranch)
    LinearLayout linearLayout_mine_userinfo_bankbranch;
    @Bind(R.id.linearLayout_mine_userinfo_bankcark)
    LinearLayout linearLayout_mine_userinfo_bankcark;
    /**
     * The member record loaded from the cache in onCreate. It feeds the display and the
     * credentials for the follow-up login, and this class never reassigns it after onCreate.
     */
    Tuc_memberstaff mUserInfo;
    /**
     * Replaced by a fresh record whenever a recognised dictionary code is confirmed. That record
     * carries only the one field set in that branch.
     */
    Tuc_memberstaff mUserInfo_edit;
    /**
     * Holds the dialog most recently created by showSingleAlertDialog. The button handlers dismiss
     * whichever dialog this field holds at the moment they run.
     */
    private AlertDialog alertDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind searches this content view
        // for every @Bind and @OnClick ID.
        setContentView(R.layout.mine_userinfo_activity);
        ButterKnife.bind(this);
        // A thread policy applies to the calling thread, here the main thread. Detected disk
        // reads, disk writes and network calls are only logged, not fatal, and the policy remains
        // on that thread after this activity closes.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());

        // The VM policy is process-wide and outlives this activity. Once it is set, a leaked
        // SQLite object anywhere in the app is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build());
        // This instance is discarded; the cache is then used only through static calls.
        new UserInfoCache();
        // initData calls getters on this record straight away, so the cache has to hold a member
        // whenever this screen opens.
        mUserInfo = UserInfoCache.get();
        // Both calls run after bind and after the record is loaded, because they use the bound
        // views and mUserInfo.
        initUI();
        initData();
    }

    private void initUI() {
        // The back label is made visible because the title bar's back view is used here as the
        // exit, and onClick finishes the activity on it.
        tvBack.setVisibility(View.VISIBLE);
        tvTitle.setText("个人信息");
        tvBack.setText("返回");
    }

    private void initData() {
        // Each field is shown as stored on the record. A dictionary-backed field keeps this text
        // until a dialog choice replaces it with the chosen entry's remark text.
        mine_userinfo_name.setText(CommonUtil.nullToString(mUserInfo.getName()));
        mine_userinfo_unitname.setText(CommonUtil.nullToString(mUserInfo.getUnitname()));
        mine_userinfo_idnumber.setText(CommonUtil.nullToString(mUserInfo.getIdnumber()));
        mine_userinfo_sex.setText(CommonUtil.nullToString(mUserInfo.getSex()));
        mine_userinfo_nation.setText(CommonUtil.nullToString(mUserInfo.getNation()));
        mine_userinfo_birthdate.setText(CommonUtil.nullToString(mUserInfo.getBirthdate()));
        mine_userinfo_political.setText(CommonUtil.nullToString(mUserInfo.getPolitical()));
        mine_userinfo_health.setText(CommonUtil.nullToString(mUserInfo.getHealth()));
        mine_userinfo_mobile.setText(CommonUtil.nullToString(mUserInfo.getMobile()));
        mine_userinfo_phone.setText(CommonUtil.nullToString(mUserInfo.getPhone()));
        mine_userinfo_marital.setText(CommonUtil.nullToString(mUserInfo.getMarital()));
        // Only a result equal to the string "false" shows 否; any other result of nullToString
        // shows 是.
        if (CommonUtil.nullToString(mUserInfo.getIssingleparent()).equals("false")) {
            mine_userinfo_issingleparent.setText("否");
        } else {
            mine_userinfo_issingleparent.setText("是");
        }
        mine_userinfo_zipcode.setText(CommonUtil.nullToString(mUserInfo.getZipcode()));
        mine_userinfo_homeaddress.setText(CommonUtil.nullToString(mUserInfo.getHomeaddress()));
        mine_userinfo_workstatus.setText(CommonUtil.nullToString(mUserInfo.getWorkstatus()));
        mine_userinfo_accounttype.setText(CommonUtil.nullToString(mUserInfo.getAccounttype()));
        mine_userinfo_worktime.setText(CommonUtil.nullToString(mUserInfo.getWorktime()));
        mine_userinfo_business.setText(CommonUtil.nullToString(mUserInfo.getBusiness()));
        mine_userinfo_remark.setText(CommonUtil.nullToString(mUserInfo.getRemark()));
        mine_userinfo_bank.setText(CommonUtil.nullToString(mUserInfo.getBank()));
        mine_userinfo_bankbranch.setText(CommonUtil.nullToString(mUserInfo.getBankbranch()));
        mine_userinfo_bankcark.setText(CommonUtil.nullToString(mUserInfo.getBankcark()));
        // These locals look up the same IDs as the bound fields, so each refers to the same
        // TextView as its field. The listeners below capture the locals because anonymous classes
        // need final variables.
        final TextView mine_userinfo_nation = (TextView) findViewById(R.id.mine_userinfo_nation);
        final TextView mine_userinfo_political = (TextView) findViewById(R.id.mine_userinfo_political);
        // Each click sends a new dictionary request with code ZZMM, and nothing is kept between
        // clicks. A successful response is shown in the dialog, which writes the choice into the
        // political TextView.
        linearLayout_mine_userinfo_political.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("ZZMM");
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // the nested ResultEntity, DictionaryEntity and Dictionary objects.
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                // The result is delivered through the handler's callbacks, not as a return value.
                // Anything after this call in onClick would run before those callbacks.
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoActivity.this, dictionaryCommand, new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // On failure, only a toast with the throwable's message is shown. No text
                        // or record changes.
                        Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> dictionaryListResultEntity) {
                        super.onSuccess(dictionaryListResultEntity);
                        // Only a result equal to "ok" opens the dialog. "fail" and any other
                        // result do nothing visible.
                        if (dictionaryListResultEntity.getResult().equals("ok")) {
                            showSingleAlertDialog(dictionaryListResultEntity.getResponse().getZZMM(), mine_userinfo_political);
                        } else if (dictionaryListResultEntity.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_health = (TextView) findViewById(R.id.mine_userinfo_health);
        // Same flow as the political row, but with code JKZT. The list is read through the
        // matching getJKZT getter and written into the health TextView.
        linearLayout_mine_userinfo_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("JKZT");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoActivity.this, dictionaryCommand, new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> dictionaryListResultEntity) {
                        super.onSuccess(dictionaryListResultEntity);
                        if (dictionaryListResultEntity.getResult().equals("ok")) {
                            showSingleAlertDialog(dictionaryListResultEntity.getResponse().getJKZT(), mine_userinfo_health);
                        } else if (dictionaryListResultEntity.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_marital = (TextView) findViewById(R.id.mine_userinfo_marital);
        // Uses code MARITAL; the matching getMARITAL list feeds the dialog, and the choice goes
        // into the marital TextView.
        linearLayout_mine_userinfo_marital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("MARITAL");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoActivity.this, dictionaryCommand, new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> dictionaryListResultEntity) {
                        super.onSuccess(dictionaryListResultEntity);
                        if (dictionaryListResultEntity.getResult().equals("ok")) {
                            showSingleAlertDialog(dictionaryListResultEntity.getResponse().getMARITAL(), mine_userinfo_marital);
                        } else if (dictionaryListResultEntity.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_issingleparent = (TextView) findViewById(R.id.mine_userinfo_issingleparent);
        // Uses code YESORNO. After a choice, the TextView shows the dictionary's remark text
        // instead of the 否 or 是 that initData wrote.
        linearLayout_mine_userinfo_issingleparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("YESORNO");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoActivity.this, dictionaryCommand, new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> dictionaryListResultEntity) {
                        super.onSuccess(dictionaryListResultEntity);
                        if (dictionaryListResultEntity.getResult().equals("ok")) {
                            showSingleAlertDialog(dictionaryListResultEntity.getResponse().getYESORNO(), mine_userinfo_issingleparent);
                        } else if (dictionaryListResultEntity.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_workstatus = (TextView) findViewById(R.id.mine_userinfo_workstatus);
        // Uses code WORKSTATUS; the choice goes into the workstatus TextView.
        linearLayout_mine_userinfo_workstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("WORKSTATUS");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoActivity.this, dictionaryCommand, new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> dictionaryListResultEntity) {
                        super.onSuccess(dictionaryListResultEntity);
                        if (dictionaryListResultEntity.getResult().equals("ok")) {
                            showSingleAlertDialog(dictionaryListResultEntity.getResponse().getWORKSTATUS(), mine_userinfo_workstatus);
                        } else if (dictionaryListResultEntity.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
        final TextView mine_userinfo_accounttype = (TextView) findViewById(R.id.mine_userinfo_accounttype);
        // Uses code ACCOUNTTYPE. This is the last of the six dictionary rows wired here.
        linearLayout_mine_userinfo_accounttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DictionaryCommand dictionaryCommand = new DictionaryCommand();
                dictionaryCommand.setDictCode("ACCOUNTTYPE");
                TypeToken<ResultEntity<DictionaryEntity<Dictionary>>> typeToken = new TypeToken<ResultEntity<DictionaryEntity<Dictionary>>>() {
                };
                BeanFactory.getMineModle().getdictionary_list(UserUserinfoActivity.this, dictionaryCommand, new GsonHttpResponseHandler<ResultEntity<DictionaryEntity<Dictionary>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
                    public void onSuccess(ResultEntity<DictionaryEntity<Dictionary>> dictionaryListResultEntity) {
                        super.onSuccess(dictionaryListResultEntity);
                        if (dictionaryListResultEntity.getResult().equals("ok")) {
                            showSingleAlertDialog(dictionaryListResultEntity.getResponse().getACCOUNTTYPE(), mine_userinfo_accounttype);
                        } else if (dictionaryListResultEntity.getResult().equals("fail")) {
                        }
                    }
                });
            }
        });
    }

    /**
     * The selected position, shared by the dialog's single-choice listener and its confirm
     * listener. Because it is a single field, only one dialog's selection is tracked at a time.
     */
    private int indexs = 0;

    /**
     * 字典项单选框，确定后提交所选的值
     */
    public void showSingleAlertDialog(final List<Dictionary> mData, final TextView viewview) {
        // 与默认选中的第一项保持一致
        indexs = 0;
        // The labels are index-aligned with mData, so one dialog position indexes both. For
        // example, with three entries, tapping the third sets which=2, so items[2] is shown and
        // mData.get(2) supplies the value that is sent.
        final String[] items = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            items[i] = mData.get(i).getValueRemark();
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // The title comes from the first entry's dictName, so mData must hold at least one entry.
        alertBuilder.setTitle("请选择" + mData.get(0).getDictName());

        // Position 0 is pre-checked. This listener only records the tapped position and leaves the
        // dialog open until a button is pressed.
        alertBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                indexs = which;
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The display changes before the server call, so it shows the choice even if the
                // edit later fails.
                viewview.setText(items[indexs]);
                // The branch is chosen by the dictCode of the selected entry from the server's
                // data, not by which row opened the dialog. Each branch builds a new record with
                // one field set to the entry's dictValue, which may differ from the remark text
                // shown.
                if (mData.get(indexs).getDictCode().equals("SEX")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setSex(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("MZ")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setNation(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("ZZMM")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setPolitical(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("JKZT")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setHealth(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("MARITAL")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setMarital(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("ACCOUNTTYPE")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setAccounttype(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("WORKSTATUS")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setWorkstatus(mData.get(indexs).getDictValue());
                } else if (mData.get(indexs).getDictCode().equals("YESORNO")) {
                    mUserInfo_edit = new Tuc_memberstaff();
                    mUserInfo_edit.setIssingleparent(mData.get(indexs).getDictValue());
                }
                // The record built above is sent to the server. The server's answer arrives later
                // through getmember_edit's handler.
                getmember_edit(mUserInfo_edit);
                // Resetting here keeps the next dialog consistent with its pre-checked first item,
                // in addition to the reset at the top of this method.
                indexs = 0;
                alertDialog2.dismiss();
            }
        });
        // Cancel leaves the text and the server untouched. indexs keeps the last tapped position
        // until the next dialog resets it.
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog2.dismiss();
            }
        });
        // The dialog is stored in the field so the button handlers above can dismiss it.
        alertDialog2 = alertBuilder.create();
        alertDialog2.show();
    }


    /**
     * 提交修改的信息，成功后重新登录以刷新缓存
     *
     * @param mAddXjEntity
     */
    public void getmember_edit(final Tuc_memberstaff mAddXjEntity) {
        // The TypeToken lets Gson deserialize the reply as ResultEntity of Tuc_memberstaff despite
        // generic type erasure.
        TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };
        BeanFactory.getMineModle().getmember_edit(UserUserinfoActivity.this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onSuccess(ResultEntity<Tuc_memberstaff> cuc_memberstaffResultEntity) {
                super.onSuccess(cuc_memberstaffResultEntity);
                // On "ok", a second request follows: the cached credentials are used to log in
                // again, so the cache can be refreshed with the edited member.
                if (cuc_memberstaffResultEntity.getResult().equals("ok")) {
                    Toast.makeText(UserUserinfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    final Tuc_memberstaff userInfo_qt = new Tuc_memberstaff();
                    // The login request carries only the username and password from the record
                    // loaded in onCreate.
                    userInfo_qt.setPassword(CommonUtil.nullToString(mUserInfo.getPassword()));
                    userInfo_qt.setUsername(CommonUtil.nullToString(mUserInfo.getUsername()));
                    // The cache keeps the member until login_qt stores the new record, so a failed
                    // login leaves the member logged in.
                    login_qt(userInfo_qt);
                } else if (cuc_memberstaffResultEntity.getResult().equals("fail")) {
                    // On "fail", the server's errdesc is shown, and the display text already
                    // changed by the dialog is not reverted.
                    Toast.makeText(UserUserinfoActivity.this, cuc_memberstaffResultEntity.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Logs in with the given credentials and handles only the reply. An "ok" reply refreshes the
     * cache, a network failure shows a toast, and "fail" does nothing.
     */
    public void login_qt(final Tuc_memberstaff mAddXjEntity) {
        TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };
        BeanFactory.getMineModle().getmember_login(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Toast.makeText(UserUserinfoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
            public void onSuccess(ResultEntity<Tuc_memberstaff> cuc_memberstaffResultEntity) {
                super.onSuccess(cuc_memberstaffResultEntity);
                if (cuc_memberstaffResultEntity.getResult().equals("ok")) {
                    // mUserInfo in this activity is not reassigned, so this screen keeps reading
                    // the record it loaded in onCreate.
                    Tuc_memberstaff userInfos = cuc_memberstaffResultEntity.getResponse();
                    // A null record leaves the cache as it was.
                    if (userInfos != null) {
                        UserInfoCache.clear();
                        UserInfoCache.put(userInfos);
                    }
                } else if (cuc_memberstaffResultEntity.getResult().equals("fail")) {
                }
            }
        });
    }

    //OnClick
    @OnClick({R.id.tv_back, R.id.linearLayout_mine_userinfo_phone, R.id.linearLayout_mine_userinfo_mobile, R.id.linearLayout_mine_userinfo_zipcode
            , R.id.linearLayout_mine_userinfo_homeaddress, R.id.linearLayout_mine_userinfo_worktime, R.id.linearLayout_mine_userinfo_business, R.id.linearLayout_mine_userinfo_remark
            , R.id.linearLayout_mine_userinfo_bank, R.id.linearLayout_mine_userinfo_bankbranch, R.id.linearLayout_mine_userinfo_bankcark})
    public void onClick(View view) {
        // Called for back and for the ten rows listed in @OnClick. The six dictionary rows never
        // reach here, because initData gives them their own listeners.
        switch (view.getId()) {
            case R.id.tv_back:
                // Closes the screen without saving anything, the same way the back key does in
                // onKeyDown.
                finish();
                break;
            case R.id.linearLayout_mine_userinfo_mobile:
                // The title and the trimmed current text pre-fill the edit screen. The number 1 is
                // passed as the "key" extra and to Utils.pushLeft_In, and onActivityResult maps
                // result code 1 back to the mobile TextView.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "填写电话号码");
                bundle1.putString("datas", mine_userinfo_mobile.getText().toString().trim());
                bundle1.putInt("key", 1);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle1, 1);
                break;
            case R.id.linearLayout_mine_userinfo_phone:
                // The phone row starts UpatePhoneActivity without expecting a result, so this
                // screen's phone text is not updated from it.
                Intent intent = new Intent(this, UpatePhoneActivity.class);
                startActivity(intent);
                // This must follow startActivity to apply the fade_entry and hold animations to
                // this transition.
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                break;
            case R.id.linearLayout_mine_userinfo_zipcode:
                // The same pattern as mobile, with key 2 for the zip code. Keys 3 to 9 below cover
                // home address, worktime, business, remark, bank, bank branch and bank card in
                // that order.
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "填写邮政编号");
                bundle2.putString("datas", mine_userinfo_zipcode.getText().toString().trim());
                bundle2.putInt("key", 2);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle2, 2);
                break;
            case R.id.linearLayout_mine_userinfo_homeaddress:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "填写家庭地址");
                bundle3.putString("datas", mine_userinfo_homeaddress.getText().toString().trim());
                bundle3.putInt("key", 3);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle3, 3);
                break;
            case R.id.linearLayout_mine_userinfo_worktime:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "填写工作时间");
                bundle4.putString("datas", mine_userinfo_worktime.getText().toString().trim());
                bundle4.putInt("key", 4);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle4, 4);
                break;
            case R.id.linearLayout_mine_userinfo_business:
                Bundle bundle5 = new Bundle();
                bundle5.putString("title", "填写所属行业");
                bundle5.putString("datas", mine_userinfo_business.getText().toString().trim());
                bundle5.putInt("key", 5);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle5, 5);
                break;
            case R.id.linearLayout_mine_userinfo_remark:
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", "填写备注");
                bundle6.putString("datas", mine_userinfo_remark.getText().toString().trim());
                bundle6.putInt("key", 6);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle6, 6);
                break;
            case R.id.linearLayout_mine_userinfo_bank:
                Bundle bundle7 = new Bundle();
                bundle7.putString("title", "填写开户银行");
                bundle7.putString("datas", mine_userinfo_bank.getText().toString().trim());
                bundle7.putInt("key", 7);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle7, 7);
                break;
            case R.id.linearLayout_mine_userinfo_bankbranch:
                Bundle bundle8 = new Bundle();
                bundle8.putString("title", "填写支行名称");
                bundle8.putString("datas", mine_userinfo_bankbranch.getText().toString().trim());
                bundle8.putInt("key", 8);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle8, 8);
                break;
            case R.id.linearLayout_mine_userinfo_bankcark:
                // Key 9, the highest number; onActivityResult handles exactly codes 1 to 9.
                Bundle bundle9 = new Bundle();
                bundle9.putString("title", "填写银行卡号");
                bundle9.putString("datas", mine_userinfo_bankcark.getText().toString().trim());
                bundle9.putInt("key", 9);
                Utils.pushLeft_In(this, UserUserinfoEditActivity.class, bundle9, 9);
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the activity directly. Other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode. RESULT_OK (-1) and RESULT_CANCELED (0) match
        // no case, so a plain return from the edit screen leaves the text unchanged. Codes 1 to 9
        // read the "datass" extra, so data must be non-null for them.
        switch (resultCode) {
            case 1://电话
                // Example: result code 1 with "datass" set writes that string into the mobile
                // TextView. Only the display changes; nothing is sent to the server or the cache
                // here.
                String mobile = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_mobile.setText(mobile);
                break;
            case 2://邮政编号
                String zipcode = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_zipcode.setText(zipcode);
                break;
            case 3://家庭地址
                // Result code 3 writes the returned text into the home address TextView.
                String homeaddress = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_homeaddress.setText(homeaddress);
                break;
            case 4://工作时间
                String worktime = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_worktime.setText(worktime);
                break;
            case 5://所属行业
                String business = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_business.setText(business);
                break;
            case 6://备注
                String remark = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_remark.setText(remark);
                break;
            case 7://开户银行
                String bank = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_bank.setText(bank);
                break;
            case 8://支行名称
                String bankbranch = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_bankbranch.setText(bankbranch);
                break;
            case 9://银行卡号
                // Result code 9 writes the returned text into the bank card TextView, the last key
                // that onClick assigns.
                String bankcark = CommonUtil.nullToString(data.getStringExtra("datass"));
                mine_userinfo_bankcark.setText(bankcark);
                break;
        }
    }

}
