/*
 * Edits an existing help application. It reads the entity passed in the launching intent's extras
 * and pre-fills the amount, cause and remark fields and both radio choices. It also offers a
 * four-column grid for picking pictures. Radio clicks update the bflb and isPublic strings that
 * are sent later. The submit click runs setData, which base64-encodes the selected pictures
 * through photlist, checks the amount, fills a MineDifHelpEntityEdit and passes it to the model's
 * getDifficulthelp_edit call. The response callback shows either a success dialog that closes the
 * screen or an error dialog with the server's description, and a DifficultyHelpEditEvent is posted
 * whenever the activity is destroyed.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.edit;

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
import com.galravio.gysgh.ui.mine.difficultyhelp.edit.entity.MineDifHelpEntityEdit;
import com.galravio.gysgh.ui.mine.difficultyhelp.evenbus.DifficultyHelpEditEvent;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.Base64Coder;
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
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

public class MineHelpApplyEditActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind(this) in onCreate and are null before that.
     */
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cash)
    RadioButton cash;
    @Bind(R.id.bx)
    RadioButton bx;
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
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Created in initUI with onAddPicClickListener; it shows the selected pictures.
     */
    private GridImageAdapter adapter;
    ProgressDialog mDialog;
    public Context mContext;
    /**
     * Sent as helpway; it holds "1" or "3", is set from the entity in initUI, and is changed by
     * cash and bx clicks.
     */
    public String bflb = "1";
    /**
     * Sent as ispublic, either "true" or "false".
     */
    public String isPublic = "true";
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * The pictures chosen so far. resultCallback replaces the whole list, delete clicks shrink it,
     * it is handed to the picker as the preselection, and photlist reads it.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which finds views in this content.
        setContentView(R.layout.mine_help_apply_activity_edit);
        ButterKnife.bind(this);

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Replaces the thread policy set just above: disk reads, disk writes and network use on
        // this thread are logged, not blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        // A leaked SQLite object or unclosed Closeable is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build());

        // Kept for the picker's openPhoto call.
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶修改");
        // Needs the intent's extras to hold a DifHelpEntity under "entity". getExtras() returns
        // null when there are no extras, and the cast fails for any other type.
        mEntity = (DifHelpEntity) this.getIntent().getExtras().getSerializable("entity");

        etSqje.setText(mEntity.getAmount());
        etZpyy.setText(mEntity.getCause());
        etBzinfo.setText(mEntity.getRemark());


        // getIspublic and getHelpway must not return null. Any ispublic value other than "true"
        // checks nopublic. Any helpway other than "1" checks bx, so helpway "2" becomes bflb "3".
        if (mEntity.getIspublic().equals("true")) {
            ispublic.setChecked(true);
            isPublic = "true";
        } else {
            nopublic.setChecked(true);
            isPublic = "false";
        }
        if (mEntity.getHelpway().equals("1")) {
            cash.setChecked(true);
            bflb = "1";
        } else {
            bx.setChecked(true);
            bflb = "3";
        }

        // 图片选择
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field set when the object is built, so it already exists here
        // even though it is declared further down.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Caps the grid at the same maximum that the picker config uses.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns true for null, "" or "null" in any letter case, e.g. "NULL".
     */
    public boolean isNull(String str) {
        return (str == null || str.equals("") || str
                .equalsIgnoreCase("null")) ? true : false;
    }

    private void initData() {
    }

    /**
     * Called only by the submit click. The progress dialog is shown first, and each path below
     * dismisses it again.
     */
    public void setData() {
        mDialog = DialogHelper.getProgressDialog(MineHelpApplyEditActivity.this, "正在修改");
        mDialog.show();
        // The anonymous subclass keeps the full generic type so the response can be parsed into
        // nested ResultEntity and ListPageEntity objects.
        TypeToken<ResultEntity<ListPageEntity<MineDifHelpEntityEdit>>> token = new TypeToken<ResultEntity<ListPageEntity<MineDifHelpEntityEdit>>>() {
        };
        MineDifHelpEntityEdit mData = new MineDifHelpEntityEdit();
        String sqje = etSqje.getText().toString();
        String zpyy = etZpyy.getText().toString();
        String bzxx = etBzinfo.getText().toString();
         // Runs before validation, so pictures are re-encoded even when the amount check fails.
         // With no pictures selected, photolistbase64 is null.
         photlist();

        // If MobileEmailYz.IsNull accepts the amount, the user gets a toast and focus, and nothing
        // is sent.
        if (MobileEmailYz.IsNull(sqje)) {
            MyToast.showToast("请填写申请金额", Toast.LENGTH_SHORT);
            mDialog.dismiss();
            etSqje.requestFocus();
        } else {
            // Only the exact text "0" is rejected here; "0.0" or "00" go on to be sent.
            if (sqje.equals("0")) {
                MyToast.showToast("请填写申请金额", Toast.LENGTH_SHORT);
                mDialog.dismiss();
                etSqje.requestFocus();
                return;
            } else {
                mData.setAmount(sqje);
            }
            mData.setAmount(sqje);
            // The entity's id tells the server which record this edit replaces.
            mData.setId(mEntity.getId());
            // Either the joined picture text from photlist or null when no selected file decoded.
            mData.setPic(photolistbase64);
            mData.setRemark(bzxx);
            mData.setHelpway(bflb);
            mData.setCause(zpyy);
            mData.setIspublic(isPublic);
            // The request is sent with this activity as context, and the handler below receives
            // its outcome.
            BeanFactory.getMineModle().getDifficulthelp_edit(this
                    , mData
                    , new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MineDifHelpEntityEdit>>>(token) {
                        @Override
                        public void onFailure(Throwable error) {
                            super.onFailure(error);
                            // The failure's message is shown as a toast.
                            MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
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
                            LoadingDialog.dismiss();
                            mDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(ResultEntity<ListPageEntity<MineDifHelpEntityEdit>> data) {
                            super.onSuccess(data);
                            LoadingDialog.dismiss();
                            mDialog.dismiss();
                            // Only "ok" and "fail" are handled; any other result closes the
                            // dialogs and shows nothing. getResult must not be null.
                            if (data.getResult().equals("ok")) {
                                mDialog.dismiss();
                                LemonHello.getSuccessHello("提示", "修改成功")
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                helloView.hide();
                                                // Closing the screen here also leads to onDestroy,
                                                // which posts the edit event.
                                                MineHelpApplyEditActivity.this.finish();
                                            }
                                        })).show(MineHelpApplyEditActivity.this);
                            } else if (data.getResult().equals("fail")) {
                                // The server's errdesc becomes the dialog text, and the screen
                                // stays open for another try.
                                LemonHello.getErrorHello("修改失败", data.getResponse().getErrdesc())
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                helloView.hide();
                                            }
                                        })).show(MineHelpApplyEditActivity.this);
                            }
                        }
                    }
            );
        }
    }

    /**
     * One handler serves all six bound views. The radio cases only record a string; nothing is
     * sent until submit.
     */
    @OnClick({R.id.tv_back, R.id.bt_submit, R.id.cash, R.id.bx, R.id.ispublic, R.id.nopublic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                setData();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.cash:
                // These values match the mapping initUI uses, so reloading the same entity
                // restores the same choice.
                bflb = "1";
                break;
            case R.id.bx:
                bflb = "3";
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
     * 拍照
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 opens the picker; type 1 deletes the picture at position.
            switch (type) {
                case 0:
                    // 进入相册 以下是例子：用不到的api可以不写
                    int selector = R.drawable.select_cb;
                    // Most settings are copied from PhotoActivity's static fields, so this picker
                    // behaves like the one there. Quality is fixed at 100 and the grid at four
                    // columns.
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
                    config.setEnableCrop(PhotoActivity.enableCrop);//裁剪
                    config.setPreviewVideo(PhotoActivity.isPreviewVideo);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(PhotoActivity.cropW);
                    config.setCropH(PhotoActivity.cropH);
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // Passes the current picks so that they appear already selected when the
                    // picker opens.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);

                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineHelpApplyEditActivity.this, R.color.blue));

                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(MineHelpApplyEditActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineHelpApplyEditActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineHelpApplyEditActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineHelpApplyEditActivity.this, R.color.blue));
                        }

                    }

                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // init stores the config that getPictureConfig returns, so it must run before
                    // openPhoto.
                    PictureConfig.init(config);

                    // Picked items arrive in resultCallback.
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

    // 设置回调LocalMedia 里面包括了图片、视频、音频的所有信息
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The returned list replaces selectMedia, so later deletes and photlist act on it.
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

    /**
     * Written only by photlist and read by setData.
     */
    String photolistbase64;

    /**
     * 将文件转换为图片的base64的字符串
     */
    private void photlist() {
        // Images are prepended, so the text lists them in the reverse of selectMedia order.
        String photos = "";
        // Reset on every call so that pictures sent earlier do not carry over after all selections
        // are removed.
        photolistbase64 = null;
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                // 用BitmapFactory decode一个file拿到bitmap
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                // decodeFile returns null for a missing or non-image file, and such an entry is
                // skipped without adding a separator.
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Every picture is re-encoded as JPEG at quality 40 before encoding, whatever its
                // original format.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);// 质量压缩到40%
                byte[] buffer = baos.toByteArray();
                // For pictures A then B, photos goes "" → "A|" → "B|A|".
                photos = new String(Base64Coder.encodeLines(buffer)) + "|" + photos;
            }
            // Drops the trailing "|" left by the first image added. For A then B, "B|A|" becomes
            // "B|A". If no image was added, the field stays null.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen without saving, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set in initUI; setData reads its id.
     */
    DifHelpEntity mEntity;

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted every time onDestroy runs, whether after a save, a back tap or the back key.
        EventBus.getDefault().post(new DifficultyHelpEditEvent());
    }
}
