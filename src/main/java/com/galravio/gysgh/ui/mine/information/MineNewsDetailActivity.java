/*
 * Shows one message's title, send time and content, fetched by id from the mine model. initUI must
 * run before initData because it reads the id and key from the launching intent's extras, and
 * getData then sends that id in a MsgID request. Leaving through the back text or the Back key
 * sets the result code to key, the value the list screen checks to decide whether to reload.
 */
package com.galravio.gysgh.ui.mine.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.information.entity.Msg;
import com.galravio.gysgh.ui.mine.information.entity.MsgID;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/**
 * 消息详情
 */
public class MineNewsDetailActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.sendtime)
    TextView sendtime;
    @Bind(R.id.content)
    TextView content;
    /**
     * 界面传值
     */
    private String MessageId;
    /**
     * Result code handed back on exit; the list screen passes 1 here.
     */
    private int key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_news_activity_detail);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("消息详情");

        // getExtras is dereferenced directly, so the screen must be started with a bundle carrying
        // key and id; a missing key reads as 0.
        key = getIntent().getExtras().getInt("key");
        MessageId = getIntent().getExtras().getString("id");
    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<Msg>> typeToken = new TypeToken<ResultEntity<Msg>>() {
        };

        MsgID mMsgID = new MsgID();
        mMsgID.setId(MessageId);

        BeanFactory.getMineModle().getMsg_entity(this, mMsgID, new GsonHttpResponseHandler<ResultEntity<Msg>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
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
            public void onSuccess(ResultEntity<Msg> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // On ok only the three text views change; on fail the server's errdesc is shown as
                // a toast and the fields keep their current text.
                if (data.getResult().equals("ok")) {
                    title.setText(data.getResponse().getTitle());
                    content.setText(data.getResponse().getContent());
                    sendtime.setText(data.getResponse().getSendtime());
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        // An empty intent is passed because only the result code carries information to the
        // caller.
        Intent intent = new Intent();
        setResult(key, intent);
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same exit path as the back text, so both routes hand back the same result code.
            Intent intent = new Intent();
            setResult(key, intent);
            finish();
            return true;
        }
        // Only Back is consumed and finishes the screen; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
