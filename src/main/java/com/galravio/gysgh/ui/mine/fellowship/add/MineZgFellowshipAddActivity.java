/*
 * Form screen for posting a social activity with a title, start and end time, objective, content
 * and optional images. onCreate binds the views, sets StrictMode policies and calls initUI, which
 * wires the time pickers, the image grid and the submit button. Picker results replace
 * selectMedia, and the grid's delete action removes entries from it. On submit the five fields are
 * checked in order, photlist turns the selected images into one base64 string, and
 * getMemberfellowship_add posts a Tuc_memberfellowship. The progress dialog mDialog is shared by
 * the submit handler, validation and response callbacks, and on an "ok" result the activity
 * returns key as its result code and closes.
 */
package com.galravio.gysgh.ui.mine.fellowship.add;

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
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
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
import java.util.Calendar;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 *  联谊活动添加
 */
public class MineZgFellowshipAddActivity extends BaseActivity {

    /**
     * Set to this in onCreate and passed to the image picker, so it is null until onCreate has
     * run.
     */
    public Context mContext;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_zg_fellowshipfb_hdzt)
    ClearEditText service_zg_fellowshipfb_hdzt;
    @Bind(R.id.service_zg_fellowshipfb_start_time)
    TextView service_zg_fellowshipfb_start_time;
    @Bind(R.id.service_zg_fellowshipfb_end_time)
    TextView service_zg_fellowshipfb_end_time;
    @Bind(R.id.service_zg_fellowshipfb_hdmd)
    ClearEditText service_zg_fellowshipfb_hdmd;
    @Bind(R.id.service_zg_fellowshipfb_content)
    ClearEditText service_zg_fellowshipfb_content;
    @Bind(R.id.service_zg_fellowshipfb_submit)
    Button service_zg_fellowshipfb_submit;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Rebuilt on every submit that passes validation; it holds only the values of that attempt.
     */
    Tuc_memberfellowship mZgFellowshipCommand;

    /**
     * Read from the launching intent's extras in initUI and later passed to setResult as the
     * result code when a submit succeeds.
     */
    private int key;

    /**
     * One selector serves both time fields; each click passes the target TextView, so the chosen
     * time goes into that field.
     */
    TimeSelector timeSelector;
    /**
     * Created anew by each submit click, then dismissed by a failed check or by the request
     * callbacks.
     */
    ProgressDialog mDialog;

    /**
     * The later StrictMode thread policy replaces the permitAll one, so the policy in force only
     * logs disk and network access. The VM policy also only logs a leaked SQLite object or
     * closable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_zg_fellowship_activity_add);
        // Binding must come before initUI, which sets listeners on the bound fields.
        ButterKnife.bind(this);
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
        tvTitle.setText("联谊发布");
        Bundle bundle = getIntent().getExtras();
        // getInt gives 0 when the extras have no "key" entry.
        key = bundle.getInt("key");

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // The selectable range runs from New Year of the year one hundred before the current one
        // to the last minute of the year one hundred after it. With the current year Y, the bounds
        // are "(Y-100)-01-01 00:01" and "(Y+100)-12-31 23:59".
        timeSelector = new TimeSelector(MineZgFellowshipAddActivity.this, null, (year - 100) + "-01-01 00:01", (year + 100) + "-12-31 23:59");

        service_zg_fellowshipfb_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show(service_zg_fellowshipfb_start_time,"1",MineZgFellowshipAddActivity.this);
            }
        });

        service_zg_fellowshipfb_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker opens only after the start field has text, so an end time is
                // never chosen first.
                String service_zg_fellowshipfb_start_string = service_zg_fellowshipfb_start_time.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(MineZgFellowshipAddActivity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_start_time.requestFocus();
                } else {
                    timeSelector.show(service_zg_fellowshipfb_end_time,"2",MineZgFellowshipAddActivity.this);
                }

            }
        });


        // Four columns, laid out vertically, for the selected images and the add button.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(MineZgFellowshipAddActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        /*************************************添加图片***********************************************/
        adapter = new GridImageAdapter(MineZgFellowshipAddActivity.this, onAddPicClickListener);
        // The grid's cap matches the picker's maxSelectNum, so the grid and the picker allow the
        // same number of images.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
        /*************************************添加图片***********************************************/

        service_zg_fellowshipfb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseKeyBoard();
                // The dialog is shown before validation, so each failing branch below must dismiss
                // it itself.
                mDialog = DialogHelper.getProgressDialog(MineZgFellowshipAddActivity.this, "正在添加");
                mDialog.show();
                String service_zg_fellowshipfb_hdzt_string = service_zg_fellowshipfb_hdzt.getText().toString().trim();
                String service_zg_fellowshipfb_start_string = service_zg_fellowshipfb_start_time.getText().toString().trim();
                String service_zg_fellowshipfb_end_time_string = service_zg_fellowshipfb_end_time.getText().toString().trim();
                String service_zg_fellowshipfb_hdmd_string = service_zg_fellowshipfb_hdmd.getText().toString().trim();
                String service_zg_fellowshipfb_content_string = service_zg_fellowshipfb_content.getText().toString().trim();

                // Checks run in screen order and stop at the first empty field, so only one toast
                // shows per click and focus moves to that field.
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_hdzt_string)) {
                    Toast.makeText(MineZgFellowshipAddActivity.this, "请输入活动主题", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_hdzt.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(MineZgFellowshipAddActivity.this, "请点击开始时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_start_time.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_end_time_string)) {
                    Toast.makeText(MineZgFellowshipAddActivity.this, "请点击结束时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_end_time.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_hdmd_string)) {
                    Toast.makeText(MineZgFellowshipAddActivity.this, "请输入活动目的", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_hdmd.requestFocus();
                    mDialog.dismiss();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_content_string)) {
                    Toast.makeText(MineZgFellowshipAddActivity.this, "请输入活动内容", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_content.requestFocus();
                    mDialog.dismiss();
                } else {

                    // Must run before setPic: it refreshes photolistbase64 from the current
                    // selection. With no images selected, photolistbase64 is null.
                    photlist();
                    mZgFellowshipCommand = new Tuc_memberfellowship();
                    mZgFellowshipCommand.setPic(photolistbase64);
                    mZgFellowshipCommand.setContent(service_zg_fellowshipfb_content_string);
                    mZgFellowshipCommand.setObjective(service_zg_fellowshipfb_hdmd_string);
                    mZgFellowshipCommand.setTitle(service_zg_fellowshipfb_hdzt_string);
                    // Each time text gets ":00" appended as the seconds part before it is sent.
                    mZgFellowshipCommand.setSdate(service_zg_fellowshipfb_start_string+":00");
                    mZgFellowshipCommand.setEdate(service_zg_fellowshipfb_end_time_string+":00");
                    getMemberfellowship_add(mZgFellowshipCommand);
                }

            }
        });
    }

    /**
     * Treats null, "" and the literal text "null" in any letter case as empty; "NULL" returns true
     * and " " returns false.
     */
    public boolean isNull(String text) {
        return (text == null || text.equals("") || text.equalsIgnoreCase("null"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {

    }

    /**
     * Bound to the back view by the generated view binder, which also debounces the click.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    /**
     * Back finishes the activity directly. Other keys reach the default handling.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The hide request uses the window token of the title field. That token belongs to the whole
     * window, so the keyboard closes whichever field had focus.
     */
    public void CloseKeyBoard() {
        service_zg_fellowshipfb_hdzt.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(service_zg_fellowshipfb_hdzt.getWindowToken(), 0);
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type, so the handler can parse the
     * response as ResultEntity<Tuc_memberfellowship>.
     */
    public void getMemberfellowship_add(Tuc_memberfellowship mAddXjEntity) {

        TypeToken<ResultEntity<Tuc_memberfellowship>> typeToken = new TypeToken<ResultEntity<Tuc_memberfellowship>>() {
        };
        BeanFactory.getMineModle().getMemberfellowship_add(this, mAddXjEntity, new GsonHttpResponseHandler<ResultEntity<Tuc_memberfellowship>>(typeToken) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // The error's message is shown as it is, then the progress dialog closes so the
                // form can be used again.
                Toast.makeText(MineZgFellowshipAddActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.dismiss();
            }

            @Override
            public void onFinish() {
                // Every outcome path dismisses mDialog, so the dialog from the submit click never
                // stays on screen after the request ends.
                super.onFinish();
                LoadingDialog.dismiss();
                mDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_memberfellowship> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                mDialog.dismiss();
                // Only "ok" and "fail" get a dialog. For any other result the progress dialogs
                // close and the form stays open.
                if (data.getResult().equals("ok")) {
                    mDialog.dismiss();
                    LemonHello.getSuccessHello("提示", "提交成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    Intent intent = new Intent();
                                    // The result code is the key from the launching intent, and
                                    // the intent carries no extras.
                                    MineZgFellowshipAddActivity.this.setResult(key, intent);
                                    finish();
                                }
                            }))
                            .show(MineZgFellowshipAddActivity.this);
                } else if (data.getResult().equals("fail")) {
                    // The server's errdesc text is the error message. Closing this dialog leaves
                    // the form filled, so the user can correct it and submit again.
                    LemonHello.getErrorHello("提交失败", data.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(MineZgFellowshipAddActivity.this);
                }
            }

        });

    }



    /*****************************添加图片************************************************/
    private GridImageAdapter adapter;
    /**
     * The current image selection: the picker's result replaces it and the grid's delete action
     * removes from it. photlist reads it on submit.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    private ArrayList<String> selectedList = new ArrayList<String>();

    /**
     * The grid calls this with type 0 for the add cell and type 1 with an item position for a
     * delete. Other types do nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    //定义图标
                    int selector = R.drawable.select_cb;

                    FunctionConfig config = new FunctionConfig();
                    // Most picker settings come from static fields of PhotoActivity, so this
                    // screen's picker behaves as that class configures.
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
                    // The current selection is passed in so that the picker opens with it.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);

                    // Theme colours apply only when PhotoActivity.theme is set. The preview and
                    // bottom-bar colours apply only when check-number mode is also off.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineZgFellowshipAddActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(MineZgFellowshipAddActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineZgFellowshipAddActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineZgFellowshipAddActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineZgFellowshipAddActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }

                    // Init must come before getPictureConfig, which opens the picker with this
                    // config and reports back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);

                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    // The whole grid is refreshed, not just the removed item, so the positions of
                    // later items match the list again.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The returned list becomes the entire selection and is not added to the old one.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Written only by photlist and read right after it for setPic, so it always reflects the
     * selection at submit time.
     */
    String photolistbase64;

    /**
     * Each image that decodes is compressed to JPEG at quality 40, base64-encoded and put in front
     * of the earlier ones with a "|" after it. Files that fail to decode are skipped. For images A
     * then B, photos becomes "B|A|", which is sent as "B|A", so the sent order is the reverse of
     * selection.
     */
    private void photlist() {

        Log.d("selectMedia",   "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // An empty selection skips all decoding and sends no picture.
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();

                // Each image's bytes are held in memory only until they are encoded, but the
                // growing string keeps the encoded form of every image at once.
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }
            // drop the trailing separator; null if no image could be decoded
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64",   "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        } else {
            photolistbase64 = null;
        }
    }
}
