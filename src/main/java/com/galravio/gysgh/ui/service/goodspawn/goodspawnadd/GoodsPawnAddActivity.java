/*
 * Screen for publishing a pawn listing: the user fills in eight text fields, picks images and
 * submits them to the service. onCreate binds the views, then initUI sets the title bar and a
 * four-column image grid whose adapter reports taps to onAddPicClickListener. Adding opens the
 * picker, whose result reaches resultCallback and becomes selectMedia, the list shared by the
 * grid, by deletion and by photlist. On submit, onClick checks the fields in order and stops at
 * the first failure; otherwise it fills a Tuc_memberpawn, lets photlist encode the images into it
 * and hands it to getEemberpawn_add, which closes the screen when the server answers ok.
 */
package com.galravio.gysgh.ui.service.goodspawn.goodspawnadd;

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
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GoodsPawnAddActivity extends BaseActivity {
    /**
     * Set to this in onCreate and later passed to openPhoto as the context for the picker.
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
     * Built anew on each submit that passes every check, so a failed earlier attempt leaves
     * nothing behind in it.
     */
    private Tuc_memberpawn mMemberPawnEntity;
    private GridImageAdapter adapter;
    /**
     * Filled by photlist and read immediately afterwards in onClick; null means there is no image
     * to send.
     */
    String photolistbase64;


    private ArrayList<String> selectedList = new ArrayList<>();

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Current image selection: it is replaced wholesale by each picker result, shrunk by deletes
     * in the grid, put into the picker config and encoded by photlist on submit.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();

    ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_goods_pawn_activity_add);
        // permitAll lifts every thread check for the main thread on API levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // setThreadPolicy replaces the thread's whole policy, so after onCreate the main thread
        // runs under this one, where disk and network access are detected and only logged, never
        // blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // Any leaked SQLite object or Closeable is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());

        mContext = this;
        // Binding must come before initUI, which dereferences the bound views at once.
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("典当发布");
        // Four-column grid; the adapter gets the add/delete callback and the same selection cap,
        // PhotoActivity.maxSelectNum, that the picker config receives.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Null, the empty string and the literal text "null" in any letter case all count as absent,
     * e.g. "NULL" returns true; nothing is trimmed here, so " " returns false.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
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
            case R.id.service_goods_pawn_activity_add_submit:
                // The keyboard is hidden before validation runs, whichever way the checks end.
                CloseKeyBoard();
                // Every input is read and trimmed up front, so the stored values lose outer
                // spaces, e.g. " Bob " is sent as "Bob".
                String service_goods_pawn_activity_add_title_string = service_goods_pawn_activity_add_title.getText().toString().trim();
                String service_goods_pawn_activity_add_shipway_string = service_goods_pawn_activity_add_shipway.getText().toString().trim();
                String service_goods_pawn_activity_add_price_string = service_goods_pawn_activity_add_price.getText().toString().trim();
                String service_goods_pawn_activity_add_address_string = service_goods_pawn_activity_add_address.getText().toString().trim();
                String service_goods_pawn_activity_add_conactname_string = service_goods_pawn_activity_add_conactname.getText().toString().trim();
                String service_goods_pawn_activity_add_phone_string = service_goods_pawn_activity_add_phone.getText().toString().trim();
                String service_goods_pawn_activity_add_qq_string = service_goods_pawn_activity_add_qq.getText().toString().trim();
                String service_goods_pawn_activity_add_intro_string = service_goods_pawn_activity_add_intro.getText().toString().trim();




                // Checks run in form order and return at the first failure, showing that field's
                // message and moving focus to it; the QQ field has no check and may be sent empty.
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_title_string)) {
                    Toast.makeText(this, "请输入物品名称", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_title.requestFocus();
                    return;
                }

                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_shipway_string)) {
                    Toast.makeText(this, "请输入邮寄方式", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_shipway.requestFocus();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_price_string)) {
                    Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_price.requestFocus();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_price_string)) {
                    Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_price.requestFocus();
                    return;
                }
                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_address_string)) {
                    Toast.makeText(this, "请输入地点", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_address.requestFocus();
                    return;
                }

                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_conactname_string)) {
                    Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_conactname.requestFocus();
                    return;
                }

                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_phone_string)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_phone.requestFocus();
                    return;
                }
                // The phone must pass both the presence check and MobileEmailYz.isMobile; a number
                // that is present but rejected gets its own message.
                if (!MobileEmailYz.isMobile(service_goods_pawn_activity_add_phone_string)) {
                    Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_phone.requestFocus();
                    return;
                }

                if (MobileEmailYz.IsNull(service_goods_pawn_activity_add_intro_string)) {
                    Toast.makeText(this, "请输入物品描述", Toast.LENGTH_SHORT).show();
                    service_goods_pawn_activity_add_intro.requestFocus();
                    return;
                }
               else {
                    // Reached only when every check above has passed.
                    mMemberPawnEntity = new Tuc_memberpawn();
                    mMemberPawnEntity.setTitle(service_goods_pawn_activity_add_title_string);
                    mMemberPawnEntity.setShipway(service_goods_pawn_activity_add_shipway_string);
                    mMemberPawnEntity.setPrice(service_goods_pawn_activity_add_price_string);
                    mMemberPawnEntity.setAddress(service_goods_pawn_activity_add_address_string);
                    mMemberPawnEntity.setConactname(service_goods_pawn_activity_add_conactname_string);
                    mMemberPawnEntity.setPhone(service_goods_pawn_activity_add_phone_string);
                    mMemberPawnEntity.setQq(service_goods_pawn_activity_add_qq_string);
                    mMemberPawnEntity.setIntro(service_goods_pawn_activity_add_intro_string);
                    // photlist must run before setPic, which reads the field it fills; with no
                    // images, or none that decode, pic is set to null.
                    photlist();
                    mMemberPawnEntity.setPic(photolistbase64);
                    // The request is asynchronous: onClick returns at once and the outcome arrives
                    // in the handler's callbacks.
                    getEemberpawn_add(mMemberPawnEntity);
                }
                break;
        }
    }

    /**
     * Posts the entity through the service model. The anonymous TypeToken subclass keeps the
     * generic type ResultEntity<Tuc_memberpawn> at runtime, so the Gson handler can parse the
     * reply into it.
     */
    public void getEemberpawn_add(Tuc_memberpawn mAddXjEntity) {

        TypeToken<ResultEntity<Tuc_memberpawn>> typeToken = new TypeToken<ResultEntity<Tuc_memberpawn>>() {
        };
        BeanFactory.getServiceModle().getMemberpawn_add(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Tuc_memberpawn>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // The error's message is shown and the screen stays open with the form intact, so
                // the user can submit again.
                Toast.makeText(GoodsPawnAddActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown when the request starts and stays up until a dismiss
                // below.
                LoadingDialog.show(GoodsPawnAddActivity.this, "正在添加...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_memberpawn> data) {
                super.onSuccess(data);
                // The dialog is dismissed here as well as in onFinish, so the success path closes
                // it without relying on onFinish.
                LoadingDialog.dismiss();
                // Only "ok" closes the screen; "fail" shows the server's errdesc text, and any
                // other result value leaves the screen open with no message.
                if (data.getResult().equals("ok")) {
                    Toast.makeText(GoodsPawnAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    GoodsPawnAddActivity.this.finish();
                } else if (data.getResult().equals("fail")) {
                    Toast.makeText(GoodsPawnAddActivity.this, data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Grid callback: type 0 opens the picker, type 1 deletes the item at position, and any other
     * type does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0://添加

                    int selector = R.drawable.select_cb;

                    // Most picker settings are copied from PhotoActivity's static fields, so
                    // images here are picked the way that screen is configured; only the literals
                    // set here, such as quality 100 and four columns, are fixed for this screen.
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
                    config.setCropW(PhotoActivity.cropW);//首选项设定裁剪输出宽度
                    config.setCropH(PhotoActivity.cropH);
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);
                    config.setCompressQuality(100);//0~ 100
                    config.setImageSpanCount(4);
                    config.setSelectMedia(selectMedia);

                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);//压缩输出照片宽度
                    config.setCompressH(PhotoActivity.compressH);

                    // Theme colours apply only when PhotoActivity.theme is on, and the preview,
                    // complete and bottom colours only when number-check mode is also off.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(GoodsPawnAddActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(GoodsPawnAddActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(GoodsPawnAddActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(GoodsPawnAddActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(GoodsPawnAddActivity.this, R.color.blue));
                        }
                    }

                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // init must come before getPictureConfig so that openPhoto uses this config;
                    // the chosen media come back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                case 1://删除
                    // Removes the entry from selectMedia, the list photlist later encodes, then
                    // redraws the grid.
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's result replaces the selection rather than adding to it, so it must hold
            // the whole new selection.
            selectMedia = resultList;

            Log.i("callBack_result", selectMedia.size() + "");

            if (selectMedia != null) {

                // The grid is given the new list and redrawn, so it shows exactly what submit will
                // encode.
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
     * Encodes every selected image as Base64 and joins them with "|". Each image is decoded from
     * its file, recompressed as JPEG at quality 40 and put in front of the string built so far, so
     * the final order is the reverse of selectMedia. With images A then B, the loop yields "B|A|".
     * photolistbase64 is null when no image is selected or none can be decoded.
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        photolistbase64 = null;
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                // decodeFile loads the whole image into memory before it is recompressed; a file
                // that fails to decode is skipped with no message to the user.
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                byte[] bytes = baos.toByteArray();
                // 将图象质量压缩到40%
                // 用Base64Encoder类编码字节数据
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }
            // Cuts the single trailing "|" left by the loop, e.g. "B|A|" becomes "B|A". photos is
            // empty when no image could be decoded.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }
    }

    /**
     * Clears focus from the title field and hides the soft keyboard using that field's window
     * token; all fields share one window, so the keyboard closes whichever field held it.
     */
    public void CloseKeyBoard() {
        service_goods_pawn_activity_add_title.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(service_goods_pawn_activity_add_title.getWindowToken(), 0);
    }

    /**
     * Back is consumed and closes the screen itself. Other keys reach the default handling.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // The fade-in and hold animations are applied after finish, so only the back key
            // closes the screen with this transition.
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
