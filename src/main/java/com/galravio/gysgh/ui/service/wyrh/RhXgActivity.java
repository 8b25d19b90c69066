/*
 * Runs a screen where the user picks a unit from a list and submits the selection to a service.
 * onCreate binds the views, sets up the header and creates an empty GhEntity. Tapping the unit row
 * opens GhListActivity for a result; the returned key and value set the entity's id and the label
 * text. The submit button first checks that the label is non-empty, then posts the entity and
 * reports the outcome in dialogs. mGhEntity is the state shared between the result callback and
 * the submission.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Toasts;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * 描  述：信息修改
 */
public class RhXgActivity   extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ghmc)
    TextView tvGhmc;
    @Bind(R.id.ll_ghmc)
    LinearLayout llGhmc;
    @Bind(R.id.bt_wyrh)
    Button btWyrh;

    /**
     * Created in initUI, so onActivityResult and submitData rely on onCreate having run first; it
     * carries only the id chosen in the list.
     */
    private GhEntity mGhEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhsq);//设置界面文件
        // Binding has to follow setContentView so the ids resolve, and it has to precede initUI,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    /**
     *描述：初始化UI数据
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("信息修改");
        mGhEntity = new GhEntity();
    }

    private void initData() {
    }

    @OnClick({R.id.tv_back, R.id.ll_ghmc, R.id.bt_wyrh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: // 处理返回逻辑
                finish();
                break;
            case R.id.ll_ghmc:
                Bundle mBundle = new Bundle();
                // The same 3 is the result code that onActivityResult later matches on.
                mBundle.putInt("resultCode", 3);
                Intent mIntent = new Intent(RhXgActivity.this, GhListActivity.class);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 3);
                break;
            case R.id.bt_wyrh:
                // IsNull returns true when a unit name is present, so submission happens only
                // after a unit has been chosen.
                if (IsNull()){
                    submitData(mGhEntity);
                }
                break;
        }
    }

    public void submitData(GhEntity mGhEntity) {
        // The anonymous subclass keeps the nested generic type at runtime, so Gson can parse the
        // response into ResultEntity of ListPageEntity of GhEntity.
        TypeToken<ResultEntity<ListPageEntity<GhEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<GhEntity>>>() {
        };
        BeanFactory.getServiceModle().getMemberapplicationSave(RhXgActivity.this, mGhEntity, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GhEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // On failure the exception message is shown in an error dialog, and the loading
                // dialog is also dismissed here.
                LemonHello.getErrorHello("提交失败", error.getMessage()).addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        helloView.hide();
                    }
                })).show(RhXgActivity.this);
                LoadingDialog.dismiss();

            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish, or earlier in onFailure.
                LoadingDialog.show(RhXgActivity.this, "提交中,请稍后...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<GhEntity>> data) {
                super.onSuccess(data);
                if (data != null ) {
                    // Only a result of exactly "ok" counts as success, and there the dialog button
                    // also finishes the activity; any other result, or a null body, shows the same
                    // failure dialog that only hides itself.
                    if (data.getResult().equals("ok")){
                        LemonHello.getSuccessHello("提示", "提交成功").addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                finish();
                                helloView.hide();
                            }
                        })).show(RhXgActivity.this);
                    }else {
                        LemonHello.getErrorHello("失败", "提交失败").addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {

                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        })).show(RhXgActivity.this);
                    }

                }else {
                    LemonHello.getErrorHello("失败", "提交失败").addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {

                        @Override
                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                            helloView.hide();
                        }
                    })).show(RhXgActivity.this);
                }


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code, not request code. With result 3, the extras are
        // read; for example key "12" and value "A" set the entity id to "12" and show "A" in the
        // label.
        switch (resultCode) {
            case 3:
                String name = data.getExtras().getString("value");
                String mId = data.getExtras().getString("key");
                tvGhmc.setText(name);
                mGhEntity.setId(mId);
                break;

            default:
                break;
        }
    }


    /**
     * Returns true when the label has text after trimming. For example, "  " trims to "", which
     * shows a toast and returns false.
     */
    public  Boolean IsNull(){
        boolean YoN = true;
        if (tvGhmc.getText().toString().trim().equals("")) {
            Toasts.showShort(RhXgActivity.this, "请选择入会单位！");
            YoN = false;
        }
        return YoN;
    }


}
