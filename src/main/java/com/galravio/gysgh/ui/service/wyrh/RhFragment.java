/*
 * Shows a membership-application screen whose visible panel depends on the cached user and a
 * server query. Each onResume runs showUI: users whose isregmember is "2" see fmZghy, and anyone
 * else triggers getData. getData's response chooses between the application form fmHysq and the
 * details panel fmHyxx, whose status label is coloured by the returned status code. Picking an
 * entry in GhListActivity puts its name in tvGhmc and its key into the shared mGhEntity. bt_wyrh
 * sends that entity through submitData once IsNull has confirmed a name is present, and confirming
 * the success dialog runs showUI again.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.service.wyrh.entity.RhEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.JumpUtil;
import com.hy.libs.utils.Toasts;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * 会员入会Fragment
 */
public class RhFragment extends BaseFragment {
    public static String TAG = RhFragment.class.getName();
    /**
     * These fields are filled by the generated binder in onCreateView and set back to null in
     * onDestroyView, so network callbacks that arrive late can find them null.
     */
    @Bind(R.id.tv_ghmc)
    TextView tvGhmc;
    @Bind(R.id.bt_wyrh)
    Button btWyrh;
    @Bind(R.id.fm_zghy)
    FrameLayout fmZghy;
    @Bind(R.id.fm_hysq)
    FrameLayout fmHysq;
    @Bind(R.id.fm_hyxx)
    LinearLayout fmHyxx;
    @Bind(R.id.tv_dwmc)
    TextView tvDwmc;
    @Bind(R.id.tv_sqsj)
    TextView tvSqsj;
    @Bind(R.id.tv_shr)
    TextView tvShr;
    @Bind(R.id.tv_shsj)
    TextView tvShsj;
    @Bind(R.id.bt_xg)
    Button btXg;
    @Bind(R.id.tv_shstate)
    TextView tvShstate;

