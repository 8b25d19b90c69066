/*
 * Lets a user write share text, attach photos and submit both for the record whose id arrives in
 * the launching intent. onCreate inflates and binds the views, then initUI reads the id and key
 * extras and sets up a four-column photo grid and the submit handler. The grid adapter's add
 * callback opens the picture library, and the picker's callback stores the chosen items in
 * selectMedia. On submit, photlist turns those files into one Base64 string, which is packed with
 * the text into a command and posted by getMemberfellowship_edit. When the reply is "ok", the
 * activity returns key as its result code and finishes.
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
import com.galravio.gysgh.ui.service.fellowship.entity.MemberfellowshipsignShareCommand;
import com.galravio.gysgh.ui.utils.Base64Coder;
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
import java.util.List;

public class ZgFellowshipShareActivity extends BaseActivity {
    @Bind(R.id.et_result)
    ClearEditText et_result;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private GridImageAdapter adapter;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Holds the current selection and is shared by the grid adapter, the picker config and
     * photlist. The picker callback replaces the whole list rather than adding to it.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    private String id;
    /**
     * Read from the intent extras and later reused as the result code on a successful submit.
     * Bundle.getInt gives 0 when the extra is absent.
     */
    private int key;
    public Context mContext;
    ProgressDialog mDialog;
    MemberfellowshipsignShareCommand mMemberfellowshipsignShareCommand;
    /**
     * Rebuilt by photlist on every submit. It stays null when nothing was selected or no selected
     * file could be decoded.
     */
    String photolistbase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship_share);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Replaces the permitAll policy set just above. From here on, disk reads, disk writes and
        // network use on this thread are only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // Any leaked closable or SQLite object is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        mContext = this;

        // Runs after ButterKnife.bind because initUI uses the bound views.
        initUI();
        initData();

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("分享");
        // Needs extras carrying "id" and "key" on the launching intent. The id is read as a
        // Serializable and cast to String.
        id = (String) getIntent().getExtras().getSerializable("id");
        Log.d("id", "id>>>>>>>>>>>>>>>>>>>>><" + id);
        key = getIntent().getExtras().getInt("key");
        // The four columns match setImageSpanCount(4) in the picker config.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Uses the same cap as the picker's setMaxSelectNum, so the grid and the picker allow the
        // same number of items.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before checking the text, so a refocus or toast is not hidden
                // behind it.
                CloseKeyBoard();
                String et_result_string = et_result.getText().toString().trim();
                if (MobileEmailYz.IsNull(et_result_string)) {
                    Toast.makeText(ZgFellowshipShareActivity.this, "请输入分享内容", Toast.LENGTH_SHORT).show();
                    et_result.requestFocus();
                } else {
                    // Must run before the command is built, because it fills photolistbase64. With
                    // no usable photos, pic is set to null.
                    photlist();
                    mMemberfellowshipsignShareCommand = new MemberfellowshipsignShareCommand();
                    mMemberfellowshipsignShareCommand.setPic(photolistbase64);
                    mMemberfellowshipsignShareCommand.setResult(et_result_string);
                    // String concatenation turns a null id into the text "null".
                    mMemberfellowshipsignShareCommand.setId(id + "");

                    getMemberfellowship_edit(mMemberfellowshipsignShareCommand);
                }
            }
        });

    }

    public boolean isNull(String str) {
        if (str == null || str.equals("") || str.equalsIgnoreCase("null"))
            return true;
        else
            return false;
    }

    private void initData() {

    }

    public void getMemberfellowship_edit(MemberfellowshipsignShareCommand mData) {
        // The anonymous TypeToken subclass keeps the full generic type, so the handler can parse
        // the nested ResultEntity reply.
        TypeToken<ResultEntity<ListPageEntity<MemberfellowshipsignShareCommand>>> cls = new TypeToken<ResultEntity<ListPageEntity<MemberfellowshipsignShareCommand>>>() {
        };
        BeanFactory.getServiceModle().getMemberfellowship_edit(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MemberfellowshipsignShareCommand>>>(cls) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish.
                LoadingDialog.show(ZgFellowshipShareActivity.this, "正在提交");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<MemberfellowshipsignShareCommand>> data) {
                super.onSuccess(data);
                // Dismissed here as well, before the activity may finish below.
                LoadingDialog.dismiss();
                // "ok" sets result code key with an empty intent and closes the screen. "fail"
                // shows the server's errdesc. Any other value leaves the screen as it is.
                if (data.getResult().equals("ok")) {
                    MyToast.showToast("分享成功", Toast.LENGTH_SHORT);
                    Intent it = new Intent();
                    ZgFellowshipShareActivity.this.setResult(key, it);
                    ZgFellowshipShareActivity.this.finish();
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, final int position) {
            switch (type) {
                case 0:
                    int selector = R.drawable.select_cb;
                    FunctionConfig config = new FunctionConfig();
                    // Most settings are copied from PhotoActivity's static fields, so this picker
                    // behaves like that screen's. The fixed values here are a 60-second recording
                    // limit, compression quality 100 and four columns.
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
                    // Passes the current selection into the config along with the other settings.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    // 先初始化参数配置，在启动相册
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(ZgFellowshipShareActivity.this, R.color.blue)); // 主题颜色
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(ZgFellowshipShareActivity.this, R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(ZgFellowshipShareActivity.this, R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(ZgFellowshipShareActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(ZgFellowshipShareActivity.this, R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    PictureConfig.init(config);
                    // The chosen items come back through resultCallback, not through
                    // onActivityResult.
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                case 1:
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    // The adapter is given this same list object. That means a later type-1
                    // removal from selectMedia shows up in the grid after notifyDataSetChanged.
                    selectMedia = resultList;
                    Log.i("callBack_result", selectMedia.size() + "");
                    if (selectMedia != null) {
                        adapter.setList(selectMedia);
                        adapter.notifyDataSetChanged();
                    }
                }
            };

    /**
     * Decodes each selected file into a bitmap, compresses it to JPEG at quality 40, and
     * Base64-encodes the bytes. Each new piece is placed in front of the earlier ones, so the
     * joined string is in reverse selection order. For example, picks A then B give "A|", then
     * "B|A|", then "B|A" once trimmed. Files that fail to decode are skipped.
     */
    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // Cleared first so that photos from an earlier submit cannot carry over into this one.
        photolistbase64 = null;
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);

                byte[] bytes = stream.toByteArray();
                // Every piece ends with "|", so after the loop a non-empty string always ends in
                // exactly one separator.
                photos = new String(Base64Coder.encodeLines(bytes)) + "|" + photos;
            }

            // drop the trailing separator
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);


        }
    }

    /**
     * Clears focus from the text field and hides the soft keyboard, using the field's window
     * token.
     */
    public void CloseKeyBoard() {
        et_result.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_result.getWindowToken(), 0); //隐藏键盘
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the fade_entry/hold transition and consumes the event. Other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
