/*
 * Shows a form for applying to register a public-welfare organization, prefilled with the cached
 * user's name and ID number, plus an image grid whose picks come from an external picker. Tapping
 * add in the grid configures and opens the picker, and the picker's callback replaces selectMedia
 * and refreshes the adapter. Tapping submit validates the four fields, turns the selected images
 * into one Base64 string and posts the record through the mine model. On an "ok" reply the
 * activity returns the key it was started with as its result code and finishes.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.add;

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
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.IdcardValidator;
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

/**
 * 公益组织申请
 */
public class MineOrgnizationApplyActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.et_zzmc)
    ClearEditText etZzmc;
    @Bind(R.id.et_zzfzr)
    ClearEditText etZzfzr;
    @Bind(R.id.et_zzrsfz)
    ClearEditText etZzrsfz;
    @Bind(R.id.et_zzms)
    ClearEditText etZzms;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Replaced on every submit; the validation returns and the response callbacks dismiss whatever
     * dialog the field holds at that moment.
     */
    ProgressDialog mDialog;
    public Context mContext;
    /**
     * Read from the launching Intent's extras and later handed to setResult as the result code
     * once the application succeeds.
     */
    private int key;
    /**
     * Written only by photlist and read by subMit: null when no image decodes, otherwise the
     * encoded images joined by '|'.
     */
    String photolistbase64;
    //  ====================拍照用到的======================
    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * The current image selection, shared by the grid adapter, the picker (as its preselection)
     * and photlist; the picker callback swaps in a new list object and passes it to the adapter.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_orgnization_apply_activity_add);
        ButterKnife.bind(this);
        // On API levels above 9 all thread checks are first switched off, but the policy set right
        // after replaces it, so logging of disk and network use on the main thread is what stays
        // in effect.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // A leaked SQLite cursor or an unclosed Closeable is logged when detected.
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
        tvTitle.setText("组织申请");
        // getExtras returns null when the starting Intent carries no extras, so callers must
        // supply an int under "key"; a missing key yields 0.
        key = getIntent().getExtras().getInt("key");
/*************************拍照部分初始化开始******************************************************/
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        // A four-column grid, matching the picker's span count of 4 set in onAddPicClick.
        recyclerView.setLayoutManager(manager);
        // The adapter reports add and delete taps back through onAddPicClickListener and is capped
        // at PhotoActivity.maxSelectNum, the same cap the picker gets.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
/*************************拍照部分初始化结束******************************************************/
    }

    /**
     * True for null, the empty string, or the literal text null in any letter case, e.g. "NULL".
     */
    public boolean isNull(String str) {
        return (str == null) || str.equals("") || str.equalsIgnoreCase("null");
    }

    private void initData() {
        // Prefills the responsible person and ID number from the cached user when one exists; an
        // empty cached value leaves that field untouched.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getName().equals("")) {

                etZzfzr.setText(mUserInfo.getName());
            }
            if (!mUserInfo.getIdnumber().equals("")) {

                etZzrsfz.setText(mUserInfo.getIdnumber());
            }
        }
    }

    /**
     * 提交
     */
    private void subMit() {
        // The dialog is shown before validation, so each early return below has to dismiss it
        // again.
        mDialog = DialogHelper.getProgressDialog(this, "正在添加");
        mDialog.show();
        TypeToken<ResultEntity<Tuc_pubwelorg>> mTypeToken = new TypeToken<ResultEntity<Tuc_pubwelorg>>() {
        };
        final Tuc_pubwelorg mData = new Tuc_pubwelorg();

        String Zzmc = etZzmc.getText().toString();
        String Zzfzr = etZzfzr.getText().toString();
        String Zzrsfz = etZzrsfz.getText().toString();
        String Zzms = etZzms.getText().toString();
        // Images are encoded before the checks below, so photolistbase64 is refreshed even when
        // validation then fails.
        photlist();

        if (Zzmc.equals("") || Zzmc == null) {
            MyToast.showToast("请填写组织名称", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        }
        mData.setOrgname(Zzmc);
        if (Zzfzr.equals("") || Zzfzr == null) {
            MyToast.showToast("请填写负责人姓名", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        }
        mData.setName(Zzfzr);
        if (Zzrsfz.equals("") || Zzrsfz == null) {
            MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        }
        // Beyond being non-empty, the ID number must pass IdcardValidator.isValidate18Idcard; a
        // failing value stops the submit with a toast.
        IdcardValidator iv = new IdcardValidator();

        if (!iv.isValidate18Idcard(Zzrsfz)) {
            MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        }
        mData.setIdnumber(Zzrsfz);
        if (Zzms.equals("") || Zzms == null) {
            MyToast.showToast("请填写组织描述", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            return;
        }
        mData.setIntro(Zzms);
        // If no image is selected this is null. Otherwise it holds the current selection
        // encoded.
        mData.setPic(photolistbase64);
        // The request runs asynchronously and its handler parses the reply as
        // ResultEntity<Tuc_pubwelorg> through the type token; failure, start and finish each
        // dismiss mDialog.
        BeanFactory.getMineModle().getPubwelorg_add(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelorg>>(mTypeToken) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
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
            public void onSuccess(ResultEntity<Tuc_pubwelorg> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only the results "ok" and "fail" are handled; any other result string shows no
                // message.
                if (data.getResult().equals("ok")) {
                    mDialog.dismiss();
                    LemonHello.getSuccessHello("提示", "公益组织申请成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    Intent intent = new Intent();
                                    // Returns key as the result code with an empty Intent, then
                                    // closes the form.
                                    setResult(key, intent);
                                    finish();
                                }
                            }))
                            .show(MineOrgnizationApplyActivity.this);

                } else if (data.getResult().equals("fail")) {
                    // The error dialog shows the server's errdesc and only hides itself, leaving
                    // the form open for another try.
                    LemonHello.getErrorHello("公益组织申请失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(MineOrgnizationApplyActivity.this);
                }
            }

        });
    }

    /**
     * Reached from the binder's debounced listeners for the two bound ids; the back text finishes
     * without sending anything.
     */
    @OnClick({R.id.bt_submit, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                subMit();
                break;

            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Only delegates; picker selections arrive through resultCallback, not here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //将图库中选择的图片变成list列表
    private void photlist() {

        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" +
                selectMedia.size());
        String photos = "";
        // Reset first so images from an earlier submit cannot carry over into this one.
        photolistbase64 = null;
        // An empty selection skips all encoding and leaves photolistbase64 null.
        if (selectMedia.size() > 0) {
            // Every path that fails to decode is skipped, so if none decode photos stays empty and
            // photolistbase64 stays null, the same as an empty selection.
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i)
                        .getPath());
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG quality 40 trades fidelity for a smaller upload. A path that does not
                // decode (decodeFile returns null) is skipped above.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);// 通俗理解就是图片质量压缩比
                // (压缩比为100%时，表示图片没有经过压缩操作，也即图片没有失真);
                byte[] bytes = stream.toByteArray();
                 // Each encoded image is put in front, followed by '|', which reverses the order:
                 // with A then B selected, photos becomes "A|" then "B|A|", and dropping the last
                 // character gives "B|A".
                 photos = new String(Base64Coder.encodeLines(bytes))+"|"+photos;   // 进行Base64位编码
            }


            // 去掉末尾多余的分隔符
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" +
                    photolistbase64);


        }
    }

