/*
 * Shows a form for applying for hardship help and posts it as one DifHelpEntity. The form collects
 * a category, amount, cause, remark, payment choice, visibility choice and picked images. onClick
 * handles all taps: radio ids write the string fields bflb and isPublic, et_sqlb opens a
 * dictionary dialog, and bt_submit calls setData. The image grid and the picker share selectMedia,
 * which onAddPicClickListener shrinks and resultCallback replaces. On submit, setData first calls
 * photlist to turn that list into one Base64 string in photolistbase64, then reads that field into
 * the entity.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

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
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.DictionaryShowDialog;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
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

public class HelpApplyActivity extends BaseActivity {
    public Context mContext;
    String photolistbase64;
    /**
     * Sent as helpway. "1" is the default and is also what cash sets, and bx sets "3", so a user
     * who taps neither submits "1".
     */
    public String bflb = "1";
    /**
     * Sent as ispublic as the string "true" or "false", following the last visibility radio
     * tapped, or "true" if none was tapped.
     */
    public String isPublic = "true";
    /**
     * Read once in initUI from the launching Intent's "sort" extra and sent unchanged as the
     * entity's sort; it is null when the extra is absent.
     */
    public String sorts;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cash)
    RadioButton cash;
    @Bind(R.id.bx)
    RadioButton bx;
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
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    ProgressDialog mDialog;
    DictionaryShowDialog ds;
    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Handed to the picker through FunctionConfig.setSelectMedia, replaced by resultCallback and
     * read by photlist at submit time.
     */
    public List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_help_apply);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout; initUI then relies on those bound fields.
        ButterKnife.bind(this);
        //允许主线程访问网络
        if (Build.VERSION.SDK_INT > 9) {
            // The setThreadPolicy call just below replaces this permitAll policy, so the one in
            // force afterwards is the detect-and-log policy.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork() // 这里可以替换为detectAll()
                .penaltyLog()
                .build());
        // This VM policy only logs leaked SQLite and closable objects; it does not stop the
        // activity.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        this.mContext = this;
        initUI();
        initData();

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("帮扶申请");
        sorts = getIntent().getStringExtra("sort");
        // Four columns in a vertical grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Uses the same PhotoActivity.maxSelectNum that the picker gets through setMaxSelectNum,
        // so the grid and picker share one limit.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
    }

    /**
     * True for null, "" and "null" in any letter case; for example "NULL" gives true, while " "
     * gives false.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null") ? true : false;
    }

    private void initData() {
    }

    /**
     * Reads the form, checks it, builds the entity and posts it through BeanFactory. A failed
     * check only shows a toast and sends nothing.
     */
    public void setData() {
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> token =
                new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
                };
        DifHelpEntity mData = new DifHelpEntity();
        String sqje = etSqje.getText().toString();
        String zpyy = etZpyy.getText().toString();
        String bzxx = etBzinfo.getText().toString();
        String bftype = etSqlb.getText().toString();
        // Runs before validation, so photolistbase64 is rebuilt on every submit tap, including one
        // that fails the checks below.
        photlist();
        // Only the category text and the cause are required; the amount and remark may be empty
        // strings.
        if (bftype.equals("")||bftype == null) {
            MyToast.showToast("请填选择申请类别", Toast.LENGTH_SHORT);
        } else if (zpyy.equals("")||zpyy == null) {
            MyToast.showToast("请填写致贫原因", Toast.LENGTH_SHORT);
        } else {
            mData.setCause(zpyy);
            // The amount goes out as typed, with no number check. The pic field is null when no
            // image could be decoded.
            mData.setAmount(sqje);
            mData.setPic(photolistbase64);
            mData.setSort(sorts);
            mData.setRemark(bzxx);
            mData.setHelpway(bflb);
            mData.setIspublic(isPublic);
            // helptype comes from the static DictionaryShowDialog.dictValue, not from the etSqlb
            // text tested above.
            mData.setHelptype(DictionaryShowDialog.dictValue);
            // The token keeps the nested generic type that erasure would drop, letting the Gson
            // handler parse ResultEntity<ListPageEntity<DifHelpEntity>>.
            BeanFactory.getServiceModle().getKnbf_add(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(token) {
                @Override
                public void onFailure(Throwable error) {
                    super.onFailure(error);
                    LemonHello.getErrorHello("困难帮扶申请提交失败", error.getMessage())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(HelpApplyActivity.this);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog opened here is dismissed in onFinish and also in
                    // onSuccess.
                    LoadingDialog.show(HelpApplyActivity.this, "正在提交");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LoadingDialog.dismiss();
                }

                @Override
                public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> data) {
                    super.onSuccess(data);
                    LoadingDialog.dismiss();
                    // Only the results "ok" and "fail" show a dialog; any other result string
                    // shows nothing.
                    if (data.getResult().equals("ok")) {
                        LemonHello.getSuccessHello("提示", "困难帮扶申请提交成功")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                        helloView.hide();
                                        // The activity closes only after the user acknowledges
                                        // success. The failure dialogs leave the form filled, so
                                        // it can be sent again.
                                        HelpApplyActivity.this.finish();
                                    }
                                }))
                                .show(HelpApplyActivity.this);
                    } else if (data.getResult().equals("fail")) {
                        // The message is the errdesc from the response body.
                        LemonHello.getErrorHello("困难帮扶申请提交失败", data.getResponse().getErrdesc())
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        helloView.hide();
                                    }
                                }))
                                .show(HelpApplyActivity.this);
                    }
                }
            });
        }

    }

    /**
     * One handler serves all seven ids; the generated ViewBinder attaches the matching debounced
     * listeners.
     */
    @OnClick({R.id.bt_submit, R.id.tv_back, R.id.cash, R.id.bx, R.id.et_sqlb, R.id.ispublic, R.id.nopublic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                setData();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.cash:
                bflb = "1";
                break;
            case R.id.bx:
                // The two payment radios differ only in the code they write into bflb, which
                // setData sends as helpway.
                bflb = "3";
                break;
            // et_sqlb is a TextView, so tapping it opens a dictionary choice instead of a
            // keyboard.
            case R.id.et_sqlb:
                showDialog();
                break;

            case R.id.ispublic:
                isPublic = "true";
                break;
            case R.id.nopublic:
                isPublic = "false";
                break;

            default:
        }
    }

    private void showDialog() {
        ds = new DictionaryShowDialog();
        // Creates a new dialog on each tap and passes it the "HELPTYPE" key and the etSqlb view.
        ds.showDialog(this, "HELPTYPE", etSqlb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加图片点击
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        // Type 0 opens the picker with the current selection, and type 1 removes the entry at
        // position; other values do nothing.
        @Override
        public void onAddPicClick(int type, int position) {//0.点击相册图标 1.删除图片
            switch (type) {
                case 0:
                    //打开图片选择
                    int selector = R.drawable.select_cb;
                    // Most settings are read from PhotoActivity's static fields, so changing those
                    // fields changes this picker too.
                    FunctionConfig config = new FunctionConfig();
                    config.setType(PhotoActivity.selectType);// 设置选择或预览的类型
                    // 是否使用拷贝模式,true 拷贝一份，默认存储到DCIM/Camera/
                    // 目录下，会出现2份一样的图片，但带水印的或压缩的不会新增
                    config.setCopyMode(PhotoActivity.copyMode);
                    // 是否开启压缩
                    config.setCompress(PhotoActivity.isCompress);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    // 可选择图片的数量
                    config.setMaxSelectNum(PhotoActivity.maxSelectNum);
                    // 单选或多选
                    config.setSelectMode(PhotoActivity.selectMode);
                    // 是否显示相机
                    config.setShowCamera(PhotoActivity.isShow);
                    // 是否预览
                    config.setEnablePreview(PhotoActivity.enablePreview);
                    // 是否开启裁剪功能
                    config.setEnableCrop(PhotoActivity.enableCrop);
                    // 是否预览视频
                    config.setPreviewVideo(PhotoActivity.isPreviewVideo);
                    config.setRecordVideoDefinition(1);//视频清晰度
                    config.setRecordVideoSecond(60);//视频秒数录制 int
                    // 裁剪宽
                    config.setCropW(PhotoActivity.cropW);
                    // 裁剪高
                    config.setCropH(PhotoActivity.cropH);
                    // 选择数据模式
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);
                    // 压缩参数 如果开启了压缩的话有效
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // 设置栈页面全局变量
                    config.setSelectMedia(selectMedia);
                    // 是否开启压缩
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    // 配置压缩 宽 高 比例
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    // 自定义主题
                    if (PhotoActivity.theme) {
                        // The colors apply only when PhotoActivity.theme is true. The preview and
                        // bottom bar colors are set only when number check mode is off.
                        config.setThemeStyle(ContextCompat.getColor(HelpApplyActivity.this, R.color.blue));
                        // 是否使用多选切换样式
                        if (!PhotoActivity.isCheckNumMode) {// 默认数字样式
                            config.setPreviewColor(ContextCompat.getColor(HelpApplyActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(HelpApplyActivity.this, R.color.white));
                            // 设置预览下方背景色
                            config.setPreviewBottomBgColor(ContextCompat.getColor(HelpApplyActivity.this, R.color.blue));
                            // 设置预览下方背景色
                            config.setBottomBgColor(ContextCompat.getColor(HelpApplyActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        // 自定义勾选样式
                        config.setCheckedBoxDrawable(selector);
                    }
                    // 页面展示风格
                    PictureConfig.init(config);
                    // PictureConfig.init above stores the config before openPhoto uses it, so the
                    // two calls keep this order; the chosen media arrive in resultCallback.
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                // Removing shifts later items down by one, so position must be the index in
                // selectMedia of the tapped thumbnail.
                case 1:
                    //删除某一图片
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();//一定要加上 否则 移除单个不会刷新 数组的Size index会打乱
                    break;
            }
        }
    };

    /**
     * 根据返回的图片路径回显
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The returned list replaces selectMedia instead of being merged into it, so it
            // becomes the whole selection that photlist encodes.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                // Gives the adapter this same list, so the grid shows what photlist will encode.
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * 生成上传图片数据
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        Bitmap bmp = null;
        String photos = "";
        // Each decodable image is compressed to JPEG, Base64-encoded with line breaks, and
        // prepended with a "|" after it, so order is reversed: images A and B give
        // "B64(B)|B64(A)|" before the last bar is cut.
        if(selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                // Paths that BitmapFactory cannot decode are skipped and leave no empty slot
                // between bars.
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 40 shrinks the upload; only the in-memory bitmap is compressed, and the
                // file on disk is not written.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                byte[] bytes = baos.toByteArray();
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }
            // Drops the trailing "|". The string is empty when no item could be decoded.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        } else {
            // 图片已全部删除时不再提交之前生成的数据
            photolistbase64 = null;
        }
    }
}
