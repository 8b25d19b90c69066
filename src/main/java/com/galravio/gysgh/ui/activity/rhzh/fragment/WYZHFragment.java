/*
 * Lets a logged-in member ask to transfer to another unit. Each time the fragment becomes visible
 * it fills the form from the cached user, showing a masked phone and ID number, the name and the
 * current unit. With no cached user it hides the form and offers the login screen instead. Tapping
 * the unit row opens a list screen, and the chosen unit comes back as an app-wide broadcast that
 * sets mGhEntity. Submit sends that unit's id to the server and, on an "ok" result, offers to
 * close the host activity.
 */
package com.galravio.gysgh.ui.activity.rhzh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.RHSQCommand;
import com.galravio.gysgh.data.requestentity.home.ZH;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.wyrh.GhListActivity1;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.widget.AlertDialog;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.JumpUtil;
import com.hy.libs.utils.Logs;
import com.hy.libs.utils.Toasts;

public class WYZHFragment extends BaseFragment {

    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @Bind(R.id.idnumber)
    TextView idnumber;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.unitname)
    TextView unitname;
    @Bind(R.id.id_TextView)
    TextView id_TextView;
    @Bind(R.id.id_LinearLayout)
    LinearLayout id_LinearLayout;
    @Bind(R.id.submit)
    Button submit;


    public static Fragment newInstance() {
        WYZHFragment mFragment = new WYZHFragment();
        return mFragment;
    }
    /**
     * mUserInfo and Phone_string are reloaded from the user cache on each visible pass. mGhEntity
     * is set only by the broadcast and stays null until a unit is picked.
     */
    String Phone_string;
    Tuc_memberstaff mUserInfo;
    GhEntity mGhEntity;
    private MyBroadcastReciver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wyzh, container, false);
        // Binding here fills the @Bind fields, so setUserVisibleHint sees linearLayout1 as
        // non-null only after this has run.
        ButterKnife.bind(this, view);
        Logs.e("onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered after the view is bound, because onReceive writes to
        // id_TextView.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering happens before unbinding, so no broadcast reaches id_TextView after its
        // field is nulled. Resetting mReceiver stops the same receiver from being unregistered
        // twice.
        if (mReceiver != null) {
            getActivity().getApplication().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        ButterKnife.unbind(this);
    }

    private void initUI() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galravio.gysgh.ui.activity.rhzh.fragment.WYZHFragment.postbroadcast");
        mReceiver = new MyBroadcastReciver();
        // It is registered on the Application context, so it must be unregistered from that same
        // context, as onDestroyView does.
        getActivity().getApplication().registerReceiver(mReceiver, intentFilter);
    }

    private void initData() {

    }

    @OnClick({R.id.id_LinearLayout, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_LinearLayout:
                Bundle bundle1 = new Bundle();
                // The list screen is started with a bundle holding flg=3 and the value 1 passed to
                // JumpUtil.
                bundle1.putInt("flg",3);
                JumpUtil.pushLeft_In(getActivity(), GhListActivity1.class, bundle1, 1);
                break;
            case R.id.submit:
                getMemberapplication_saves();
                break;
        }
    }


    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.galravio.gysgh.ui.activity.rhzh.fragment.WYZHFragment.postbroadcast")) {
                // Senders must put a GhEntity under the key "GhEntity". The unit shown here is the
                // one whose id submit will send.
                mGhEntity = (GhEntity) intent.getSerializableExtra("GhEntity");
                id_TextView.setText(mGhEntity.getUnitname());
            }
        }
    }

    private void getMemberapplication_saves() {
        ZH data = new ZH();
        // Without a chosen unit no request is made; the user only sees a short toast.
        if (mGhEntity == null) {
           Toasts.showShort(getActivity(),"请选择单位!");
        } else {
            // The request carries only the chosen unit's id.
            data.setId(mGhEntity.getId());
            TypeToken<ResultEntity<RHSQCommand>> typeToken = new TypeToken<ResultEntity<RHSQCommand>>() {
            };
            BeanFactory.getHomeModel().getMemberapplication_saves(getActivity(), data,
                    new GsonHttpResponseHandler<ResultEntity<RHSQCommand>>(typeToken) {
                        @Override
                        public void onFailure(Throwable error) {
                            super.onFailure(error);
                            // The response arrives asynchronously, so the fragment may already be
                            // detached. Returning early avoids building a toast with a null
                            // context.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(final ResultEntity<RHSQCommand> data) {
                            super.onSuccess(data);
                            if (getActivity() == null) {
                                return;
                            }
                            // Any result other than exactly "ok" goes to the else branch, which
                            // shows the server's errdesc.
                            if (data.getResult().equals("ok")) {
                                new AlertDialog(getActivity())
                                        .builder()
                                        .setTitle("提示")
                                        .setMsg("转会信息已提交,请等待管理员审核")
                                        .setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming finishes the whole host activity, not
                                                // just this fragment; cancelling only dismisses the
                                                // dialog.
                                                getActivity().finish();
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                            } else {
                                Toast.makeText(getActivity(), data.getResponse().getErrdesc(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Holds the last visibility hint so onResume can replay it. It starts as false.
     */
    protected boolean isVisible;

    /**
     * 可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            // A hint can arrive before onCreateView, while the bound views are still null. In that
            // case the form is skipped here and filled later when onResume replays the hint.
            if (linearLayout1 == null) {
                return;
            }
            mUserInfo = UserInfoCache.get();
            if (mUserInfo != null) {
                linearLayout1.setVisibility(View.VISIBLE);
                Phone_string = mUserInfo.getPhone();
                // The phone keeps its first three characters and everything from index 7 onward.
                // An 11-digit 13812345678 therefore shows as 138****5678. A phone shorter than 7
                // characters throws here.
                String lastphone_string = Phone_string.substring(0, 3) + "****" + Phone_string.substring(7, Phone_string.length());
                phone.setText(lastphone_string);

                String Idnumber_string = mUserInfo.getIdnumber();
                // The ID keeps its first three characters and everything from index 16 onward,
                // with twelve stars between them. An 18-character ID shows its first 3 and last 2
                // characters. Fewer than 16 characters throws.
                String lastidnumber_string = Idnumber_string.substring(0, 3) + "************" + Idnumber_string.substring(16, Idnumber_string.length());
                idnumber.setText(lastidnumber_string);

                String Name_string = mUserInfo.getName();
                name.setText(Name_string);

                String Unitname_string = mUserInfo.getUnitname();
                unitname.setText(Unitname_string);
            } else {
                // With no cached user the form is hidden and a dialog offers the login screen.
                // When the user comes back, onResume replays the hint and fills the form if the
                // cache now holds a user.
                final AlertDialog dialog = new AlertDialog(getActivity()).builder()
                        .setTitle("提示").setMsg("转会请先登陆账号")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                dialog.show();
                linearLayout1.setVisibility(View.GONE);
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaying the stored hint reruns the fill-or-prompt logic on every resume, not only when
        // the hint changes. When isVisible is false, it just records false again.
        setUserVisibleHint(isVisible);
    }
}
