/*
 * Form screen for publishing a public-welfare project: the user fills in text fields, picks four
 * times in a fixed order, chooses who launches the project and attaches pictures, then submit
 * validates the form and posts it. onCreate binds the views, initUI sets up the picture grid and
 * the time pickers, and initData prefills the ID number from the cached user. Radio clicks set
 * fqjg and zzid, which subMit copies into the request; the organisation option fetches zzid from
 * another screen. Pictures flow from the picker callback into selectMedia, and photlist turns them
 * into one base64 string just before upload.
 */
package com.galravio.gysgh.ui.service.publicservice;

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
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.IdcardValidator;
import com.galravio.gysgh.ui.utils.MobileEmailYz;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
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

/**
 * 发布公益项目
 */

public class AddPublicProjectActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    /**
     * Backs the picture grid plus its add tile; it is built in initUI and fed by resultCallback.
     */
    private GridImageAdapter adapter;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Holds the selected pictures as JPEG base64 joined with '|', newest first. It is set only by
     * photlist, and is null when no picture is selected.
     */
    String photolistbase64;
    ProgressDialog mDialog;

    /**
     * Set to this in onCreate; the picture picker is opened with it.
     */
    public Context mContext;
    /**
     * Defaults to "1", so a submit with no radio tap sends the first option; it is sent as the
     * project's ctype.
     */
    String fqjg = "1";//发起机构   1个人 2行业机构 3组织机构 4个会
    /**
     * Stays empty unless the organisation option returns an id through onActivityResult; the other
     * three options reset it.
     */
    String zzid = "";//组织id

    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Current picture selection: handed to the picker as the starting selection, replaced
     * wholesale by resultCallback, shrunk by delete taps and read by photlist.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Handles grid taps: type 0 is the add tile, type 1 a delete of the item at position.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//position是删除图片的位置

            switch (type) {
                case 0://点击＋号
                    // 进入相册
                    int selectType = PhotoActivity.selectType;

                    int copyMode = PhotoActivity.copyMode;
                    boolean isCompress = PhotoActivity.isCompress;
                    boolean isShow = PhotoActivity.isShow;
                    boolean enablePreview = PhotoActivity.enablePreview;
                    boolean enableCrop = PhotoActivity.enableCrop;
                    int selectMode = PhotoActivity.selectMode;
                    boolean isPreviewVideo = PhotoActivity.isPreviewVideo;
                    int selector = R.drawable.select_cb;
                    int cropW = PhotoActivity.cropW;
                    int cropH = PhotoActivity.cropH;
                    int maxSelectNum = PhotoActivity.maxSelectNum;
                    boolean isCheckNumMode = PhotoActivity.isCheckNumMode;
                    boolean compressFlag = PhotoActivity.compressFlag;
                    int compressW = PhotoActivity.compressW;
                    int compressH = PhotoActivity.compressH;
                    // Pixel and quality compression are forced on, and quality is fixed at 100
                    // here, independent of PhotoActivity; the picker grid uses 4 columns.
                    FunctionConfig config = new FunctionConfig();
                    config.setType(selectType);
                    config.setCopyMode(copyMode);
                    config.setCompress(isCompress);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    config.setMaxSelectNum(maxSelectNum);
                    config.setSelectMode(selectMode);
                    config.setShowCamera(isShow);
                    config.setEnablePreview(enablePreview);
                    config.setEnableCrop(enableCrop);
                    config.setPreviewVideo(isPreviewVideo);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(cropW);
                    config.setCropH(cropH);
                    config.setCheckNumMode(isCheckNumMode);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // The current list is handed over as the selection the picker starts from.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(compressFlag);
                    config.setCompressW(compressW);
                    config.setCompressH(compressH);
                    boolean theme = PhotoActivity.theme;
                    // Colours are applied only when the shared theme flag is on, and the bar
                    // colours only outside number-check mode.
                    if (theme) {
                        config.setThemeStyle(ContextCompat.getColor(AddPublicProjectActivity.this, R.color.blue));
                        if (!isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(AddPublicProjectActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(AddPublicProjectActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(AddPublicProjectActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(AddPublicProjectActivity.this, R.color.blue));

                        }
                    }
                    boolean selectImageType = PhotoActivity.selectImageType;
                    if (selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // init installs the config first; the picker is then opened with
                    // resultCallback as the receiver of the chosen list.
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

    /**
     * Receives the picker's result. The returned list replaces selectMedia, so pictures dropped in
     * the picker disappear here as well.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                // The adapter receives the new list and is redrawn.
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @Bind field in it.
        setContentView(R.layout.service_add_public_project);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // This thread policy replaces the permitAll one set just above: disk reads, disk writes
        // and network use on this thread are logged rather than blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // A leaked SQLite object or Closeable is logged. The thread
        // policy above only logs disk and network use.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // mContext is set before initUI so that the picker listener has a context to open with.
        mContext = this;
        initUI();
        initData();
    }

    /**
     * Sets up the header, the picture grid and the four date fields; it needs the views already
     * bound.
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("公益发布");

        // Four-column vertical grid; the adapter caps the selection at PhotoActivity.maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
        Calendar c = Calendar.getInstance();
        int currentyear = c.get(c.YEAR);
        // The picker's range runs 100 years either way; for current year Y its bounds are
        // "(Y-100)-01-01 00:01" and "(Y+100)-12-31 23:59".
        int lastyear = currentyear - 100;
        int nextyear = currentyear + 100;
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        timeSelector = new TimeSelector(this, null, lastyear + "-01-01 00:01", nextyear + "-12-31 23:59");
        // The four pickers form a chain: sign-up start, sign-up end, project start, project end.
        // Each field after the first opens only when the field before it has text; otherwise a
        // toast asks for that field and focus moves to it.
        signsdate.setOnClickListener(new View.OnClickListener() { //报名开始时间
            @Override
            public void onClick(View view) {
                // Sign-up start is the first link, so it opens without any check.
                timeSelector.show(signsdate, "1", AddPublicProjectActivity.this);


            }
        });
        signedate.setOnClickListener(new View.OnClickListener() { //报名截止时间
            @Override
            public void onClick(View view) {
                String signsdateString = signsdate.getText().toString().trim();
                //判断用户是否有选择开始时间（有选择展示时间选择器  没选择展现吐司）
                if (MobileEmailYz.IsNull(signsdateString)) {
                    Toast.makeText(AddPublicProjectActivity.this, "请先选择报名开始时间", Toast.LENGTH_SHORT).show();
                    signsdate.requestFocus();
                } else {
                    timeSelector.show(signedate, "2", AddPublicProjectActivity.this);
                }

            }
        });
        sdate.setOnClickListener(new View.OnClickListener() { //项目开始时间
            @Override
            public void onClick(View view) {
                String signedateString = signedate.getText().toString().trim();
                //判断用户是否有选择报名截止时间（有选择展示时间选择器  没选择展现吐司）
                if (MobileEmailYz.IsNull(signedateString)) {
                    Toast.makeText(AddPublicProjectActivity.this, "请先选择报名截止时间", Toast.LENGTH_SHORT).show();
                    signedate.requestFocus();
                } else {
                    timeSelector.show(sdate, "3", AddPublicProjectActivity.this);
                }

            }
        });
        edate.setOnClickListener(new View.OnClickListener() { //项目结束时间
            @Override
            public void onClick(View view) {
                String sdateString = sdate.getText().toString().trim();
                //判断用户是否有选择开始时间（有选择展示时间选择器  没选择展现吐司）
                if (MobileEmailYz.IsNull(sdateString)) {
                    Toast.makeText(AddPublicProjectActivity.this, "请先选择项目开始时间", Toast.LENGTH_SHORT).show();
                    sdate.requestFocus();
                } else {
                    timeSelector.show(edate, "4", AddPublicProjectActivity.this);
                }
            }
        });
    }

    /**
     * Treats null, the empty string and the literal text "null" in any case as empty; for example
     * "NULL" gives true and " " gives false.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    /**
     * Created once in initUI and shared by all four date fields.
     */
    TimeSelector timeSelector;

    private void initData() {
        //加载数据
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // The ID number field is prefilled only when a cached user exists and its ID number is not
        // empty.
        if (null != mUserInfo && !mUserInfo.getIdnumber().equals("")) {
            etSfzh.setText(mUserInfo.getIdnumber());
        }
    }

    /**
     * 信息提交
     */

    private void subMit() {
        // The type token lets the Gson handler parse the response as
        // ResultEntity<Tuc_pubwelproject>.
        TypeToken<ResultEntity<Tuc_pubwelproject>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelproject>>() {
        };
        Tuc_pubwelproject mData = new Tuc_pubwelproject();
        String xmmc = etXmmc.getText().toString();//项目名称
        String sfzh = etSfzh.getText().toString();//身份证号
        String fwdx = etFwdx.getText().toString();//服务对象
        String xmzq = etXmzq.getText().toString();//公益周期

        String sdateString = sdate.getText().toString();//项目开始时间
        String edateString = edate.getText().toString();//项目结束时间
        String signsdateString = signsdate.getText().toString();//报名开始时间
        String signedateString = signedate.getText().toString();//报名结束时间
        String zjys = etZjys.getText().toString();//资金预算
        String xmjj = etXmjj.getText().toString();//项目简介
        // photlist runs, and the launcher type and times are copied, before any check, so they are
        // set even when validation stops below.
        photlist();
        mData.setCtype(fqjg);
        // Each time gets ":00" appended, adding a seconds field to year-month-day hour:minute
        // text; an unset field becomes just ":00".
        mData.setSdate(sdateString+":00");
        mData.setEdate(edateString+":00");
        mData.setSignsdate(signsdateString+":00");
        mData.setSignedate(signedateString+":00");
        // Checks run in form order: name, ID number, isValidate18Idcard, service target, cycle,
        // budget, summary. The first failure shows its toast and ends the method; the request is
        // sent only when all pass.
        if (xmmc.equals("") || xmmc == null) {
            MyToast.showToast("请填填写项目名称", Toast.LENGTH_SHORT);
        } else {
            mData.setTitle(xmmc);
            if (sfzh.equals("") || sfzh == null) {
                MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
            } else {
                //添加身份证号验证
                IdcardValidator validator = new IdcardValidator();
                if (!validator.isValidate18Idcard(sfzh)) {
                    MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
                } else {
                    mData.setIdnumber(sfzh);
                    if (fwdx.equals("") || fwdx == null) {
                        MyToast.showToast("请填写服务对象", Toast.LENGTH_SHORT);
                    } else {
                        mData.setObject(fwdx);
                        if (xmzq.equals("") || xmzq == null) {
                            MyToast.showToast("请填写项目周期", Toast.LENGTH_SHORT);
                        } else {
                            mData.setCycle(xmzq);
                            if (zjys.equals("") || zjys == null) {
                                MyToast.showToast("请填写资金预算", Toast.LENGTH_SHORT);
                            } else {
                                mData.setAmount(zjys);
                                if (xmjj.equals("") || xmjj == null) {
                                    MyToast.showToast("请填写项目简介", Toast.LENGTH_SHORT);
                                } else {
                                    mData.setIntro(xmjj);
                                    // zzid is empty unless the organisation option returned an id;
                                    // photolistbase64 is null when no picture could be encoded.
                                    mData.setZzid(zzid);
                                    mData.setPic(photolistbase64);
                                    MyToast.showToast(zzid, Toast.LENGTH_SHORT);
                                    // The request runs asynchronously; the handler shows the
                                    // loading dialog on start and hides it on finish.
                                    BeanFactory.getServiceModle().getPcservice_xmadd(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelproject>>(typeToken) {
                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            super.onFailure(throwable);
                                            // Transport failures show the exception's message in
                                            // an error dialog, and the form stays open for another
                                            // try.
                                            LemonHello.getErrorHello("公益项目发布失败", throwable.getMessage())
                                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                        @Override
                                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                            helloView.hide();
                                                        }
                                                    })).show(AddPublicProjectActivity.this);


                                        }

                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            LoadingDialog.show(AddPublicProjectActivity.this, "正在提交");
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            LoadingDialog.dismiss();
                                        }

                                        @Override
                                        public void onSuccess(ResultEntity<Tuc_pubwelproject> data) {
                                            super.onSuccess(data);
                                            // The dialog is dismissed here as well as in onFinish,
                                            // so it closes before the result dialog is shown
                                            // whenever onFinish runs.
                                            LoadingDialog.dismiss();

                                            // Only "ok" and "fail" get a dialog; any other result
                                            // string leaves the screen without feedback.
                                            if (data.getResult().equals("ok")) {
                                                LemonHello.getSuccessHello("提示", "公益项目发布成功")
                                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                            @Override
                                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                helloView.hide();
                                                                // Closing the success dialog also closes this
                                                                // screen.
                                                                finish();
                                                            }
                                                        })).show(AddPublicProjectActivity.this);
                                            } else if (data.getResult().equals("fail")) {
                                                // On "fail" the server's errdesc is shown and the
                                                // form stays open.
                                                LemonHello.getErrorHello("公益项目发布失败", data.getResponse().getErrdesc())
                                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                            @Override
                                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                                helloView.hide();


                                                            }
                                                        })).show(AddPublicProjectActivity.this);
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
     * Shared click handler for submit, back and the four launcher options; the binder routes all
     * six views here by id.
     */
    @OnClick({R.id.bt_submit, R.id.tv_back, R.id.gr, R.id.hy, R.id.zz, R.id.gh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit://发布
                subMit();
                break;
            case R.id.tv_back://返回
                // Back leaves without sending anything; nothing on the form is kept.
                finish();
                break;
            // Choosing this option, industry or the last option clears any organisation id picked
            // earlier.
            case R.id.gr://个人
                fqjg = "1";
                zzid = "";
                break;
            case R.id.hy://行业
                fqjg = "2";
                zzid = "";
                break;
            // The organisation option sets fqjg at once but gets zzid only when CommonOrgCx
            // returns; if no id comes back, zzid keeps its previous value.
            case R.id.zz://组织
                fqjg = "3";
                Intent intent = new Intent(AddPublicProjectActivity.this, CommonOrgCx.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.gh://个会
                fqjg = "4";
                zzid = "";
                break;
        }
    }


    /**
     * 接收组织选择页面返回的组织id
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result where both the request code and the result code are 10 is read; request 10
        // is the organisation lookup started in onClick, and any other code leaves zzid unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            zzid = data.getStringExtra("zzid");
        }
    }

    /**
     * 图片转换为base64
     */

    private void photlist() {
        // Files that BitmapFactory cannot decode are skipped; each decoded picture is
        // JPEG-compressed at quality 40 and then base64-encoded.
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        // With no pictures selected, photolistbase64 is set back to null.
        if (selectMedia.size() > 0) {
            String photos = "";
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) {
                    continue;
                }
                //创建图片输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //图片压缩  第二个参数就是压缩的质量（1-100 100的话不压缩）
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                //把数据接收出来
                byte[] bytes = baos.toByteArray();
                //数据转换成Base64格式
                String photo = new String(Base64Coder.encodeLines(bytes));
                // Each new string goes in front with a trailing '|', so for pictures A then B the
                // text grows "A|", then "B|A|".
                photos = photo + "|" + photos;
            }
            // The substring drops the trailing '|', giving "B|A"; when no file decoded, photos is
            // empty and the result is null.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);

        } else {
            photolistbase64 = null;
        }
    }
}
