/*
 * Lists the consultation letters of one letter type page by page, and opens the apply screen for
 * logged-in member staff. onCreateView inflates and binds the views, onActivityCreated sets up the
 * list and adapter and loads page one, and onDestroyView unbinds them. Refresh and load-more
 * change pageNo and call getData, whose callback replaces or appends the adapter's rows. The
 * letter type lives in a static field that newInstance sets and that both the list request and the
 * apply button read.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import com.galravio.gysgh.data.requestentity.service.PcServiceConsultList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.legalaid.adapter.MyApplyAdapter;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Logs;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * 功能：法律援助-信件类别
 */
public class MyApplyFragment extends BaseFragment implements XListView.IXListViewListener {
    public static String TAG = MyApplyFragment.class.getName();
    /**
     * Because lettertypes is static, every instance shares it and each newInstance call overwrites
     * it, so an older fragment then requests and forwards the most recent type.
     */
    public static String lettertypes;
    @Bind(R.id.service_zxlb)
    XListView serviceMyApply;
    @Bind(R.id.service_flyz_wysq)
    Button serviceFlyzWysq;
    /**
     * pageNo is the 1-based page last requested, total is the count from the last successful
     * answer, and pageTotal is recomputed on each load-more.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;

    /**
     * apply adapter
     */
    private MyApplyAdapter mMyApplyAdapter;

    /**
     * Stores lettertype in the shared static field rather than in fragment arguments, and returns
     * a fresh fragment.
     */
    public static Fragment newInstance(String lettertype) {
        lettertypes = lettertype;
        MyApplyFragment mFragment = new MyApplyFragment();
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_flyz_myapply, container, false);
        Logs.e("onCreateView");
        // The inflated view is passed as the source because the lookups must search this
        // fragment's own layout.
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
        // initUI must run before initData, since getData's callback writes into the adapter that
        // initUI creates.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, which is what the null check in onSuccess looks
        // for.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Load-more starts disabled and is turned on only after a response that reports more than
        // 10 letters.
        serviceMyApply.setPullLoadEnable(false);
        serviceMyApply.setRefreshTime();
        serviceMyApply.setXListViewListener(this, 1);
        mMyApplyAdapter = new MyApplyAdapter(getActivity());
        serviceMyApply.setAdapter(mMyApplyAdapter);
    }

    private void initData() {
        getData();
    }

    /**
     * 信件类别列表接口
     */
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>() {
        };
        // Requests page pageNo, 15 letters to a page, for the stored type. The argument order
        // differs from the reply request, which starts with a letter id.
        PcServiceConsultList mData = new PcServiceConsultList(pageNo, 15, lettertypes);
        BeanFactory.getServiceModle().getService_consultlist(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letter>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // A failed load-more steps pageNo back so the same page is asked for next time,
                // while page one stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(MyApplyFragment.this.getActivity(), "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Cms_letter>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // A response that arrives after onDestroyView finds the list unbound and returns
                // before touching any view.
                if (serviceMyApply == null) {
                    return;
                }
                // Only "ok" and "fail" are handled, and any other result string is ignored.
                if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();
                    if (total <= 10) {
                        serviceMyApply.setPullLoadEnable(false);
                    } else {
                        serviceMyApply.setPullLoadEnable(true);
                    }
                    // A null list leaves the view untouched, while an empty first page hides it.
                    if (data.getResponse().getList() != null) {
                        // An empty page after the first takes the else branch instead, keeps the
                        // list visible and appends nothing.
                        if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                            serviceMyApply.setVisibility(View.GONE);
                        } else {
                            serviceMyApply.setVisibility(View.VISIBLE);
                            // Page one replaces the adapter's rows, and later pages are appended
                            // after them.
                            if (pageNo == 1) {
                                mMyApplyAdapter.setData(data.getResponse().getList());
                            } else {
                                mMyApplyAdapter.addData(data.getResponse().getList());
                            }
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Rounds total/15 up to whole pages through the remainder test, since the int division
        // makes Math.ceil a no-op. For example, total 46 gives 3 with remainder 1, so pageTotal is
        // 4, while total 45 gives 3.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil((total / 15)) + 1;
        } else {
            pageTotal = (int) Math.ceil((total / 15));
        }
        // With total 12, load-more is enabled because 12 exceeds 10, but pageTotal is 1, so the
        // first pull only shows the all-loaded toast.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
            return;
        }
        pageNo++;
        getData();
    }

    @OnClick(R.id.service_flyz_wysq)
    public void onClick() {
        // With no cached user, LoginActivity opens. A user with a non-empty username and
        // isregmember "2" gets LegaiAidMyApplyActivity with the type under "lettertypes", and any
        // other isregmember gets a warning dialog. An empty username does nothing.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (CommonUtil.isNullEntity(mUserInfo)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (!mUserInfo.getUsername().equals("")) {
                if (mUserInfo.getIsregmember().equals("2")) {
                    Intent intent = new Intent(getActivity(), LegaiAidMyApplyActivity.class);
                    intent.putExtra("lettertypes", CommonUtil.nullToString(lettertypes));
                    startActivity(intent);
                } else {
                    LemonHello.getWarningHello("温馨提示!", "职工会员才能咨询!!!").addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                        @Override
                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                            // The dialog's only action just hides it, and no other work follows.
                            helloView.hide();
                        }
                    })).show(getActivity());
                }
            }
        }

    }
}
