/*
 * Lets a user fill in and submit an application for temporary hardship help, with photos attached.
 * onCreate binds the views and reads the cached user. initUI then prefills the name, ID number,
 * sex, age and phone, sets up the photo grid and the date picker, and derives sex and age again
 * from the ID number each time that field loses focus. The sex buttons and these derivations all
 * write the shared sexs code. Submit runs setData, which encodes the photos through photlist,
 * checks the fields in order and sends one record to the server; closing the screen posts an edit
 * event on the default EventBus.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp.add;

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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.evenbus.MineTemporaryHelpEditEvent;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.IdcardInfoExtractor;
import com.galravio.gysgh.ui.utils.IdcardValidator;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.DialogHelper;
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
import org.greenrobot.eventbus.EventBus;

public class MineTemporaryHelpAddActivity extends BaseActivity {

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
    TextView temAge;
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
    ProgressDialog mDialog;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    Tuc_memberstaff mUserInfo;
    public Context mContext;
    private ArrayList<String> selectedList = new ArrayList<>();
    TimeSelector timeSelector;
    /**
     * Sex code sent with the record: "1" for a man and "0" for a woman, the same mapping initUI
     * uses for the gender read from the ID number. It starts at "1", so a form where nothing else
     * sets it submits "1".
     */
    public String sexs="1";
    /**
     * The media chosen in the gallery. The picker receives this list, its callback replaces the
     * list outright, and photlist reads it when the form is submitted.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Written only by photlist: the "|"-joined Base64 images, or null when no image was encoded.
     * setData copies it into the record.
     */
    String photolistbase64;

    private GridImageAdapter adapter;
    // 选择可以操作的监听回调，一般是控制按钮点击
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, final int position) {
            switch (type){
                case 0:
                    // 进入相册
                    int selector=R.drawable.select_cb;
                    // Most picker settings come from PhotoActivity's static fields, so changing
                    // them there also changes this screen. A few values are fixed here, such as
                    // the 60-second recording limit, compress quality 100 and four grid columns.
                    FunctionConfig config = new FunctionConfig();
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
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineTemporaryHelpAddActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(MineTemporaryHelpAddActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineTemporaryHelpAddActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineTemporaryHelpAddActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineTemporaryHelpAddActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }

                    // init stores this config before openPhoto is called on the picker config; the
                    // chosen media come back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's result replaces the whole selection instead of being added to it.
            selectMedia = resultList;
            Log.i("callBack_result", resultList.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_temporary_help_activity_add);
        ButterKnife.bind(this);
        // Null when no user is cached, in which case initUI leaves the form fields blank.
        mUserInfo = UserInfoCache.get();
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Replaces the permit-all policy set just above with one that logs disk reads, disk writes
        // and network use on this thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        // A leaked SQLite object or an unclosed Closeable is logged, like the thread policy above.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().build());
        mContext = this;
        initUI();
        initData();
    }

    /**
     * Fills the form from the cached user, then sets up the photo grid, the date picker and the
     * ID-number focus handling. The grid and the listeners are set up even when no user is cached.
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶申请");
        if (mUserInfo != null) {//判断用户是否登录
            if (!mUserInfo.getName().equals("")){
                temName.setText(mUserInfo.getName());
            }
            if (!mUserInfo.getIdnumber().equals("")){
                etSfzh.setText(mUserInfo.getIdnumber());
            }
            // Order matters for sex: the profile's sex is applied first, and the gender read from
            // the ID number below overrides it when that gender is 男 or 女. The ID number therefore
            // wins whenever the two disagree.
            if (mUserInfo.getSex().equals("0")) {
                sexs = "0";
                temsexWman.setChecked(true);
            } else if (mUserInfo.getSex().equals("1")) {
                sexs = "1";
                temsexMan.setChecked(true);
            }
            IdcardInfoExtractor ie = new IdcardInfoExtractor(mUserInfo.getIdnumber());
            //获取个人信息
            if (ie.getGender().equals("男")) {
                sexs = "1";
                temsexMan.setChecked(true);
            } else if (ie.getGender().equals("女")) {
                sexs = "0";
                temsexWman.setChecked(true);
            }
            // Code fills age only from the ID number, both here and when the ID field loses focus.
            temAge.setText((ie.getAge()) + "");
            if (!mUserInfo.getPhone().equals("")){
                temTel.setText(mUserInfo.getPhone());
            }


        }
        // Four-column grid of picture thumbnails; the adapter is given PhotoActivity.maxSelectNum
        // as its selection limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        int mHour = c.get(Calendar.HOUR_OF_DAY);//时
        int mMinute = c.get(Calendar.MINUTE);//分

        // With current year Y, the selectable range runs from "(Y-100)-01-01 00:01" to
        // "(Y+100)-12-31 23:59", a hundred years either way.
        timeSelector = new TimeSelector(this, null, (mYear - 100) + "-01-01 00:01", (mYear + 100) + "-12-31 23:59");

        //申请时间
        temBfrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // temBfrq is handed to the selector as its target view; setData later reads the
                // help date back from temBfrq's text.
                timeSelector.show(temBfrq, "5", MineTemporaryHelpAddActivity.this);
            }
        });
        //获取焦点读取身份证信息
        etSfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the age, so the age shown never sits next to an ID number
                // it was not derived from.
                if (hasFocus) {   // 此处为得到焦点时的处理内容
                    Log.d("获得", "获得>>>>>>>>>>>>>>获得");
                    temAge.setText("");
                } else {  // 此处为失去焦点时的处理内容
                    Log.d("失去", "失去>>>>>>>>>>>>>>失去");
                    // 查询失去焦点后  根据身份证判断年龄和性别

                    String etSfzh_ = etSfzh.getText().toString().trim();
                    // On empty input the age cleared on focus stays blank, a toast asks for the
                    // number, and focus is requested back on the field.
                    if (MobileEmailYz.IsNull(etSfzh_)) {
                        Toast.makeText(MineTemporaryHelpAddActivity.this,
                                "请输入身份证号码", Toast.LENGTH_SHORT).show();
                        etSfzh.requestFocus();
                    } else {
                        IdcardValidator iv = new IdcardValidator();
                        // An invalid ID empties the field and leaves the age blank. setData then
                        // stops at its age check, which asks for a correct ID number.
                        if (iv.isValidate18Idcard(etSfzh_) == false) {
                            Toast.makeText(MineTemporaryHelpAddActivity.this,
                                    "请输入正确身份证号码", Toast.LENGTH_SHORT).show();
                            etSfzh.setText("");
                        } else {
                            // 获取身份证信息
                            IdcardInfoExtractor ie = new IdcardInfoExtractor(etSfzh_);
                            //获取个人信息
                            Log.d("失去", "失去>>>>>>>>>>>>>>失去" + ie.getGender());
                            // Same mapping as in the prefill: 男 gives "1" with the man button
                            // checked, and 女 gives "0" with the woman button checked. Any other
                            // gender value leaves sexs and the buttons unchanged.
                            if (ie.getGender().equals("男")) {
                                sexs = "1";
                                temsexMan.setChecked(true);
                            } else if (ie.getGender().equals("女")) {
                                sexs = "0";
                                temsexWman.setChecked(true);
                            }
                            temAge.setText((ie.getAge()) + "");

                        }
                    }


                }
            }
        });
    }

    /**
     * True for null, for an empty string, and for the literal text null in any letter case, so
     * "NULL" also counts as empty.
     */
    public boolean isNull(String str) {
        if (str == null || str.equals("") || str.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

    private void initData() {

    }

    /**
     * Runs on submit. The progress dialog is shown first, so every early return below dismisses
     * it. Fields are checked in form order, and the first empty or invalid one stops the
     * submission with a toast.
     */
    public void setData() {

        mDialog = DialogHelper.getProgressDialog(this, "正在添加");
        mDialog.show();
        TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>() {
        };
        Tuc_tempdifficulthelp mData = new Tuc_tempdifficulthelp();
        String temNames = temName.getText().toString();
        String temAges = temAge.getText().toString();
        String etSfzhs = etSfzh.getText().toString();
        String temTels = temTel.getText().toString();
        String temDws = temDw.getText().toString();
        String temZpyys = temZpyy.getText().toString();
        String temBfrqs = temBfrq.getText().toString();
        String temBfjes = temBfje.getText().toString();
        String temBfcontents = temBfcontent.getText().toString();

        // Photos are encoded before any field is checked, so the encoding runs even when a check
        // then stops the submission.
        photlist();

        // Set without a check, because every assignment to sexs in this class gives "0" or "1".
        mData.setSex(sexs);

        if (temNames.equals("") || temNames == null) {
            MyToast.showToast("请填写姓名", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setName(temNames);
        }
        // Age is empty only when no valid ID number has been read, which is why this check shows
        // an ID-number message.
        if (temAges.equals("") || temAges == null) {
            MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setAge(temAges);
        }

        if (etSfzhs.equals("") || etSfzhs == null) {
            MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            // The ID number is validated here independently of the focus listener, so a value that
            // never lost focus still gets checked.
            IdcardValidator iv = new IdcardValidator();
            if (iv.isValidate18Idcard(etSfzhs) == false) {
                MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
                mDialog.dismiss();
                return;
            } else {
                mData.setIdnumber(etSfzhs);
            }
        }
        if (temTels.equals("") || temTels == null) {
            MyToast.showToast("请填写电话号码", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setPhone(temTels);
        }
        if (temDws.equals("") || temDws == null) {
            MyToast.showToast("请填写单位地址或家庭地址", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setAddress(temDws);
        }
        if (temZpyys.equals("") || temZpyys == null) {
            MyToast.showToast("请填写致贫原因", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setCause(temZpyys);
        }
        if (temBfrqs.equals("") || temBfrqs == null) {
            MyToast.showToast("请填写帮扶日期", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setHelpdate(temBfrqs);
        }
        if (temBfjes.equals("") || temBfjes == null) {
            MyToast.showToast("请填写帮扶金额", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setAmount(temBfjes);
        }
        if (temBfcontents.equals("") || temBfcontents == null) {
            MyToast.showToast("请填写帮扶内容", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        } else {
            mData.setContent(temBfcontents);
        }
        // Null if no selected picture could be encoded.
        mData.setPic(photolistbase64);

        // Sends the record. typeToken tells the handler to parse the response into a ResultEntity
        // wrapping a ListPageEntity of records.
        BeanFactory.getMineModle().getTempdifficulthelp_add(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                mDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mDialog.dismiss();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                mDialog.dismiss();
                // Only "ok" and "fail" produce a dialog; any other result just closes the progress
                // dialogs and shows no message.
                if (data.getResult().equals("ok")) {
                    LemonHello.getSuccessHello("提示", "临时帮扶发布成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    // The screen closes only after the user acknowledges success,
                                    // and that close posts the edit event from onDestroy.
                                    finish();
                                }
                            }))
                            .show(MineTemporaryHelpAddActivity.this);
                } else if (data.getResult().equals("fail")) {
                    // The server's errdesc becomes the dialog text, and the form stays open with
                    // its input intact.
                    LemonHello.getErrorHello("临时帮扶发布失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(MineTemporaryHelpAddActivity.this);
                }
            }
        });


    }


    /**
     * The sex buttons set the code directly, so a manual choice overrides the one derived from the
     * ID number until the ID field next loses focus.
     */
    @OnClick({R.id.tv_back, R.id.temsex_man, R.id.temsex_wman, R.id.tem_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.temsex_man:
                sexs="1";
                break;
            case R.id.temsex_wman:
                sexs="0";
                break;
            case R.id.tem_submit:
                setData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Encodes each selected image as a JPEG at quality 40, then Base64-encodes it and joins the
     * results with "|". Images that cannot be decoded are skipped. With no image encoded,
     * photolistbase64 is null.
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // Reset on every call, so a submission never reuses images encoded for an earlier attempt.
        photolistbase64 = null;
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) continue;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 40 only re-encodes the image; width and height stay those of the decoded
                // file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();
                // 进行Base64编码
                // Each image is prepended, so the output runs in reverse selection order. Picking
                // A then B builds "B|A|".
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }

            // Every piece ends in "|", so dropping the last character removes exactly one
            // separator: "B|A|" becomes "B|A". If no image could be encoded, photos is empty and
            // photolistbase64 stays null.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every close, whether or not a record was submitted, so subscribers to
        // MineTemporaryHelpEditEvent are signalled each time this screen goes away.
        EventBus.getDefault().post(new MineTemporaryHelpEditEvent());
    }


}
