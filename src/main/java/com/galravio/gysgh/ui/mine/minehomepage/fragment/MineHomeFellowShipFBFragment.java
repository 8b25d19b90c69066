/*
 * Shows one member's fellowship entries as a paged list of 15 rows a page, loaded from the mine
 * model, with pull-to-refresh and pull-to-load-more. newInstance puts the id number into the
 * fragment arguments. onActivityCreated builds the list and its adapter and then asks for page 1,
 * and onRefresh and onLoadMore drive later requests through the shared pageNo and total fields.
 * getData's response handler fills or extends the adapter, or hides the list behind the load
 * layout with an empty or error text. EventBus delete and edit events arrive for the whole
 * fragment lifetime and either send a delete request or reload page 1.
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
import com.galravio.gysgh.data.requestentity.mine.MineMemberfellowshipList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipDelEvent;
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipEditEvent;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.minehomepage.adapter.MineHomeFellowShipFBFragmentAdapter;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * Registers itself as the list's refresh and load-more listener, so XListView calls onRefresh and
 * onLoadMore here.
 */
public class MineHomeFellowShipFBFragment extends BaseFragment implements XListView.IXListViewListener{
    //日志打印
    public static String TAG = MineHomeFellowShipFBFragment.class.getName();
    /**
     * Bound by the id ending in AAAA, the same id the ViewBinder looks up. It is null whenever the
     * view is unbound.
     */
    @Bind(R.id.mine_home_member_fellow_ship_activity_fragment_fb_XListViewAAAA)
    XListView mine_home_member_fellow_ship_activity_fragment_fb_XListView;

    private MineHomeFellowShipFBFragmentAdapter mMineHomeFellowShipFBFragmentAdapter;
    //分页
    private int pageTotal = 0;
    /**
     * This is the page being requested or last loaded, starting at 1. getData sends it, and a
     * failed later page steps it back.
     */
    private int pageNo = 1;
    /**
     * This is the row count from the last ok response. It decides pull-to-load and the page count
     * in onLoadMore.
     */
    private int total = 0;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;


