/*
 * Screen that collects a pawn listing (title, shipping way, price, address, contact, phone, QQ,
 * description and pictures), checks it and posts it to the server. onCreate sets the layout, binds
 * the views, reads a result key from the launching Intent and sets up a four-column picture grid.
 * Pictures chosen through the picker callback are kept in selectMedia. On submit, onClick
 * validates the fields in order, builds a Tuc_memberpawn, turns the pictures into one Base64
 * string through photlist and hands the entity to getEemberpawn_add. A success reply shows a
 * confirmation whose button returns key as the result code and closes the screen.
 */
package com.galravio.gysgh.ui.mine.goodspawn.add;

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
import android.view.inputmethod.InputMethodManager;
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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.DialogHelper;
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
 * Bound fields below are package-visible because the generated binder in this package assigns them
 * directly.
 */
public class MineGoodsPawnAddActivity extends BaseActivity {
    /**
     * Set to this in onCreate and later used as the context for opening the picture picker.
     */
    public Context mContext;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_goods_pawn_activity_add_title)
    ClearEditText service_goods_pawn_activity_add_title;
    @Bind(R.id.service_goods_pawn_activity_add_shipway)
    ClearEditText service_goods_pawn_activity_add_shipway;
    @Bind(R.id.service_goods_pawn_activity_add_price)
    ClearEditText service_goods_pawn_activity_add_price;
    @Bind(R.id.service_goods_pawn_activity_add_address)
    ClearEditText service_goods_pawn_activity_add_address;
    @Bind(R.id.service_goods_pawn_activity_add_conactname)
    ClearEditText service_goods_pawn_activity_add_conactname;
    @Bind(R.id.service_goods_pawn_activity_add_phone)
    ClearEditText service_goods_pawn_activity_add_phone;
    @Bind(R.id.service_goods_pawn_activity_add_qq)
    ClearEditText service_goods_pawn_activity_add_qq;
    @Bind(R.id.service_goods_pawn_activity_add_intro)
    ClearEditText service_goods_pawn_activity_add_intro;
    @Bind(R.id.service_goods_pawn_activity_add_submit)
    Button service_goods_pawn_activity_add_submit;
    /**
     * A new progress dialog is created on each submit; the validation branches and the request
     * callbacks dismiss it.
     */
    ProgressDialog mDialog;
    /**
     * Read from the launching Intent's extras and sent back as the result code after a successful
     * add; getInt gives 0 when the extra is absent.
     */
    private int key;
    private Tuc_memberpawn mMemberPawnEntity;
    private ArrayList<String> selectedList = new ArrayList<String>();
    private GridImageAdapter adapter;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Current picture selection. The picker callback replaces this list, the delete action removes
     * from it, and photlist reads it on submit.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_goods_pawn_activity_add);

        // On API levels above 9, this first permits all operations on this thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // This call replaces the permit-all thread policy set just above, so disk reads, disk
        // writes and network use on this thread are detected and logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // A leaked SQLite or Closeable object is logged when it is detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // Binding has to follow setContentView, because the binder looks up each view in the
        // inflated layout. initUI and every click path rely on the bound fields being set.
        ButterKnife.bind(this);
        mContext = this;
        initUI();
        initData();
    }

    /**
     * 初始化头部
     */
    private void initUI() {
        // 头部
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("典当发布");

        // The launching Intent must carry extras: getExtras gives null without them, and getInt is
        // then called on that result.
        Bundle bundle = this.getIntent().getExtras();
        key = bundle.getInt("key");
        // Pictures are laid out in four columns in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The adapter reports add and delete taps through onAddPicClickListener. Its cap uses the
        // same PhotoActivity.maxSelectNum as the picker config, so the grid and the picker agree
        // on the limit.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns true for null, for the empty string and for the word null in any letter case, so
     * both "" and "NULL" count as empty. The text is compared as given and is not trimmed.
     */
    public boolean isNull(String str) {//判断是否是空
        if (str == null) return true;
        return (str.equals("") || str.equalsIgnoreCase("null"));
    }


    /**
     * 初始化数据
     */
    private void initData() {


    }

    /**
     * 设置数据
     */
    public void setData() {

    }

    /**
     * Back closes the screen. Submit shows a progress dialog and hides the keyboard, then checks
     * the trimmed fields in a fixed order and stops at the first failure with a toast and focus on
     * that field. QQ is never checked, so it may be sent empty.
     */
    @OnClick({R.id.tv_back, R.id.service_goods_pawn_activity_add_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.service_goods_pawn_activity_add_submit:
                mDialog = DialogHelper.getProgressDialog(this, "正在添加");
                mDialog.show();
                CloseKeyBoard();
                // Every field is trimmed before any check, so surrounding spaces never reach the
                // checks or the entity.
                String service_goods_pawn_activity_add_title_string = service_goods_pawn_activity_add_title.getText().toString().trim();
                String service_goods_pawn_activity_add_shipway_string = service_goods_pawn_activity_add_shipway.getText().toString().trim();
                String service_goods_pawn_activity_add_price_string = service_goods_pawn_activity_add_price.getText().toString().trim();
                String service_goods_pawn_activity_add_address_string = service_goods_pawn_activity_add_address.getText().toString().trim();
                String service_goods_pawn_activity_add_conactname_string = service_goods_pawn_activity_add_conactname.getText().toString().trim();
                String service_goods_pawn_activity_add_phone_string = service_goods_pawn_activity_add_phone.getText().toString().trim();
                String service_goods_pawn_activity_add_qq_string = service_goods_pawn_activity_add_qq.getText().toString().trim();
                String service_goods_pawn_activity_add_intro_string = service_goods_pawn_activity_add_intro.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_title_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入物品名称", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_title.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_shipway_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入邮寄方式", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_shipway.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_price_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_price.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_price_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_price.requestFocus();

                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_address_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入地点", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_address.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_conactname_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_conactname.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_phone_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_phone.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.isMobile(service_goods_pawn_activity_add_phone_string) == false) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_phone.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_intro_string)) {
                    Toast.makeText(MineGoodsPawnAddActivity.this, "请输入物品描述", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_intro.requestFocus();
                    mDialog.dismiss();
                } else {
                    // Reached only when all checks pass. The entity carries the trimmed strings as
                    // entered, with the price kept as text.
                    mMemberPawnEntity = new Tuc_memberpawn();
                    mMemberPawnEntity.setTitle(service_goods_pawn_activity_add_title_string);
                    mMemberPawnEntity.setShipway(service_goods_pawn_activity_add_shipway_string);
                    mMemberPawnEntity.setPrice(service_goods_pawn_activity_add_price_string);
                    mMemberPawnEntity.setAddress(service_goods_pawn_activity_add_address_string);
                    mMemberPawnEntity.setConactname(service_goods_pawn_activity_add_conactname_string);
                    mMemberPawnEntity.setPhone(service_goods_pawn_activity_add_phone_string);
                    mMemberPawnEntity.setQq(service_goods_pawn_activity_add_qq_string);
                    mMemberPawnEntity.setIntro(service_goods_pawn_activity_add_intro_string);
                    // photlist must run before setPic because it is what fills photolistbase64.
                    // With no pictures selected it sets the field to null.
                    photlist();
                    mMemberPawnEntity.setPic(photolistbase64);
                    getEemberpawn_add(mMemberPawnEntity);
                }

                break;
        }
    }

    /**
     * Sends the entity through the mine model, with this activity as the context. The anonymous
     * TypeToken keeps the generic reply type, so Gson can parse the body into a ResultEntity of
     * Tuc_memberpawn.
     */
    public void getEemberpawn_add(Tuc_memberpawn mAddXjEntity) {
        TypeToken<ResultEntity<Tuc_memberpawn>> typeToken = new TypeToken<ResultEntity<Tuc_memberpawn>>() {
        };
        BeanFactory.getMineModle().getMemberpawn_add(this, mAddXjEntity,
                new GsonHttpResponseHandler<ResultEntity<Tuc_memberpawn>>(typeToken) {
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // On failure, the error's message is shown as a toast and the progress
                        // dialog is closed.
                        Toast.makeText(MineGoodsPawnAddActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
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
                        // Both dialogs are dismissed again here, which covers replies that reach
                        // neither result branch in onSuccess.
                        LoadingDialog.dismiss();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_memberpawn> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();

                        mDialog.dismiss();
                        // Only the literal results ok and fail lead to a dialog; any other value
                        // leaves the screen open with no message.
                        if (data.getResult().equals("ok")) {
                            mDialog.dismiss();
                            LemonHello.getSuccessHello("提示", "添加成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                            Intent intent = new Intent();
                                            // key goes back to the caller as the result code, with
                                            // an empty Intent, before the screen closes.
                                            setResult(key, intent);
                                            MineGoodsPawnAddActivity.this.finish();
                                        }
                                    })).show(MineGoodsPawnAddActivity.this);
                        } else if (data.getResult().equals("fail")) {
                            // Shows the server's error description while the form stays filled, so
                            // the user can correct it and submit again.
                            LemonHello.getErrorHello("添加失败", data.getResponse().getErrdesc())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                        }
                                    })).show(MineGoodsPawnAddActivity.this);

                        }


                    }
                });

    }

    /**
     * Type 0 from the adapter opens the picker configured below; type 1 deletes the picture at the
     * given position.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    // 进入相册
                    int selector = R.drawable.select_cb;
                    // Most picker settings come from PhotoActivity's static fields, so changing
                    // them there changes this screen too. The current selection is handed to the
                    // config through setSelectMedia.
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
                    // 60s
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


                    // Theme colours apply only when PhotoActivity.theme is set, and the preview
                    // and bottom-bar colours only outside numbered-check mode.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineGoodsPawnAddActivity.this, R.color.blue)); // 设置主题颜色
                        if (!PhotoActivity.isCheckNumMode) {// 是否是数字选择风格
                            config.setPreviewColor(ContextCompat.getColor(MineGoodsPawnAddActivity.this, R.color.white));// 预览文字颜色
                            config.setCompleteColor(ContextCompat.getColor(MineGoodsPawnAddActivity.this, R.color.white));// 完成文字颜色
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineGoodsPawnAddActivity.this, R.color.blue));// 预览底部背景色
                            config.setBottomBgColor(ContextCompat.getColor(MineGoodsPawnAddActivity.this, R.color.blue));// 底部背景色
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }

                    // init must come before getPictureConfig, which then opens the picker and
                    // reports the user's choice to resultCallback.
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

            // The picker's list replaces the selection outright, so deselecting a picture in the
            // picker also drops it here.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");

            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
/**
 * Result of photlist: Base64 images joined by "|", or null when no picture was selected or none
 * could be decoded.
 */
String photolistbase64;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * Resets photolistbase64 to null, then decodes each selected path to a bitmap, compresses it
     * as JPEG at quality 40 and Base64-encodes the bytes. Each encoding is put in front of the
     * earlier ones, so the order is reversed: pictures A then B give "A|" then "B|A|", and
     * trimming the last character leaves "B|A".
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        photolistbase64 = null;
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                // Paths that do not decode to a bitmap, such as videos, are skipped.
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                //格式、质量，输出到流
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }

            // Drops the one trailing "|". If no image was added, the field stays null.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }

    }


    /**
     * Drops focus from the title field and hides the soft keyboard for the window that field
     * belongs to. It runs on submit before the fields are read.
     */
    public void CloseKeyBoard() {
        service_goods_pawn_activity_add_title.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(service_goods_pawn_activity_add_title.getWindowToken(), 0);
    }

    // 按键响应，在activity里重写此方法
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns true, so no further handling of
        // that key takes place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        // Other keys fall through to default handling.
        return super.onKeyDown(keyCode, event);
    }

}
