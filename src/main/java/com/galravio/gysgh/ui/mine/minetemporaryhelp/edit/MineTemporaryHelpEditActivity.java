/*
 * Lets the user edit an existing temporary-help application and submit it again. onCreate binds
 * the views and calls initUI, which fills the form from the entity passed in the launching Intent
 * and sets up the photo grid and the ID-number focus check. Pressing submit runs setData, which
 * validates the fields in a fixed order, encodes the chosen photos through photlist and sends the
 * record with its original id. The reply chooses between a success dialog that closes the screen
 * and an error dialog that leaves it open. The sex code in sexs and the photo list in selectMedia
 * are shared by the click handlers, the picker callback and setData.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp.edit;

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
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

public class MineTemporaryHelpEditActivity extends BaseActivity {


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
    ClearEditText temBfrq;
    @Bind(R.id.tem_bfje)
    ClearEditText temBfje;
    @Bind(R.id.tem_bfcontent)
    ClearEditText temBfcontent;
    @Bind(R.id.tem_submit)
    Button temSubmit;

    private GridImageAdapter adapter;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private ArrayList<String> selectedList = new ArrayList<>();
    ProgressDialog mDialog;
    /**
     * Pipe-joined Base64 JPEG data, rebuilt by photlist just before each request. It is null when
     * no photo could be encoded.
     */
    String photolistbase64;
    Tuc_tempdifficulthelp mEntity;
    /**
     * Sex code sent to the server: "1" for the man button, "0" for the woman button. It starts at
     * "1" and is changed by initUI, the ID-number focus check and onClick.
     */
    public String sexs = "1";
    public Context mContext;
    /**
     * Grid callback. Type 0 comes from the add cell and opens the picker, type 1 deletes the photo
     * at position, and any other type does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:

                    int selectImgStyle = R.drawable.select_cb;
                    // 进入相册

                    FunctionConfig config = new FunctionConfig();
                    // Every picker setting here comes from PhotoActivity's static fields, so
                    // changing those fields changes this screen's picker as well.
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
                    // The current selection is handed to the picker together with the other
                    // settings.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineTemporaryHelpEditActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode){
                            config.setPreviewColor(ContextCompat.getColor(MineTemporaryHelpEditActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineTemporaryHelpEditActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineTemporaryHelpEditActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineTemporaryHelpEditActivity.this, R.color.blue));
                        }

                    }

                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selectImgStyle);
                    }

                    // init must run before getPictureConfig so that openPhoto uses this config.
                    // The chosen media come back through resultCallback.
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
            // The picker's list replaces the earlier selection instead of being added to it.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Photos to upload. Each picker result replaces it and grid deletions shrink it.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_temporary_help_activity_edit);
        ButterKnife.bind(this);

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Disk reads, disk writes and network access on this thread are logged when detected and
        // do not stop the app.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // An unclosed SQLite object or Closeable is logged when detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // mContext must be set before any picker opens, because openPhoto receives it.
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶申请修改");


        // Precondition: the launching Intent carries a serializable Tuc_tempdifficulthelp under
        // "entity". Without extras, or with another type, this line throws and the screen does not
        // open.
        mEntity = (Tuc_tempdifficulthelp) getIntent().getExtras().getSerializable("entity");

        temName.setText(mEntity.getName());
        // A stored sex of "0" checks the woman button and "1" checks the man button. Any other
        // value leaves sexs at "1" with neither button checked.
        if (mEntity.getSex().equals("0")) {
            sexs = "0";
            temsexWman.setChecked(true);
        } else if (mEntity.getSex().equals("1")) {
            sexs = "1";
            temsexMan.setChecked(true);
        }
        temAge.setText(mEntity.getAge());
        etSfzh.setText(mEntity.getIdnumber());
        temTel.setText(mEntity.getPhone());
        temDw.setText(mEntity.getAddress());
        temZpyy.setText(mEntity.getCause());
        temBfrq.setText(mEntity.getHelpdate());
        temBfje.setText(mEntity.getAmount());
        temBfcontent.setText(mEntity.getContent());

        // Four columns laid out vertically; the adapter accepts at most PhotoActivity.maxSelectNum
        // photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);

        etSfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    Log.d("获得", "获得>>>>>>>>>>>>>>" + "获得");
                    // Age is cleared when the ID field gains focus, so an age taken from an
                    // earlier ID number cannot stay after the number changes.
                    temAge.setText("");
                } else {
                    // 此处为失去焦点时的处理内容
                    Log.d("失去", "失去>>>>>>>>>>>>>>" + "失去");
                    String etSfzh_ = MineTemporaryHelpEditActivity.this.etSfzh.getText().toString().trim();
                    // On leaving the field, an empty ID shows a prompt and takes focus back, and
                    // an invalid 18-digit ID is cleared. In both cases age stays empty. For
                    // example, leaving an invalid ID and then pressing submit stops at the age
                    // prompt before the ID is checked.
                    if (MobileEmailYz.IsNull(etSfzh_)) {
                        Toast.makeText(MineTemporaryHelpEditActivity.this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                        MineTemporaryHelpEditActivity.this.etSfzh.requestFocus();
                    } else if (!new IdcardValidator().isValidate18Idcard(etSfzh_)) {
                        Toast.makeText(MineTemporaryHelpEditActivity.this, "请输入正确身份证号码", Toast.LENGTH_SHORT).show();
                        MineTemporaryHelpEditActivity.this.etSfzh.setText("");
                    } else {

                        IdcardInfoExtractor ie = new IdcardInfoExtractor(etSfzh_);
                        Log.d("失去", "失去>>>>>>>>>>>>>>" + "失去" + ie.getGender());
                        // "男" sets sexs to "1" and checks the man button, and "女" sets "0" and
                        // checks the woman button. The extracted age is then shown as text, for
                        // example 35 becomes "35".
                        if (ie.getGender().equals("男")) {
                            MineTemporaryHelpEditActivity.this.sexs = "1";
                            MineTemporaryHelpEditActivity.this.temsexMan.setChecked(true);
                        } else if (ie.getGender().equals("女")) {
                            MineTemporaryHelpEditActivity.this.sexs = "0";
                            MineTemporaryHelpEditActivity.this.temsexWman.setChecked(true);
                        }
                        MineTemporaryHelpEditActivity.this.temAge.setText(ie.getAge() + "");
                    }
                }
            }
        });
    }

    /**
     * Returns true for null, for "" and for the literal text "null" in any letter case, so "NULL"
     * also counts as empty.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    private void initData() {
    }

    /**
     * Shows a progress dialog, then checks the fields in a fixed order: name, age, ID number
     * (non-empty and a valid 18-digit ID), phone, address, cause, help date, amount and content.
     * Each field is copied into mData once it passes. The first failing check shows its prompt,
     * dismisses the dialog and ends the method, so one tap gives one message. For example, with
     * the name filled and the age empty, the name is set, the age prompt appears and no request is
     * sent.
     */
    public void setData() {
        mDialog = DialogHelper.getProgressDialog(this, "正在修改");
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
        // Sex is copied without a check because sexs always holds a value.
        mData.setSex(sexs);
        if (temNames.equals("") || temNames == null) {
            MyToast.showToast("请填写姓名", Toast.LENGTH_SHORT);
            mDialog.dismiss();
        } else {
            mData.setName(temNames);
            if (temAges.equals("") || temAges == null) {
                MyToast.showToast("请填写年龄", Toast.LENGTH_SHORT);
                mDialog.dismiss();
            } else {

                mData.setAge(temAges);
                if (etSfzhs.equals("") || etSfzhs == null) {
                    MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
                    mDialog.dismiss();
                } else {
                    IdcardValidator iv = new IdcardValidator();
                    // The ID is checked again here because the focus check runs only when the
                    // field loses focus, and that may not have happened before submit.
                    if (!iv.isValidate18Idcard(etSfzhs)) {
                        MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
                        mDialog.dismiss();
                    } else {
                        mData.setIdnumber(etSfzhs);
                        if (temTels.equals("") || temTels == null) {
                            MyToast.showToast("请填写电话号码", Toast.LENGTH_SHORT);
                            mDialog.dismiss();
                        } else {
                            mData.setPhone(temTels);
                            if (temDws.equals("") || temDws == null) {
                                MyToast.showToast("请填写单位地址或家庭地址", Toast.LENGTH_SHORT);
                                mDialog.dismiss();
                            } else {
                                mData.setAddress(temDws);
                                if (temZpyys.equals("") || temZpyys == null) {
                                    MyToast.showToast("请填写致贫原因", Toast.LENGTH_SHORT);
                                    mDialog.dismiss();
                                } else {
                                    mData.setCause(temZpyys);
                                    if (temBfrqs.equals("") || temBfrqs == null) {
                                        MyToast.showToast("请填写帮扶日期", Toast.LENGTH_SHORT);
                                        mDialog.dismiss();
                                    } else {
                                        mData.setHelpdate(temBfrqs);
                                        if (temBfjes.equals("") || temBfjes == null) {
                                            MyToast.showToast("请填写帮扶金额", Toast.LENGTH_SHORT);
                                            mDialog.dismiss();
                                        } else {
                                            mData.setAmount(temBfjes);
                                            if (temBfcontents.equals("") || temBfcontents == null) {
                                                MyToast.showToast("请填写帮扶内容", Toast.LENGTH_SHORT);
                                                mDialog.dismiss();
                                            } else {
                                                mData.setContent(temBfcontents);
                                                // The id comes from the entity passed in, which
                                                // links the request to the record being edited.
                                                mData.setId(mEntity.getId());
                                                // photlist fills photolistbase64; with no picture
                                                // picked it is null.
                                                photlist();
                                                // photlist has just refreshed photolistbase64 from
                                                // selectMedia, so the upload matches the grid at the
                                                // moment of submit.
                                                mData.setPic(photolistbase64);
                                                // The progress dialog is dismissed in each callback
                                                // of this handler.
                                                BeanFactory.getMineModle().getTempdifficulthelp_edit(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>(typeToken) {
                                                    @Override
                                                    public void onFailure(Throwable throwable) {
                                                        super.onFailure(throwable);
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
                                                        MLoadingDialog.dismiss();
                                                        mDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>> data) {
                                                        super.onSuccess(data);
                                                        LoadingDialog.dismiss();
                                                        mDialog.dismiss();
                                                        // "ok" shows a success dialog whose button hides it
                                                        // and finishes the activity. "fail" shows an error
                                                        // dialog with the server's errdesc and keeps the
                                                        // screen open for correction. Any other result shows
                                                        // no dialog.
                                                        if (data.getResult().equals("ok")) {
                                                            LemonHello.getSuccessHello("提示", "临时帮扶发布成功").addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                                @Override
                                                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                    helloView.hide();
                                                                    finish();
                                                                }
                                                            })).show(MineTemporaryHelpEditActivity.this);


                                                        } else if (data.getResult().equals("fail")) {
                                                            LemonHello.getErrorHello("临时帮扶发布失败", data.getResponse().getErrdesc()).addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                                @Override
                                                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                    helloView.hide();

                                                                }
                                                            })).show(MineTemporaryHelpEditActivity.this);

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

    @OnClick({R.id.temsex_man, R.id.temsex_wman, R.id.tem_submit, R.id.tv_back})
    public void onClick(View view) {
        // The sex buttons only update sexs, submit runs setData and back closes the screen. All
        // four clicks come through the ViewBinder's debounced listeners.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.temsex_man:
                sexs = "1";
                break;
            case R.id.temsex_wman:
                sexs = "0";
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
        String photos = "";
        // Each encoded image is put in front of the string built so far, so the output is in
        // reverse pick order. For example, picks A then B give "A|", then "B|A|", and after
        // trimming "B|A".
        for (int i = 0; i < selectMedia.size(); i++) {
            Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
            if (bmp == null) continue;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Each image is re-encoded here at JPEG quality 40, separately from the picker's
            // compress quality of 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
            // 进行Base64编码
            photos = new String(Base64Coder.encodeLines(stream.toByteArray())) + "|" + photos;
        }
        // Every piece ends in "|", so dropping the last character removes exactly one separator.
        photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted each time the activity is destroyed, whether it closed after a
        // successful edit or through the back button, so subscribers on the default EventBus are
        // told every time.
        EventBus.getDefault().post(new MineTemporaryHelpEditEvent());
    }
}
