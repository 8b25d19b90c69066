/*
 * Lists one member's public welfare projects a page at a time in a pull-to-refresh XListView and
 * reloads or deletes in response to EventBus events. After the activity is created, initUI wires
 * the list to its adapter. initData then has getData request page pageNo of 15 rows for the id
 * number in the arguments, or show the no-data message straight away when that id is empty. The
 * success callback sets or appends adapter rows, or hides the list behind the load layout with a
 * message. Refreshes, load-more calls and edit events all go through getData and share pageNo and
 * total.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.galravio.gysgh.data.requestentity.mine.MinePcServiceXmList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.pubwelproject.evenbus.MinePubwelProjectDelEvent;
import com.galravio.gysgh.ui.mine.pubwelproject.evenbus.MinePubwelProjectEditEvent;
import com.galravio.gysgh.ui.mine.minehomepage.adapter.MineHomePubwelProjectListFBFragmentAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class MineHomePubwelProjectListFBFragment extends BaseFragment implements XListView.IXListViewListener {


    private MineHomePubwelProjectListFBFragmentAdapter mMineHomePubwelProjectListFBFragmentAdapter;
    public static String TAG = MineHomePubwelProjectListFBFragment.class.getName();
    /**
     * One value for every instance; getData falls back to it only when there is no arguments
     * bundle.
     */
    public static String idnumber;
    /**
     * Page count derived from total; recomputed on every onLoadMore call.
     */
    private int pageTotal = 0;
    /**
     * 1-based page that getData asks for; page 1 responses replace the adapter's rows, later pages
     * add to them.
     */
    private int pageNo = 1;
    /**
     * Row count from the most recent ok response; it is 0 before any arrives, which leaves
     * onLoadMore with no pages.
     */
    private int total = 0;

    /**
     * Replaces the list on screen when a load fails or returns nothing.
     */
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.mine_home_pubwel_project_activity_fragment_XListView)
    XListView mine_home_pubwel_project_activity_fragment_XListView;

    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;


    /**
     * idnumber is static, so all instances share the value from the most recent call; each
     * instance also keeps its own id number in its arguments, which its requests read.
     */
    public static Fragment newInstance(String idnumbers) {
        idnumber=idnumbers;
        MineHomePubwelProjectListFBFragment mFragment = new MineHomePubwelProjectListFBFragment();
        Bundle args = new Bundle();
        args.putString("idnumber", idnumbers);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so events can arrive between onDestroyView and
        // onDestroy while the view fields are null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 删除 on a row of this page's list: while this page is in front, it sends the delete itself,
     * ahead of a mine list screen of the same kind (priority 100), which then is not asked again.
     */
    @Subscribe(priority = 200)
    public void onDataSynEvent(MinePubwelProjectDelEvent event) {
        // If the page is not resumed, delivery continues to lower-priority subscribers.
        if (isResumed()) {
            // Cancelling delivery is allowed by EventBus only in a POSTING-mode subscriber, the
            // default this handler keeps, so it runs on the poster's thread.
            EventBus.getDefault().cancelEventDelivery(event);
            DEL mDEL = new DEL();
            mDEL.setId(event.getId());
            BeanFactory.getMineModle().getPubwelproject_del(getActivity(), mDEL, new HomeListDeleteHandler(getActivity(), this));
        }
    }

    /** An item of this kind was edited: the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MinePubwelProjectEditEvent event) {
        // getData writes to the views without a check when the id is empty, so an edit event after
        // onDestroyView stops here.
        if (mine_home_pubwel_project_activity_fragment_XListView == null) {
            return;
        }
        // The main thread mode lets this refresh touch the views directly.
        onRefresh(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_home_pubwel_project_activity_fragment, container, false);
        x.view().inject(getActivity());
        // Assigns the @Bind fields through the ViewBinder; onDestroyView's unbind clears them
        // again.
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
        // initUI has to come first: the success callback fills the adapter that it creates.
        initUI();
        initData();
    }

    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Load-more remains off until a response reports a total above 10.
        mine_home_pubwel_project_activity_fragment_XListView.setPullLoadEnable(false);
        mine_home_pubwel_project_activity_fragment_XListView.setRefreshTime();// 设置刷新时间
        // This fragment receives onRefresh and onLoadMore; neither uses its id argument.
        mine_home_pubwel_project_activity_fragment_XListView.setXListViewListener(this, 1);

        mMineHomePubwelProjectListFBFragmentAdapter = new MineHomePubwelProjectListFBFragmentAdapter(getActivity());
        mine_home_pubwel_project_activity_fragment_XListView.setAdapter(mMineHomePubwelProjectListFBFragmentAdapter);

    }


    private void initData() {
        // Starting at page 1 means the first response fills the adapter through setData.
        pageNo = 1;
        getData();
    }


    public void getData(){
        // The anonymous subclass carries the full generic type at run time, so Gson can build the
        // nested ResultEntity, ListPageEntity and Tuc_pubwelproject objects.
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>> typeToken=new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(){};
        // This instance's own argument takes precedence; the static value is used only when no
        // arguments bundle exists.
        String id = getArguments() != null ? getArguments().getString("idnumber") : idnumber;
        // An empty id number names no member, so there is nothing to ask for: the empty
        // list shows, as on the mine list screens.
        if (TextUtils.isEmpty(id)) {
            mine_home_pubwel_project_activity_fragment_XListView.setVisibility(View.GONE);
            mLoadLayout.setVisibility(View.VISIBLE);
            txtNeterr.setText("哎呀,还没任何数据！");
            return;
        }
        // The page size of 15 must match the divisor in onLoadMore.
        MinePcServiceXmList mData = new MinePcServiceXmList(pageNo, 15,id);
        BeanFactory.getMineModle().getPubwelproject_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(typeToken){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                // A failed later page only rolls pageNo back, so the rows already loaded stay and
                // the same page is tried on the next load-more.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                // Here the list field, not mLoadLayout, tells whether the views have been unbound;
                // unbind clears all four together.
                if (mine_home_pubwel_project_activity_fragment_XListView == null) {
                    return;
                }
                mine_home_pubwel_project_activity_fragment_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(error.getMessage());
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
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelproject>> data) {
                super.onSuccess(data);
                // Dismissed before the view check, so the dialog also closes after the view is
                // gone.
                LoadingDialog.dismiss();
                if (mine_home_pubwel_project_activity_fragment_XListView == null) {
                    return;
                }
                // Results other than ok and fail change nothing on screen.
                if (data.getResult().equals("ok")){
                    total=data.getResponse().getTotal();
                    // Example: a total of 11 enables load-more; a total of 10 or less disables it.
                    if(total<=10){
                        mine_home_pubwel_project_activity_fragment_XListView.setPullLoadEnable(false);
                    }else  mine_home_pubwel_project_activity_fragment_XListView.setPullLoadEnable(true);
                    // An empty first page switches to the no-data message; an empty later page
                    // keeps the earlier pages shown.
                    if (pageNo==1 && data.getResponse().getList().size()<=0){
                        mine_home_pubwel_project_activity_fragment_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    }else {
                        mLoadLayout.setVisibility(View.GONE);
                        mine_home_pubwel_project_activity_fragment_XListView.setVisibility(View.VISIBLE);
                        // Page 1, whether from the first load, a refresh or an edit event,
                        // replaces every row; later pages are added to the end.
                        if (pageNo==1){
                            mMineHomePubwelProjectListFBFragmentAdapter.setData(data.getResponse().getList());
                        }else {
                            mMineHomePubwelProjectListFBFragmentAdapter.addData(data.getResponse().getList());
                        }
                    }
                }else if (data.getResult().equals("fail")){
                    // errdesc goes both into a toast and into the load layout, and the list is
                    // hidden even if earlier pages were already shown.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    mine_home_pubwel_project_activity_fragment_XListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }
            }
        });
    }


    @Override
    public void onRefresh(int id) {
        // Back to page 1, so the response replaces the rows rather than appending.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil gets a whole number and the remainder test
        // adds one page for leftover rows. Example: total 46 gives 3 + 1 = 4 pages, total 45 gives
        // 3.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // pageNo is raised before the request is made and is rolled back if the request fails.
        if (pageNo >= pageTotal) {
            // Example: with total 46, the first three calls after the first load fetch pages 2 to
            // 4, and the fourth only shows this toast.
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo += 1;
            getData();
        }
    }




}
