/*
 * Collects a project entry form, checks it and posts it to the server, optionally with photos.
 * onCreate binds the views, then initUI sets up the photo grid and a chain of four date pickers,
 * and initData fills the ID field from the cached user. The radio buttons set fqjg and zzid, and
 * the organisation id arrives later through onActivityResult. The photo grid keeps selectMedia in
 * step with the picker library. subMit reads every field, has photlist turn selectMedia into
 * photolistbase64, checks the fields in a fixed order and only then posts the bean. On an "ok"
 * reply the activity returns its key as the result code and finishes.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.add;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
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
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.service.publicservice.CommonOrgCx;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.IdcardValidator;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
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

public class MinePublicProjectAddActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_xmmc)
    ClearEditText etXmmc;
    @Bind(R.id.et_sfzh)
    ClearEditText etSfzh;
    @Bind(R.id.gr)
    RadioButton gr;
    @Bind(R.id.hy)
    RadioButton hy;
    @Bind(R.id.zz)
    RadioButton zz;
    @Bind(R.id.gh)
    RadioButton gh;
    @Bind(R.id.et_fwdx)
    ClearEditText etFwdx;
    @Bind(R.id.et_xmzq)
    ClearEditText etXmzq;
    @Bind(R.id.sdate)
    TextView sdate;
    @Bind(R.id.edate)
    TextView edate;
    @Bind(R.id.signsdate)
    TextView signsdate;
    @Bind(R.id.signedate)
    TextView signedate;
    @Bind(R.id.et_zjys)
    ClearEditText etZjys;
    @Bind(R.id.et_xmjj)
    ClearEditText etXmjj;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Rebuilt by photlist at the start of each submit and sent as the bean's pic value. It is null
     * when nothing is selected or no image could be decoded.
     */
    String photolistbase64;
    /**
     * Sent as ctype, and each radio button writes its own value from "1" to "4". The default "1"
     * is the value gr sets, so submitting without touching a radio sends "1".
     */
    String fqjg = "1";
    /**
     * Holds an id only after the zz path: onActivityResult stores the picked id, and choosing gr,
     * hy or gh empties it again. Choosing zz and then backing out of the organisation screen
     * leaves the earlier value.
     */
    String zzid = "";
    /**
     * Shown at the start of subMit. It is dismissed on every check failure and again by the
     * request callbacks.
     */
    ProgressDialog mDialog;
    public Context mContext;

    /**
     * One selector serves all four date fields. It is built once in initUI with a range of a
     * century on either side of the current year.
     */
    TimeSelector timeSelector;

    /**
     * Read from the launching intent's extras and handed back as the result code after an "ok"
     * reply.
     */
    private int key;
    private GridImageAdapter adapter;

    private ArrayList<String> selectedList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_public_project_activity_add);
        // Binding must follow setContentView, since every binding is required and the views exist
        // only after inflation.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // This second thread policy replaces the permitAll one set just above. Because its only
        // penalty is penaltyLog, disk reads, disk writes and network use on the main thread are
        // logged, not stopped.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()

                .penaltyLog()

                .build());
        // A leaked SQLite or closeable object is logged as soon as it is detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()

                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()

                .penaltyLog()
                .build());
        // Set before initUI so that the photo picker, which is handed mContext in openPhoto, never
        // receives null.
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("公益发布");

        // The activity must be started with extras, because getExtras() is dereferenced directly.
        // The int stored under "key" becomes the result code on success.
        key = getIntent().getExtras().getInt("key");
        // The grid lays the selected images out in four vertical columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);

        // The grid's add tile is capped at the same maximum the picker is later given,
        // PhotoActivity.maxSelectNum.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);

        //获取系统当前时间
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        //yyyy-mm-dd hh:mm
        final String currenttime = mYear - 100 + "-" + "01" + "-" + "01" + " " + "00:01";
        final String currenttime1 = mYear + 100 + "-" + "12" + "-" + "31" + " " + "23:59";


        timeSelector = new TimeSelector(this, null, currenttime, currenttime1);
        // The four pickers form a chain in the order signsdate, signedate, sdate, edate. Each
        // later picker opens only once the field before it has trimmed text. Otherwise a toast
        // names the missing earlier time and focus moves to that field.
        signsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show(signsdate, "1", MinePublicProjectAddActivity.this);
            }
        });
        signedate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String service_zg_fellowshipfb_start_string = signsdate.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(MinePublicProjectAddActivity.this, "请先选择报名开始时间", Toast.LENGTH_SHORT)
                            .show();
                    signsdate.requestFocus();
                } else {
                    timeSelector.show(signedate, "2", MinePublicProjectAddActivity.this);
                }
            }
        });
        sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String service_zg_fellowshipfb_start_string = signedate.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(MinePublicProjectAddActivity.this, "请先选择报名截止时间", Toast.LENGTH_SHORT)
                            .show();
                    signedate.requestFocus();
                } else {
                    timeSelector.show(sdate, "3", MinePublicProjectAddActivity.this);
                }
            }
        });
        edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String service_zg_fellowshipfb_start_string = sdate.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(MinePublicProjectAddActivity.this, "请先选择项目开始时间", Toast.LENGTH_SHORT)
                            .show();
                    sdate.requestFocus();
                } else {

                    timeSelector.show(edate, "4", MinePublicProjectAddActivity.this);
                }

            }
        });
    }


    // 实量数据判断空

    public boolean isNull(String str) {
        // Treats null, the empty string and any casing of the text "null" as empty. For example,
        // "NULL" gives true but " " gives false, since nothing is trimmed.
        boolean result = true;
        try {
            if (str == null) {
                result = true;
            } else {
                if (str.equals("")) {
                    result = true;
                } else {
                    if (str.equalsIgnoreCase("null")) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initData() {
        // 获取本地存贮的相关数据 赋值
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // Prefills the ID field only when a cached user exists and its ID is not the empty string.
        // Otherwise the field keeps its layout content.
        if (mUserInfo != null) {
            if (!mUserInfo.getIdnumber().equals("")) {
                etSfzh.setText(mUserInfo.getIdnumber());
            }
        }
    }

    private void subMit() {
        // The progress dialog is shown before any check, which is why every early exit below has
        // to dismiss it.
        mDialog = DialogHelper.getProgressDialog(this, "正在添加");
        mDialog.show();

        TypeToken<ResultEntity<Tuc_pubwelproject>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelproject>>() {
        };
        Tuc_pubwelproject mData = new Tuc_pubwelproject();

        // 获取输入框的值 转字符串
        String xmmc = etXmmc.getText().toString();
        String sfzh = etSfzh.getText().toString();
        String ctype = fqjg;
        String fwdx = etFwdx.getText().toString();
        String xmzq = etXmzq.getText().toString();
        String sdate_ = sdate.getText().toString();
        String edate_ = edate.getText().toString();
        String signsdate_ = signsdate.getText().toString();
        String signedate_ = signedate.getText().toString();
        String zjys = etZjys.getText().toString();
        String xmjj = etXmjj.getText().toString();

        // Runs before the field checks, so photolistbase64 is rebuilt from the current selection
        // on every submit tap, including taps that end in a failed check.
        photlist();

        // 给Bean设置值
        mData.setSdate(sdate_ + ":00");
        mData.setEdate(edate_ + ":00");
        mData.setSignsdate(signsdate_ + ":00");
        mData.setSignedate(signedate_ + ":00");
        mData.setCtype(ctype);
        // Checks run in a fixed order: xmmc, sfzh, fwdx, xmzq, zjys, then xmjj. The first empty
        // one shows a toast, dismisses the dialog and ends the method without a request. Each
        // setter runs only after its own field passes, so the bean is complete only in the
        // innermost branch.
        if (xmmc.equals("") || xmmc == null) {
            MyToast.showToast("请填填写项目名称", Toast.LENGTH_SHORT);
            mDialog.dismiss();
        } else {
            mData.setTitle(xmmc);
            if (sfzh.equals("") || sfzh == null) {
                MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
                mDialog.dismiss();
            } else {
                IdcardValidator iv = new IdcardValidator();
                // Beyond being non-empty, the ID must pass IdcardValidator.isValidate18Idcard. A
                // failure takes the same toast-and-dismiss exit as an empty field.
                if (!iv.isValidate18Idcard(sfzh)) {
                    MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
                    mDialog.dismiss();
                } else {
                    mData.setIdnumber(sfzh);
                    if (fwdx.equals("") || fwdx == null) {
                        MyToast.showToast("请填写服务对象", Toast.LENGTH_SHORT);
                        mDialog.dismiss();
                    } else {
                        mData.setObject(fwdx);
                        if (xmzq.equals("") || xmzq == null) {
                            MyToast.showToast("请填写项目周期", Toast.LENGTH_SHORT);
                            mDialog.dismiss();
                        } else {
                            mData.setCycle(xmzq);
                            if (zjys.equals("") || zjys == null) {
                                MyToast.showToast("请填写资金预算", Toast.LENGTH_SHORT);
                                mDialog.dismiss();
                            } else {
                                mData.setAmount(zjys);
                                if (xmjj.equals("") || xmjj == null) {
                                    MyToast.showToast("请填写项目简介", Toast.LENGTH_SHORT);
                                    mDialog.dismiss();
                                } else {
                                    mData.setIntro(xmjj);
                                    // zzid is sent whatever fqjg holds, and it is non-empty only
                                    // after an organisation was picked on the zz path.
                                    mData.setZzid(zzid);
                                    mData.setPic(photolistbase64);
                                    MyToast.showToast(zzid, Toast.LENGTH_SHORT);
                                    // 申请接口解析
                                    BeanFactory.getMineModle().getPubwelproject_add(MinePublicProjectAddActivity.this, mData, new
                                            GsonHttpResponseHandler<ResultEntity<Tuc_pubwelproject>>(typeToken) {
                                                @Override
                                                public void onFailure(Throwable e) {
                                                    super .onFailure (e);
                                                    // The progress dialog is dismissed here on failure
                                                    // and again in onFinish, so either path closes it.
                                                    mDialog.dismiss();
                                                }
                                                @Override
                                                public void onStart() {
                                                    super .onStart();
                                                }
                                                @Override
                                                public void onFinish() {
                                                    super .onFinish();
                                                    mDialog.dismiss();
                                                }
                                                @Override
                                                public void onSuccess(final ResultEntity<Tuc_pubwelproject> data) {
                                                    super .onSuccess(data);
                                                    LoadingDialog.dismiss();
                                                    // Only "ok" and "fail" get a dialog. Any other
                                                    // result value leaves the user on the form with no
                                                    // message beyond the closed progress dialog.
                                                    if (data.getResult().equals("ok")) {
                                                        mDialog.dismiss();
                                                        LemonHello.getSuccessHello("提示", "公益项目发布成功")
                                                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                                    @Override
                                                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
                                                                            LemonHelloAction helloAction) {
                                                                        helloView.hide();
                                                                        Intent intent = new Intent();
                                                                        // The intent carries no extras, so the caller learns
                                                                        // of success only through the key result code.
                                                                        // finish runs only after the user taps the dialog's
                                                                        // button.
                                                                        setResult(key, intent);
                                                                        finish();
                                                                    }
                                                                }))
                                                                .show(MinePublicProjectAddActivity.this);

                                                    } else if (data.getResult().equals("fail")) {
                                                        // The error text comes from the reply's errdesc. The
                                                        // form stays open with all inputs kept, so the user
                                                        // can submit again.
                                                        LemonHello.getErrorHello("公益项目发布失败", data.getResponse().getErrdesc())
                                                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                                    @Override
                                                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
                                                                            LemonHelloAction helloAction) {
                                                                        helloView.hide();
                                                                    }
                                                                }))
                                                                .show(MinePublicProjectAddActivity.this);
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

    /**
     * One handler serves back, the four radio buttons and submit, told apart by view id. The radio
     * cases only record state that the next subMit reads.
     */
    @OnClick({R.id.tv_back, R.id.gr, R.id.hy, R.id.zz, R.id.gh, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.gr:
                fqjg = "1";
                zzid = "";
                break;
            case R.id.hy:
                fqjg = "2";
                zzid = "";
                break;
            // fqjg changes at once, but zzid arrives only through onActivityResult for request
            // code 10. Until then zzid keeps its earlier value.
            case R.id.zz:
                fqjg = "3";
                Intent intent = new Intent(this, CommonOrgCx.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.gh:
                fqjg = "4";
                zzid = "";
                break;
            case R.id.bt_submit:
                subMit();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes at once and returns true, so the default back handling does not
        // also run. No result is set on this path, so the caller gets the default cancelled code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super .onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10: the request code from the zz case and a result code of 10 from
        // the organisation screen. Any other result leaves zzid as it was.
        if (requestCode == 10 && resultCode == 10) {
            zzid = data.getStringExtra("zzid");
        }
    }
    /**
     * Type 0 is a tap on the add tile and opens the picker. Type 1 deletes the image at position
     * from the grid.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    // 打开选择
                    PhotoActivity.selectMode = FunctionConfig.MODE_MULTIPLE;
                    int selector = R.drawable.select_cb;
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
                    // Theme colours apply only when PhotoActivity.theme is set. The white preview
                    // and complete colours and the blue bars are added only when numbered checking
                    // is off.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MinePublicProjectAddActivity.this, R.color.blue));
                        if (PhotoActivity.isCheckNumMode) {
                            //使用默认的就行
                        } else {
                            //白色主题
                            config.setPreviewColor(ContextCompat.getColor(MinePublicProjectAddActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MinePublicProjectAddActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MinePublicProjectAddActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MinePublicProjectAddActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {//自定义图片选中样式
                        config.setCheckedBoxDrawable(selector);
                    }
                    PictureConfig.init(config);
                    // The picker's result arrives through resultCallback, which replaces
                    // selectMedia.
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Public, and replaced outright by each picker result. photlist reads it at submit time, and
     * the delete case removes from it.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's list replaces the previous selection rather than being merged into it,
            // and the adapter is then pointed at the new list.
            selectMedia=resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
               adapter.setList( selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Encodes each selected image as JPEG at quality 40 and joins the base64 texts with "|". Each
     * new image is prepended, so images A then B give "B|A|". The last character, the trailing
     * "|", is then cut to give "B|A". With no photos selected, photolistbase64 is null.
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        photolistbase64 = null;
        if(selectMedia.size()>0){
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                // An image that cannot be decoded is skipped before any separator is added, so it
                // leaves no empty slot in the joined text.
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Each bitmap is re-encoded as JPEG at quality 40 before base64, so the sent data
                // is not the original file bytes.
                bmp.compress(Bitmap.CompressFormat.JPEG,40,stream);
                byte[] bytes = stream.toByteArray();
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }
            // If every image fails to decode, photos stays empty and photolistbase64 keeps the
            // null set above.
            if (photos.length() > 0) {
                photolistbase64 = photos.substring(0, photos.length() - 1);
            }
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }

    }


}
