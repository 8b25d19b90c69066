/*
 * Lets a member edit an existing fellowship activity record and send the change to the server.
 * onCreate sets the layout and binds the views. initUI then reads the record passed under "entity"
 * in the launching Intent's extras, fills the form, and wires two date pickers, an image grid and
 * the submit button. Submitting checks the five text fields in order and stops at the first empty
 * one with a toast; otherwise it builds a new record from the form plus the original id and hands
 * it to getMemberfellowship_update. A success reply shows a dialog whose button closes the screen,
 * and onDestroy posts FellowShipEditEvent on the default EventBus.
 */
package com.galravio.gysgh.ui.mine.fellowship.edit;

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
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipEditEvent;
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
import org.greenrobot.eventbus.EventBus;

/**
 * 联谊编辑
 */
public class MineZgFellowshipEditActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; the picture picker is opened with it, so it must be set
     * before any add-photo tap.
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
     * One picker instance serves both date fields; the TextView to fill is passed on each show
     * call.
     */
    TimeSelector timeSelector;
    String photolistbase64;

    /**
     * The record being edited, read from the Intent; only its id goes into the update, and every
     * other value sent is taken from the form.
     */
    Tuc_memberfellowship mEntity;
    /**
     * Rebuilt on each submit that passes validation and replaced on the next one.
     */
    Tuc_memberfellowship mZgFellowshipCommand;
    /**
     * Created anew on every submit click; each validation branch dismisses it again, otherwise the
     * network callbacks close it.
     */
    ProgressDialog mDialog;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Media shown in the grid. It is passed to the picker as already selected, replaced wholesale
     * by the picker's result, and shortened by delete taps.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_zg_fellowship_activity_edit);
        // Binding must follow setContentView, because the binder looks up every view in the layout
        // just set and fails if one is missing.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        // This replaces the permit-all policy just set, so disk and network access on this thread
        // is still allowed but is logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        // A leaked SQLite or Closeable object is logged when it is detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().build());
        mContext = this;
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("联谊修改");
        // The launching screen must put the record under the key entity; with no extras, or no
        // such entry, this line or the next throws.
        mEntity= (Tuc_memberfellowship) getIntent().getExtras().getSerializable("entity");
        service_zg_fellowshipfb_hdzt.setText(mEntity.getTitle());
        service_zg_fellowshipfb_start_time.setText(mEntity.getSdate());
        service_zg_fellowshipfb_end_time.setText(mEntity.getEdate());
        service_zg_fellowshipfb_hdmd.setText(mEntity.getObjective());
        service_zg_fellowshipfb_content.setText(mEntity.getContent());
        /************时间选择器*****/
        final Calendar c = Calendar.getInstance();
        int pYear = c.get(Calendar.YEAR);
        int pMonth = c.get(Calendar.MONTH);
        int pDay = c.get(Calendar.DAY_OF_MONTH);
        int pHour = c.get(Calendar.HOUR_OF_DAY);
        int pMinute = c.get(Calendar.MINUTE);
        // With current year Y, dates from Y-100-01-01 00:01 to Y+100-12-31 23:59 can be picked;
        // for example, with Y at 2000 the range runs from 1900 to 2100.
        timeSelector = new TimeSelector(MineZgFellowshipEditActivity.this, null, (pYear-100)+"-01-01 00:01", (pYear+100)+"-12-31 23:59");
        service_zg_fellowshipfb_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show(service_zg_fellowshipfb_start_time,"1",MineZgFellowshipEditActivity.this);
            }
        });
        service_zg_fellowshipfb_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed start text is checked with IsNull; if that reports it empty, a toast
                // asks for a start time, focus moves to the start field and the picker is not
                // shown.
                String service_zg_fellowshipfb_start_string=service_zg_fellowshipfb_start_time.getText().toString().trim();
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)){
                    Toast.makeText(MineZgFellowshipEditActivity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_start_time.requestFocus();
                }else{
                    timeSelector.show(service_zg_fellowshipfb_end_time,"2",MineZgFellowshipEditActivity.this);
                }
            }
        });
        /***************照片的显示*/
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is an instance field initialised when the activity is constructed,
        // so it is already set by the time onCreate runs this line.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The grid's cap uses the same PhotoActivity.maxSelectNum as the picker's setMaxSelectNum,
        // so both limits agree.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
        /**************点击修改***********/
        service_zg_fellowshipfb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保证键盘处于非打开状态，如果状态是打开的，则隐藏软键盘
                CloseKeyBoard();
                mDialog = DialogHelper.getProgressDialog(MineZgFellowshipEditActivity.this,"正在修改");
                mDialog.show();
                String service_zg_fellowshipfb_hdzt_string=service_zg_fellowshipfb_hdzt.getText().toString().trim();
                String service_zg_fellowshipfb_start_string=service_zg_fellowshipfb_start_time.getText().toString().trim();
                String service_zg_fellowshipfb_end_time_string=service_zg_fellowshipfb_end_time.getText().toString().trim();
                String service_zg_fellowshipfb_hdmd_string=service_zg_fellowshipfb_hdmd.getText().toString().trim();
                String service_zg_fellowshipfb_content_string=service_zg_fellowshipfb_content.getText().toString().trim();
                // Fields are checked top to bottom and only the first empty one is reported; for
                // example, with title and content both blank, only the title toast appears and
                // focus goes to the title field.
                if (MobileEmailYz.IsNull(service_zg_fellowshipfb_hdzt_string)){
                    Toast.makeText(MineZgFellowshipEditActivity.this,"请输入活动主题",Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_hdzt.requestFocus();
                    mDialog.dismiss();
                }
                else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_start_string)){
                    Toast.makeText(MineZgFellowshipEditActivity.this,"请点击开始时间",Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_start_time.requestFocus();
                    mDialog.dismiss();
                }
                else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_end_time_string)){
                    Toast.makeText(MineZgFellowshipEditActivity.this,"请点击结束时间",Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_end_time.requestFocus();
                    mDialog.dismiss();
                }
                else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_hdmd_string)){
                    Toast.makeText(MineZgFellowshipEditActivity.this,"请输入活动目的",Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_hdmd.requestFocus();
                    mDialog.dismiss();
                }
                else if (MobileEmailYz.IsNull(service_zg_fellowshipfb_content_string)){
                    Toast.makeText(MineZgFellowshipEditActivity.this,"请输入活动内容",Toast.LENGTH_SHORT).show();
                    service_zg_fellowshipfb_content.requestFocus();
                    mDialog.dismiss();
                }
                else{
                    // A fresh record is sent instead of mEntity, so only these five values and the
                    // id are set on it; other values of the original record are not copied over.
                    mZgFellowshipCommand=new Tuc_memberfellowship();
                    mZgFellowshipCommand.setContent(service_zg_fellowshipfb_content_string);
                    mZgFellowshipCommand.setObjective(service_zg_fellowshipfb_hdmd_string);
                    mZgFellowshipCommand.setTitle(service_zg_fellowshipfb_hdzt_string);
                    mZgFellowshipCommand.setSdate(service_zg_fellowshipfb_start_string);
                    mZgFellowshipCommand.setEdate(service_zg_fellowshipfb_end_time_string);
                    mZgFellowshipCommand.setId(mEntity.getId());
                    getMemberfellowship_update(mZgFellowshipCommand);
                }
            }
        });
    }
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 添加照片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // The position for type 1 comes from the adapter and indexes selectMedia directly.
            switch (type) {
                case 0:
                    // 进入相册
                    int selector = R.drawable.select_cb;
                    // Most picker options are read from PhotoActivity's static fields, so changing
                    // those changes this screen's picker too.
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
                    config.setSelectMedia(selectMedia);//之前已经选择过的照片
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    // Colour overrides apply only when PhotoActivity.theme is set; in check-number
                    // mode the preview and bottom-bar colours are left at their defaults.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(MineZgFellowshipEditActivity.this, R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(MineZgFellowshipEditActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(MineZgFellowshipEditActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(MineZgFellowshipEditActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(MineZgFellowshipEditActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType)
                        config.setCheckedBoxDrawable(selector);

                    // The config is rebuilt and installed on every add tap, so each open reflects
                    // the current selectMedia.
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
            // selectMedia is replaced rather than appended to; the next picker open passes this
            // list back as already selected.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the full generic type
     * ResultEntity<Tuc_memberfellowship>, which Gson needs to parse the reply into that shape.
     */
    public void getMemberfellowship_update(Tuc_memberfellowship mAddXjEntity) {
        TypeToken<ResultEntity<Tuc_memberfellowship>> typeToken = new TypeToken<ResultEntity<Tuc_memberfellowship>>() {
        };
        BeanFactory.getMineModle().getMemberfellowship_update(this, mAddXjEntity,
                new GsonHttpResponseHandler<ResultEntity<Tuc_memberfellowship>>(typeToken) {
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // On failure the exception message is shown as a toast and the progress
                        // dialog is closed; the form stays open for another try.
                        Toast.makeText(MineZgFellowshipEditActivity.this,error.getMessage(), Toast.LENGTH_SHORT).show();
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
                        // On finish both the shared LoadingDialog and this screen's dialog are
                        // closed, whatever the outcome.
                        LoadingDialog.dismiss();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_memberfellowship> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        mDialog.dismiss();
                        // Only the result strings ok and fail produce a dialog; any other value
                        // leaves the screen as it is with no message.
                        if (data.getResult().equals("ok")) {
                            mDialog.dismiss();
                            LemonHello.getSuccessHello("提示", "修改成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                            // The screen closes only after the user acknowledges
                                            // success, which leads to onDestroy posting the edit
                                            // event.
                                            finish();
                                        }
                                    })).show(MineZgFellowshipEditActivity.this);
                        } else if (data.getResult().equals("fail")) {
                            // The failure dialog shows the server's errdesc, and its button only
                            // hides the dialog, so the edited form stays open.
                            LemonHello.getErrorHello("修改失败", data.getResponse().getErrdesc())
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            helloView.hide();
                                        }
                                    })).show(MineZgFellowshipEditActivity.this);
                        }
                    }
                });
    }

    private void initData() {

    }

    /**
     * Reached through the binder's debounced listener on the back text view.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the screen. Other keys fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The title field's window token is used because the token belongs to the whole window, so the
     * keyboard is hidden whichever field opened it.
     */
    public void CloseKeyBoard(){
        //保证键盘处于非打开状态，如果状态是打开的，则隐藏软键盘
        service_zg_fellowshipfb_hdzt.clearFocus(); //清除焦点
        InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(service_zg_fellowshipfb_hdzt.getWindowToken(), 0);  // 隐藏输入法
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos="";
        if (selectMedia.size()>0){
            for (int i=0;i<selectMedia.size();i++){
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();
                String base64Content = new String(Base64Coder.encodeLines(bytes));
                photos = base64Content+"|"+photos;
            }
            photolistbase64=photos.substring(0,photos.length()-1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every exit: after a saved edit, a back press or a failed
        // save alike, so a subscriber cannot tell from the event alone whether anything changed.
        EventBus.getDefault().post(new FellowShipEditEvent());
    }
}
