/*
 * Shows a form for recording help given in a difficulty-help case and sends it to the server. A
 * radio choice sets the helper type, and four inputs take the help detail, its value, the time and
 * the result. newInstance stores dhid, onCreateView inflates and binds the layout, and
 * onActivityCreated then sets up the time picker. onViewClicked updates helpType and zzid; for the
 * organisation type it opens CommonOrgCx, whose result fills zzid through onActivityResult.
 * setData checks the inputs, builds a Tuc_volhelpapplication and posts it, showing a loading
 * dialog and then a success or error dialog.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.Tuc_volhelpapplication;
import com.galravio.gysgh.ui.service.difficultyhelp.evenbus.PaySynEvent;
import com.galravio.gysgh.ui.service.publicservice.CommonOrgCx;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Logs;

import java.util.ArrayList;
import java.util.Calendar;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;

/**
 * 困难帮扶  新增场景式服务
 */
public class SceneHelpFragment extends BaseFragment {

    public static String TAG = SceneHelpFragment.class.getName();
    @Bind(R.id.rb_hy)
    RadioButton rbHy;
    @Bind(R.id.rb_zz)
    RadioButton rbZz;
    @Bind(R.id.rb_gh)
    RadioButton rbGh;
    @Bind(R.id.et_wzbf)
    ClearEditText etWzbf;
    @Bind(R.id.et_wzgz)
    ClearEditText etWzgz;
    @Bind(R.id.et_bftime)
    TextView etBftime;
    @Bind(R.id.et_bfjg)
    ClearEditText etBfjg;
    @Bind(R.id.rb_gr)
    RadioButton rbGr;
    String photolistbase64;
    /**
     * Built in initUI and shown on each tap of the time field, so it is null until
     * onActivityCreated has run.
     */
    TimeSelector timeSelector;
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and overwritten by each newInstance call; setData
     * falls back to it only when the fragment has no arguments.
     */
    public static String sdhid;