    /**
     * Static, so it holds the value from the latest newInstance call. Each instance reads its own
     * value from the fragment arguments and uses this one only when it has no arguments.
     */
    public static String idnumber = null;
    /*提供Fragment的实例化*/
    public static Fragment newInstance(String idnumbers){
        idnumber = idnumbers;
        MineHomeFellowShipFBFragment mFragment = new MineHomeFellowShipFBFragment();
        Bundle args = new Bundle();
        // getData reads this key back. Android keeps arguments when it recreates the fragment from
        // saved state.
        args.putString("idnumber", idnumbers);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive while the view is
        // destroyed. The handlers below check for that.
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
    public void onDataSynEvent(FellowShipDelEvent event) {
        if (isResumed()) {
            // Cancelling is allowed because this subscriber runs in EventBus's default POSTING
            // thread mode. When the page is not resumed, the event passes on untouched.
            EventBus.getDefault().cancelEventDelivery(event);
            DEL mDEL = new DEL();
            mDEL.setId(event.getId());
            BeanFactory.getMineModle().getMemberfellowship_del(getActivity(), mDEL, new HomeListDeleteHandler(getActivity(), this));
        }
    }

    /** An item of this kind was edited: the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(FellowShipEditEvent event) {
        // Without a view, the bound fields are null, so the reload is skipped.
        if (getView() != null) {
            // onRefresh resets pageNo to 1, and the response's setData replaces every row,
            // including any later pages loaded before.
            onRefresh(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //LayoutInflater用来找res/layout/下的xml布局文件
        //并且实例化
        View view = inflater.inflate(R.layout.mine_home_member_fellow_ship_activity_fragment_fb, container, false);

        //xUtils
        x.view().inject(getActivity());
        //ButterKnife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initUI must come first: it needs the fields bound in onCreateView, and it creates the
        // adapter that getData's success callback writes into.
        super.onActivityCreated(savedInstanceState);

        //初始化UI
        initUI();
        //初始化数据
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Responses that arrive later see a null list view and return
        // early.
        ButterKnife.unbind(this);
    }

    /**
     * Load-more starts off and is switched on only when a response reports more than 10 rows.
     */
    private void initUI() {
        /*************************************基本控件初始化的***********************************/
        //listview加载更多关闭
        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setPullLoadEnable(false);
        //设置刷新头部文件时间
        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setRefreshTime();
        // onRefresh and onLoadMore in this class ignore the index they receive, so the 1 has no
        // effect here.
        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setXListViewListener(this, 1);
        //对appder进行初始化
        mMineHomeFellowShipFBFragmentAdapter = new MineHomeFellowShipFBFragmentAdapter(getActivity());
        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setAdapter(mMineHomeFellowShipFBFragmentAdapter);
    }

    /**
     * Starts again from page 1 whenever the view is rebuilt, even if pageNo had advanced before.
     */
    private void initData() {
        // 获取数据
        pageNo = 1;
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The anonymous subclass keeps the full nested generic type, which Gson needs to parse the
        // list inside the paging wrapper.
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>(){};
        // Arguments take precedence over the static field even when they lack the key. In that
        // case id is null and the empty text shows.
        String id = getArguments() != null ? getArguments().getString("idnumber") : idnumber;
        // An empty id number names no member, so there is nothing to ask for: the empty
        // list shows, as on the mine list screens.
        if (TextUtils.isEmpty(id)) {
            mine_home_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
            mLoadLayout.setVisibility(View.VISIBLE);
            txtNeterr.setText("哎呀,还没任何数据！");
            return;
        }
        // Asks for page pageNo with 15 rows. onLoadMore counts pages with the same 15.
        MineMemberfellowshipList mData = new MineMemberfellowshipList(pageNo, 15, id, false);
        BeanFactory.getMineModle().getMemberfellowship_list(
                getActivity(),
                mData,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberfellowship>>>(typeToken) {

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page undoes onLoadMore's increment, so the next pull asks
                        // for the same page again. The rows already shown stay.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        // The view may have been unbound while the request ran.
                        if (mine_home_member_fellow_ship_activity_fragment_fb_XListView == null) {
                            return;
                        }
                        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(throwable.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is closed in onFinish and also in onSuccess.
                        LoadingDialog.show(getActivity(), "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberfellowship>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (mine_home_member_fellow_ship_activity_fragment_fb_XListView == null) {
                            return;
                        }
                            // Results other than ok and fail leave the screen as it is.
                            if (data.getResult().equals("ok")) {
                                total = data.getResponse().getTotal();
                                    //分页
                                    if (total <= 10) {
                                        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setPullLoadEnable(false);
                                    } else {
                                        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setPullLoadEnable(true);
                                    }
                                    // An empty first page hides the list and shows the empty
                                    // message; an empty later page keeps the earlier ones shown.
                                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
                                        mLoadLayout.setVisibility(View.VISIBLE);
                                        txtNeterr.setText("哎呀,还没任何数据！");
                                    }else {
                                        mLoadLayout.setVisibility(View.GONE);
                                        mine_home_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.VISIBLE);
                                        if (pageNo == 1) {
                                            // setData replaces the rows on page 1, and addData
                                            // appends later pages.
                                            mMineHomeFellowShipFBFragmentAdapter.setData(data.getResponse().getList());
                                        } else {
                                            mMineHomeFellowShipFBFragmentAdapter.addData(data.getResponse().getList());
                                        }
                                    }

                            }else if(data.getResult().equals("fail")){
                                MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);

                                // A fail result hides the list on any page and shows errdesc in
                                // its place.
                                mine_home_member_fellow_ship_activity_fragment_fb_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText(data.getResponse().getErrdesc());
                            }
                    }
        });
    }

    @Override
    public void onRefresh(int index) {
        // 刷新
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int index) {
        // 加载更多
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With pageNo 3 of 3 pages, or with no rows at all, only the toast shows and nothing is
        // requested.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            // pageNo moves ahead before the request is sent. onFailure steps it back if that page
            // fails.
            pageNo ++;
            getData();
        }
    }

}
