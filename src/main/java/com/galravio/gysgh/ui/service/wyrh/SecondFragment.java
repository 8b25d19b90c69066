/*
 * Drives the screen for the second step of an application. It builds an image grid, asks the
 * server for the current step and review status, and then shows one of three containers while
 * hiding the other two: the llSecond form, the fmZghy message panel with tvOther, or the fmSszt
 * panel. Images picked through the PictureConfig selector go into selectMedia and are handed to
 * the grid adapter. Tapping submit runs IsNull, which encodes the images into mData through
 * photlist, and then setData posts mData. selectMedia, mData and photolistbase64 are shared across
 * these steps, and initUI must run before the picker or submit paths because it creates adapter
 * and mData.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Context;
import android.content.Intent;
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

public class SecondFragment extends BaseFragment {
    public static String TAG = SecondFragment.class.getName();
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.tv_sdaddcy)
    TextView tvSdaddcy;
    @Bind(R.id.fm_zghy)
    FrameLayout fmZghy;
    @Bind(R.id.fm_sszt)
    FrameLayout fmSszt;
    @Bind(R.id.ll_second)
    LinearLayout llSecond;
    @Bind(R.id.bt_btgxg)
    Button btBtgxg;
    @Bind(R.id.tv_wtg)
    TextView tvWtg;
    /**
     * Set to the hosting activity in onActivityCreated; the add-image callback passes it to the
     * picker.
     */
    public Context mContext;
    /**
     * Request body for the step-two submission. It is created in initUI, and IsNull fills it with
     * the encoded images before setData sends it.
     */
    private Tuc_initiationmember mData;
    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * The current picked images. The picker callback replaces this list as a whole, the grid's
     * delete action shrinks it, and photlist reads it at submit time.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Grid callback. Type 0 is the add tile, which configures and opens the picker; type 1 deletes
     * the image at position. Any other type does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0:
                    int selector = R.drawable.select_cb;

                    // Most picker settings are read from PhotoActivity's static fields, so
                    // changing them there also changes this picker. The current selectMedia is
                    // passed in so earlier choices show as already picked.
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
                    config.setCompressQuality(100);// 图片压缩质量
                    // 列表每行显示个数
                    config.setImageSpanCount(4);
                    // 已选择的图片
                    config.setSelectMedia(selectMedia);
                    // 压缩方式
                    config.setCompressFlag(PhotoActivity.compressFlag);
                    // 设置系统压缩图片尺寸
                    config.setCompressW(PhotoActivity.compressW);
                    config.setCompressH(PhotoActivity.compressH);

                    // Theme colours apply only when PhotoActivity.theme is set. The preview,
                    // complete and bottom colours are further limited to when number-check mode is
                    // off.
                    if (PhotoActivity.theme) {
                        config.setThemeStyle(ContextCompat.getColor(getActivity(), R.color.blue));
                        if (!PhotoActivity.isCheckNumMode) {
                            config.setPreviewColor(ContextCompat.getColor(getActivity(), R.color.white));// 设置预览字体颜色
                            config.setCompleteColor(ContextCompat.getColor(getActivity(), R.color.white));// 设置完成字体颜色
                            config.setPreviewBottomBgColor(ContextCompat.getColor(getActivity(), R.color.blue));// 设置预览底色
                            config.setBottomBgColor(ContextCompat.getColor(getActivity(), R.color.blue)); // 设置底色
                        }
                    }

                    if (PhotoActivity.selectImageType) {
                        config.setCheckedBoxDrawable(selector);//图片选择框勾选样式;需要资源id
                    }
                    // init is a static call that stores the config. It must run before openPhoto
                    // so the picker opens with these settings.
                    PictureConfig.init(config);

                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback); // 这里一定要用正确的context，不然出不来界面、
                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    // Redraws the grid after the removal. Removing by index shifts every later
                    // image down one slot.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Picker result. selectMedia is replaced by the returned list rather than merged, and the same
     * list is given to the adapter so the grid matches the selection.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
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
        // Inflates without attaching because the fragment manager adds the returned view to
        // container itself. Binding fills the @Bind fields and click handlers through
        // SecondFragment$$ViewBinder.
        View view = inflater.inflate(R.layout.fragment_jhsecond, container,
                false);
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
        // This permit-all thread policy is replaced by the one set just below.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        // With penaltyLog only, disk reads, disk writes and network calls on this thread are
        // written to the log but still allowed to proceed.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        // The VM policy applies to the whole process. A leaked SQLite object or an unclosed
        // Closeable anywhere is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().build());
        // mContext is set before initUI and initData. initUI creates adapter and mData, which the
        // picker callback and the submit path use later.
        mContext = getActivity();
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The tvOther null checks in getData's callbacks detect
        // this when a reply arrives after the view is gone.
        ButterKnife.unbind(this);
    }


    private void initUI() {
        // Lays out the picked images four per row, the same count the picker uses for its own
        // grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        // Gives the grid the same maximum, PhotoActivity.maxSelectNum, that the picker receives.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recycler.setAdapter(adapter);
        mData = new Tuc_initiationmember();
    }

    /**
     * True for null, for an empty string, or for the text "null" in any letter case. For example,
     * "NULL" gives true and " " gives false.
     */
    public boolean isNull(String s) {
        return s == null || s.equals("") || s.equalsIgnoreCase("null");
    }


    private void initData() {
        getData();
    }

    /**
     * Fetches the current application state and picks which container to show. Each callback
     * returns early when tvOther is null, meaning the view was unbound before the reply arrived.
     */
    public void getData() {
        TypeToken<ResultEntity<Tuc_initiationmember>> typeToken = new TypeToken<ResultEntity<Tuc_initiationmember>>() {
        };
        BeanFactory.getServiceModle().getInitiationmemberEntity(getActivity(),new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                if (tvOther == null) {
                    return;
                }
                // A failed request shows the same waiting message and message panel as step 1
                // still under review.
                tvOther.setText("等待第一步完成");
                llSecond.setVisibility(View.GONE);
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
                // Closes the shared loading dialog whether the request succeeded or failed.
                LoadingDialog.dismiss();
            }


            @Override
            public void onSuccess(ResultEntity<Tuc_initiationmember> data) {
                super.onSuccess(data);
                if (tvOther == null) {
                    return;
                }
                // Any result other than "ok" is reported as a connectivity problem. An "ok" with a
                // null response leaves the containers as they were.
                if(data.getResult().equals("ok")){
                    if(data.getResponse() != null){
                        String step=data.getResponse().getStep();//1 为第一步，2为第二步
                        String status=data.getResponse().getStatus();//0为申请中，1为审核通过，2为审核不通过
                        // Step 1 approved opens the step-two form. For example, step "1" with
                        // status "1" shows llSecond and hides both panels.
                        if("1".equals(step) && "1".equals(status))
                        {
                            llSecond.setVisibility(View.VISIBLE);
                            fmZghy.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.GONE);
                        }else
                        if("1".equals(step) && "0".equals(status))
                        {
                            tvOther.setText("等待第一步完成");
                            llSecond.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        }else
                        if("1".equals(step) && "2".equals(status))
                        {
                            tvOther.setText("第一步建会申请审核不通过");
                            llSecond.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        }else if("2".equals(step) && "0".equals(status))
                        {
                            // Step 2 under review shows fmSszt alone, the same panel a successful
                            // submit switches to.
                            llSecond.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.VISIBLE);
                        }else if("2".equals(step) && "2".equals(status))
                        {
                            // The reviewer's opinion is written into tvOther, and the retry button
                            // becomes visible so the user can reopen the form.
                            tvOther.setText("审核意见:"+data.getResponse().getOpinion2());
                            llSecond.setVisibility(View.GONE);
                            // btBtgxg and tvWtg start hidden in the layout. This is the only place
                            // that shows them; nothing in this class hides them again.
                            btBtgxg.setVisibility(View.VISIBLE);
                            tvWtg.setVisibility(View.VISIBLE);
                            fmZghy.setVisibility(View.VISIBLE);
                            fmSszt.setVisibility(View.GONE);
                        }else
                        {
                            // Reached by every other pair, including step "2" with status "1" and
                            // any unlisted or null value. For example, step "3" also shows this
                            // approved text.
                            tvOther.setText("第二步建会申请审核通过");
                            llSecond.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    tvOther.setText("请检查网络是否正常");
                    llSecond.setVisibility(View.GONE);
                    fmSszt.setVisibility(View.GONE);
                    fmZghy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * bt_xg and bt_btgxg both reopen the form in place of either panel. bt_submit checks and
     * encodes the images before sending. tv_sdaddcy opens GhCyListActivity.
     */
    @OnClick({R.id.bt_xg, R.id.bt_submit, R.id.bt_btgxg, R.id.tv_sdaddcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_xg:
                llSecond.setVisibility(View.VISIBLE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.GONE);
                break;
            case R.id.bt_submit:
                // setData is called only after IsNull has stored the encoded images in mData.
                if (IsNull()) {
                    setData();
                }
                break;
            case R.id.bt_btgxg:
                llSecond.setVisibility(View.VISIBLE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.GONE);
                break;
            case R.id.tv_sdaddcy:
                Intent intent=new Intent(getActivity(),GhCyListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*
        建会第二步申请提交
         */
    public void setData() {
        // Posts mData to the step-two endpoint. onStart shows the loading dialog and onFinish
        // closes it; onSuccess also closes it before showing a result dialog.
        TypeToken<ResultEntity<Tuc_initiationmember>> typeToken = new TypeToken<ResultEntity<Tuc_initiationmember>>() {
        };
        BeanFactory.getServiceModle().getInitiationmemberStep2(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Skips the dialog when the fragment is no longer attached, because the dialog is
                // shown in getActivity().
                if (getActivity() == null) {
                    return;
                }
                LemonHello.getErrorHello("申请提交失败", throwable.getMessage())
                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        }))
                        .show(getActivity());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(getActivity(), "正在提交...");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();

            }

            @Override
            public void onSuccess(ResultEntity<Tuc_initiationmember> data) {
                super.onSuccess(data);
               LoadingDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Only "ok" and "fail" produce a dialog; any other result string shows nothing.
                if (data.getResult().equals("ok")) {
                    LemonHello.getSuccessHello("提示", "申请提交成功")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    // When the user acknowledges, the screen switches to the
                                    // fmSszt panel, matching what getData shows for step 2 with
                                    // status 0.
                                    llSecond.setVisibility(View.GONE);
                                    fmZghy.setVisibility(View.GONE);
                                    fmSszt.setVisibility(View.VISIBLE);
                                    helloView.hide();
                                }
                            }))
                            .show(getActivity());

                } else if (data.getResult().equals("fail")) {

                    LemonHello.getErrorHello("失败", "申请提交失败")
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            }))
                            .show(getActivity());
                }

            }

        });
    }

    /**
     * Returns true only when at least one image is selected and all decode. In that case it also encodes the
     * images and stores them in mData's doc2 before returning. On false it shows a toast and
     * leaves mData unchanged.
     */
    public Boolean IsNull() {
        Boolean b = true;

        if (selectMedia.size() < 1) {
            Toasts.showShort(getActivity(), "附件不能为空！");
            b = false;
        } else {
            // photlist writes its result into photolistbase64 instead of returning it, so that
            // field is read right after the call.
            photlist();
            if (photolistbase64 == null) {
                Toasts.showShort(getActivity(), "附件无法读取！");
                b = false;
            } else {
                mData.setDoc2(photolistbase64);
            }
        }
        return b;
    }

    /**
     * Output of photlist: a "|"-joined list of Base64 JPEGs, or null after a failed decode. The
     * field keeps its last value between calls.
     */
    String photolistbase64;

    /**
     * Builds photolistbase64 from selectMedia: one Base64 JPEG per image, joined with "|".
     * If an image cannot be decoded, photolistbase64 is set to null.
     */
    private void photlist() {

        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        // Accumulates encoded images; it starts empty so the first prepend leaves exactly one
        // trailing "|".
        String photos = "";
        //将选择的图片压缩编码为Base64，并用|拼接
        if (selectMedia.size() > 0) {

            for (int i = 0; i < selectMedia.size(); i++) {
                String urlpath = selectMedia.get(i).getPath();


                // decodeFile returns null for a missing or undecodable file. One bad image
                // discards the whole result.
                Bitmap bmp = BitmapFactory.decodeFile(urlpath);
                if (bmp == null) {
                    photolistbase64 = null;
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes every image as JPEG at quality 40, whatever its original format.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                byte[] bytes = baos.toByteArray();

                String temp = new String(Base64Coder.encodeLines(bytes));

                // Prepending reverses the order. With images A then B, photos becomes "a|" and
                // then "b|a|".
                photos = temp + "|" + photos;
            }
            // Drops the trailing "|" left by the first prepend. Continuing the example, "b|a|"
            // becomes "b|a".
            photolistbase64 = photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }

    }


}