    /**
     * Stores dhid in the fragment arguments, so each instance submits its own dhid.
     */
    public static Fragment newInstance(String dhid) {
        sdhid = dhid;
        SceneHelpFragment mFragment = new SceneHelpFragment();
        Bundle args = new Bundle();
        args.putString("dhid", dhid);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_service_scene_help,
                container, false);
        // Binding must happen here, before onActivityCreated calls initUI, which sets a listener
        // on etBftime.
        ButterKnife.bind(this, view);
        Logs.e("onCreateView");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the bound views already exist when initUI
        // wires them and when getActivity is passed to the picker.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Only API levels above 9 get this permit-all thread policy, because
        // StrictMode.ThreadPolicy is only present from that level.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // setThreadPolicy replaces the current policy on this thread, so this detect-and-log
        // policy supersedes the permit-all one set just above. Disk and network access is then
        // only logged, not blocked.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()  //严格模式
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        // A leaked SQLite object or Closeable is logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // Only the year feeds the picker's range: a current year Y gives a range from Y-100 at
        // 00:01 on 1 January to Y+100 at 23:59 on 31 December.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        timeSelector = new TimeSelector(this.getActivity(), null, (year - 100) + "-01-01 00:01", (year + 100) + "-12-31 23:59");
        etBftime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // etBftime is a plain TextView, so its text, which setData sends as the help date,
                // is not typed in directly but taken from this picker.
                timeSelector.show(etBftime, "1", getActivity());
            }
        });
    }

    private void initData() {
    }

    /**
     * 提交
     */
    public void setData() {

        // The anonymous subclass keeps the full nested generic type at runtime, so the Gson-based
        // handler can parse the response into ResultEntity of ListPageEntity.
        TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>() {
        };
        Tuc_volhelpapplication mData = new Tuc_volhelpapplication();
        String Wzbf = etWzbf.getText().toString();
        String Wzgz = etWzgz.getText().toString();
        String Bftime = etBftime.getText().toString();
        String Bfjg = etBfjg.getText().toString();
        // zzid is empty unless the organisation type was chosen and CommonOrgCx returned one;
        // helpway is always "3" and voltype is the selected helper type.
        mData.setZzid(zzid);
        mData.setHelpway("3");
        mData.setVoltype(helpType);
        // Reads the dhid from the arguments given to newInstance.
        mData.setDhid(getArguments() != null ? getArguments().getString("dhid") : sdhid);
        // The inputs are checked in a fixed order and the first empty one stops the submit with
        // its own toast. For example, filled detail but empty value and time shows only the value
        // message and sends nothing; the partly filled mData is then dropped.
        if (Wzbf.equals("") || Wzbf == null) {
            MyToast.showToast("请填写物资帮扶明细", Toast.LENGTH_SHORT);
        } else {
            mData.setRemark(Wzbf);
            if (Wzgz.equals("") || Wzgz == null) {
                MyToast.showToast("请填写物资估值", Toast.LENGTH_SHORT);
            } else {

                mData.setAmount(Wzgz);
                if (Bftime.equals("") || Bftime == null) {
                    MyToast.showToast("请填写帮扶时间", Toast.LENGTH_SHORT);
                } else {

                    mData.setHelpdate(Bftime);
                    if (Bfjg.equals("") || Bfjg == null) {
                        MyToast.showToast("请填写帮扶结果", Toast.LENGTH_SHORT);
                    } else {

                        mData.setHelprecord(Bfjg);
                        // The request is only made once all four inputs are non-empty; its
                        // callbacks run later, possibly after the fragment has been detached.
                        BeanFactory.getServiceModle().getKnbf_zyzhelpapply(getActivity(), mData,
                                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_volhelpapplication>>>(typeToken) {
                                    @Override
                                    public void onFailure(Throwable e) {
                                        super.onFailure(e);
                                        // getActivity is null once the fragment is detached, and
                                        // returning here avoids showing a dialog without a host
                                        // activity.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        LemonHello
                                                .getErrorHello("帮扶提交失败", e.getMessage())
                                                .addAction(
                                                        new LemonHelloAction("我知道了",
                                                                new LemonHelloActionDelegate() {
                                                                    @Override
                                                                    public void onClick(
                                                                            LemonHelloView helloView,
                                                                            LemonHelloInfo helloInfo,
                                                                            LemonHelloAction helloAction) {
                                                                        helloView.hide();
                                                                    }
                                                                })).show(getActivity());
                                    }

                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        // The loading dialog opens when the request starts;
                                        // onFinish closes it whether the request succeeds or
                                        // fails.
                                        LoadingDialog.show(getActivity(), "正在提交...");
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        LoadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_volhelpapplication>> data) {
                                        super.onSuccess(data);
                                        // Dismissing here as well closes the loader before the
                                        // result dialog appears; onFinish then dismisses again.
                                        LoadingDialog.dismiss();
                                        if (getActivity() == null) {
                                            return;
                                        }

                                        // Only "ok" and "fail" lead to a dialog; any other result
                                        // value just closes the loader and shows nothing else.
                                        if (data.getResult().equals("ok")) {
                                            LemonHello
                                                    .getSuccessHello("提示", "帮扶提交成功")
                                                    .addAction(
                                                            new LemonHelloAction("我知道了",
                                                                    new LemonHelloActionDelegate() {
                                                                        @Override
                                                                        public void onClick(
                                                                                LemonHelloView helloView,
                                                                                LemonHelloInfo helloInfo,
                                                                                LemonHelloAction helloAction) {
                                                                            helloView.hide();
                                                                            // The event is posted only after the user closes the
                                                                            // success dialog, so subscribers react after that
                                                                            // and never after a failed submit.
                                                                            EventBus.getDefault().post(new PaySynEvent());
                                                                        }
                                                                    })).show(getActivity());

                                        } else if (data.getResult().equals("fail")) {
                                            LemonHello
                                                    .getErrorHello("帮扶提交失败", data.getResponse().getErrdesc())
                                                    .addAction(
                                                            new LemonHelloAction("我知道了",
                                                                    new LemonHelloActionDelegate() {
                                                                        @Override
                                                                        public void onClick(
                                                                                LemonHelloView helloView,
                                                                                LemonHelloInfo helloInfo,
                                                                                LemonHelloAction helloAction) {
                                                                            helloView.hide();
                                                                        }
                                                                    })).show(getActivity());
                                        }


                                    }
                                });
                    }
                }

            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10: the request code set in onViewClicked and a result code that
        // CommonOrgCx must return; any other pair leaves zzid unchanged.
        if (requestCode == 10 && resultCode == 10) {
            zzid = data.getStringExtra("zzid");
        }
    }

    /**
     * The default "1" matches the personal button, so a form submitted without touching the radio
     * group is sent with type "1".
     */
    public String helpType = "1";
    public String zzid = "";

    @OnClick({R.id.rb_gr, R.id.rb_hy, R.id.rb_zz, R.id.rb_gh, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Each of the four radio buttons maps to a type from "1" to "4", which setData sends as
        // voltype; the submit button starts the send.
        switch (view.getId()) {
            case R.id.rb_gr:
                helpType = "1";
                // Clearing zzid here stops an organisation picked earlier from being sent with a
                // non-organisation type.
                zzid = "";
                break;
            case R.id.rb_hy:
                helpType = "2";
                zzid = "";
                break;
            case R.id.rb_zz:
                helpType = "3";
                // zzid is not cleared for this type; it keeps its previous value until CommonOrgCx
                // returns one, and stays so if that activity returns no result.
                Intent intent = new Intent(getActivity(), CommonOrgCx.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.rb_gh:
                helpType = "4";
                zzid = "";
                break;
            case R.id.bt_submit:
                // Submitting reads the current field values and the helpType and zzid set by the
                // clicks above.
                setData();
                break;
        }
    }
}