    /**
     * Request body for submitData; initUI creates it, and onActivityResult writes the chosen id
     * into it, the only field this class sets.
     */
    private GhEntity mGhEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_rh1, container, false);
        // Binding before returning ensures the view fields are set before onActivityCreated and
        // onResume use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running here, rather than once, re-reads the user and re-queries the application every
        // time the fragment returns to the foreground, for example after RhXgActivity closes.
        showUI();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs before the first onResume, so mGhEntity exists before any click
        // can reach submitData; a rebuilt view gets a fresh entity and loses any earlier chosen
        // id.
        initUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        mGhEntity = new GhEntity();
    }

    private void showUI() {
        //判断用户状态
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // With no cached user or an empty username nothing is changed, and the panels keep
        // whatever visibility the layout or an earlier call gave them.
        if (mUserInfo != null && !mUserInfo.getUsername().equals("")) {
            // Only the exact string "2" counts as joined; every other value leads to a server
            // query for the application state.
            if (mUserInfo.getIsregmember().equals("2")) {
                //已经入会
                fmZghy.setVisibility(View.VISIBLE);
                fmHyxx.setVisibility(View.GONE);
                fmHysq.setVisibility(View.GONE);
            } else {
                //未入会，查询申请状态
                initData();
            }
        }
    }

    private void initData() {
        // Delegates straight to getData, which starts an asynchronous request and returns before
        // any panel changes.
        getData();
    }

    @OnClick({R.id.ll_ghmc, R.id.bt_xg, R.id.bt_wyrh})
    public void onViewClicked(View view) {
        Bundle mBundle;
        Intent mIntent;

        switch (view.getId()) {
            case R.id.ll_ghmc://选择工会
                mBundle = new Bundle();
                // onActivityResult matches on result code 3, not on this request code, so the
                // picker must finish with result code 3 for its choice to be applied.
                mBundle.putInt("resultCode", 3);
                mIntent = new Intent(getActivity(), GhListActivity.class);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 3);
                break;
            case R.id.bt_xg://修改
                JumpUtil.overlay(getActivity(), RhXgActivity.class);
                break;
            case R.id.bt_wyrh://加入
                // Submits only when a union name is shown; the id sent comes from the entity
                // filled by the picker, not from the text view.
                if (IsNull()) {
                    //提交数据
                    submitData(mGhEntity);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result code 3 the returned Intent is expected to carry extras; "value" is the
        // display name and "key" the id stored for submission.
        switch (resultCode) {
            case 3:
                String name = data.getExtras().getString("value");
                String mId = data.getExtras().getString("key");
                tvGhmc.setText(name);
                mGhEntity.setId(mId);
                break;
        }
    }

    /**
     * 请求数据
     * result为ok时刷新入会申请信息，否则隐藏全部界面
     */
    public void getData() {
        // The anonymous subclass keeps the full generic type ResultEntity<RhEntity> so the
        // Gson-based handler can rebuild the nested response.
        TypeToken<ResultEntity<RhEntity>> type = new TypeToken<ResultEntity<RhEntity>>() {
        };
        BeanFactory.getServiceModle().getMemberapplicationEntity
                (getActivity(),
                        new GsonHttpResponseHandler<ResultEntity<RhEntity>>(type) {

                            @Override
                            public void onFailure(Throwable error) {
                                super.onFailure(error);
                                // By the time this callback runs, the views may already be unbound
                                // or the fragment detached; touching them then would fail, so it
                                // returns early.
                                if (fmHysq == null || getActivity() == null) {
                                    return;
                                }

                                //显示入会申请
                                fmHysq.setVisibility(View.VISIBLE);
                                fmHyxx.setVisibility(View.GONE);
                                fmZghy.setVisibility(View.GONE);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                // The loading dialog opened here is closed in onFinish whether the
                                // request succeeds or fails.
                                LoadingDialog.show(getActivity(), "加载中,请稍后...");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResultEntity<RhEntity> data) {
                                super.onSuccess(data);
                                if (fmHysq == null || getActivity() == null) {
                                    return;
                                }

                                // A result other than "ok" hides all three panels, leaving the
                                // screen blank until the next showUI.
                                if (data.getResult().equals("ok")) {
                                    // A null response with an "ok" result means nothing has been
                                    // submitted yet, so the form is shown.
                                    if (data.getResponse() == null) {
                                        //未提交，显示入会申请
                                        fmHysq.setVisibility(View.VISIBLE);
                                        fmHyxx.setVisibility(View.GONE);
                                        fmZghy.setVisibility(View.GONE);
                                    } else {
                                        String state = data.getResponse().getStatus();
                                        Resources resource = getActivity().getResources();
                                        // Status codes "0", "2" and "3" keep the edit button
                                        // visible and only "1" hides it; for example "2" shows the
                                        // red 未通过 label. Any other code leaves btXg and the label
                                        // unchanged from before.
                                        if ("0".equals(state)) {
                                            //审核中
                                            btXg.setVisibility(View.VISIBLE);
                                            tvShstate.setText("审核中");
                                            tvShstate.setTextColor(resource.getColor(R.color.yellow));
                                            tvShstate.setBackgroundResource(R.drawable.shz_bg_yellow);

                                        } else if ("1".equals(state)) {//已通过，不可修改
                                            btXg.setVisibility(View.GONE);
                                            tvShstate.setText("已通过");
                                            tvShstate.setTextColor(resource.getColor(R.color.green));
                                            tvShstate.setBackgroundResource(R.drawable.shz_bg_green);

                                        } else if ("2".equals(state)) {//未通过
                                            btXg.setVisibility(View.VISIBLE);
                                            tvShstate.setText("未通过");
                                            tvShstate.setTextColor(resource.getColor(R.color.red));
                                            tvShstate.setBackgroundResource(R.drawable.shz_bg_red);
                                        } else if ("3".equals(state)) {//已解除
                                            btXg.setVisibility(View.VISIBLE);
                                            tvShstate.setText("已解除");
                                            tvShstate.setTextColor(resource.getColor(R.color.red));
                                            tvShstate.setBackgroundResource(R.drawable.shz_bg_red);
                                        }

                                        // The detail texts are filled for every status, including
                                        // unrecognised ones, before the details panel replaces the
                                        // other two.
                                        tvDwmc.setText(data.getResponse().getUnitname());
                                        tvSqsj.setText(data.getResponse().getAddtime());
                                        tvShr.setText(data.getResponse().getCheckname());
                                        tvShsj.setText(data.getResponse().getChecktime());
                                        //刷新UI
                                        fmHyxx.setVisibility(View.VISIBLE);
                                        fmHysq.setVisibility(View.GONE);
                                        fmZghy.setVisibility(View.GONE);
                                    }
                                } else {
                                    //error
                                    fmHysq.setVisibility(View.GONE);
                                    fmHyxx.setVisibility(View.GONE);
                                    fmZghy.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    /**
     * 提交数据
     */
    public void submitData(GhEntity mGhEntity) {
        // Captures the nested generic type for the save response, although only its result string
        // is read below.
        TypeToken<ResultEntity<ListPageEntity<GhEntity>>> type = new TypeToken<ResultEntity<ListPageEntity<GhEntity>>>() {
        };
        BeanFactory.getServiceModle().getMemberapplicationSave
                (getActivity(), mGhEntity,
                        new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GhEntity>>>(type) {
                            @Override
                            public void onFailure(Throwable error) {
                                super.onFailure(error);
                                // Skips the dialog when the fragment is no longer attached,
                                // because the dialog needs an activity to show in.
                                if (getActivity() == null) {
                                    return;
                                }
                                LemonHello.getErrorHello("提交失败", error.getMessage())
                                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                            @Override
                                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                helloView.hide();
                                            }
                                        }))
                                        .show(getActivity());
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                LoadingDialog.show(getActivity(), "提交中,请稍后...");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResultEntity<ListPageEntity<GhEntity>> data) {
                                super.onSuccess(data);
                                if (getActivity() == null) {
                                    return;
                                }
                                // A null body and a non-"ok" result lead to the same failure
                                // dialog; only an "ok" result offers the refresh.
                                if (data != null) {
                                    if (data.getResult().equals("ok")) {
                                        //刷新界面
                                        LemonHello.getSuccessHello("提示", "提交成功")
                                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                    @Override
                                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                        // Rerunning showUI when the user confirms queries
                                                        // the application again, so the form should give way
                                                        // to the details panel showing the new application's
                                                        // status.
                                                        showUI();
                                                        helloView.hide();
                                                    }
                                                }))
                                                .show(getActivity());
                                    } else {
                                        LemonHello.getErrorHello("失败", "提交失败")
                                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                                    @Override
                                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                                        helloView.hide();
                                                    }
                                                }))
                                                .show(getActivity());
                                    }
                                } else {
                                    LemonHello.getErrorHello("失败", "提交失败")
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
     * 判断数据完整性
     */
    public Boolean IsNull() {
        // Despite the name, true means the data is complete; it turns false only when the union
        // name is blank.
        Boolean aBoolean = true;

        // trim makes a name of only spaces count as empty, for example "  " fails the check and
        // shows the toast.
        if (tvGhmc.getText().toString().trim().equals("")) {
            Toasts.showShort(getActivity(), "请选择入会单位！");
            aBoolean = false;
        }
        return aBoolean;
    }

}
