/*
 * Drives the first step of an application form: it loads the user's stored record, shows one of
 * three panels depending on that record's review state, lets the user fill or edit the form, pick
 * area, community, unit category and image attachments, and submits it. onActivityCreated builds
 * the image grid and then calls getData. getData's callback toggles llFirst, fmSszt and fmZghy
 * and, for step 1 records, copies the server record into mData and the form through BxStudentInfo.
 * Clicks arrive through onViewClicked; area and community choices come back through
 * onActivityResult, the category through showDialog and the images through resultCallback. On
 * submit, IsNull validates the fields and writes them, together with the Base64 images from
 * photlist, into mData, which setData then posts.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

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
import com.galravio.gysgh.ui.service.wyrh.areaname.AreaName;
import com.galravio.gysgh.ui.service.wyrh.entity.Tuc_initiationmember;
import com.galravio.gysgh.ui.utils.Base64Coder;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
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

public class FirstFragment extends BaseFragment {
    public static String TAG = FirstFragment.class.getName();

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.ll_first)
    LinearLayout llFirst;
    @Bind(R.id.fm_sszt)
    FrameLayout fmSszt;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.fm_zghy)
    FrameLayout fmZghy;
    @Bind(R.id.et_dwmc)
    ClearEditText etDwmc;
    @Bind(R.id.et_dwdz)
    ClearEditText etDwdz;
    @Bind(R.id.et_ssdq)
    TextView etSsdq;
    @Bind(R.id.et_sssq)
    TextView etSssq;
    @Bind(R.id.et_dwlb)
    TextView etDwlb;
    @Bind(R.id.et_zgrs)
    ClearEditText etZgrs;
    @Bind(R.id.et_lxr)
    ClearEditText etLxr;
    @Bind(R.id.et_lxdh)
    ClearEditText etLxdh;
    @Bind(R.id.et_zbxx)
    ClearEditText etZbxx;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.tv_shstate)
    TextView tvShstate;
    @Bind(R.id.bt_xg)
    Button btXg;
    @Bind(R.id.bt_btgxg)
    Button btBtgxg;
    @Bind(R.id.tv_wtg)
    TextView tvWtg;
    /**
     * Set from getActivity in onActivityCreated and used as the context for opening the photo
     * picker, so it is null until then.
     */
    public Context mContext;
    /**
     * The one record that the user fills and the app submits: created empty in initUI, replaced by
     * the server's record in BxStudentInfo, written by onActivityResult and IsNull, and posted by
     * setData.
     */
    private Tuc_initiationmember mData;
    private GridImageAdapter adapter;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Images currently attached. The picker receives this list as its preselection, resultCallback
     * replaces it with the picker's result, and photlist encodes it. IsNull rejects a submission
     * while it is empty.
     */
    public List<LocalMedia> selectMedia = new ArrayList<>();

    /**
     * Id of the area chosen in the type 1 area picker. It stays empty until an area is picked, and
     * the community picker refuses to open while it is empty. It is also sent back to the area
     * picker as the pid extra.
     */
    private String pid = "";

    /**
     * Items offered by showDialog for the unit category field. The chosen string itself, not its
     * index, goes into etDwlb and later into mData.
     */
    String[] data = {"国有企业","集体企业","非公企业","机关","事业单位","乡镇街道工会","社区工会","村工会","区域性工会联合会","行业性工会联合会","劳务派遣企业"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds it. ButterKnife.bind must follow so the @Bind fields are set before
        // onActivityCreated uses them.
        View view = inflater.inflate(R.layout.fragment_jhfirst, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 当Activity完成onCreate()时调用
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The permit-all policy is replaced at once by the next setThreadPolicy call. The policy
        // left in effect detects disk reads, disk writes and network access on this thread and
        // only logs them.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork() // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // A leaked SQLite object or an unclosed Closeable is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build());
        mContext = getActivity();

        // initUI must run before initData: the getData callback writes into mData and the grid's
        // views, and mData is created in initUI.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null. Callbacks that complete later check llFirst
        // or getActivity before they touch any view.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Images show four per row. The adapter receives onAddPicClickListener, so its add and
        // delete taps come back to this fragment, and it caps the selection at
        // PhotoActivity.maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        adapter.setSelectMax(PhotoActivity.maxSelectNum);
        recycler.setAdapter(adapter);
        mData = new Tuc_initiationmember();

    }
    public boolean isNull(String paramString)
    {
        // The literal text null in any letter case also counts as empty: "NULL" returns true,
        // while " " returns false because nothing is trimmed.
        return (paramString == null) || (paramString.equals("")) || (paramString.equalsIgnoreCase("null"));
    }


    private void initData() {
        getData();
    }

    /**
     * Loads the stored record. The handler is built first and then passed to the service call, and
     * all UI work happens in its callbacks.
     */
    public void getData() {
        // The anonymous TypeToken subclass keeps the generic type
        // ResultEntity<Tuc_initiationmember> at runtime, so the handler can deserialize the nested
        // response.
        final TypeToken<ResultEntity<Tuc_initiationmember>> token = new TypeToken<ResultEntity<Tuc_initiationmember>>() {};
        GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>> tGsonHttpResponseHandler =
                new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(token) {
                    @Override
                    public void onFailure(Throwable arg0) {
                        super.onFailure(arg0);
                        // A null view field means ButterKnife has already unbound the views, so
                        // the response arrived after onDestroyView and there is nothing to update.
                        // On failure the editable form is shown so the user can still apply.
                        if (llFirst == null) {
                            return;
                        }
                        llFirst.setVisibility(View.VISIBLE);
                        fmSszt.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // getData never shows the loading dialog itself; this dismiss closes
                        // whatever LoadingDialog is open when the request ends.
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_initiationmember> tResultEntity) {
                        super.onSuccess(tResultEntity);
                        if (llFirst == null) {
                            return;
                        }
                        // Only a result of ok is examined further, and an ok result with a null
                        // response leaves every panel as it is. Step 1 with status 0 shows fmSszt
                        // with the stored data loaded. Step 1 with status 2 shows the reviewer's
                        // opinion, the rejection text and the resubmit button. Any other
                        // combination, such as step 2, is reported as approved.
                        if (tResultEntity.getResult().equals("ok")) {
                            if (tResultEntity.getResponse() != null) {
                                String step = tResultEntity.getResponse().getStep();
                                String status = tResultEntity.getResponse().getStatus();
                                if ("1".equals(step) && "0".equals(status)) {
                                    llFirst.setVisibility(View.GONE);
                                    fmZghy.setVisibility(View.GONE);
                                    fmSszt.setVisibility(View.VISIBLE);
                                    // BxStudentInfo replaces mData with the server record, so a
                                    // later resubmission carries the server's ids along with the
                                    // edited fields.
                                    BxStudentInfo(tResultEntity);
                                } else if("1".equals(step) && "2".equals(status)){
                                    tvOther.setText("审核意见:" + tResultEntity.getResponse().getOpinion1());
                                    llFirst.setVisibility(View.GONE);
                                    btBtgxg.setVisibility(View.VISIBLE);
                                    tvWtg.setVisibility(View.VISIBLE);
                                    fmZghy.setVisibility(View.VISIBLE);
                                    fmSszt.setVisibility(View.GONE);
                                    BxStudentInfo(tResultEntity);
                                }else{
                                    tvOther.setText("第一步建会申请审核通过");
                                    llFirst.setVisibility(View.GONE);
                                    fmSszt.setVisibility(View.GONE);
                                    fmZghy.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Any result other than ok shows the network message in the fmZghy
                            // panel instead of the form.
                            tvOther.setText("请检查网络是否正常");
                            llFirst.setVisibility(View.GONE);
                            fmSszt.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                        }
                    }
                };
        BeanFactory.getServiceModle().getInitiationmemberEntity(getActivity(), tGsonHttpResponseHandler);
    }

    /**
     * Posts mData as the step 1 application and reports the outcome in dialogs.
     */
    public void setData() {
        final TypeToken<ResultEntity<Tuc_initiationmember>> token1 = new TypeToken<ResultEntity<Tuc_initiationmember>>() {};
        GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>> tGsonHttpResponseHandler =
                new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(token1) {
                    @Override
                    public void onFailure(Throwable arg0) {
                        super.onFailure(arg0);
                        // getActivity returns null once the fragment is detached. The dialog needs
                        // an activity to show in, so nothing is displayed then.
                        if (getActivity() == null) {
                            return;
                        }
                        LemonHello.getErrorHello("申请提交失败", arg0.getMessage())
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
                        // The loading dialog opened here is closed in both onSuccess and onFinish,
                        // so it closes whichever of them runs first.
                        LoadingDialog.show(getActivity(), "正在提交...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Tuc_initiationmember> result) {
                        super.onSuccess(result);
                        LoadingDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Only the exact results ok and fail produce a dialog; any other value
                        // just closes the loading dialog.
                        if (result.getResult().equals("ok")) {
                            LemonHello.getSuccessHello("提示", "申请提交成功")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                            // The switch to fmSszt waits until the user
                                            // acknowledges the success dialog. It matches the
                                            // layout getData shows for a step 1, status 0 record.
                                            llFirst.setVisibility(View.GONE);
                                            fmZghy.setVisibility(View.GONE);
                                            fmSszt.setVisibility(View.VISIBLE);
                                            helloView.hide();
                                        }
                                    }))
                                    .show(getActivity());

                        } else if (result.getResult().equals("fail")) {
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
                };
        // mData must already hold the validated fields and attachments; onViewClicked only calls
        // this after IsNull returns true.
        BeanFactory.getServiceModle().getInitiationmemberStep1(getActivity(), mData, tGsonHttpResponseHandler);
    }


    @OnClick({R.id.bt_xg, R.id.bt_submit, R.id.bt_btgxg, R.id.et_ssdq,R.id.et_sssq, R.id.et_dwlb})
    public void onViewClicked(View view) {
        // One handler serves the six clickable ids bound by the view binder. Both edit buttons
        // reopen the llFirst form and hide the two status panels.
        switch (view.getId()) {
            case R.id.bt_xg:
                llFirst.setVisibility(View.VISIBLE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.GONE);
                //修改
                break;
            case R.id.bt_submit:
                //提交修改
                Boolean isValid = this.IsNull();
                // IsNull both validates the form and copies it into mData, so setData runs only
                // with a complete record. When it fails, IsNull has already shown a toast.
                if (isValid) {
                    this.setData();
                }
                break;
            case R.id.bt_btgxg:
                llFirst.setVisibility(View.VISIBLE);
                fmSszt.setVisibility(View.GONE);
                fmZghy.setVisibility(View.GONE);
                break;
            case R.id.et_ssdq:
                Bundle mBundle1 = new Bundle();
                mBundle1.putString("title", "所属地区");
                mBundle1.putString("type", "1");
                mBundle1.putString("pid", pid);
                // The request code and the resultCode extra use the same number for each picker: 1
                // for area, 2 for community. onActivityResult dispatches on the returned result
                // code, so this code relies on the area picker replying with the code it was
                // given.
                mBundle1.putInt("resultCode", 1);
                Intent mIntent1 = new Intent(getActivity(), AreaName.class);
                mIntent1.putExtras(mBundle1);
                startActivityForResult(mIntent1, 1);
                break;
            case R.id.et_sssq:
                // The community list is requested with the chosen area's id, so the area must be
                // picked first.
                if (!pid.equals("")) {
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("title", "所属社区");
                    mBundle2.putString("type", "2");
                    mBundle2.putString("pid", pid);
                    mBundle2.putInt("resultCode", 2);
                    Intent mIntent2 = new Intent(getActivity(), AreaName.class);
                    mIntent2.putExtras(mBundle2);
                    startActivityForResult(mIntent2, 2);
                } else {
                    MyToast.showToast("请先选择所属地区", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.et_dwlb:
                showDialog(data);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode. Any other code, such as the 0 of a cancelled
        // picker, falls through without touching data. Case 1 stores the area name and id, and
        // that id becomes pid for the community picker. Case 2 stores only the community name,
        // into orgname.
        switch (resultCode) {
            case 1:
                String pName = data.getExtras().getString("value");
                pid = data.getExtras().getString("key");
                etSsdq.setText(pName);
                mData.setAreaname(pName);
                mData.setAreaid(pid);
                break;
            case 2:
                String mSyd = data.getExtras().getString("value");
                etSssq.setText(mSyd);
                mData.setOrgname(mSyd);
                break;
        }
    }

    /**
     * Checks the required fields in screen order and stops at the first empty one, showing a toast
     * that names it and returning false. Each accepted value is trimmed and written into mData as
     * it passes, so a failed check can leave mData partly updated. The area text must be non-empty
     * but is not copied here, because onActivityResult has already set it. The community field and
     * the remark are not required. Attachments are checked last: a non-empty selection whose files
     * all fail to decode also fails, because photlist then leaves photolistbase64 null.
     */
    public Boolean IsNull() {
        Boolean flag = true;
        if (etDwmc.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "单位名称不能为空！");
            return false;
        } else {
            mData.setUnitname(etDwmc.getText().toString().trim());
        }
        if (etDwdz.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "单位地址不能为空！");
            return false;
        } else {
            mData.setUnitaddress(etDwdz.getText().toString().trim());
        }
        if (etSsdq.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "所属地区不能为空！");
            return false;
        }
        if (etDwlb.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "单位类别不能为空！");
            return false;
        }else {
            mData.setUnittype(etDwlb.getText().toString().trim());
        }
        if (etZgrs.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "职工人数不能为空！");
            return false;
        } else {
            mData.setStaffnum(etZgrs.getText().toString().trim());
        }
        if (etLxr.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "联系人不能为空！");
            return false;
        } else {
            mData.setName(etLxr.getText().toString().trim());
        }
        if (etLxdh.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "联系电话不能为空！");
            return false;
        } else {
            mData.setPhone(etLxdh.getText().toString().trim());
        }
        // The remark is optional and is copied even when it is empty.
        mData.setRemark(etZbxx.getText().toString().trim());
        if (selectMedia.size()<1) {
            Toasts.showShort(getActivity(), "附件不能为空！");
            return false;
        } else {
            this.photlist();
            if (photolistbase64 == null) {
                Toasts.showShort(getActivity(), "附件不能为空！");
                return false;
            }
            mData.setDoc1(photolistbase64);
        }
        return flag;
    }
    private void BxStudentInfo(ResultEntity<Tuc_initiationmember> rs) {
        // The response object itself becomes mData, so fields the form does not show, such as step
        // and status, stay in the record that is resubmitted. The area and org ids pass through
        // CommonUtil.nullToString.
        mData = rs.getResponse();
        mData.setAreaid(CommonUtil.nullToString(rs.getResponse().getAreaid()));
        mData.setOrgid(CommonUtil.nullToString(rs.getResponse().getOrgid()));
        etDwmc.setText(CommonUtil.nullToString(rs.getResponse().getUnitname()));
        etDwdz.setText(CommonUtil.nullToString(rs.getResponse().getUnitaddress()));
        etSsdq.setText(CommonUtil.nullToString(rs.getResponse().getAreaname()));
        etSssq.setText(CommonUtil.nullToString(rs.getResponse().getOrgname()));
        etDwlb.setText(CommonUtil.nullToString(rs.getResponse().getUnittype()));
        etZgrs.setText(CommonUtil.nullToString(rs.getResponse().getStaffnum()));
        etLxr.setText(CommonUtil.nullToString(rs.getResponse().getName()));
        etLxdh.setText(CommonUtil.nullToString(rs.getResponse().getPhone()));
        etZbxx.setText(CommonUtil.nullToString(rs.getResponse().getRemark()));
    }
    // ************************************选择框**************************************************

    private void showDialog(final String[] data) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        // setItems hands back the tapped index, so data[which] is the chosen label. The dialog is
        // dismissed before the text is set.
        builder.setItems(data, new DialogInterface.OnClickListener() {
            @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            etDwlb.setText(data[which]);
        }
     });
        builder.show();
    }


    /**
     * Result of the last photlist call: the encoded attachments joined with |, or null when no
     * image could be encoded.
     */
    String photolistbase64;
    // 将所选图片压缩为 JPEG 并以 Base64 编码，用 "|" 连接
    private void photlist(){
        Log.d("selectMedia", "selectMedia>>>>>>>>>>>>>>" + selectMedia.size());
        String photos = "";
        // Reset first, so a run in which no image decodes leaves null, which IsNull treats as
        // missing attachments.
        photolistbase64 = null;
        if (selectMedia.size() > 0) {
            for (int i = 0; i < selectMedia.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(selectMedia.get(i).getPath());
                // Files that BitmapFactory cannot decode are skipped instead of failing the whole
                // list.
                if (bmp == null) {
                    continue;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Each image is re-encoded as JPEG at quality 40 before Base64 encoding, whatever
                // format it had on disk.
                bmp.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                byte[] image = stream.toByteArray();
                String photostr = new String(Base64Coder.encodeLines(image));
                // Each new image is prepended followed by |, so the last selected image comes
                // first. With images A then B, photos becomes A| and then B|A|.
                String tempstr = photostr + "|" + photos;
                photos = tempstr;
            }
            // Dropping the final character removes the trailing |, which gives B|A for the example
            // above. An empty string means every image was skipped.
            photolistbase64 = photos.isEmpty() ? null : photos.substring(0, photos.length() - 1);
            Log.d("photolistbase64", "photolistbase64>>>>>>>>>>>>>>" + photolistbase64);
        }
    }
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener=new GridImageAdapter.onAddPicClickListener(){

        @Override
        public void onAddPicClick(int type, int position) {//点击添加图片跳转
            // Type 0 is the add tap and opens the picker. Type 1 is a delete tap at the given grid
            // position and removes that image from selectMedia.
            switch (type) {
                case 0: {
                    // 进入相册
                    int selector = R.drawable.select_cb;

                    // The picker takes almost all its settings from PhotoActivity's static fields,
                    // so changing those also changes this picker. Compress quality 100, four
                    // columns and 60-second video recording are fixed here.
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
                    config.setRecordVideoSecond(1*60);
                    config.setCropW(PhotoActivity.cropW);
                    config.setCropH(PhotoActivity.cropH);
                    config.setCheckNumMode(PhotoActivity.isCheckNumMode);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // Passing selectMedia preselects the images already attached, and the callback
                    // then returns the complete new selection.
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
                    // init must run before getPictureConfig so the picker opens with this config;
                    // the results come back through resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(mContext,resultCallback);
                    break;
                }
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    // The grid is refreshed after the removal so it matches selectMedia again.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback=new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The returned list replaces selectMedia outright instead of being merged with it, and
            // the adapter is then given that list.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