/*****************************************拍照部分代码start********************************************************/
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        // type 0 opens the picker and type 1 removes the tapped image; other types are ignored.
        @Override
        public void onAddPicClick(int type, int position) {//点击RecyclerView项的点击事件，type=0是添加图片
            switch (type) {
                case 0:

                    // 进入相册
                    PhotoActivity.selectMode = FunctionConfig.MODE_MULTIPLE;
                    int selector = R.drawable.select_cb;
                    FunctionConfig config = new FunctionConfig();//创建类，传入参数
                    config.setType(PhotoActivity.selectType);
                    config.setCopyMode(PhotoActivity.copyMode);
                    config.setCompress(PhotoActivity.isCompress);//是否压缩
                    config.setEnablePixelCompress(true);//是否启用像素压缩
                    config.setEnableQualityCompress(true);//是否启用质量压缩
                    config.setMaxSelectNum(PhotoActivity.maxSelectNum);//最大图片选择数量
                    config.setSelectMode(PhotoActivity.selectMode);//选择模式
                    config.setShowCamera(PhotoActivity.isShow);//是否显示拍照
                    config.setEnablePreview(PhotoActivity.enablePreview);//是否启用预览功能
                    config.setEnableCrop(PhotoActivity.enableCrop);//是否启用裁剪功能
                    config.setPreviewVideo(PhotoActivity.isPreviewVideo);//是否可预览视频
                    config.setRecordVideoDefinition(1);//视频清晰度
                    config.setRecordVideoSecond(60);//视频秒数录制
                    config.setCropW(PhotoActivity.cropW);//裁剪宽
                    config.setCropH(PhotoActivity.cropH);//裁剪高
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);//是否显示序号
                    config.setCompressQuality(100);//压缩图片处理后的质量
                    config.setImageSpanCount(4);//列表每行显示个数
                    // Passing selectMedia lets the picker start from the images already chosen.
                    config.setSelectMedia(selectMedia);//保存已选中的图片
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);//压缩宽
                    config.setCompressH(PhotoActivity.compressH);//压缩高
                    // Theme colours apply only when PhotoActivity.theme is set, and the preview
                    // and bottom bar colours only when numbered check marks are off.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineOrgnizationApplyActivity.this, R.color.blue));//设置主题颜色
                        if (!PhotoActivity.isCheckNumMode) {
                            //设置预览文字颜色 设置完成文字颜色　设置预览底部背景颜色　设置外部背景色
                            config.setPreviewColor(ContextCompat.getColor(MineOrgnizationApplyActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineOrgnizationApplyActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineOrgnizationApplyActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineOrgnizationApplyActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // init must come before getPictureConfig().openPhoto so the picker opens with
                    // this configuration; its selection comes back through resultCallback.
                    PictureConfig.init(config);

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


    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Replaces the selection as a whole instead of merging, so the returned list is the
            // full new selection.
            selectMedia = resultList;
            Log.i("callBack_result", "" + selectMedia.size());
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

/*****************************************拍照部分代码end********************************************************/


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once, discarding typed text and selected images, and the
        // event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Keys other than Back reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
