/*
 * Shows one record fetched from the service model. When the record's step is "4", its details fill
 * eight text views; otherwise a frame holding a status message takes their place. onCreateView
 * inflates fragment_jhfourth and binds the fields, then onActivityCreated starts the request, and
 * the asynchronous handler switches visibility between llFourth and fmZghy according to the
 * result. onDestroyView unbinds, so a handler that completes after the view is gone finds null
 * fields and stops. A button on the detail layout opens GhCyListActivity.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galravio.gysgh.ui.service.wyrh.entity.Tuc_initiationmember;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.google.gson.reflect.TypeToken;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class InfoFragment extends BaseFragment {

    public static String TAG = InfoFragment.class.getName();
    /**
     * These fields are bound in onCreateView and reset to null in onDestroyView, so they hold
     * views only between those two calls.
     */
    @Bind(R.id.et_jgdwmc)
    TextView etJgdwmc;
    @Bind(R.id.et_jgdwdz)
    TextView etJgdwdz;
    @Bind(R.id.et_jsssdq)
    TextView etJsssdq;
    @Bind(R.id.et_jsdwlb)
    TextView etJsdwlb;
    @Bind(R.id.et_jslxr)
    TextView etJslxr;
    @Bind(R.id.et_jslxdh)
    TextView etJslxdh;
    @Bind(R.id.et_jssqsj)
    TextView etJssqsj;
    @Bind(R.id.et_jscjsj)
    TextView etJscjsj;
    @Bind(R.id.ll_fourth)
    LinearLayout llFourth;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.fm_zghy)
    FrameLayout fmZghy;
    /**
     * Holds the last response whose step was "4"; only BxStudentInfo writes it.
     */
    private Tuc_initiationmember mData;

    public InfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jhfourth, container, false);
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
        // Runs after onCreateView, so the bound fields already exist when the request is issued.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields here is what the null checks on llFourth in the response handler
        // depend on.
        ButterKnife.unbind(this);
    }

    private void initUI() {
    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<Tuc_initiationmember>> token = new TypeToken<ResultEntity<Tuc_initiationmember>>() {
        };
        // The TypeToken lets the handler deserialize the body into the generic ResultEntity of
        // Tuc_initiationmember, a type that a plain class literal cannot express.
        BeanFactory.getServiceModle().getInitiationmemberEntity(getActivity(), new GsonHttpResponseHandler<ResultEntity<Tuc_initiationmember>>(token) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // A failure that arrives after onDestroyView finds llFourth null and returns
                // before touching tvOther or fmZghy.
                if (llFourth == null) {
                    return;
                }
                tvOther.setText("你还未创建工会");
                llFourth.setVisibility(View.GONE);
                fmZghy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the LoadingDialog through its static dismiss; this class never shows the
                // dialog itself.
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_initiationmember> data) {
                super.onSuccess(data);
                if (llFourth == null) {
                    return;
                }
                // There are three outcomes. A result of "ok" with step "4" shows the details. A
                // result of "ok" with any other step shows one message in tvOther; this includes a
                // null step, because the comparison is written as "4".equals(step). Any other
                // result shows a different message. For example, step "2" hides llFourth and shows
                // fmZghy. An "ok" result with a null response changes nothing, so the layout's
                // default visibility stays.
                if (data.getResult().equals("ok")) {
                    if (data.getResponse() != null) {
                        String step = data.getResponse().getStep();
                        if ("4".equals(step)) {
                            BxStudentInfo(data);
                            llFourth.setVisibility(View.VISIBLE);
                            fmZghy.setVisibility(View.GONE);
                        } else {
                            tvOther.setText("工会正在申请中");
                            llFourth.setVisibility(View.GONE);
                            fmZghy.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tvOther.setText("工会还未建成");
                    llFourth.setVisibility(View.GONE);
                    fmZghy.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Called only for step "4" with a non-null response. Copies eight values from the response
     * into the text views, passing each one through CommonUtil.nullToString first.
     */
    private void BxStudentInfo(ResultEntity<Tuc_initiationmember> data) {
        mData = data.getResponse();
        etJgdwmc.setText(CommonUtil.nullToString(mData.getUnitname()));
        etJgdwdz.setText(CommonUtil.nullToString(mData.getUnitaddress()));
        etJsssdq.setText(CommonUtil.nullToString(mData.getAreaname()));
        etJsdwlb.setText(CommonUtil.nullToString(mData.getUnittype()));
        etJslxr.setText(CommonUtil.nullToString(mData.getName()));
        etJslxdh.setText(CommonUtil.nullToString(mData.getPhone()));
        etJssqsj.setText(CommonUtil.nullToString(mData.getAddtime()));
        etJscjsj.setText(CommonUtil.nullToString(mData.getChecktime3()));
    }

    /**
     * Bound to bt_tjckcy through the view binder. Opens GhCyListActivity from the hosting
     * activity, with no extras.
     */
    @OnClick(R.id.bt_tjckcy)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), GhCyListActivity.class);
        startActivity(intent);
    }
}
