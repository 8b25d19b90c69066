/*
 * Shows the signed-in member's pawn records page by page in an XListView, and sends delete
 * requests for records named by EventBus events. onActivityCreated runs initUI then initData,
 * which sends the first getData request and installs the adapter. Pull-to-refresh resets pageNo to
 * 1 and load-more increments it, and the response handler replaces the adapter's rows on page 1
 * and appends them otherwise. A delete event goes through getMemberpawn_del and an edit event goes
 * straight to getData, and both end in a page 1 reload. pageNo, total and pageTotal are shared by
 * the refresh, load-more, event and response paths.
 */
package com.galravio.gysgh.ui.mine.goodspawn.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.mine.MemberGoodsPawnListSQList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.goodspawn.adapter.MemberGoodsPawnListAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.evenbus.MemberGoodsPawnDelEvent;
import com.galravio.gysgh.ui.mine.goodspawn.evenbus.MemberGoodsPawnEditEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * Lists the member's pawn records in a pull-to-refresh XListView, 15 per request. It also listens
 * on EventBus for delete and edit events and reloads from the first page after each one.
 */
public class MemberGoodsPawnFBFragment extends BaseFragment implements XListView.IXListViewListener {

    public static String TAG = MemberGoodsPawnFBFragment.class.getName();

    @Bind(R.id.mine_member_goods_pawn_activity_fragment_fb_XListView)
    XListView mine_member_goods_pawn_activity_fragment_fb_XListView;//上拉下滑list
    @Bind(R.id.load_layout)
    View mLoadLayout;              //数据为空时显示的布局
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg; //数据为空或网络错误时显示的图片
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;       //数据为空或网络错误时显示的字体

    /**
     * pageTotal is recomputed from total on every onLoadMore call, and total is overwritten by
     * each "ok" response, so both reflect the last response received.
     */
    private int pageTotal = 0;// 总页数
    private int pageNo = 1;// 当前加载页
    private int total = 0;// 总条数

