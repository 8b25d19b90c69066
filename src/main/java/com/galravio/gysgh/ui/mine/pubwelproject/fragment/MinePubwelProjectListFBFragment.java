/*
 * Shows a paged list of Tuc_pubwelproject entries for the cached user's ID number, 15 per request,
 * and reacts to delete and edit events posted on the default EventBus. Refresh resets pageNo to 1
 * and load-more advances it. Each getData response replaces the adapter rows for page 1 or appends
 * them otherwise, and switches to the load_layout message panel on empty or failed results. A
 * delete event sends its id through getPubwelproject_del, which reloads page 1 on success; an edit
 * event reloads page 1 directly. EventBus registration happens in onCreateView and is undone in
 * onDestroyView and onDestroy.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.fragment;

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
import com.galravio.gysgh.data.requestentity.mine.MinePcServiceXmList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.pubwelproject.adapter.MinePublicServiceListFBAdapter;
import com.galravio.gysgh.ui.mine.pubwelproject.evenbus.MinePubwelProjectDelEvent;
import com.galravio.gysgh.ui.mine.pubwelproject.evenbus.MinePubwelProjectEditEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 我的公益项目 、发布项目
 */
public class MinePubwelProjectListFBFragment extends BaseFragment implements XListView.IXListViewListener {

