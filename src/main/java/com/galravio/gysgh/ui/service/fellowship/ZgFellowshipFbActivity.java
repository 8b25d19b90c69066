/*
 * Runs a form for publishing a fellowship activity: three text inputs, start and end times, and a
 * grid of picked images. initUI wires every listener once onCreate has bound the views. Both times
 * come from one shared TimeSelector, and the start time can also be filled from ChoiceDateActivity
 * through onActivityResult. Images flow from the picture picker, configured from PhotoActivity's
 * static settings, into selectMedia and on to the grid adapter; photlist can turn that list into a
 * '|'-joined Base64 string. Submit checks five fields in order, builds a Tuc_memberfellowship and
 * posts it asynchronously, closing the screen only on an 'ok' result.
 */
package com.galravio.gysgh.ui.service.fellowship;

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
import android.widget.LinearLayout;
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
import com.galravio.gysgh.ui.service.fellowship.choicedate.ChoiceDateActivity;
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
import java.util.Calendar;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class ZgFellowshipFbActivity extends BaseActivity {



    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set to this in onCreate; the picture picker is opened with it.
     */
    public Context mContext;

    @Bind(R.id.service_zg_fellowshipfb_hdzt)
    ClearEditText service_zg_fellowshipfb_hdzt;
    @Bind(R.id.service_zg_fellowshipfb_start_time)
    TextView service_zg_fellowshipfb_start_time;
    @Bind(R.id.service_zg_fellowshipfb_linerlayout_sdate)
    LinearLayout service_zg_fellowshipfb_linerlayout_sdate;
    @Bind(R.id.service_zg_fellowshipfb_end_time)
    TextView service_zg_fellowshipfb_end_time;
    @Bind(R.id.service_zg_fellowshipfb_hdmd)
    ClearEditText service_zg_fellowshipfb_hdmd;
    @Bind(R.id.service_zg_fellowshipfb_content)
    ClearEditText service_zg_fellowshipfb_content;
    @Bind(R.id.service_zg_fellowshipfb_submit)
    Button service_zg_fellowshipfb_submit;

    /**
     * Rebuilt on each valid submit from the trimmed form text and handed to the request.
     */
    Tuc_memberfellowship mZgFellowshipCommand;

    /**
     * One selector serves both the start and end fields. It is built in initUI before either click
     * listener can fire.
     */
    TimeSelector timeSelector;

    ProgressDialog mDialog;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Media currently chosen in the picker. The picker callback replaces it wholesale and the
     * delete click shrinks it. It is passed back to the picker as its preselection and is read by
     * photlist.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();


    /**
     * Holds the result of photlist; stays null until that method runs with at least one selected
     * item.
     */
    String photolistbase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowshipfb);
        // Binding has to come right after setContentView, because initUI below dereferences the
        // bound views.
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // This later call replaces the permit-all policy set just above. The policy in effect
        // therefore logs disk and network access on this thread; penaltyLog only logs and blocks
        // nothing.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // Any leaked SQLite or closable object that is found is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // Assigned before initUI, because the picker launch in the add-picture listener uses
        // mContext.
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("联谊发布");
        service_zg_fellowshipfb_linerlayout_sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date comes back to onActivityResult.
                Intent intent = new Intent(ZgFellowshipFbActivity.this, ChoiceDateActivity.class);
                // Request code 1 is the code onActivityResult checks; the returned date lands in
                // the start-time text, not in the end-time text.
                startActivityForResult(intent, 1);
            }
        });

        // 时间选择器 ，自定义时间选择，不限制返回的时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The range spans a century each way around the current year: for year N the bounds are
        // (N-100)-01-01 00:01 and (N+100)-12-31 23:59. These bounds use the same minute-precision
        // form that submit later extends with seconds.
        timeSelector = new TimeSelector(this, null, (year - 100) + "-01-01 00:01", (year + 100) + "-12-31 23:59");

        service_zg_fellowshipfb_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show(service_zg_fellowshipfb_start_time,"1",ZgFellowshipFbActivity.this);
            }
        });

        service_zg_fellowshipfb_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An end time can only be chosen once the start field has non-empty text;
                // otherwise a toast appears and focus moves to the start field.
                String service_zg_fellowshipfb_start_string = service_zg_fellowshipfb_start_time.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(ZgFellowshipFbActivity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_start_time.requestFocus();
                } else {
                    timeSelector.show(service_zg_fellowshipfb_end_time, "2", ZgFellowshipFbActivity.this);
                }
            }
        });

        // Four columns. The adapter's cap and the picker's maximum both come from
        // PhotoActivity.maxSelectNum, so the grid and the picker allow the same number of items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);

        service_zg_fellowshipfb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before validation, whichever branch follows.
                CloseKeyBoard();
                String service_zg_fellowshipfb_hdzt_string = service_zg_fellowshipfb_hdzt.getText().toString().trim();
                String service_zg_fellowshipfb_start_string = service_zg_fellowshipfb_start_time.getText().toString().trim();
                String service_zg_fellowshipfb_end_time_string = service_zg_fellowshipfb_end_time.getText().toString().trim();
                String service_zg_fellowshipfb_hdmd_string = service_zg_fellowshipfb_hdmd.getText().toString().trim();
                String service_zg_fellowshipfb_content_string = service_zg_fellowshipfb_content.getText().toString().trim();


                // Checks run in form order and stop at the first empty field, which gets a toast
                // and focus. A request is built only when all five fields are non-empty.
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_hdzt_string)) {
                    Toast.makeText(ZgFellowshipFbActivity.this, "请输入活动主题", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_hdzt.requestFocus();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)) {
                    Toast.makeText(ZgFellowshipFbActivity.this, "请点击开始时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_start_time.requestFocus();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_end_time_string)) {
                    Toast.makeText(ZgFellowshipFbActivity.this, "请点击结束时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_end_time.requestFocus();
                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_hdmd_string)) {
                    Toast.makeText(ZgFellowshipFbActivity.this, "请输入活动目的", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_hdmd.requestFocus();

                } else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_content_string)) {
                    Toast.makeText(ZgFellowshipFbActivity.this, "请输入活动内容", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_content.requestFocus();
                } else {
                    //添加先建
                    mZgFellowshipCommand = new Tuc_memberfellowship();

                    mZgFellowshipCommand.setContent(service_zg_fellowshipfb_content_string);
                    mZgFellowshipCommand.setObjective(service_zg_fellowshipfb_hdmd_string);
                    mZgFellowshipCommand.setTitle(service_zg_fellowshipfb_hdzt_string);
                    // Appending ':00' adds seconds to minute-precision text, so an ending of 09:30
                    // is sent as 09:30:00; the end time gets the same treatment.
                    mZgFellowshipCommand.setSdate(service_zg_fellowshipfb_start_string + ":00");
                    mZgFellowshipCommand.setEdate(service_zg_fellowshipfb_end_time_string + ":00");

                    getMemberfellowship_add(mZgFellowshipCommand);
                }
            }
        });

    }

    /**
     * True for null, for the empty string and for the literal text null in any letter case. A
     * string of spaces counts as non-null, because nothing is trimmed here.
     */
    public boolean isNull(String s) {
        return (s == null || s.equals("") || s.equalsIgnoreCase("null"));
    }


    public void getMemberfellowship_add(final Tuc_memberfellowship mAddXjEntity) {
        // The TypeToken keeps the generic ResultEntity<Tuc_memberfellowship> type so the Gson
        // handler can parse the response into it.
        TypeToken<ResultEntity<Tuc_memberfellowship>> typeToken = new TypeToken<ResultEntity<Tuc_memberfellowship>>() {
        };
        BeanFactory.getServiceModle().getMemberfellowship_add(this, mAddXjEntity, new
                GsonHttpResponseHandler<ResultEntity<Tuc_memberfellowship>>
                        (typeToken) {
                    @Override
                    public void onFailure(Throwable failure) {
                        super.onFailure(failure);
                        // On a transport or parse failure, the failure's message is shown and the
                        // form keeps its input for another try.
                        Toast.makeText(ZgFellowshipFbActivity.this, failure.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog spans the request: onStart shows it, onFinish
                        // dismisses it, and onSuccess also dismisses it first.
                        LoadingDialog.show(ZgFellowshipFbActivity.this, "正在添加...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_memberfellowship> usrNumsEntity) {
                        super.onSuccess(usrNumsEntity);
                        LoadingDialog.dismiss();
                        // Only 'ok' closes the screen; 'fail' shows the server's errdesc text; any
                        // other result value leaves the form open with no message.
                        if (usrNumsEntity.getResult().equals("ok")) {
                            Toast.makeText(ZgFellowshipFbActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (usrNumsEntity.getResult().equals("fail")) {
                            Toast.makeText(ZgFellowshipFbActivity.this, usrNumsEntity.getResponse().getErrdesc
                                    (), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called from onCreate after initUI, but its body is empty.
     */
    private void initData() {
    }

    /**
     * The generated binder attaches this to a debounced listener on the back label. It finishes
     * without the custom transition that the hardware back key uses.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes with the hold/fade_exit animation pair and returns true,
        // so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.hold, R.anim.fade_exit);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every view in the window shares one window token, so using service_zg_fellowshipfb_hdzt's
     * token hides the keyboard whichever field had focus.
     */
    public void CloseKeyBoard() {
        service_zg_fellowshipfb_hdzt.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(service_zg_fellowshipfb_hdzt.getWindowToken(), 0);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//0代表添加图片 1删除图片
            switch (type) {
                case 0:
                    // Both theme branches pick the same checkbox drawable.
                    int selector;
                    if (PhotoActivity.theme) {
                        selector = R.drawable.select_cb;
                    } else {
                        selector = R.drawable.select_cb;
                    }
                    // Most settings copy static values from PhotoActivity, so the picker here
                    // behaves as configured there. The fixed values are full compress quality,
                    // 60-second video recording and a four-column grid.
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

                    // Passing the current list lets the picker open with the earlier choices
                    // already marked.
                    config.setSelectMedia(selectMedia);

                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);


                    // 先初始化参数配置，再启动PictureSelector
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(ZgFellowshipFbActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor
                                    (ContextCompat.getColor(ZgFellowshipFbActivity.this, R.color.white));
                            config.setCompleteColor
                                    (ContextCompat.getColor(ZgFellowshipFbActivity.this, R.color.white));
                            config.setPreviewBottomBgColor
                                    (ContextCompat.getColor(ZgFellowshipFbActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(ZgFellowshipFbActivity.this, R.color.blue));
                        }
                    }

                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // init comes before openPhoto, which uses the config set here; the chosen
                    // media come back through resultCallback.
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
            // The returned list replaces selectMedia, so later deletes and photlist work on
            // exactly what the picker returned.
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
        // Only request code 1 from the date row with RESULT_OK is handled; a cancelled pick leaves
        // the start time unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            service_zg_fellowshipfb_start_time.setText(data.getStringExtra("date"));
        }

    }


    /**
     * 方  法：图片压缩
     * 参  数：无
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // With nothing selected, photolistbase64 keeps its previous value.
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Each image is decoded from its path and re-encoded as JPEG at quality 40 before
                // Base64 encoding.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();
                // Each new image goes in front with a trailing '|', so the order reverses: for
                // images A then B the string becomes 'A|' and then 'B|A|'.
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;

            }
            // Dropping the last character removes the trailing '|', so 'B|A|' becomes 'B|A'.
            photolistbase64 = photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }


    }
}
