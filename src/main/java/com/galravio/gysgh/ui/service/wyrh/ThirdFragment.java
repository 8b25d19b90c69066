/*
 * Shows the third step of a multi-step application: it asks the server for the current step and
 * review status and picks which of three panels is visible, then lets the user pick images and
 * submit them. ButterKnife binds the views in onCreateView, and onActivityCreated builds the image
 * grid and mData in initUI before getData fires the status request. Picked images live in
 * selectMedia, which the picker callback, the grid adapter and the submit path share. On submit,
 * IsNull turns each decodable image into Base64 text joined by '|' and stores it in mData, and
 * only then does setData post mData.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.photo.PhotoActivity;
import com.galravio.gysgh.ui.mine.photo.adapter.GridImageAdapter;
import com.galravio.gysgh.ui.mine.photo.util.FullyGridLayoutManager;
import com.galravio.gysgh.ui.service.wyrh.entity.Tuc_initiationmember;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Toasts;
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

public class ThirdFragment extends BaseFragment {
    public static String TAG = ThirdFragment.class.getName();
    public Context mContext;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.fm_zghy)
    FrameLayout fmZghy;
    @Bind(R.id.fm_sszt)
    FrameLayout fmSszt;
    @Bind(R.id.ll_thread)
    LinearLayout llThread;
    @Bind(R.id.bt_btgxg)
    Button btBtgxg;
    @Bind(R.id.tv_wtg)
    TextView tvWtg;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * The picked images: replaced whole by the picker result, shrunk by the grid's delete action,
     * and read by IsNull and photlist when submitting.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Request body for the step-three submission; created empty in initUI and given only doc3, by
     * IsNull, before setData sends it.
     */
    private Tuc_initiationmember mData;
    /**
     * The '|'-joined Base64 images built by photlist; IsNull checks it and copies it into mData.
     */
    String photolistbase64;
    /**
     * Type 0 opens the picker; type 1 removes the picture at position from selectMedia; any other
     * type is ignored.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//点击添加图片跳转
            switch (type) {
                case 0:
                    // 进入相册
                    int selector = R.drawable.select_cb;
                    // Picker limits come from PhotoActivity's static fields, and setMaxSelectNum
                    // uses the same bound that initUI gives the adapter through setSelectMax, so
                    // grid and picker agree on the maximum.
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
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(getActivity(), R.color.white));
                            config.setCompleteColor(ContextCompat.getColor(getActivity(), R.color.white));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(getActivity(), R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(getActivity(), R.color.blue));
                        }
                    }
                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    PictureConfig.init(config);
                    // The selection comes back through resultCallback, not through
                    // onActivityResult.
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);
                    break;
                case 1:
                    // The whole grid is refreshed, so the add tile comes back when the grid was
                    // full.
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 图片回调方法
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The returned list replaces the old selection instead of being added to it, so the
            // picker result is the whole new set.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jhthird, container, false);
        // Fields are usable from here on; the matching unbind in onDestroyView sets them back to
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Disk reads, disk writes and network access on this thread are logged, not blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // A leaked SQLite or closable object is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());

        // Set before initUI because the picker opened from the grid is started with mContext.
        mContext = getActivity();
        initUI();
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Four columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recycler.setAdapter(adapter);

        // A fresh request body for each created view; only IsNull fills it before submission.
        mData = new Tuc_initiationmember();

    }

    /**
     * True for null, for "" and for the literal text null in any letter case, so a field holding
     * "null" counts as empty.
     */
    public boolean isNull(String s) {
        return (s == null || s.equals("")
                || s.equalsIgnoreCase("null"));
    }


    private void initData() {
        getData();
    }


    public void getData() {
        // The anonymous subclass keeps the generic type ResultEntity<Tuc_initiationmember>
        // available for Gson to parse into.
        TypeToken<ResultEntity<Tuc_initiationmember>> typeToken = new TypeToken<ResultEntity<Tuc_initiationmember>>() {
        };

        BeanFactory.getServiceModle().getInitiationmemberEntity(getActivity(), new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                // A failed request shows the same layout as step one pending: message panel
                // visible, form and pending panel hidden.
                super.onFailure(e);
                // tvOther is null once the view is unbound, so a response arriving after
                // onDestroyView returns before it touches any view.
                if (tvOther == null) {
                    return;
                }
                tvOther.setText("等待第一步完成");
                llThread.setVisibility(View.GONE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_initiationmember> content) {
                super.onSuccess(content);
                if (tvOther == null) {
                    return;
                }

                // Only the result "ok" reads the step; any other value shows the network message
                // below.
                if (content.getResult().equals("ok")) {

                    // An "ok" result without a response body changes nothing, so the panels keep
                    // whatever state they had.
                    if (content.getResponse() != null) {
                        // Step and status are strings compared as "x".equals(value), so a null
                        // value never throws and falls through to the final else.
                        String steptemp = content.getResponse().getStep();
                        String statustemp = content.getResponse().getStatus();

                        // 按步骤和审核状态切换显示的界面
                        if ("1".equals(steptemp) && "1".equals(statustemp)) {
                            tvOther.setText("等待第二步完成");
                            llThread.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                        } else if ("1".equals(steptemp) && "0".equals(statustemp)) {
                            tvOther.setText("等待第一步完成");
                            llThread.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        } else if ("1".equals(steptemp) && "2".equals(statustemp)) {
                            tvOther.setText("第一步建会申请审核不通过");
                            llThread.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        } else if ("2".equals(steptemp) && "0".equals(statustemp)) {
                            tvOther.setText("等待第二步完成");
                            llThread.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        } else if ("2".equals(steptemp) && "1".equals(statustemp)) {
                            // Step "2" with status "1" is the only case that opens the form
                            // llThread directly, so the user can upload this step's attachments.
                            llThread.setVisibility(View.VISIBLE);
                            fmZghy.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.GONE);
                        } else if ("2".equals(steptemp) && "2".equals(statustemp)) {
                            tvOther.setText("第二步建会申请审核不通过");
                            llThread.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);

                        } else if ("3".equals(steptemp) && "0".equals(statustemp)) {

                            // Step three already submitted and waiting: the pending panel, the
                            // same one setData's success dialog switches to.
                            llThread.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.VISIBLE);

                        } else if ("3".equals(steptemp) && "2".equals(statustemp)) {

                            // Rejected step three: the reviewer's opinion3 is shown and btBtgxg
                            // and tvWtg are made visible, letting the user reopen the form;
                            // nothing in this class hides those two again.
                            tvOther.setText("审核意见:" + content.getResponse().getOpinion3());
                            llThread.setVisibility(View.GONE);
                            btBtgxg.setVisibility(View.VISIBLE);
                            tvWtg.setVisibility(View.VISIBLE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        } else {
                            // Reached by any pair not listed above, for example step "3" with
                            // status "1", but also unknown or null values, all of which show the
                            // approved text.
                            tvOther.setText("第三步建会申请审核通过");
                            llThread.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                        }

                    }


                } else {

                    // A result other than "ok" shows the network message with only the message
                    // panel visible.
                    tvOther.setText("请检查网络是否正常");
                    llThread.setVisibility(View.GONE);
                    fmSszt.setVisibility(View.GONE);
                    fmZghy.setVisibility(View.VISIBLE);

                }
            }

        });
    }

    /**
     * The three buttons share this handler; the generated ViewBinder attaches the same listener to
     * each.
     */
    @OnClick({R.id.bt_xg, R.id.bt_submit, R.id.bt_btgxg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_xg://修改

                // Editing only swaps panels; the pictures already in the grid are kept.
                llThread.setVisibility(View.VISIBLE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.GONE);

                break;
            case R.id.bt_submit://提交
                // IsNull both checks and prepares: it fills mData's doc3, so setData runs only
                // once at least one image has been encoded.
                if (IsNull()) {

                    setData();
                }
                break;
            case R.id.bt_btgxg://审核不通过后修改

                llThread.setVisibility(View.VISIBLE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.GONE);

                break;
        }
    }


    public void setData() {
        TypeToken<ResultEntity<Tuc_initiationmember>> typeToken3 = new TypeToken<ResultEntity<Tuc_initiationmember>>() {
        };

        BeanFactory.getServiceModle().getInitiationmemberStep3(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(typeToken3) {

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (getActivity() == null) {
                    return;
                }
                // Any transport error shows an error dialog with the exception message, and the
                // panels stay as they were so the user can submit again.
                LemonHello.getErrorHello("申请提交失败", e.getMessage())
                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        })).show(getActivity());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish, and onSuccess also closes
                // it before showing its own dialog.
                LoadingDialog.show(getActivity(), "正在提交...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_initiationmember> content) {
                super.onSuccess(content);
                LoadingDialog.dismiss();
                // getActivity is null once the fragment is detached; then no dialog can be shown,
                // so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (content.getResult().equals("ok")) {

                    LemonHello.getSuccessHello("提示", "申请提交成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {

                                    // Panels change only when the user confirms the success
                                    // dialog, switching to the pending panel that getData shows
                                    // for step "3" with status "0".
                                    llThread.setVisibility(View.GONE);
                                    fmZghy.setVisibility(View.GONE);
                                    fmSszt.setVisibility(View.VISIBLE);

                                    helloView.hide();
                                }
                            })).show(getActivity());

                } else if (content.getResult().equals("fail")) {
                    LemonHello.getErrorHello("失败", "申请提交失败")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            })).show(getActivity());


                }

            }
        });
    }


    public Boolean IsNull() {

        // An empty selection is rejected before any file is decoded.
        if (selectMedia.size() < 1) {
            Toasts.showShort(getActivity(), "附件不能为空！");
            return false;
        }

        // The size check above has passed, so photlist always assigns a fresh value here rather
        // than leaving an earlier one.
        photlist();
        // No image could be decoded, so there is still no attachment to send.
        if (isNull(photolistbase64)) {
            Toasts.showShort(getActivity(), "附件不能为空！");
            return false;
        }

        // doc3 is the only field set before setData sends mData.
        mData.setDoc3(photolistbase64);

        return true;
    }

    private void photlist() {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";

        if (selectMedia.size() > 0) {

            for (int i = 0; i < selectMedia.size(); i++) {


                // decodeFile gives null for paths it cannot read as an image; those files are
                // skipped instead of failing the submit.
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Each image is re-encoded as JPEG at quality 40 whatever its source format, which
                // keeps the Base64 text smaller.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                byte[] byteArray = baos.toByteArray();

                String photostr2 = new String(Base64Coder.encodeLines(byteArray));

                // Each image is prepended, so order is reversed: images A then B give "A|", then
                // "B|A|", trimmed below to "B|A"; if nothing decodes, photos stays empty, the
                // result is "" and IsNull rejects it.
                photos = photostr2 + "|" + photos;

            }

            // 去掉末尾多余的分隔符
            photolistbase64 = photos.length() > 0 ? photos.substring(0, photos.length() - 1) : "";
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);


        }

    }
}
