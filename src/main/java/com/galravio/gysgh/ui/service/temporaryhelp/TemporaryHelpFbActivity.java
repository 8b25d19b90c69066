/*
 * Form screen that collects a person's details, a help date, amount and description plus optional
 * photos, checks them and posts them to a server. onCreate binds the views, sets up the photo grid
 * and date picker, and each click is routed through onClick. Picked photos are kept in
 * selectMedia, which the picker callback replaces and the grid's delete action shrinks. On submit,
 * setData first turns selectMedia into one "|"-joined Base64 string through photlist, then checks
 * the fields in a fixed order and sends the filled entity only if every check passes. The server
 * reply decides whether a success dialog closes the screen or an error dialog is shown.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.IdcardValidator;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 临时帮扶申请
 */

public class TemporaryHelpFbActivity extends BaseActivity {
    /**
     * Bound fields are package-private rather than private because the generated binder in this
     * package assigns them directly.
     */
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tem_name)
    ClearEditText temName;
    @Bind(R.id.temsex_man)
    RadioButton temsexMan;
    @Bind(R.id.temsex_wman)
    RadioButton temsexWman;
    @Bind(R.id.tem_age)
    ClearEditText temAge;
    @Bind(R.id.et_sfzh)
    ClearEditText etSfzh;
    @Bind(R.id.tem_tel)
    ClearEditText temTel;
    @Bind(R.id.tem_dw)
    ClearEditText temDw;
    @Bind(R.id.tem_zpyy)
    ClearEditText temZpyy;
    @Bind(R.id.tem_bfrq)
    TextView temBfrq;
    @Bind(R.id.tem_bfje)
    ClearEditText temBfje;
    @Bind(R.id.tem_bfcontent)
    ClearEditText temBfcontent;
    @Bind(R.id.tem_submit)
    Button temSubmit;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Displays selectMedia as a four-column grid with an add tile, and reports add or delete taps
     * through onAddPicClickListener.
     */
    private GridImageAdapter adapter;// 适配器
    private ArrayList<String> selectedList = new ArrayList<String>();
    /**
     * Set in onCreate and used as the context when the picture selector is opened.
     */
    public Context mContext;
    /**
     * Created once in initUI with a window of a hundred years either side of the current year.
     */
    TimeSelector timeSelector;
    /**
     * Read by photlist at submit time and passed back to the picker so it knows the current
     * selection.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();// 图片选择器结果集合
    ProgressDialog mDialog;
    /**
     * Starts as "1", the same value the temsex_man button sets, so that value is sent if neither
     * sex button is tapped.
     */
    public String sexs="1";
    /**
     * Rebuilt by photlist on every submit; null when there is no usable image.
     */
    String photolistbase64;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binder looks every
        // required view up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_help_temporaryfb);
        ButterKnife.bind(this);
        // On any device above API 9 this installs a policy that allows everything on the main
        // thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // This call replaces the policy set just above, so what stays in force for the main thread
        // is logging of disk reads, disk writes and network use, without stopping them.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // A leaked SQLite object or an unclosed Closeable is logged as soon as it is detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // Stored before the UI is built so the photo picker listener can open the selector with it
        // later.
        mContext = this;
        initUI();
        initData();


    }
    /**
     * 构造选择时间控件
     *
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶申请");
        // Four columns to match the four-per-row span given to the picture selector; the adapter's
        // limit comes from the same PhotoActivity maximum as the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this,onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
        Calendar c = Calendar.getInstance();/*获取系统年份事件*/
         int year = c.get(Calendar.YEAR);
         int month = c.get(Calendar.MONTH)+1;
         int day = c.get(Calendar.DAY_OF_MONTH);
         int hour=c.get(Calendar.HOUR_OF_DAY);
         int mintue=c.get(Calendar.MINUTE);

        // y-m-d
       timeSelector = new TimeSelector(this, null, (year - 100) + "-01-01 00:01", (year + 100) + "-12-31 23:59");

        temBfrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker anchored on the date text; setData later reads temBfrq's text
                // as the help date.
                timeSelector.show(temBfrq, "5",TemporaryHelpFbActivity.this);

            }
        });

    }

    // 判断字符串是否为空
    public boolean isNull(String str) {
        if (str == null || str.equals("") || str.equalsIgnoreCase("null"))
            return true;
        else
            return false;
    }

    private void initData() {
    }
    public void setData() {
        // Carries the full generic reply type to the Gson handler, which Java erasure would
        // otherwise drop, so the reply can be parsed into ResultEntity of ListPageEntity.
        TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>> tempdifficulthelpResult = new TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>() {
        };
        final Tuc_tempdifficulthelp mData = new Tuc_tempdifficulthelp();
        String temNames=temName.getText().toString();
        String temAges=temAge.getText().toString();
        String etSfzhs=etSfzh.getText().toString();
        String temTels=temTel.getText().toString();
        String temDws=temDw.getText().toString();
        String temZpyys=temZpyy.getText().toString();
        String temBfrqs=temBfrq.getText().toString();
        String temBfjes=temBfje.getText().toString();
        String temBfcontents=temBfcontent.getText().toString();
        // Runs before any check, so the selected images are encoded even when validation then
        // stops. If no image is selected or none can be decoded, photolistbase64 is null.
        photlist();
        // Sex is copied without a check, since sexs always holds one of the two button values.
        mData.setSex(sexs);
        // Each field is checked in turn: name, age, ID number, phone, address, cause, date,
        // amount, content. The first empty one shows its own toast and nothing is sent. A value
        // made only of spaces is not equal to "" and passes.
        if(temNames==null||temNames.equals("")){
            MyToast.showToast("请填写姓名",Toast.LENGTH_SHORT);
        }
        else
        {
            mData.setName(temNames);
            if(temAges==null||temAges.equals("")){
                MyToast.showToast("请填写年龄",Toast.LENGTH_SHORT);
            }
            else {
                mData.setAge(temAges);
                if(etSfzhs==null||etSfzhs.equals("")){
                    MyToast.showToast("请填写身份证号",Toast.LENGTH_SHORT);
                }
                else {
                    IdcardValidator iv = new IdcardValidator();
                    // The ID number must pass the 18-character check; any other length or form is
                    // rejected here with its own toast.
                    if(!iv.isValidate18Idcard(etSfzhs))
                    {
                        MyToast.showToast("请填写正确的身份证号",Toast.LENGTH_SHORT);
                    }else {
                        mData.setIdnumber(etSfzhs);
                        if(temTels==null||temTels.equals("")){
                            MyToast.showToast("请填写电话号码",Toast.LENGTH_SHORT);
                        }else {
                            mData.setPhone(temTels);
                            if(temDws==null||temDws.equals("")){
                                MyToast.showToast("请填写单位地址或家庭地址",Toast.LENGTH_SHORT);
                            }else {
                                mData.setAddress(temDws);
                                if(temZpyys==null||temZpyys.equals("")){
                                    MyToast.showToast("请填写致贫原因",Toast.LENGTH_SHORT);
                                }
                                else
                                {
                                    mData.setCause(temZpyys);
                                    if (temBfrqs==null||temBfrqs.equals("")){
                                        MyToast.showToast("请填写帮扶日期",Toast.LENGTH_SHORT);
                                    }else {
                                        // The picked date text gets ":00" appended as a seconds
                                        // field before it is stored as the help date.
                                        String cs=temBfrqs+":00";
                                        mData.setHelpdate(cs);
                                        if(temBfjes==null||temBfjes.equals("")){
                                            MyToast.showToast("请填写帮扶金额",Toast.LENGTH_SHORT);
                                        }else{
                                            mData.setAmount(temBfjes);
                                            if(temBfcontents==null||temBfcontents.equals("")){
                                                MyToast.showToast("请填写帮扶内容",Toast.LENGTH_SHORT);
                                            }
                                            else {
                                                mData.setContent(temBfcontents);
                                                // Holds null when no image was encoded for this submit.
                                                mData.setPic(photolistbase64);
                                                // Sent only after all nine checks pass; mData now
                                                // holds every field, and the picture string may be
                                                // null.
                                                BeanFactory.getServiceModle().getService_temporaryadd(this,mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>(tempdifficulthelpResult) {
                                                    @Override
                                                    public void onFailure(Throwable error) {
                                                        super.onFailure(error);
                                                        // Transport or parse errors show the throwable's
                                                        // message in an error dialog that only closes
                                                        // itself; the form stays filled for another try.
                                                        LemonHello.getErrorHello("临时帮扶发布失败", error.getMessage())
                                                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                                    @Override
                                                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                        helloView.hide();
                                                                    }
                                                                })).show(TemporaryHelpFbActivity.this);
                                                    }
                                                    @Override
                                                    public void onStart() {
                                                        super.onStart();
                                                        // The loading dialog shown here is closed again in
                                                        // onFinish, and also in onSuccess.
                                                        LoadingDialog.show(TemporaryHelpFbActivity.this, "正在提交");
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        super.onFinish();
                                                        LoadingDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>> data) {
                                                        super.onSuccess(data);
                                                        // The loading dialog is dismissed before either
                                                        // result dialog is shown.
                                                        LoadingDialog.dismiss();
                                                        // Only "ok" and "fail" are handled; any other result
                                                        // value shows nothing to the user.
                                                        if (data.getResult().equals("ok")) {
                                                            LemonHello.getSuccessHello("提示", "临时帮扶发布成功")
                                                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                                        @Override
                                                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                            helloView.hide();
                                                                            // The screen closes only after the user acknowledges
                                                                            // success.
                                                                            TemporaryHelpFbActivity.this.finish();
                                                                        }
                                                                    }))
                                                                    .show(TemporaryHelpFbActivity.this);
                                                        }
                                                        else  if (data.getResult().equals("fail")) {
                                                            // The server's own error description is shown, and
                                                            // the form stays open.
                                                            LemonHello.getErrorHello("临时帮扶发布失败", data.getResponse().getErrdesc())
                                                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate()  {
                                                                        @Override
                                                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                            helloView.hide();
                                                                        }
                                                                    })).show(TemporaryHelpFbActivity.this);
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                    }


                                }
                            }
                        }
                    }

                }

            }

        }

    }

    @OnClick({R.id.tv_back, R.id.temsex_man, R.id.temsex_wman, R.id.tem_submit})
    public void onClick(View view) {
        // Receives the four ids the binder wired up; other view ids fall through with no effect.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.temsex_man:
                // "1" for the temsex_man button and "0" for temsex_wman; the value is sent as the
                // sex at the next submit.
                sexs="1";
                break;
            case R.id.temsex_wman:
                sexs="0";
                break;
            case R.id.tem_submit:
                // All checks and the upload run from here.
                setData();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass; picker results arrive through
        // resultCallback instead.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 图片选择回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's returned list replaces the whole selection rather than adding to it,
            // and the grid is then refreshed.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * 添加图片 / 删除图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 is the add tile, which opens the picker; type 1 deletes the image at the
            // given grid position.
            switch (type) {
                case 0:
                    int selector = R.drawable.select_cb;
                    FunctionConfig config = new FunctionConfig();
                    // Every picker setting is taken from PhotoActivity's static fields, so this
                    // screen picks photos the same way that screen does.
                    config.setType(PhotoActivity.selectType);
                    config.setCopyMode(PhotoActivity.copyMode);
                    config.setCompress(PhotoActivity.isCompress);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    config.setMaxSelectNum(PhotoActivity.maxSelectNum);
                    config.setSelectMode(PhotoActivity.selectMode);
                    config.setShowCamera(PhotoActivity.isShow);
                    config.setEnablePreview(PhotoActivity.enablePreview);
                    config.setEnableCrop(PhotoActivity.enableCrop);
                    config.setPreviewVideo(PhotoActivity.isPreviewVideo);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(PhotoActivity.cropW);
                    config.setCropH(PhotoActivity.cropH);
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // The current selection is handed to the picker so it starts from what the
                    // grid already shows.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    // The blue theme colors are applied only when PhotoActivity.theme is set; the
                    // extra preview, complete and bottom-bar colors apply only outside
                    // number-check mode.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(TemporaryHelpFbActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) { // 是否是数字选择模式
                            config.setPreviewColor(ContextCompat.getColor(TemporaryHelpFbActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(TemporaryHelpFbActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(TemporaryHelpFbActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(TemporaryHelpFbActivity.this, R.color.blue));
                        }

                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }

                    // The config must be installed before the picture config is fetched to open
                    // the selector, which reports back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                case 1:
                    // position is used as an index into selectMedia, so it must be within the
                    // current list size.
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    // 将所选图片压缩后 Base64 编码，以 "|" 拼接
    private void photlist() {
        // Called from setData on every submit, before any field check, so its result reflects the
        // selection at the moment submit was tapped.
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size() );
        String photos="";
        // Reset first so a submit with no usable image never sends the string from an earlier
        // submit.
        photolistbase64=null;
        if(selectMedia.size()>0){
            for (int i=0;i<selectMedia.size();i++){
                // If the path cannot be decoded, decodeFile returns null and the item is skipped.
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                // A path that cannot be decoded is dropped without a message, so fewer images may
                // be sent than are shown.
                if (bmp == null) continue;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 40 of 100 is used no matter what compression the picker applied, which
                // keeps the uploaded string small.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();
                // Each new image is put in front, so the joined string lists images in reverse of
                // their order in selectMedia.
                photos=new String(Base64Coder.encodeLines(bytes))+"|"+photos;
            }
            // Strips the trailing "|": "B|A|" becomes "B|A". If no image could be decoded, photos
            // is empty and photolistbase64 stays null.
            photolistbase64=photos.isEmpty()?null:photos.substring(0,photos.length()-1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }


    }
}
