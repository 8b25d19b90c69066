/*
 * Shows an organization's leader and a paged member list, fetching 15 members per request for the
 * organization id taken from the fragment arguments. After the view is bound and the activity is
 * created, initUI sets up the list and reads the signed-in user's id number, then getData sends
 * the request. Pull-to-refresh, load-more and the list sync event all call getData after setting
 * pageNo. The reply fills the leader header, shows zzfzrSh only to the leader, and either replaces
 * or appends to the adapter depending on pageNo. The two clickable header views open the leader's
 * homepage or a list screen for the organization id.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.GyzzCyListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.PcServiceZzcyList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.publicservice.adapter.PublicOrgMemberListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmOrgListsynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Logs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @category :  公益组织成员
 */
public class OrgnizationMemberFragment extends BaseFragment implements XListView.IXListViewListener {
    public static String TAG = OrgnizationMemberFragment.class.getName();
    @Bind(R.id.zzfzr_head)
    CircleImageView zzfzrHead;
    @Bind(R.id.zzfzr_name)
    TextView zzfzrName;
    @Bind(R.id.zzfzr_cynum)
    TextView zzfzrCynum;
    @Bind(R.id.zzfzr_sh)
    TextView zzfzrSh;
    @Bind(R.id.ll_gyzzfzrdetail)
    LinearLayout llGyzzfzrdetail;
    @Bind(R.id.service_gyfw_zzcy)
    XListView serviceZzcy;
    /**
     * Static, so the id from the latest newInstance call is shared by every instance of this
     * fragment. getData sends the id kept in this instance's arguments.
     */
    public static String mIds;
    /**
     * Organization id of this instance, read from the fragment arguments.
     */
    private String mId;
    /**
     * Holds the member rows; setData replaces them for page 1 and addData appends later pages.
     */
    private PublicOrgMemberListAdapter mPublicOrgMemberListAdapter;
    /**
     * 总页数
     */
    private int pageTotal = 0;
    /**
     * Page that getData requests; starts at 1, raised by onLoadMore and lowered again by
     * onFailure.
     */
    private int pageNo = 1;
    /**
     * 总条数
     */
    private int total = 0;
    /**
     * Leader record from the latest successful reply; its id number is copied into mIdnumberfzr.
     */
    public Tuc_memberstaff mTuc_memberstaff;
    /**
     * Signed-in user's id number, left empty when no user is cached or the cached one is empty;
     * compared with the leader's to decide whether zzfzrSh shows.
     */
    public String mIdnumber = "";
    /**
     * Leader's id number from the latest reply, passed to the homepage screen; empty until a reply
     * carrying a leader arrives.
     */
    public String mIdnumberfzr = "";