    public static String TAG = MinePubwelProjectListFBFragment.class.getName();
    @Bind(R.id.mine_pubwel_project_activity_fragment_fb_XListView)
    XListView mine_pubwel_project_activity_fragment_fb_XListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    /**
     * Built in initUI with no rows; it is filled only through setData and addData in getData's
     * response handler.
     */
    private MinePublicServiceListFBAdapter mMinePublicServiceListFBAdapter;
    Tuc_memberstaff mUserInfo;
    private int pageTotal = 0;//总页数
    /**
     * Starts at 1; onRefresh, refresh, the edit event and a successful delete reset it to 1;
     * onLoadMore increments it, and onFailure decrements it when it is above 1.
     */
    private int pageNo = 1;//当前页数
    /**
     * Set from the server total on each ok response and read by onLoadMore to work out pageTotal.
     */
    private int total = 0;//总条数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injects xUtils views into the host activity, before the fragment's own layout is
        // inflated.
        x.view().inject(getActivity());
        View view = inflater.inflate(R.layout.mine_pubwel_project_activity_fragment_fb, container, false);
        // Read once per view creation; getData does nothing at all when this is null.
        mUserInfo = UserInfoCache.get();
        // the view may be recreated while the fragment stays registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The @Bind fields are usable only after this call and until onDestroyView unbinds them.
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
        // initUI creates and attaches the adapter, so it must run before initData starts the first
        // request, whose response writes to that adapter.
        initUI();
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this the bound fields are null, which the response handlers check before touching
        // the list.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        mine_pubwel_project_activity_fragment_fb_XListView.setPullLoadEnable(false);
        mine_pubwel_project_activity_fragment_fb_XListView.setRefreshTime();
        // The id argument 1 is not read by onRefresh or onLoadMore.
        mine_pubwel_project_activity_fragment_fb_XListView.setXListViewListener(this, 1);
        mMinePublicServiceListFBAdapter = new MinePublicServiceListFBAdapter(getActivity());
        mine_pubwel_project_activity_fragment_fb_XListView.setAdapter(mMinePublicServiceListFBAdapter);
    }

    private void initData() {
        getData();
    }

    /**
     * 发布项目列表
     */
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>() {
        };
        // With no cached user nothing happens; with an empty ID number the empty-data message is
        // shown and no request is sent.
        if (mUserInfo != null) {
            if (!mUserInfo.getIdnumber().equals("")) {
                // The page size 15 has to match the divisor 15 in onLoadMore.
                MinePcServiceXmList mData = new MinePcServiceXmList(pageNo, 15, mUserInfo.getIdnumber());
                BeanFactory.getMineModle().getPubwelproject_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(typeToken) {

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page rolls back the increment made in onLoadMore and
                        // keeps the rows already shown; only a failed first page shows the error
                        // text in place of the list.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        // Null after onDestroyView, so a response arriving later changes no views.
                        if (mine_pubwel_project_activity_fragment_fb_XListView == null) {
                            return;
                        }
                        mine_pubwel_project_activity_fragment_fb_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(t.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog opened here is closed in onFinish, and onSuccess closes it as
                        // well.
                        LoadingDialog.show(getActivity(), "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelproject>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (mine_pubwel_project_activity_fragment_fb_XListView == null) {
                            return;
                        }
                        // A result other than ok or fail changes nothing but the dismissed dialog.
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            // Pull-up loading is on only when the total is above 10: total 8
                            // leaves it off, total 20 turns it on.
                            if (total <= 10) {
                                mine_pubwel_project_activity_fragment_fb_XListView.setPullLoadEnable(false);
                            } else {
                                mine_pubwel_project_activity_fragment_fb_XListView.setPullLoadEnable(true);
                            }
                            // Only an empty first page hides the list.
                            if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                mine_pubwel_project_activity_fragment_fb_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mine_pubwel_project_activity_fragment_fb_XListView.setVisibility(View.VISIBLE);
                                // Page 1 replaces the adapter rows, so reloads after refresh, edit
                                // or delete do not duplicate them; later pages are appended.
                                if (pageNo == 1) {
                                    mMinePublicServiceListFBAdapter.setData(data.getResponse().getList());
                                } else {
                                    mMinePublicServiceListFBAdapter.addData(data.getResponse().getList());
                                }
                            }
                        } else if (data.getResult().equals("fail")) {
                            // On fail the errdesc is shown as a toast and in the message panel,
                            // and the list is hidden whichever page was requested.
                            MyToast.showToast(data.getResponse().getErrdesc(), android.widget.Toast.LENGTH_SHORT);
                            mine_pubwel_project_activity_fragment_fb_XListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(data.getResponse().getErrdesc());
                        }
                    }
                });
            } else {
                mine_pubwel_project_activity_fragment_fb_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to 1 makes the response take the replace path.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // pageTotal is total divided by 15, rounded up. Total 46 gives 46/15 = 3 by integer
        // division, plus 1 for the remainder, so 4 pages. Total 45 gives exactly 3.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With pageNo 3 and pageTotal 3, the toast is shown and no request is made.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
            return;
        } else {
            // Advanced before the request and moved back if the request fails.
            pageNo++;
            getData();
        }
    }

    /**
     * Goes through initData from page 1, so the rows are replaced.
     */
    public void refresh() {
        pageNo = 1;
        initData();
    }

    /**
     * 删除：
     **/
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MinePubwelProjectDelEvent event) {
        // Runs on the main thread with priority 100; the event's id is wrapped in a DEL request
        // body and sent.
        DEL mDEL = new DEL();
        mDEL.setId(event.getId());
        getPubwelproject_del(mDEL);
    }

    /**
     * 编辑：
     **/
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MinePubwelProjectEditEvent event) {
        // Reloads from page 1, so the edited rows replace the list.
        pageNo = 1;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also unregistered in onDestroyView, so no events arrive once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 公益项目删除
     *
     * @param mData
     */
    public void getPubwelproject_del(DEL mData) {
        // The delete response is parsed as a ListPageEntity of DifHelpEntity, but only its result
        // and errdesc are read.
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        BeanFactory.getMineModle().getPubwelproject_del(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                // A failed delete only shows a toast, and the list is left as it was.
                MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The delete request uses MLoadingDialog, opened here and closed in onFinish.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }


            @Override
            public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    // The success bubble is posted 2000 ms later and shown for 1000 ms. It is
                    // skipped if by then the fragment has no activity or the activity is
                    // finishing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            LemonBubble.showRight(getActivity(),
                                    "删除成功", 1000);
                        }
                    }, 2000L);
                    // The reload starts again from page 1.
                    pageNo = 1;
                    getData();
                } else if (data.getResult().equals("fail")) {
                    // On fail only the errdesc toast appears, and the list is not reloaded.
                    MyToast.showToast(data.getResponse().getErrdesc(), android.widget.Toast.LENGTH_SHORT);
                }
            }
        });
    }

}
