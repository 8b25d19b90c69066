/*
 * Shows a form for applying for help, collects a category, amount, cause, remark, sort, help way,
 * public flag and photos, and posts them to the server. Radio and text taps go through onClick,
 * which stores choices in string fields; the submit button calls setData, which validates, encodes
 * photos through photlist and sends a MineDifHelpEntity. Photo picking and deletion run through
 * the adapter listener and the picker result callback, and both of them use selectMedia. When the
 * server answers "ok", the activity returns the launch extra key as its result code and finishes.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.add;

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
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.add.entity.MineDifHelpEntity;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.DictionaryShowDialog;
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

public class MineHelpApplyActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cash)
    RadioButton cash;
    @Bind(R.id.bx)
    RadioButton bx;
    /**
     * Only whether this text is empty is checked on submit; the category actually sent is
     * ds.dictValue.
     */
    @Bind(R.id.et_sqlb)
    TextView etSqlb;
    @Bind(R.id.et_sqje)
    ClearEditText etSqje;
    @Bind(R.id.et_zpyy)
    ClearEditText etZpyy;
    @Bind(R.id.et_bzinfo)
    ClearEditText etBzinfo;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.ispublic)
    RadioButton ispublic;
    @Bind(R.id.nopublic)
    RadioButton nopublic;
    @Bind(R.id.rb_1)
    RadioButton rb_1;
    @Bind(R.id.rb_2)
    RadioButton rb_2;
    @Bind(R.id.rb_3)
    RadioButton rb_3;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * A fresh instance is created on each tap of et_sqlb, and setData reads dictValue from the
     * most recent one.
     */
    DictionaryShowDialog ds;

    /**
     * Help way sent as helpway: "1" after tapping cash, "3" after tapping bx, and "1" until either
     * is tapped.
     */
    public String bflb = "1";

    /**
     * Sent as the string "true" or "false", not as a boolean.
     */
    public String isPublic = "true";

    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();

    /**
     * Sort value "1", "2" or "3" from rb_1 to rb_3; it stays "1" until one of them is tapped.
     */
    public String sorts = "1";

    /**
     * Read from the launching intent and used as the result code on a successful submit.
     */
    private int key;

    public Context mContext;

    /**
     * Progress dialog shown for the whole of setData; each early return and each response path
     * dismisses it.
     */
    ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_help_apply_activity_add);
        ButterKnife.bind(this);
        // Any device reporting an API level above 9 gets a permit-all policy here, but the next
        // call replaces it.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // This second policy is the one in force: disk and network use on this thread is logged
        // instead of being permitted silently.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // A leaked SQLite object or an unclosed Closable detected anywhere in the app, not only in
        // this screen, is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶申请");
        // The launching intent must carry extras; a missing "key" entry yields 0.
        key = this.getIntent().getExtras().getInt("key");

        // The grid shows four thumbnails per row, and the adapter allows at most the same number
        // of picks that the picker uses.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Treats null, "" and any casing of the literal "null", such as "NULL", as empty.
     */
    public boolean isNull(String str) {
        if (str == null || str.equals("") || str.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }


    private void initData() {


    }
    /**
     * Written only by photlist: the "|"-joined Base64 images, or null when no image could be read.
     */
    String photolistbase64;
    /**
     * Checks run in this order: category, cause, amount. The first one that fails shows a toast,
     * closes the progress dialog and sends nothing.
     */
    public void setData() {
        mDialog = DialogHelper.getProgressDialog(this, "正在添加");
        mDialog.show();
        TypeToken<ResultEntity<ListPageEntity<MineDifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<MineDifHelpEntity>>>() {
        };
        MineDifHelpEntity mData = new MineDifHelpEntity();
        String sqje = etSqje.getText().toString();
        String zpyy = etZpyy.getText().toString();
        String bzxx = etBzinfo.getText().toString();
        String bftype = etSqlb.getText().toString();
        // Photos are encoded before validation, so the work is done even when the form is then
        // rejected.
        photlist();
        if (bftype.equals("") || bftype==null) {
            MyToast.showToast("请填选择申请类别", Toast.LENGTH_SHORT);
            mDialog.dismiss();
        } else if (zpyy.equals("") || zpyy==null) {
            MyToast.showToast("请填写致贫原因", Toast.LENGTH_SHORT);
            mDialog.dismiss();
        } else {
            mData.setCause(zpyy);
            if (MobileEmailYz.IsNull(sqje)) {
                MyToast.showToast("请填写申请金额", Toast.LENGTH_SHORT);
                mDialog.dismiss();
                etSqje.requestFocus();
            } else {
                // Only the exact text "0" is rejected; "0.0" or "00" go through as the amount.
                if (sqje.equals("0")) {
                    MyToast.showToast("请填写申请金额", Toast.LENGTH_SHORT);
                    mDialog.dismiss();
                    etSqje.requestFocus();
                    return;
                } else {
                    mData.setAmount(sqje);
                }
                mData.setPic(photolistbase64);
                mData.setSort(sorts);
                mData.setRemark(bzxx);
                mData.setHelpway(bflb);
                mData.setIspublic(isPublic);
                // The chosen category comes from the dialog object, not from the displayed text.
                mData.setHelptype(ds.dictValue);
                // The response handler parses the reply with the TypeToken above into
                // ResultEntity<ListPageEntity<MineDifHelpEntity>>.
                BeanFactory.getMineModle().getKnbf_add(MineHelpApplyActivity.this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MineDifHelpEntity>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        mDialog.dismiss();
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // Runs after success or failure and closes the shared loading dialogs; mDialog
                    // itself is closed in onFailure and onSuccess.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        MLoadingDialog.dismiss();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<MineDifHelpEntity>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        mDialog.dismiss();
                        // Any result other than "ok" or "fail" only closes the dialogs and shows
                        // nothing.
                        if (data.getResult().equals("ok")) {
                            LemonHello.getSuccessHello("提示", "提交成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                            Intent intent = new Intent();
                                            // The caller gets key back as the result code, with an
                                            // empty intent.
                                            MineHelpApplyActivity.this.setResult(key, intent);
                                            MineHelpApplyActivity.this.finish();
                                        }
                                    }))
                                    .show(MineHelpApplyActivity.this);
                        } else if (data.getResult().equals("fail")) {
                            LemonHello.getErrorHello("提交失败", data.getResponse().getErrdesc())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                        }
                                    }))
                                    .show(MineHelpApplyActivity.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Every bound clickable view arrives here; apart from submit, back and the category field,
     * each tap only records a string choice.
     */
    @OnClick({R.id.bt_submit, R.id.tv_back, R.id.rb_1, R.id.rb_2, R.id.rb_3,
            R.id.cash, R.id.bx, R.id.et_sqlb,R.id.ispublic,R.id.nopublic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                setData();
                break;
            case R.id.tv_back:
                MineHelpApplyActivity.this.finish();
                break;
            case R.id.rb_1:
                sorts = "1";
                break;
            case R.id.rb_2:
                sorts = "2";
                break;
            case R.id.rb_3:
                sorts = "3";
                break;
            case R.id.cash:
                bflb = "1";
                break;
            case R.id.bx:
                bflb = "3";
                break;
            case R.id.et_sqlb:
                showDialog();
                break;
            case R.id.ispublic:
                isPublic = "true";
                break;
            case R.id.nopublic:
                isPublic = "false";
                break;

        }
    }


    /**
     * The "HELPTYPE" dictionary is shown against etSqlb; submit later relies on both that view's
     * text and ds.dictValue.
     */
    private void showDialog() {
        ds = new DictionaryShowDialog();
        ds.showDialog(MineHelpApplyActivity.this, "HELPTYPE", etSqlb);

    }


    /**
     * Both the picker config and photlist read this list, and the result callback replaces it with
     * a new one.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//点击选择图片
            // type 0 opens the picker and type 1 deletes the thumbnail at position.
            switch (type) {
                case 0:
                    // 进入相册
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
                    // Passing the current list lets the picker start with the earlier picks
                    // already selected.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineHelpApplyActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(MineHelpApplyActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineHelpApplyActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineHelpApplyActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineHelpApplyActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // The config is installed globally before the picker opens, and resultCallback
                    // receives the chosen items.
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
        // The returned list replaces the old selection entirely instead of adding to it, then the
        // grid is refreshed.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 将所选图片压缩为 JPEG 并以 Base64 编码，用 "|" 连接
    @SuppressWarnings("resource")
    private void photlist() {
        // Each readable image is added in front of the string, followed by "|", and the final "|"
        // is then cut. With images A and B, the string is "A|" and then "B|A|", and the stored
        // result is "B|A", in reverse order of selection.
        String photos = "";
        photolistbase64 = null;
        Log.d("selectMedia","selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        if(selectMedia.size()>0){
            for(int i=0;i<selectMedia.size();i++){
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                // A path that BitmapFactory cannot decode is skipped rather than failing the whole
                // upload.
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG quality 40 trades image detail for a smaller request body.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                byte[] imgByte = baos.toByteArray();
                photos = new String(Base64Coder.encodeLines(imgByte))+"|"+photos;
            }
            // If every image was skipped, the string stays empty and photolistbase64 stays null.
            if(photos.length()>0){
                photolistbase64= photos.substring(0,photos.length()-1);
            }
            Log.d("photolistbase64","photolistbase64>>>>>>>>>>>>>>"+photolistbase64);
        }

    }

    /**
     * This override catches the hardware Back key on its way through onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result. Other keys fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MineHelpApplyActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