    /**
     * Read once in onCreateView; getData does nothing while it is null and sends no request when
     * its id number is empty.
     */
    Tuc_memberstaff mUserInfo;
    private MemberGoodsPawnListAdapter mMemberGoodsPawnListAdapter;
    /**
     * Created empty in initUI and handed to the adapter in initData; onSuccess later points the
     * field at the latest page's list, which is what refresh() wraps in its new adapter.
     */
    List<Tuc_memberpawn> mTuc_memberpawn_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.mine_member_goods_pawn_activity_fragment_fb, container, false);
        // The cached user is taken once per view creation, so a changed user is picked up only
        // when the view is rebuilt.
        mUserInfo = UserInfoCache.get();
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        x.view().inject(getActivity());
        // Binding must happen before onActivityCreated, because initUI dereferences the list view
        // at once.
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
        // initUI must run first: it creates mTuc_memberpawn_list and sets the listener, and
        // initData passes that list to the adapter.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so the null checks in getData and its handler drop
        // work that arrives later.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Pull-to-load starts disabled; onSuccess turns it on once the reported total exceeds 10.
        mine_member_goods_pawn_activity_fragment_fb_XListView.setPullLoadEnable(false);
        mine_member_goods_pawn_activity_fragment_fb_XListView.setRefreshTime();
        mine_member_goods_pawn_activity_fragment_fb_XListView.setXListViewListener(this, 1);
        mTuc_memberpawn_list = new ArrayList<>();
    }

    private void initData() {
        // The request is sent before the adapter is built; onSuccess reads
        // mMemberGoodsPawnListAdapter when it runs, so it fills whichever adapter the field holds
        // at that moment.
        getData();
        mMemberGoodsPawnListAdapter = new MemberGoodsPawnListAdapter(getActivity(), mTuc_memberpawn_list);
        mine_member_goods_pawn_activity_fragment_fb_XListView.setAdapter(mMemberGoodsPawnListAdapter);

    }

    // 将数据显示在UI
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawn>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawn>>>() {
        };
        // Returns when the views are unbound, for example when an EventBus event arrives after
        // onDestroyView but before onDestroy.
        if (mine_member_goods_pawn_activity_fragment_fb_XListView == null) {
            return;
        }
        if (mUserInfo != null) {
            // An empty id number shows the empty layout without a request; a null user leaves the
            // screen unchanged.
            if (!mUserInfo.getIdnumber().equals("")) {
                // Asks for page pageNo with 15 rows for this member's id number.
                MemberGoodsPawnListSQList mData = new MemberGoodsPawnListSQList(pageNo, 15, mUserInfo.getIdnumber());
                BeanFactory.getMineModle().getMemberpawn_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawn>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                        // For a load-more the rows already shown stay visible and only the toast
                        // appears; only a failed first page replaces the list with the error
                        // message.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        if (mine_member_goods_pawn_activity_fragment_fb_XListView == null) {
                            return;
                        }
                        mine_member_goods_pawn_activity_fragment_fb_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(error.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Paired with the dismiss in onFinish; onSuccess dismisses as well.
                        LoadingDialog.show(getActivity(), "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(final ResultEntity<ListPageEntity<Tuc_memberpawn>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (mine_member_goods_pawn_activity_fragment_fb_XListView == null) {
                            return;
                        }
                        // A result other than "ok" or "fail" changes nothing on screen.
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            // The check uses the server's total, not the rows in this page: for
                            // example, a total of 8 disables pull-load and a total of 25 enables
                            // it.
                            if (total <= 10) {
                                mine_member_goods_pawn_activity_fragment_fb_XListView.setPullLoadEnable(false);
                            } else {
                                mine_member_goods_pawn_activity_fragment_fb_XListView.setPullLoadEnable(true);
                            }
                            // An empty first page hides the list and shows the empty layout.
                            if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                mine_member_goods_pawn_activity_fragment_fb_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");

                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mine_member_goods_pawn_activity_fragment_fb_XListView.setVisibility(View.VISIBLE);
                                mTuc_memberpawn_list = data.getResponse().getList();
                                // Page 1 replaces the adapter's rows, as after a refresh, a delete
                                // or an edit; later pages are appended.
                                if (pageNo == 1) {
                                    mMemberGoodsPawnListAdapter.setData(data.getResponse().getList());
                                } else {
                                    mMemberGoodsPawnListAdapter.addData(data.getResponse().getList());
                                }

                            }
                        } else if (data.getResult().equals("fail")) {
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            mine_member_goods_pawn_activity_fragment_fb_XListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(data.getResponse().getErrdesc());

                        }
                    }
                });
            } else {
                mine_member_goods_pawn_activity_fragment_fb_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }
    }

    @Override
    public void onRefresh(int REFRESH) {
        // Resetting to 1 makes the response replace the rows instead of appending them.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int LOAD_MORE) {
        // 页面总量，计算近似值为最小整除页数，并在此基础上进一
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // pageNo goes up before the request is sent; a failed load-more steps it back.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);

        } else {
            pageNo++;
            getData();
        }
    }

    /**
     * Requests page 1 again and installs a new adapter over mTuc_memberpawn_list.
     */
    public void refresh() {
        // pageNo is reset before initData, so its getData asks for page 1 and the result goes
        // through setData.
        pageNo = 1;
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销注册
        EventBus.getDefault().unregister(this);
    }

    // 数据删除

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MemberGoodsPawnDelEvent event) {
        // Wraps the event's id in a DEL body for getMemberpawn_del; the list reload happens only
        // after that request succeeds.
        DEL mDEL = new DEL();
        mDEL.setId(event.getId());
        //请求网络
        getMemberpawn_del(mDEL);
    }

    // 数据更新（编辑）

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MemberGoodsPawnEditEvent event) {
        // Reloads from page 1 so the list is replaced rather than appended to.
        pageNo = 1;
        // ThreadMode.MAIN delivers the event on the main thread, so getData can touch views from
        // here.
        getData();
    }


    public void getMemberpawn_del(DEL mData) {
        // The response is parsed as pages of DifHelpEntity, but only the result and the error text
        // are read.
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        BeanFactory.getMineModle().getMemberpawn_del(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // MLoadingDialog is shown here and dismissed in onFinish.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final ResultEntity<ListPageEntity<DifHelpEntity>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    // The Handler posts to the looper of the thread running onSuccess. The success
                    // bubble appears 2000 ms later for 1000 ms, and the getActivity check skips it
                    // if the fragment has been detached by then.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() != null) {
                                LemonBubble.showRight(getActivity(), "删除成功", 1000);
                            }

                        }
                    }, 2000);
                    // The reload starts at once, before the bubble, and asks for page 1 so the
                    // deleted row drops out of the replaced list.
                    pageNo = 1;
                    getData();
                } else if (data.getResult().equals("fail")) {
                    // On "fail" the list is left as it is and only the error text is shown.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);

                }
            }
        });
    }
}
