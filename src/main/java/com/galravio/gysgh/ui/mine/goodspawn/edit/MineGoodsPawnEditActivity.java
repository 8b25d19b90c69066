/*
 * Edits an existing member pawn record. The record arrives in the launching intent, its values
 * prefill the form, and the user can pick pictures into a four-column grid. On submit the form
 * text is checked field by field and copied, with the original id, into a new Tuc_memberpawn. The
 * picked images are JPEG-compressed, encoded with Base64Coder and joined into one string, and the
 * entity is sent through BeanFactory's mine model. A success or error dialog follows, success
 * closes the screen, and every onDestroy posts MemberGoodsPawnEditEvent on the default EventBus.
 */
package com.galravio.gysgh.ui.mine.goodspawn.edit;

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
import com.galravio.gysgh.ui.mine.goodspawn.evenbus.MemberGoodsPawnEditEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:会员管理-典当修改 页面
 */
public class MineGoodsPawnEditActivity extends BaseActivity {
    /**
     * Set to the activity in onCreate; the picture picker is opened with it, so it must be
     * assigned before any add-picture click.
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
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * 提交数据时用到的-图片字符串集合
     */
    String photolistbase64;
    /**
     * 待修改的典当 -实体类
     */
    Tuc_memberpawn mEntity;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * 图片容器
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * 提交修改 -实体类
     */
    private Tuc_memberpawn mMemberPawnEntity;
    /**
     * 对话框
     */
    ProgressDialog mDialog;
    // 图片属性
    private GridImageAdapter adapter;
    // 图片操作接口实现
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 opens the picker and type 1 removes the picture at position; any other type
            // does nothing. The picker settings are read from PhotoActivity's static fields on
            // each click, so changing those fields changes this screen's picker too.
            switch (type) {
                case 0:
                    // 点击添加图片跳转
                    int icon = R.drawable.select_cb;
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
                    // Compression quality 100 and a picker grid of four columns are fixed here,
                    // while limits such as maxSelectNum come from PhotoActivity.
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // The current selection is handed to the config; whatever the picker returns
                    // replaces selectMedia as a whole in resultCallback rather than being appended
                    // to it.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);

                    // Theme colours apply only when PhotoActivity.theme is set, and the preview,
                    // complete and bottom bar colours only when numbered checking is also off.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineGoodsPawnEditActivity.this, R.color.blue));

                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(MineGoodsPawnEditActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineGoodsPawnEditActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineGoodsPawnEditActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineGoodsPawnEditActivity.this, R.color.blue));
                        }
                    }

                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(icon);
                    }
                    // The config is installed with init before the picker opens, so every setter
                    // above has to run first.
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
            // selectMedia now refers to the picker's returned list, which is also handed to the
            // adapter; photlist encodes from selectMedia when submit is pressed.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the bound ids can be found, and bind runs
        // before initUI, which reads the bound fields.
        setContentView(R.layout.mine_goods_pawn_activity_edit);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // This thread policy is the one left in force after onCreate: disk reads, disk writes and
        // network access on this thread are logged, not blocked, which covers the image decoding
        // photlist does on submit.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // A leaked SQLite object or an unclosed Closeable is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        mContext = this;
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("典当修改");

        //初始化 intro数据
        mEntity = (Tuc_memberpawn) getIntent().getExtras().getSerializable("entity");

        // The launching intent must carry a Tuc_memberpawn under the key entity; its values
        // prefill each field here and its id is reused on submit.
        service_goods_pawn_activity_add_title.setText(mEntity.getTitle());
        service_goods_pawn_activity_add_shipway.setText(mEntity.getShipway());
        service_goods_pawn_activity_add_price.setText(mEntity.getPrice());
        service_goods_pawn_activity_add_address.setText(mEntity.getAddress());
        service_goods_pawn_activity_add_conactname.setText(mEntity.getConactname());
        service_goods_pawn_activity_add_phone.setText(mEntity.getPhone());
        service_goods_pawn_activity_add_qq.setText(mEntity.getQq());
        service_goods_pawn_activity_add_intro.setText(mEntity.getIntro());

        //图片属性

        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The grid's add limit uses the same PhotoActivity.maxSelectNum as the picker config, so
        // both agree on the largest number of pictures.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);


    }

    public boolean isNull(String str) {
        if (str == null || str.equals("") || str.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }


    private void initData() {

    }

    public void setData() {
    }

    @OnClick({R.id.tv_back, R.id.service_goods_pawn_activity_add_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The progress dialog is shown before validation, so each failed check dismisses it
            // before returning; the first failing check wins, its field takes focus and later
            // checks are not run.
            case R.id.service_goods_pawn_activity_add_submit:
                //数据合法性校验
                mDialog = DialogHelper.getProgressDialog(this, "正在修改");
                mDialog.show();
                CloseKeyBoard();

                // Every value is trimmed, so a field holding only spaces is checked and sent as an
                // empty string, for example "  " becomes "".
                String service_goods_pawn_activity_add_title_string = service_goods_pawn_activity_add_title.getText().toString().trim();
                String service_goods_pawn_activity_add_shipway_string = service_goods_pawn_activity_add_shipway.getText().toString().trim();
                String service_goods_pawn_activity_add_price_string = service_goods_pawn_activity_add_price.getText().toString().trim();
                String service_goods_pawn_activity_add_address_string = service_goods_pawn_activity_add_address.getText().toString().trim();
                String service_goods_pawn_activity_add_conactname_string = service_goods_pawn_activity_add_conactname.getText().toString().trim();
                String service_goods_pawn_activity_add_phone_string = service_goods_pawn_activity_add_phone.getText().toString().trim();
                // QQ has no check below and is sent as typed, even when empty.
                String service_goods_pawn_activity_add_qq_string = service_goods_pawn_activity_add_qq.getText().toString().trim();
                String service_goods_pawn_activity_add_intro_string = service_goods_pawn_activity_add_intro.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_title_string)) {
                    Toast.makeText(this, "请输入物品名称", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_title.requestFocus();
                    mDialog.dismiss();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_shipway_string)) {
                    Toast.makeText(this, "请输入邮寄方式", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_shipway.requestFocus();
                    mDialog.dismiss();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_price_string)) {
                    Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_price.requestFocus();
                    mDialog.dismiss();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_price_string)) {
                    Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_price.requestFocus();
                    mDialog.dismiss();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_address_string)) {
                    Toast.makeText(this, "请输入地点", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_address.requestFocus();
                    mDialog.dismiss();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_conactname_string)) {
                    Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_conactname.requestFocus();
                    mDialog.dismiss();
                    return;
                }

                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_phone_string)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_phone.requestFocus();
                    mDialog.dismiss();
                    return;

                }
                // The format check runs only after the empty check passes, so an empty phone gets
                // the input prompt rather than the format message.
                if (!MobileEmailYz.isMobile(service_goods_pawn_activity_add_phone_string)) {
                    Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_phone.requestFocus();
                    mDialog.dismiss();
                    return;

                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_intro_string)) {
                    Toast.makeText(this, "请输入物品描述", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_intro.requestFocus();
                    mDialog.dismiss();
                    return;
                }
                // A fresh entity is filled from the form instead of editing mEntity; fields not
                // set here stay as a new Tuc_memberpawn has them.
                mMemberPawnEntity = new Tuc_memberpawn();
                mMemberPawnEntity.setTitle(service_goods_pawn_activity_add_title_string);
                mMemberPawnEntity.setShipway(service_goods_pawn_activity_add_shipway_string);
                mMemberPawnEntity.setPrice(service_goods_pawn_activity_add_price_string);
                mMemberPawnEntity.setAddress(service_goods_pawn_activity_add_address_string);
                mMemberPawnEntity.setConactname(service_goods_pawn_activity_add_conactname_string);
                mMemberPawnEntity.setPhone(service_goods_pawn_activity_add_phone_string);
                mMemberPawnEntity.setQq(service_goods_pawn_activity_add_qq_string);
                mMemberPawnEntity.setIntro(service_goods_pawn_activity_add_intro_string);
                // The id is the only value carried over from the record passed in.
                mMemberPawnEntity.setId(mEntity.getId());
                // photlist must run before setPic because it fills photolistbase64. With no
                // pictures selected it sets that field to null.
                photlist();
                mMemberPawnEntity.setPic(photolistbase64);

                // The progress dialog stays up until one of the request's callbacks dismisses it.
                getEemberpawn_add(mMemberPawnEntity);

                break;
        }
    }

    @SuppressWarnings("serial")
    public void getEemberpawn_add(Tuc_memberpawn mAddXjEntity) {

        // The anonymous TypeToken subclass keeps the full generic type
        // ResultEntity<Tuc_memberpawn> at runtime, which the Gson handler needs to parse the
        // response into that type; a plain class literal would lose the type argument.
        TypeToken<ResultEntity<Tuc_memberpawn>> typeToken = new TypeToken<ResultEntity<Tuc_memberpawn>>() {
        };
        // The request goes out through the mine model's edit call with this activity as context;
        // each of the four callbacks below dismisses mDialog.
        BeanFactory.getMineModle()
                .getMemberpawn_edit(MineGoodsPawnEditActivity.this, mAddXjEntity,
                        new GsonHttpResponseHandler<ResultEntity<Tuc_memberpawn>>(typeToken) {
                            @Override
                            public void onFailure(Throwable t) {
                                super.onFailure(t);
                                // The throwable's message is shown as it is, with no fallback
                                // text.
                                Toast.makeText(MineGoodsPawnEditActivity.this, t.getMessage(),
                                        Toast.LENGTH_SHORT).show();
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
                            public void onSuccess(ResultEntity<Tuc_memberpawn> data) {
                                super.onSuccess(data);
                                LoadingDialog.dismiss();
                                mDialog.dismiss();
                                // Result ok shows a success dialog whose button closes the screen;
                                // fail shows the server's errdesc and keeps the form open; any
                                // other result shows nothing.
                                if (data.getResult().equals("ok")) {
                                    LemonHello.getSuccessHello("提示",
                                            "修改成功")
                                            .addAction(new LemonHelloAction("我知道了",
                                                    new LemonHelloActionDelegate() {
                                                        @Override
                                                        public void onClick(
                                                                LemonHelloView helloView,
                                                                LemonHelloInfo helloInfo,
                                                                LemonHelloAction helloAction) {
                                                            helloView.hide();
                                                            // Finishing here leads to onDestroy, which posts the
                                                            // edit event.
                                                            finish();
                                                        }
                                                    }))
                                            .show(MineGoodsPawnEditActivity.this);

                                } else if (data.getResult().equals("fail")) {
                                    LemonHello.getErrorHello("修改失败",
                                            data.getResponse().getErrdesc())
                                            .addAction(new LemonHelloAction("我知道了",
                                                    new LemonHelloActionDelegate() {
                                                        @Override
                                                        public void onClick(
                                                                LemonHelloView helloView,
                                                                LemonHelloInfo helloInfo,
                                                                LemonHelloAction helloAction) {
                                                            // Only the dialog is hidden, so the user can correct
                                                            // the form and submit again.
                                                            helloView.hide();
                                                        }
                                                    }))

                                            .show(MineGoodsPawnEditActivity.this);

                                }

                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片转化成BASE 64 编码字符串集合 发送到服务器保存
     */
    private void photlist() {
        // Each picked file is decoded, compressed to JPEG at quality 40 and encoded; each encoding
        // is put in front of the text so far with a trailing bar, so the result is in reverse pick
        // order. For pictures A then B, photos goes from a| to b|a|, and cutting the last bar
        // gives b|a.
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // Reset first so a submit with no pictures, or none that decode, sends null rather than
        // the previous submit's text.
        photolistbase64 = null;
        //根据图片的路径获取图片对象，并将图片对象进行BASE64编码成字符串
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                // 处理图片给予压缩
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i)
                        .getPath());
                // decodeFile gives null for a path it cannot read or decode; such a picture is
                // left out instead of failing the submit.
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //第二个参数： 压缩质量（0-100）
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                byte[] btImage = baos.toByteArray();
                photos = new String(Base64Coder.encodeLines(btImage)) + "|"
                        + photos;
            }
            //去掉字符串最后的一个"|"
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }
    }


    public void CloseKeyBoard() {
        service_goods_pawn_activity_add_title.clearFocus();
        // The title field's window token belongs to the whole window, so hiding by it closes the
        // keyboard whichever field had focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(service_goods_pawn_activity_add_title.getWindowToken(), 0);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is reported as handled and finishes the activity without the default handling.
        // Other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the edit succeeded, failed or was left with back, so
        // subscribers learn that the screen closed, not that the record changed.
        EventBus.getDefault().post(new MemberGoodsPawnEditEvent());
    }
}
