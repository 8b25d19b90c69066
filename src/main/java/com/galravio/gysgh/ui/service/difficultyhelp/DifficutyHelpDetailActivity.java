/*
 * Shows the details of one hardship-help record and lets a logged-in user start helping it.
 * onCreate inflates the layout, binds the views, reads the record id from the Intent and attaches
 * an empty picture adapter; getData then posts that id with the cached user's id number and fills
 * the views from the reply. The reply also sets mIsApp, idnumber and mName, which onClick reads
 * when the help button is pressed, so that button's checks depend on a successful load. onClick
 * also handles going back, expanding or collapsing the cause text and opening the full detail
 * screen.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.content.Intent;
import android.os.Bundle;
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
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.adapter.ServiceListImgAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

/**
 * *********************************************************
 * 文件名：DifficutyHelpDetailActivity.java
 * 包路径：com.galravio.gysgh.ui.service.difficultyhelp
 * 创建说明: 困难帮扶详情页面
 * *********************************************************
 */
public class DifficutyHelpDetailActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_bfzt)
    TextView tvBfzt;
    @Bind(R.id.tv_bfcs)
    TextView tvBfcs;
    @Bind(R.id.service_szdw)
    TextView serviceSzdw;
    @Bind(R.id.service_bflb)
    TextView serviceBflb;
    @Bind(R.id.service_zpyy)
    TextView serviceZpyy;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.lv_pic)
    MyListView lvPic;
    @Bind(R.id.service_sqje)
    TextView serviceSqje;
    @Bind(R.id.service_bzxx)
    TextView serviceBzxx;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.service_wlbf)
    Button serviceWlbf;
    @Bind(R.id.llbotton_wlbf)
    View fmShzt;
    /**
     * Record id taken from the launching Intent's "id" extra; it is sent in the detail request and
     * passed on to the next screens as "dhid".
     */
    public String mId = "";
    public String mIcon = "";
    /**
     * Set only after a successful load, to the record's name wrapped as 帮扶【name】, and passed as
     * the "name" extra to the help screen.
     */
    public String mName = "";
    private ServiceListImgAdapter mServiceListImgAdapter;
    /**
     * True while the cause text is collapsed; each tap on tv_all flips it.
     */
    Boolean isOpen = true;
    /**
     * Stays "false" until the reply's isapp value arrives; "true" marks the record as already
     * helped and blocks the help flow in onClick.
     */
    String mIsApp = "false";
    /**
     * Id number of the person in the record, from the reply; compared with the logged-in user's id
     * number so users cannot help themselves.
     */
    public String idnumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_help_detail);
        // Binding must come before initUI, which writes to tvBack, tvTitle and lvPic, and initUI
        // must set mId before initData sends it.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("困难详情");
        mId = getIntent().getStringExtra("id");
        mIcon = getIntent().getStringExtra("icon");

        mScrollview.smoothScrollTo(0, 20);
        // The list starts empty; getData fills it with the picture names once the reply arrives.
        mServiceListImgAdapter = new ServiceListImgAdapter(this);
        lvPic.setAdapter(mServiceListImgAdapter);
    }


    private void initData() {
        //网络操作加载页面数据
        getData();
    }

    /**
     * @方法描述 后台获取数据
     */
    public void getData() {
        TypeToken<ResultEntity<DifHelpEntity>> typeToken = new TypeToken<ResultEntity<DifHelpEntity>>() {
        };

        // The user's id number is sent only when a cached user has both a non-empty username and a
        // non-empty id number; otherwise the request carries an empty string.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        String mIdnumber = "";
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("") && !mUserInfo.getIdnumber().equals("")) {
                mIdnumber = mUserInfo.getIdnumber();
            }
        }

        DifHelpEntity mData = new DifHelpEntity();
        mData.setId(mId);
        mData.setIdnumber(mIdnumber);
        // The handler parses the reply into ResultEntity<DifHelpEntity> through the type token;
        // onStart and onFinish show and hide a loading dialog around the request.
        BeanFactory.getServiceModle().getKnbf_detail(this, mData, new GsonHttpResponseHandler<ResultEntity<DifHelpEntity>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(DifficutyHelpDetailActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<DifHelpEntity> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only result "ok" with a non-empty response updates the screen, "fail" shows the
                // server's error text, and any other result changes nothing.
                if (data.getResult().equals("ok")) {
                    if (!CommonUtil.isNullEntity(data.getResponse())) {
                        DisplayImageUtils.displayNetImage("http://uploads.example/tuc/uploadfile/" + data.getResponse().getIcon(), ivHead, R.mipmap.widget_default_face);
                        String mCheckst = CommonUtil.nullToString(data.getResponse().getCheckstatus());
                        mIsApp = CommonUtil.nullToString(data.getResponse().getIsapp());

                        // The bottom help bar is shown only when checkstatus is "1"; any other
                        // value, including a missing one, hides it.
                        if (mCheckst.equals("1")) {
                            fmShzt.setVisibility(View.VISIBLE);
                        } else {
                            fmShzt.setVisibility(View.GONE);
                        }

                        if (mIsApp.equals("true")) {
                            serviceWlbf.setText("已帮扶");
                        }

                        // helptype 1, 2 and 3 pick the category label; any other value leaves the
                        // layout's default text.
                        if (CommonUtil.nullToString(data.getResponse().getHelptype()).equals("1")) {
                            serviceBflb.setText("困难职工群众");
                        } else if (CommonUtil.nullToString(data.getResponse().getHelptype()).equals("2")) {
                            serviceBflb.setText("困难会员");
                        } else if (CommonUtil.nullToString(data.getResponse().getHelptype()).equals("3")) {
                            serviceBflb.setText("困难劳模");
                        }

                        idnumber = CommonUtil.nullToString(data.getResponse().getIdnumber());
                        // The amount gets a 元 suffix, so "500" is shown as 500元.
                        serviceSqje.setText(CommonUtil.nullToString(data.getResponse().getAmount()) + "元");
                        serviceBzxx.setText(CommonUtil.nullToString(data.getResponse().getRemark()));
                        serviceZpyy.setText(CommonUtil.nullToString(data.getResponse().getCause()));
                        tvTime.setText(CommonUtil.nullToString(data.getResponse().getAddtime()));

                        tvName.setText(CommonUtil.nullToString(data.getResponse().getName()));
                        // For a name "A" this gives 帮扶【A】, which the help screen receives as its
                        // title text.
                        mName = "帮扶【" + CommonUtil.nullToString(data.getResponse().getName()) + "】";
                        tvBfcs.setText(CommonUtil.nullToString(data.getResponse().getNum()) + "人");

                        // helpstatus 0, 1 and 2 map to not helped, in progress and helped; other
                        // values leave the label unchanged.
                        if (CommonUtil.nullToString(data.getResponse().getHelpstatus()).equals("0")) {
                            tvBfzt.setText("未帮扶");
                        } else if (CommonUtil.nullToString(data.getResponse().getHelpstatus()).equals("1")) {
                            tvBfzt.setText("帮扶中");
                        } else if (CommonUtil.nullToString(data.getResponse().getHelpstatus()).equals("2")) {
                            tvBfzt.setText("已帮扶");
                        }

                        // pic holds several image names joined by '|', escaped because split takes
                        // a regex: "a.jpg|b.jpg" yields two entries. When isNullStr reports the
                        // value empty, the adapter keeps its current data.
                        String pic = CommonUtil.nullToString(data.getResponse().getPic());
                        if (!CommonUtil.isNullStr(pic)) {
                            String[] pics = pic.split("\\|");
                            List<String> imgs = Arrays.asList(pics);
                            mServiceListImgAdapter.setData(imgs);
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.tv_back,
            R.id.tv_all, R.id.service_ckxq, R.id.service_wlbf})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_all:
                // isOpen true means collapsed: the tap lifts the limit to 500 lines and relabels
                // the toggle 收起, and the next tap restores 4 lines and 全文.
                if (isOpen) {
                    isOpen = !isOpen;
                    serviceZpyy.setMaxLines(500);
                    tvAll.setText("收起");
                } else {
                    isOpen = !isOpen;
                    serviceZpyy.setMaxLines(4);
                    tvAll.setText("全文");
                }
                break;

            case R.id.service_ckxq:
                //在线查看详情
                intent = new Intent(this, DifficultyHelpXqActivity.class);
                // The detail screen gets the same record id, under the "dhid" key.
                intent.putExtra("dhid", CommonUtil.nullToString(mId));
                startActivity(intent);
                break;
            case R.id.service_wlbf:
                // A record already helped by this user stops the flow with a toast before any
                // login check.
                if (mIsApp.equals("true")) {
                    serviceWlbf.setText("已帮扶");
                    serviceWlbf.setFocusable(true);
                    MyToast.showToast("你已帮扶过!", Toast.LENGTH_SHORT);
                    return;
                }

                // With no cached user the login screen opens; otherwise the help screen opens
                // unless the user's id number equals the record's.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (!CommonUtil.isNullEntity(mUserInfo)) {
                    // idnumber is empty until a load succeeds, so before that a user with a
                    // non-empty id number always passes this check.
                    if (!mUserInfo.getIdnumber().equals(idnumber)) {
                        intent = new Intent(this, IComeHelpActivity.class);
                        intent.putExtra("dhid", CommonUtil.nullToString(mId));
                        intent.putExtra("name", CommonUtil.nullToString(mName));
                        startActivity(intent);
                    } else {
                        MyToast.showToast("对不起，不能自己帮自己。", Toast.LENGTH_SHORT);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
