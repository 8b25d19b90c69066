/*
 * Screen for adding a member. The user fills in text fields, picks a gender from a two-item dialog
 * and submits. On submit, IsNull checks the required fields in order and copies each trimmed value
 * into a HyhmcEntity. setData then sends that entity through the service model's getRosterEdit
 * call. A loading dialog stays up while the request runs, and the result is shown in a LemonHello
 * dialog. After a reported success, confirming the dialog posts a GhaddCyEvent on the default
 * EventBus and closes the screen.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.wyrh.entity.HyhmcEntity;
import com.galravio.gysgh.ui.service.wyrh.evenbus.GhaddCyEvent;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Toasts;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

public class GhAddCyActivity extends BaseActivity {


    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_addxm)
    ClearEditText etAddxm;
    @Bind(R.id.et_addtel)
    ClearEditText etAddtel;
    @Bind(R.id.et_addsex)
    TextView etAddsex;
    @Bind(R.id.et_addhjszd)
    ClearEditText etAddhjszd;
    @Bind(R.id.et_addsfz)
    ClearEditText etAddsfz;
    @Bind(R.id.et_addsfwc)
    ClearEditText etAddsfwc;
    @Bind(R.id.et_addgz)
    ClearEditText etAddgz;
    @Bind(R.id.et_addyglb)
    ClearEditText etAddyglb;
    @Bind(R.id.et_addbzbxx)
    ClearEditText etAddbzbxx;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    /**
     * Entity that collects the form values; it is created in initUI and filled by IsNull before
     * each submit.
     */
    HyhmcEntity mData;
    /**
     * Choices shown by the gender dialog; the chosen string is written into etAddsex as it is.
     */
    String [] data={"男","女"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the binding must finish before
        // initUI, because initUI uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_jhsq_tjcy_edit);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("添加会员");
        // One entity is reused across submits, so each field it holds is overwritten by the next
        // validation pass.
        mData=new HyhmcEntity();
    }

    private void initData() {

    }
    /**
     * One handler serves all three bound views and tells them apart by view id.
     */
    @OnClick({R.id.bt_submit,R.id.tv_back,R.id.et_addsex})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_submit:
                   // The request is sent only when every required field passed validation.
                   if(IsNull()){
                            setData();
                   }
                break;
            case  R.id.tv_back:
                   finish();
                break;
            case R.id.et_addsex:
                showDialog(data);
                break;
        }
    }

    public void setData(){
           // The anonymous TypeToken subclass keeps the full generic type
           // ResultEntity<HyhmcEntity>, which Gson needs to parse the response, because Java
           // erases type arguments at runtime.
           TypeToken<ResultEntity<HyhmcEntity>> mType=new TypeToken<ResultEntity<HyhmcEntity>>(){};
           BeanFactory.getServiceModle().getRosterEdit(this, mData, new GsonHttpResponseHandler<ResultEntity<HyhmcEntity>>(mType) {
               @Override
               public void onFailure(Throwable throwable) {
                   super.onFailure(throwable);
                   // A transport or parse failure shows the exception message in an error dialog,
                   // and the screen stays open so the user can retry.
                   LemonHello.getErrorHello("成员添加失败", throwable.getMessage()).addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                       @Override
                       public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                           helloView.hide();
                       }
                   })).show(GhAddCyActivity.this);
               }

               @Override
               public void onStart() {
                   super.onStart();
                   LoadingDialog.show(GhAddCyActivity.this,"正在提交...");
               }

               @Override
               public void onFinish() {
                   super.onFinish();
                   LoadingDialog.dismiss();
               }

               @Override
               public void onSuccess(ResultEntity<HyhmcEntity> data) {
                   super.onSuccess(data);
                   LoadingDialog.dismiss();
                   // Only the results "ok" and "fail" are handled; any other value leaves the
                   // screen without a dialog.
                   if(data.getResult().equals("ok")){
                       LemonHello.getSuccessHello("提示", "成员添加成功")
                               .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                   @Override
                                   public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                       // The event is posted before finish() so other screens can
                                       // refresh their list when this one closes.
                                       EventBus.getDefault().post(new GhaddCyEvent());
                                       GhAddCyActivity.this.finish();
                                       helloView.hide();
                                   }
                               }))
                               .show(GhAddCyActivity.this);
                   }else  if(data.getResult().equals("fail")){
                       // A "fail" result keeps the screen open with the form data intact.
                       LemonHello.getErrorHello("失败", "成员添加失败")
                               .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                   @Override
                                   public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                       helloView.hide();
                                   }
                               }))
                               .show(GhAddCyActivity.this);
                   }

               }
           });
    }

    /**
     * Checks the required fields in a fixed order: name, phone, gender, household address, ID
     * number, the out-of-province work field, post and employment category. It stops at the first
     * empty one, shows a toast for it and returns false. Each value that passes is copied into
     * mData right away, so on failure mData is only partly updated. For example, with name and
     * phone filled and gender empty, it sets name and phone, shows the gender toast and returns
     * false.
     */
    public Boolean IsNull(){
                   if((etAddxm.getText().toString().trim()).equals("")){
                       Toasts.showShort(this,"姓名不能为空！");
                       return false;
                   }else {
                        mData.setName(etAddxm.getText().toString().trim());
                        if((etAddtel.getText().toString().trim()).equals("")){
                            Toasts.showShort(this,"电话不能为空！");
                            return false;
                        }else {
                                mData.setPhone(etAddtel.getText().toString().trim());
                                // Gender is a TextView filled only through showDialog, so this
                                // check fails until the user has picked an entry.
                                if((etAddsex.getText().toString().trim()).equals("")){
                                    Toasts.showShort(this,"性别不能为空！");
                                    return false;
                                }else {
                                      mData.setSex(etAddsex.getText().toString().trim());
                                      if((etAddhjszd.getText().toString().trim()).equals("")){
                                          Toasts.showShort(this,"户籍所在地不能为空！");
                                          return false;
                                      }else {
                                           mData.setAddress(etAddhjszd.getText().toString().trim());
                                           if((etAddsfz.getText().toString().trim()).equals("")){
                                                Toasts.showShort(this,"身份证号码不能为空！");
                                                return false;
                                           }else {
                                                mData.setIdmumber(etAddsfz.getText().toString().trim());
                                                if((etAddsfwc.getText().toString().trim()).equals("")){
                                                    Toasts.showShort(this,"是否出省务工不能为空！");
                                                    return false;
                                                }else {
                                                    mData.setIsoprov(etAddsfwc.getText().toString().trim());
                                                    if((etAddgz.getText().toString().trim()).equals("")){
                                                        Toasts.showShort(this,"职务不能为空！");
                                                        return false;
                                                    }else {
                                                         mData.setPost(etAddgz.getText().toString().trim());
                                                        if((etAddyglb.getText().toString().trim()).equals("")){
                                                            Toasts.showShort(this,"用工类别不能为空！");
                                                            return false;
                                                        }else {
                                                            mData.setYgsort(etAddyglb.getText().toString().trim());
                                                            // The remark field has no emptiness check and is
                                                            // copied even when it is blank; reaching this line
                                                            // means every required field passed.
                                                            mData.setRemark(etAddbzbxx.getText().toString().trim());
                                                            return true;
                                                        }
                                                    }
                                                }
                                           }
                                      }
                                }
                        }
                   }
    }
    /**
     * Shows a plain list dialog built from the given strings; it is called with the two gender
     * choices.
     */
    private void    showDialog(final String [] data ){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is the index of the tapped entry, so tapping the second item writes
                // data[1] into the gender field.
                etAddsex.setText(data[which]);
            }
        });
        builder.show();   //显示列表对话框
    }
}
