/*
 * Collects an application for an organisation (name, responsible person, ID number, description
 * and optional pictures) and submits it to a server. onCreate binds the views, sets StrictMode
 * policies, builds a four-column picture grid and prefills the person and ID fields from the
 * cached user. Picking and deleting pictures goes through onAddPicClickListener and
 * resultCallback, which update selectMedia and refresh the grid adapter. On submit, photlist first
 * turns selectMedia into one Base64 string in photolistbase64, then subMit checks the fields in
 * order and sends a Tuc_pubwelorg; the reply is shown in a dialog, and confirming a success closes
 * the activity.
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
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.IdcardValidator;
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

public class OrgnizationApplyActivity extends BaseActivity
{

    @Bind(R.id.tv_title)
    TextView              tvTitle;
    @Bind(R.id.tv_back)
    TextView              tvBack;
    @Bind(R.id.et_zzmc)
    ClearEditText         etZzmc;
    @Bind(R.id.et_zzfzr)
    ClearEditText         etZzfzr;
    @Bind(R.id.et_zzrsfz)
    ClearEditText         etZzrsfz;
    @Bind(R.id.et_zzms)
    ClearEditText         etZzms;
    @Bind(R.id.bt_submit)
    Button                btSubmit;
    @Bind(R.id.recycler)
    RecyclerView          recyclerView;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * The pictures currently chosen: the picker starts from it, the delete action removes from it
     * and photlist encodes it.
     */
    public List<LocalMedia> selectMedia    = new ArrayList<>();
    private GridImageAdapter adapter;

    /**
     * Set to this activity in onCreate and passed to the picker when it opens.
     */
    public Context mContext;
    ProgressDialog   mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_orgnization_apply);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Set after the permit-all policy above, this is the thread policy that stays in effect:
        // disk reads, disk writes and network use on this thread are detected and only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        // A leaked SQLite or closable object is logged when detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
                .penaltyLog().build());
        mContext = OrgnizationApplyActivity.this;
        initUI();
        initData();

    }

    private void initUI()
    {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("组织申请");
        // Four columns, laid out vertically; the picker also uses an image span of 4.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The grid and the picker both take their limit from PhotoActivity.maxSelectNum.
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Treats null, the empty string and the text "null" in any letter case as empty: "NULL" and ""
     * give true, " " gives false.
     */
    public boolean isNull(String str)
    {
        if (str == null || str.equals("") || str.equalsIgnoreCase("null"))
        {  //如有特殊需求，在这里添加自己的判断条件
            return true;
        } else
        {
            return false;
        }
    }

    private void initData()
    {

        // Only non-empty cached values overwrite the fields; with no cached user both fields keep
        // their layout contents.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null)
        {
            if (!mUserInfo.getName().equals("")) etZzfzr.setText(mUserInfo.getName());
            if (!mUserInfo.getIdnumber().equals("")) etZzrsfz.setText(mUserInfo.getIdnumber());
        }
    }

    private void subMit()
    {
        // The anonymous subclass keeps the full generic type for parsing the reply.
        TypeToken<ResultEntity<Tuc_pubwelorg>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelorg>>()
        {
        };
        Tuc_pubwelorg mData = new Tuc_pubwelorg();
        String Zzmc = etZzmc.getText().toString();
        String Zzfzr = etZzfzr.getText().toString();
        String Zzrsfz = etZzrsfz.getText().toString();
        String Zzms = etZzms.getText().toString();
        // Pictures are encoded before any field is checked, so this runs even when validation then
        // stops the submit.
        photlist();
        // Fields are checked in screen order: name, person, ID, description; the first empty one
        // shows its toast and returns without sending anything.
        if (Zzmc.equals("") || Zzmc == null)
        {
            MyToast.showToast("请填写组织名称", Toast.LENGTH_SHORT);
            return;
        }
        mData.setOrgname(Zzmc);
        if (Zzfzr.equals("") || Zzfzr == null)
        {
            MyToast.showToast("请填写负责人姓名", Toast.LENGTH_SHORT);
            return;
        }
        mData.setName(Zzfzr);
        if (Zzrsfz.equals("") || Zzrsfz == null)
        {
            MyToast.showToast("请填写身份证号", Toast.LENGTH_SHORT);
            return;
        } else
        {
            IdcardValidator iv = new IdcardValidator();
            // Besides being non-empty, the ID number must pass the 18-digit ID check.
            if (!iv.isValidate18Idcard(Zzrsfz))
            {
                MyToast.showToast("请填写正确的身份证号", Toast.LENGTH_SHORT);
                return;
            }

        }
        mData.setIdnumber(Zzrsfz);
        if (Zzms.equals("") || Zzms == null)
        {
            MyToast.showToast("请填写组织描述", Toast.LENGTH_SHORT);
            return;
        }
        mData.setIntro(Zzms);
        // With no image selected, photolistbase64 is null.
        mData.setPic(photolistbase64);

        // The loading dialog is shown in onStart and dismissed in onFinish; onSuccess also
        // dismisses it.
        BeanFactory.getServiceModle().getPcservice_zzsq(OrgnizationApplyActivity.this, mData,
                new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelorg>>(typeToken)
                {

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        super.onFailure(throwable);
                        // A request failure shows the exception message; the button only hides the
                        // dialog, so the form keeps its contents for another try.
                        LemonHello.getErrorHello("公益组织申请失败", throwable.getMessage())
                                  .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate()
                                  {
                                      @Override
                                      public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
                                              LemonHelloAction helloAction)
                                      {
                                          helloView.hide();
                                      }
                                  })).show(OrgnizationApplyActivity.this);
                    }

                    @Override
                    public void onStart()
                    {
                        super.onStart();
                        LoadingDialog.show(OrgnizationApplyActivity.this, "正在提交");

                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_pubwelorg> data)
                    {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        // Results other than "ok" and "fail" show nothing.
                        if (data.getResult().equals("ok"))
                        {
                            LemonHello.getSuccessHello("提示", "公益组织申请成功")
                                      .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate()
                                      {
                                          @Override
                                          public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
                                                  LemonHelloAction helloAction)
                                          {
                                              helloView.hide();
                                              // Only confirming the success dialog closes the
                                              // activity.
                                              finish();
                                          }
                                      })).show(OrgnizationApplyActivity.this);

                        } else if (data.getResult().equals("fail"))
                        {
                            // A "fail" result shows the server's error text and leaves the
                            // activity open.
                            LemonHello.getErrorHello("公益组织申请失败", data.getResponse().getErrdesc())
                                      .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate()
                                      {
                                          @Override
                                          public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo,
                                                  LemonHelloAction helloAction)
                                          {
                                              helloView.hide();
                                          }
                                      })).show(OrgnizationApplyActivity.this);
                        }

                    }
                });

    }


    @OnClick({ R.id.tv_back, R.id.bt_submit })
    public void onClick(View view)
    {
        // Back closes the screen; submit runs subMit.
        switch (view.getId())
        {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_submit:

                subMit();
                break;

        }
    }

    /**************
     * 相册上传控件
     ************/
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener()
    {
        // Type 0 opens the picker; type 1 removes the picture at position.
        @Override
        public void onAddPicClick(int type, int position)
        {

            switch (type)
            {
                case 0:
                    int selector = R.drawable.select_cb;
                    // The config is rebuilt on each tap, mostly from PhotoActivity's static
                    // settings, so changing those changes this screen's picker as well.
                    FunctionConfig config = new FunctionConfig();
                    config.setType(PhotoActivity.selectType);
                    config.setCopyMode(PhotoActivity.copyMode);
                    config.setCompress(PhotoActivity.isCompress);//是否压缩
                    // Pixel and quality compression are on here whatever PhotoActivity holds.
                    config.setEnablePixelCompress(true); //是否启用像素压缩
                    config.setEnableQualityCompress(true); //是否启质量压缩
                    config.setMaxSelectNum(PhotoActivity.maxSelectNum);
                    config.setSelectMode(PhotoActivity.selectMode);
                    config.setShowCamera(PhotoActivity.isShow);
                    config.setEnablePreview(PhotoActivity.enablePreview);
                    config.setEnableCrop(PhotoActivity.enableCrop);
                    config.setPreviewVideo(PhotoActivity.isPreviewVideo);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(PhotoActivity.cropW);//裁剪宽
                    config.setCropH(PhotoActivity.cropH);//裁剪高
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // Passing the current selection lets the picker show what is already chosen.
                    config.setSelectMedia(selectMedia);//已选中的图片
                    config.setCompressFlag(PhotoActivity.compressFlag);//是否开启压缩
                    config.setCompressW(PhotoActivity.compressW);//压缩宽
                    config.setCompressH(PhotoActivity.compressH);//压缩高
                    // Theme colours apply only when PhotoActivity.theme is set, and the preview,
                    // complete and bottom colours only when check-number mode is also off.
                    if (PhotoActivity.theme)
                    {
                        config.setThemeStyle(ContextCompat.getColor(OrgnizationApplyActivity.this, R.color.blue));// 主题颜色
                        if (!PhotoActivity.isCheckNumMode)
                        {
                            config.setPreviewColor(ContextCompat.getColor(OrgnizationApplyActivity.this, R.color.white));//预览文字颜色
                            config.setCompleteColor(ContextCompat.getColor(OrgnizationApplyActivity.this, R.color.white));//完成文字颜色
                            config.setPreviewBottomBgColor(ContextCompat.getColor(OrgnizationApplyActivity.this, R.color.blue));//预览界面底部背景色
                            config.setBottomBgColor(ContextCompat.getColor(OrgnizationApplyActivity.this, R.color.blue));//选择图片页面底部背景色
                        }
                    }
                    if (PhotoActivity.selectImageType)
                    {
                        config.setCheckedBoxDrawable(selector);
                    }

                    // init must come before getPictureConfig, which opens the picker with this
                    // config; the choice comes back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(mContext, resultCallback);

                    break;
                case 1:
                    // 点击删除图片
                    selectMedia.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback()
    {

        @Override
        public void onSelectSuccess(List<LocalMedia> resultList)
        {
            // The returned list replaces selectMedia and becomes the list that deletes and
            // photlist use.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null)
            {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {


        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Written by photlist at the start of subMit and read when the request is built.
     */
    String photolistbase64;

    private void photlist()
    {
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // Reset first so an earlier submit's pictures never carry over.
        photolistbase64 = null;
        if (selectMedia.size() > 0)
        {
            for (int i = 0; i < selectMedia.size(); i++)
            {
                // A file that cannot be decoded is skipped.
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                if (bmp == null)
                {
                    continue;
                }

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Each picture is re-encoded as JPEG at quality 40 before Base64 encoding.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] bytes = stream.toByteArray();
                String bp = new String(Base64Coder.encodeLines(bytes));
                // Each encoding is put in front, so the order reverses: pictures A then B give
                // "B|A|".
                photos = bp + "|" + photos;
            }

            // Dropping the trailing separator turns "B|A|" into "B|A"; when no picture decoded,
            // photos stays empty and the field stays null.
            photolistbase64 = photos.length() > 0 ? photos.substring(0, photos.length() - 1) : null;

            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);

        }

    }
}
