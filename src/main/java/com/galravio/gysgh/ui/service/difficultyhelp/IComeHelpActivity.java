/*
 * Shows two panes: the cash form in ll_cash and a SceneHelpFragment in fl_scene. The fragment is
 * built once with dhid and kept, and the radio buttons only switch which pane is visible. The cash
 * submit checks its two fields, posts a Tuc_volhelpapplication through getKnbf_zyzhelpapply, and
 * reports the outcome in LemonHello dialogs. The screen title comes from the "name" extra.
 * EventBus registration lasts from onCreate to onDestroy so that PaySynEvent can reach this
 * screen.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.Tuc_volhelpapplication;
import com.galravio.gysgh.ui.service.difficultyhelp.evenbus.PaySynEvent;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 困难帮扶 我来帮扶：志愿者对一条困难帮扶（extra "dhid"）提交帮扶。
 * 现金帮扶在本页填写（帮扶方式 "1"），场景式帮扶由 SceneHelpFragment 提交（帮扶方式 "3"），
 * 它提交成功后发出 PaySynEvent，本页随之关闭。
 */
public class IComeHelpActivity extends BaseActivity implements View.OnClickListener {

    TextView tvBack;
    TextView tvTitle;
    View llCash;
    View flScene;
    EditText etAmount;
    EditText etRecord;
    /**
     * Read from the "dhid" extra and shared by both panes: it goes to the fragment through
     * newInstance and into the cash request.
     */
    public String mDhid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_icome_help);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llCash = findViewById(R.id.ll_cash);
        flScene = findViewById(R.id.fl_scene);
        etAmount = (EditText) findViewById(R.id.et_help_amount);
        etRecord = (EditText) findViewById(R.id.et_help_record);
        tvBack.setOnClickListener(this);
        findViewById(R.id.rb_cash).setOnClickListener(this);
        findViewById(R.id.rb_scene).setOnClickListener(this);
        findViewById(R.id.bt_cash_submit).setOnClickListener(this);
        EventBus.getDefault().register(this);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText(getIntent().getStringExtra("name"));
        mDhid = getIntent().getStringExtra("dhid");
        // replace keeps a single fragment in fl_scene. It is built at start even while the cash
        // pane shows, so switching panes never rebuilds it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_scene, SceneHelpFragment.newInstance(mDhid)).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_cash:
                // Only visibility changes. Text typed in either pane stays, and the first visible
                // pane comes from the layout.
                llCash.setVisibility(View.VISIBLE);
                flScene.setVisibility(View.GONE);
                break;
            case R.id.rb_scene:
                llCash.setVisibility(View.GONE);
                flScene.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_cash_submit:
                setData();
                break;
        }
    }

    /**
     * 现金帮扶提交：金额和帮扶结果必填
     */
    public void setData() {
        String amount = etAmount.getText().toString().trim();
        String record = etRecord.getText().toString().trim();
        // Both values are trimmed, so blank input counts as empty. The amount is checked first and
        // only for emptiness, not for a number format.
        if (amount.equals("")) {
            MyToast.showToast("请填写帮扶金额", Toast.LENGTH_SHORT);
            return;
        }
        if (record.equals("")) {
            MyToast.showToast("请填写帮扶结果", Toast.LENGTH_SHORT);
            return;
        }
        Tuc_volhelpapplication mData = new Tuc_volhelpapplication();
        mData.setDhid(mDhid);
        // Cash help way "1" with voltype "1", and no paytype, unlike the donation sent from
        // AutumnhelpsdDetailActivity.
        mData.setHelpway("1");
        mData.setVoltype("1");
        mData.setAmount(amount);
        mData.setHelprecord(record);
        TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>() {
        };
        BeanFactory.getServiceModle().getKnbf_zyzhelpapply(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A network failure and a "fail" result both go through showError, so they share
                // the same dialog title.
                showError(e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(IComeHelpActivity.this, "正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_volhelpapplication>> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    // The screen closes only when the button is tapped, so the user sees the
                    // confirmation first.
                    LemonHello.getSuccessHello("提示", "帮扶提交成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    finish();
                                }
                            })).show(IComeHelpActivity.this);
                } else if (data.getResult().equals("fail")) {
                    showError(data.getResponse().getErrdesc());
                }
            }
        });
    }

    /**
     * The action only hides the dialog, so the screen stays open and the input can be corrected
     * and sent again.
     */
    private void showError(String msg) {
        LemonHello.getErrorHello("帮扶提交失败", msg)
                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        helloView.hide();
                    }
                })).show(this);
    }

    /**
     * 场景式帮扶提交成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySynEvent(PaySynEvent event) {
        // The event's content is ignored. Any PaySynEvent posted while this screen is registered
        // closes it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
