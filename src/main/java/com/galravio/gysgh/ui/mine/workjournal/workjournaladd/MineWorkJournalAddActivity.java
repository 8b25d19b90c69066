/*
 * Collects a keyword, place and text, checks that keyword and text are not empty, and packs them
 * into a MineWorkJournalAddCommand sent through the mine model of BeanFactory. The reply is parsed
 * as ResultEntity<Worklog>. A loading dialog covers the request from onStart to onFinish. On "ok"
 * the screen hands back its key and closes, and on "fail" it shows errdesc and stays open so the
 * input can be edited and sent again. The title-bar back button and the hardware back key both
 * close the screen without setting a result.
 */
package com.galravio.gysgh.ui.mine.workjournal.workjournaladd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.workjournal.entity.MineWorkJournalAddCommand;
import com.galravio.gysgh.ui.mine.workjournal.entity.worklog.Worklog;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

/**
 * 写日志: keyword, place and text of a new work journal entry. Started with "key"; once the
 * entry is saved that key is the result code, which makes the list load again.
 */
public class MineWorkJournalAddActivity extends BaseActivity {

    TextView tvBack;
    TextView tvTitle;
    TextView tvConfirm;
    EditText work_journal_title;
    EditText work_journal_address;
    EditText work_journal_content;
    /**
     * Int extra "key" from the launching intent, returned unchanged as the result code after a
     * successful save.
     */
    private int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_work_journa_activity_add);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        work_journal_title = (EditText) findViewById(R.id.work_journal_title);
        work_journal_address = (EditText) findViewById(R.id.work_journal_address);
        work_journal_content = (EditText) findViewById(R.id.work_journal_content);
        // The launching intent must carry an extras bundle. Bundle.getInt yields 0 when "key" is
        // absent, and 0 is then the result code.
        key = getIntent().getExtras().getInt("key");
        initUI();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("写日志");
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("提交");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every press, before validation, so the keyboard is hidden even when a
                // toast then reports a missing field.
                CloseKeyBoard();
                String title = work_journal_title.getText().toString().trim();
                String address = work_journal_address.getText().toString().trim();
                String content = work_journal_content.getText().toString().trim();
                // Checks run in order and stop at the first gap. Keyword "" and text "" gives only
                // the keyword toast, with focus on the keyword field. The place is never checked,
                // so an empty place is sent as "".
                if (MobileEmailYz.IsNull(title)) {
                    Toast.makeText(MineWorkJournalAddActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    work_journal_title.requestFocus();
                } else if (MobileEmailYz.IsNull(content)) {
                    Toast.makeText(MineWorkJournalAddActivity.this, "请输入日志内容", Toast.LENGTH_SHORT).show();
                    work_journal_content.requestFocus();
                } else {
                    MineWorkJournalAddCommand command = new MineWorkJournalAddCommand();
                    command.setTitle(title);
                    command.setAdrress(address);
                    command.setContent(content);
                    worklog_add(command);
                }
            }
        });
    }

    /** 提交日志 */
    public void worklog_add(MineWorkJournalAddCommand command) {
        // The anonymous subclass keeps the full generic type ResultEntity<Worklog> at runtime,
        // which Gson needs to parse the nested Worklog.
        TypeToken<ResultEntity<Worklog>> typeToken = new TypeToken<ResultEntity<Worklog>>() {
        };
        BeanFactory.getMineModle().getworklog_add(this, command, new GsonHttpResponseHandler<ResultEntity<Worklog>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Toast.makeText(MineWorkJournalAddActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown here and dismissed in onFinish, so every outcome, failure included, closes
                // the dialog.
                LoadingDialog.show(MineWorkJournalAddActivity.this, "正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Worklog> data) {
                super.onSuccess(data);
                // Dismissed before finish() below, so the dialog is gone before the screen closes.
                // onFinish dismisses it again.
                LoadingDialog.dismiss();
                // Only "ok" and "fail" are handled. Any other result leaves the screen open with
                // no message, and onFinish still closes the dialog.
                if (data.getResult().equals("ok")) {
                    Toast.makeText(MineWorkJournalAddActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // The result code is key itself, not RESULT_OK, and the empty Intent carries
                    // no data.
                    setResult(key, new Intent());
                    finish();
                } else if (data.getResult().equals("fail")) {
                    Toast.makeText(MineWorkJournalAddActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uses the keyword field's window token. All views of the window share that token, so the
     * keyboard hides whichever field had focus.
     */
    public void CloseKeyBoard() {
        work_journal_title.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(work_journal_title.getWindowToken(), 0);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and closes without a result, like the title-bar back button. Other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