    /**
     * The id is stored in the static mIds and in the fragment arguments.
     */
    public static Fragment newInstance(String id) {
        mIds = id;
        OrgnizationMemberFragment mFragment = new OrgnizationMemberFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence; the static mIds is only read when the fragment has no
        // arguments bundle at all.
        mId = getArguments() != null ? getArguments().getString("id") : mIds;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_gyzz_cylist, container, false);
        Logs.e("onCreateView");
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so sync events only arrive while the
        // bound view fields exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first: it creates the adapter that the reply from getData writes into.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind and the EventBus registration in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    private void initUI() {
        // Load-more stays off until a reply reports more than 10 members.
        serviceZzcy.setPullLoadEnable(false);
        serviceZzcy.setRefreshTime();
        // The second argument comes back as the id in onRefresh and onLoadMore; neither reads it.
        serviceZzcy.setXListViewListener(this, 1);
        mPublicOrgMemberListAdapter = new PublicOrgMemberListAdapter(getActivity());
        serviceZzcy.setAdapter(mPublicOrgMemberListAdapter);
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null && !mUserInfo.getIdnumber().equals("")) {
            mIdnumber = mUserInfo.getIdnumber();
        }
    }

    private void initData() {
        getData();
    }

    /**
     * 数据请求
     */
    public void getData() {
        TypeToken<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>> typeToken = new TypeToken<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>>() {
        };
        //请求实体
        PcServiceZzcyList mData = new PcServiceZzcyList(pageNo, 15, mId);
        // The loading dialog is shown in onStart and dismissed in onFinish; onSuccess also
        // dismisses it before updating the views.
        BeanFactory.getServiceModle().getPcservice_zzcylist(getActivity(), mData,
                new GsonHttpResponseHandler<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 is never taken below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.show(getActivity(), "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        // Returns early when the reply arrives after onDestroyView has unbound the
                        // views and set this field to null.
                        if (serviceZzcy == null) {
                            return;
                        }
                        // Only "ok" and "fail" are handled; any other result string leaves the
                        // screen unchanged.
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            mTuc_memberstaff = data.getResponse().getMember();
                            if (!CommonUtil.isNullEntity(mTuc_memberstaff)) {
                                // zzfzrSh shows only when the leader's id number is present and
                                // equals the signed-in user's, so any other viewer gets it hidden.
                                if (!CommonUtil.isNullStr(mTuc_memberstaff.getIdnumber()) &&
                                        CommonUtil.nullToString(mTuc_memberstaff.getIdnumber()).equals(mIdnumber)) {
                                    zzfzrSh.setVisibility(View.VISIBLE);
                                } else {
                                    zzfzrSh.setVisibility(View.GONE);
                                }
                                mIdnumberfzr = CommonUtil.nullToString(mTuc_memberstaff.getIdnumber());
                                zzfzrName.setText(CommonUtil.nullToString(mTuc_memberstaff.getName()));
                                // Example: with total 23 the header reads 共23名成员.
                                zzfzrCynum.setText("共" + CommonUtil.nullToString("" + total) + "名成员");
                                DisplayImageUtils.displayNetImage("http://www.unionapp.example/tuc/uploadfile/" + mTuc_memberstaff.getPic(), zzfzrHead, R.mipmap.widget_default_face);
                            }
                            // Example: total 10 keeps load-more off; total 11 turns it on, and
                            // onLoadMore then decides whether another page exists.
                            if (total <= 10) {
                                serviceZzcy.setPullLoadEnable(false);
                            } else {
                                serviceZzcy.setPullLoadEnable(true);
                            }
                            // A null list leaves the list view as it was. An empty first page
                            // hides it.
                            if (data.getResponse().getList() != null) {
                                // Only page 1 can hide the list; an empty later page keeps it
                                // visible and appends nothing.
                                if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                    serviceZzcy.setVisibility(View.GONE);
                                } else {
                                    serviceZzcy.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the rows, so refreshes and sync events do
                                    // not duplicate members; later pages append.
                                    if (pageNo == 1) {
                                        mPublicOrgMemberListAdapter.setData(data.getResponse().getList());
                                    } else {
                                        mPublicOrgMemberListAdapter.addData(data.getResponse().getList());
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
        // Resetting to page 1 makes the reply replace the adapter's rows rather than append to
        // them.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // pageTotal is total divided by 15 with integer division, plus one when there is a
        // remainder: total 32 gives 32 / 15 = 2 with remainder 2, so 3 pages; total 30 gives
        // exactly 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With 3 pages, pageNo 3 shows the all-loaded toast and sends nothing; pageNo 2 becomes 3
        // and fetches the last page.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    /**
     * 收到组织列表同步事件后刷新数据
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyxmOrgListsynEvent event) {
        // Reloads from page 1, so the reply replaces the list.
        pageNo = 1;
        getData();
    }

    @OnClick({R.id.ll_gyzzfzrdetail, R.id.zzfzr_sh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gyzzfzrdetail:
                // Opens the leader's homepage with mIdnumberfzr, which is still empty if no reply
                // has arrived.
                Intent intent = new Intent(getActivity(), MineHomePageActivity.class);
                intent.putExtra("idnumber", CommonUtil.nullToString(mIdnumberfzr));
                startActivity(intent);
                break;
            case R.id.zzfzr_sh:
                // Guards a missing or empty id.
                if (mId == null || mId.isEmpty()) {
                    MyToast.showToast("项目ID为空", Toast.LENGTH_SHORT);
                    return;
                }
                // Passes this instance's mId, not the static mIds.
                Intent intent1 = new Intent(getActivity(), PublicOrgShListActivity.class);
                intent1.putExtra("id", CommonUtil.nullToString(mId));
                startActivity(intent1);
                break;

        }
    }
}
