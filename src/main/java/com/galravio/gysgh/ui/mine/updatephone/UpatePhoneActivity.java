/*
 * Screen that lets a signed-in user replace their account's phone number using an SMS verification
 * code. onCreate inflates the layout, binds views through the generated binder, loads the cached
 * user and installs two click listeners. The code button validates the typed number and asks the
 * server for a code, then locks itself and starts a MyCount on success. The submit button
 * validates number and code, packs them into an UpdatePhoneCommand and hands it to
 * member_updatepass, whose server response decides between a success dialog that closes the screen
 * and an error dialog that leaves it open. Both click paths overwrite the same trimmed string
 * fields, and the submit path's progress dialog is shared with the network callbacks.
 */
package com.galravio.gysgh.ui.mine.updatephone;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.mine.updatephone.entity.UpdatePhoneCommand;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.utils.MyCount;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.DialogHelper;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.UserInfo;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class UpatePhoneActivity extends BaseActivity {

    /**
     * Trimmed snapshots of the two input boxes, refreshed on every click before validation so
     * checks never see stale text.
     */
    String mine_updatephone_mine_mobile_phone_string,
            mine_updatephone_mine_verification_code_string;
    @Bind(R.id.mine_updatephone_mine_mobile_phone)
    ClearEditText mine_updatephone_mine_mobile_phone;
    @Bind(R.id.mine_updatephone_mine_verification_code)
    ClearEditText mine_updatephone_mine_verification_code;
    @Bind(R.id.mine_updatephone_mine_tv_verification_code)
    TextView mine_updatephone_mine_tv_verification_code;
    @Bind(R.id.mine_updatephone_mine_submit)
    Button mine_updatephone_mine_submit;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built fresh on each valid submit and only then passed to member_updatepass; it is null until
     * the first valid submit.
     */
    UpdatePhoneCommand mUpdatePhoneCommand;
    /**
     * Created and shown at the start of each submit click; validation branches dismiss it
     * themselves, and on the valid path it stays visible until the request callbacks in
     * member_updatepass dismiss it.
     */
    ProgressDialog mDialog;
    /**
     * Filled from UserInfoCache once in onCreate.
     */
    Tuc_memberstaff mUserInfo;
    public UserInfo userInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_updatephone_activity);
        // Binding must come before initUI and initData because every @Bind field is null until
        // this call and both methods dereference them.
        ButterKnife.bind(this);
        mUserInfo = UserInfoCache.get();
        initUI();
        initData();

    }

    /**
     * Shows the back label with its text and sets the header title; this runs once, after binding.
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("修改手机号码");
    }

    /**
     * Wires the two action buttons; the back label's listener is installed separately by the
     * binder, so it is not set here.
     */
    private void initData() {
        mine_updatephone_mine_tv_verification_code.setOnClickListener(new
                                                                               View.OnClickListener() {
                                                                                   @Override
                                                                                   public void
                                                                                   onClick(View
                                                                                                   v) {
                                                                                       // Hides the keyboard first so the toast and the
                                                                                       // focused field are visible to the user.
                                                                                       CloseKeyBoard();
                                                                                       // Trimming makes an input of only spaces become an
                                                                                       // empty string before the emptiness check.
                                                                                       mine_updatephone_mine_mobile_phone_string =
                                                                                               mine_updatephone_mine_mobile_phone
                                                                                                       .getText
                                                                                                               ()
                                                                                                       .toString().trim();
                                                                                       // Checks run in order and the first failure wins:
                                                                                       // empty number, then malformed number; only a number
                                                                                       // passing both triggers the network call.
                                                                                       if (MobileEmailYz
                                                                                               .IsNull
                                                                                                       (mine_updatephone_mine_mobile_phone_string)) {
                                                                                           Toast
                                                                                                   .makeText
                                                                                                           (UpatePhoneActivity
                                                                                                                   .this,
                                                                                                                   "请输入手机号码",
                                                                                                                   Toast
                                                                                                                           .LENGTH_SHORT)
                                                                                                   .show();
                                                                                           // Returning focus to the phone box puts the cursor
                                                                                           // where the correction is needed.
                                                                                           mine_updatephone_mine_mobile_phone
                                                                                                   .requestFocus();
                                                                                       } else if (!MobileEmailYz
                                                                                               .
                                                                                                       isMobile
                                                                                                               (mine_updatephone_mine_mobile_phone_string)) {
                                                                                           Toast
                                                                                                   .makeText
                                                                                                           (UpatePhoneActivity
                                                                                                                   .this,
                                                                                                                   "手机号码格式不对",
                                                                                                                   Toast
                                                                                                                           .LENGTH_SHORT)
                                                                                                   .show();
                                                                                           mine_updatephone_mine_mobile_phone
                                                                                                   .requestFocus();
                                                                                       } else {

                                                                                           // The anonymous TypeToken subclass keeps the generic
                                                                                           // argument ResultEntity<RegisterCommand> at runtime,
                                                                                           // which Gson needs to deserialize the nested type;
                                                                                           // the code request reuses the register payload type.
                                                                                           TypeToken<ResultEntity<RegisterCommand>> typeToken = new TypeToken<ResultEntity<RegisterCommand>>() {
                                                                                           };
                                                                                           // Sends the validated number to request a
                                                                                           // verification code; the handler below receives the
                                                                                           // parsed result on the listed callbacks.
                                                                                           BeanFactory
                                                                                                   .getMineModle()
                                                                                                   .getYzCodeTask
                                                                                                           (UpatePhoneActivity
                                                                                                                            .this,
                                                                                                                   mine_updatephone_mine_mobile_phone_string,
                                                                                                                   new GsonHttpResponseHandler<ResultEntity<RegisterCommand>>
                                                                                                                           (typeToken) {
                                                                                                                       // Network or parse errors are shown to the user as
                                                                                                                       // the throwable's message; the button keeps its
                                                                                                                       // clickable state so the user can try again.
                                                                                                                       @Override
                                                                                                                       public void
                                                                                                                       onFailure(Throwable error) {
                                                                                                                           super.onFailure(error);
                                                                                                                           Toast
                                                                                                                                   .makeText
                                                                                                                                           (UpatePhoneActivity
                                                                                                                                                            .this,
                                                                                                                                                   error
                                                                                                                                                           .getMessage(),
                                                                                                                                                   Toast
                                                                                                                                                           .LENGTH_SHORT)
                                                                                                                                   .show();
                                                                                                                       }

                                                                                                                       // onStart and onFinish only defer to the base
                                                                                                                       // handler, so no progress indicator is shown for the
                                                                                                                       // code request.
                                                                                                                       @Override
                                                                                                                       public void
                                                                                                                       onStart() {
                                                                                                                           super.onStart();
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void
                                                                                                                       onFinish() {
                                                                                                                           super.onFinish();
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void
                                                                                                                       onSuccess(ResultEntity<RegisterCommand> data) {
                                                                                                                           super.onSuccess(data);
                                                                                                                           // Only the exact result string "ok" counts as
                                                                                                                           // success; any other string falls to the failure
                                                                                                                           // toast and leaves the button usable.
                                                                                                                           if (data
                                                                                                                                   .getResult()
                                                                                                                                   .equals("ok")) {
                                                                                                                               Toast
                                                                                                                                       .makeText
                                                                                                                                               (UpatePhoneActivity
                                                                                                                                                                .this,
                                                                                                                                                       "获取验证码成功",
                                                                                                                                                       Toast
                                                                                                                                                               .LENGTH_SHORT)
                                                                                                                                       .show();
                                                                                                                               // Disabling clicks first prevents further code
                                                                                                                               // requests while the MyCount runs.
                                                                                                                               mine_updatephone_mine_tv_verification_code
                                                                                                                                       .setClickable(false);
                                                                                                                               // Switches the button to a different drawable so its
                                                                                                                               // locked state is visible.
                                                                                                                               mine_updatephone_mine_tv_verification_code
                                                                                                                                       .setBackgroundResource(R
                                                                                                                                                                     .drawable
                                                                                                                                                                     .mine_loginbt_style);
                                                                                                                               // MyCount receives the arguments 60000 and 1000
                                                                                                                               // together with the code button it will operate on;
                                                                                                                               // it is a local and is not kept in a field after
                                                                                                                               // start().
                                                                                                                               MyCount
                                                                                                                                       mc
                                                                                                                                       =
                                                                                                                                       new
                                                                                                                                               MyCount
                                                                                                                                               (60000,
                                                                                                                                                       1000,
                                                                                                                                                       mine_updatephone_mine_tv_verification_code);
                                                                                                                               mc.start();
                                                                                                                           } else {
                                                                                                                               Toast
                                                                                                                                       .makeText
                                                                                                                                               (UpatePhoneActivity
                                                                                                                                                                .this,
                                                                                                                                                       "获取验证码失败",
                                                                                                                                                       Toast
                                                                                                                                                               .LENGTH_SHORT)
                                                                                                                                       .show();
                                                                                                                           }

                                                                                                                       }
                                                                                                                   }

                                                                                           );
                                                                                       }

                                                                                   }
                                                                               }

        );
        // The submit path shows its progress dialog before validating, so each failing branch
        // below has to dismiss it itself.
        mine_updatephone_mine_submit.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is assigned on each click, replacing any earlier reference in
                // mDialog.
                mDialog = DialogHelper
                        .getProgressDialog(UpatePhoneActivity.this, "正在修改");
                mDialog.show();
                CloseKeyBoard();
                // Both boxes are read before any check so the command later built uses exactly the
                // validated values.
                mine_updatephone_mine_verification_code_string =
                        mine_updatephone_mine_verification_code
                                .getText()
                                .toString().trim();
                mine_updatephone_mine_mobile_phone_string =
                        mine_updatephone_mine_mobile_phone
                                .getText()
                                .toString().trim();
                // Order of checks: empty number, malformed number, empty code. For example, number
                // "138" with an empty code fails at the format check, shows that toast and focuses
                // the phone box; the missing code is not reported on that click.
                if (MobileEmailYz.IsNull(mine_updatephone_mine_mobile_phone_string)) {
                    Toast.makeText(UpatePhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    mine_updatephone_mine_mobile_phone.requestFocus();
                    // Dismissing here is needed because no request is made on this path, so no
                    // callback would close the dialog.
                    mDialog.dismiss();
                } else if (!MobileEmailYz.isMobile(mine_updatephone_mine_mobile_phone_string)) {
                    Toast.makeText(UpatePhoneActivity.this, "手机号码格式不对",
                            Toast.LENGTH_SHORT).show();
                    mine_updatephone_mine_mobile_phone.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(mine_updatephone_mine_verification_code_string)) {
                    // The code is only tested for being empty; its length and content are left to
                    // the server.
                    Toast.makeText(UpatePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    mine_updatephone_mine_verification_code.requestFocus();
                    mDialog.dismiss();
                } else {
                    // Only the code and new number are set on the command; the current user is not
                    // added here.
                    mUpdatePhoneCommand = new UpdatePhoneCommand();
                    mUpdatePhoneCommand.setCode(mine_updatephone_mine_verification_code_string);
                    mUpdatePhoneCommand.setNewphone(mine_updatephone_mine_mobile_phone_string);
                    // From here mDialog stays open and is closed by onFailure or onSuccess of the
                    // update request.
                    member_updatepass(mUpdatePhoneCommand);

                }
            }
        });
    }

    /**
     * 修改手机号码
     */
    public void member_updatepass(UpdatePhoneCommand updatepasscommand) {

        // Same TypeToken technique as the code request, here typed to
        // ResultEntity<Tuc_memberstaff> for the update response.
        TypeToken<ResultEntity<Tuc_memberstaff>> typeToken = new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        };

        // Posts the command; callbacks run in the order onStart, then onSuccess or onFailure, then
        // onFinish as driven by GsonHttpResponseHandler.
        BeanFactory.getMineModle().getmember_updatephone(this, updatepasscommand, new
                GsonHttpResponseHandler<ResultEntity<Tuc_memberstaff>>(typeToken) {

                    // Relies on mDialog having been set by the submit click; calling this method
                    // before any submit would leave mDialog null when dismissed here and in
                    // onSuccess.
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // Both the submit progress dialog and the error toast are handled here so
                        // the screen is usable again after a failed request.
                        mDialog.dismiss();
                        Toast.makeText(UpatePhoneActivity.this, error.getMessage(), Toast
                                .LENGTH_SHORT).show();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // A second, LoadingDialog indicator is shown for the duration of the
                        // request, on top of mDialog.
                        LoadingDialog.show(UpatePhoneActivity.this, "正在修改...");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismissing in onFinish covers paths where onSuccess did not already
                        // close the LoadingDialog.
                        LoadingDialog.dismiss();

                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_memberstaff> data) {
                        super.onSuccess(data);
                        // Both indicators are closed before any result dialog so the result dialog
                        // is not hidden behind them.
                        LoadingDialog.dismiss();
                        mDialog.dismiss();
                        // Result strings are matched exactly: "ok" shows success and closes the
                        // screen, "fail" shows the server's error text, and any other string
                        // closes the indicators and shows nothing.
                        if (data.getResult().equals("ok")) {

                            // The success dialog has a single acknowledge action; the screen stays
                            // open until that action is tapped.
                            LemonHello.getSuccessHello("提示", "修改成功").addAction(new LemonHelloAction
                                    ("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo
                                        helloInfo, LemonHelloAction helloAction) {
                                    // Hiding the dialog before finish() removes it before the
                                    // activity is destroyed.
                                    helloView.hide();
                                    finish();
                                }
                            })).show(UpatePhoneActivity.this);

                        } else if (data.getResult().equals("fail")) {
                            // The error dialog body comes from the response's errdesc, so the
                            // server's explanation reaches the user verbatim.
                            LemonHello.getErrorHello("修改失败", data.getResponse()
                                    .getErrdesc()).addAction(new LemonHelloAction("我知道了", new
                                    LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo
                                        helloInfo, LemonHelloAction helloAction) {
                                    // Only the dialog is hidden; the activity stays open with the
                                    // entered values so the user can correct and resubmit.
                                    helloView.hide();
                                }
                            })).show(UpatePhoneActivity.this);

                        }
                    }
                });
    }

    /**
     * Reached through the debounced listener the generated binder puts on tv_back, so it simply
     * closes the screen.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    /**
     * Suppresses lint's API-level warning for this method only.
     */
    @SuppressLint("NewApi")

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key ends the screen directly and returns true so the default back handling does
        // not run again.
        if (keyCode == event.KEYCODE_BACK) {

            finish();
            return true;
        }

        // Other keys fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called at the start of both button handlers before validation and toasts.
     */
    public void CloseKeyBoard() {

        // Clearing focus from the phone box stops it from keeping the cursor after the keyboard
        // closes.
        mine_updatephone_mine_mobile_phone.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Any view's window token in this window identifies the same window, so the keyboard is
        // hidden even if the code box had focus.
        imm.hideSoftInputFromWindow(mine_updatephone_mine_mobile_phone
                .getWindowToken(), 0);
    }
}
