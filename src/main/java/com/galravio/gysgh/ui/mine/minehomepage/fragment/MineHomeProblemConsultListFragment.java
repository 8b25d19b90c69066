/*
 * Shows one member's problem consult letters as a paged, pull-to-refresh XListView and keeps it in
 * step with delete and edit events from EventBus. Once the activity is created, initUI sets up the
 * list and adapter. initData then has getData request page pageNo, 15 rows at a time, for the id
 * number in the arguments. The response callbacks either replace or extend the adapter's rows, or
 * swap the list for the load layout with a message when a load is empty or fails. onRefresh,
 * onLoadMore and the edit event all lead into getData and share pageNo and total.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.galravio.gysgh.data.requestentity.mine.MineLetterList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.problemconsult.evenbus.ProblemConsultDelEvent;
import com.galravio.gysgh.ui.mine.problemconsult.evenbus.ProblemConsultEditEvent;
import com.galravio.gysgh.ui.mine.minehomepage.adapter.MineHomeProblemConsultListFragmentAdapter;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class MineHomeProblemConsultListFragment extends BaseFragment implements XListView.IXListViewListener {


    private MineHomeProblemConsultListFragmentAdapter mMineHomeProblemConsultListFragmentAdapter;
    public static String TAG = MineHomeProblemConsultListFragment.class.getName();
    /**
     * Shared by every instance; getData reads it only when the fragment has no arguments bundle.
     */
    public static String idnumber;
    /**
     * Number of pages, recomputed from total on each onLoadMore call.
     */
    private int pageTotal = 0;
    /**
     * 1-based page that getData requests next; at 1 onSuccess replaces the adapter's rows, above 1
     * it appends them.
     */
    private int pageNo = 1;
    /**
     * Row count from the last ok response; it stays 0 until one arrives, and then onLoadMore finds
     * no pages.
     */
    private int total = 0;

    /**
     * Shown in place of the list when a load is empty or fails.
     */
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.mine_home_problem_consult_list_fragment_XListView)
    XListView mine_home_problem_consult_list_fragment_XListView;

    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;


    /**
     * idnumber is static, so it holds the value from the latest call; each instance also keeps its
     * own id number in its arguments, which its requests read.
     */
    public static Fragment newInstance(String idnumbers) {
        idnumber=idnumbers;
        MineHomeProblemConsultListFragment mFragment = new MineHomeProblemConsultListFragment();
        Bundle args = new Bundle();
        args.putString("idnumber", idnumbers);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, not onDestroyView, so events can still arrive after
        // the view fields have been cleared.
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
    public void onDataSynEvent(ProblemConsultDelEvent event) {
        // When not resumed, the event is left for lower-priority subscribers.
        if (isResumed()) {
            // EventBus allows cancelEventDelivery only from a subscriber in the default POSTING
            // thread mode, which this handler keeps, so it runs on the thread that posted the
            // event.
            EventBus.getDefault().cancelEventDelivery(event);
            DEL mDEL = new DEL();
            mDEL.setId(event.getId());
            BeanFactory.getMineModle().getLetter_dell(getActivity(), mDEL, new HomeListDeleteHandler(getActivity(), this));
        }
    }

    /** An item of this kind was edited: the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProblemConsultEditEvent event) {
        // Runs on the main thread because getData's callbacks touch views; if the view is already
        // destroyed, the request still goes out, and the callbacks' mLoadLayout checks keep them
        // off the cleared fields.
        onRefresh(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_home_problem_consult_list_fragment, container, false);
        x.view().inject(getActivity());
        // Fills the @Bind fields from this view through the ViewBinder; the unbind in
        // onDestroyView clears them.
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
        // initUI must run first: getData's success callback uses the adapter it creates.
        initUI();
        initData();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a response that arrives after this leaves the views
        // alone.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Load-more stays off until a response reports more than 10 rows.
        mine_home_problem_consult_list_fragment_XListView.setPullLoadEnable(false);
        mine_home_problem_consult_list_fragment_XListView.setRefreshTime();// 设置刷新时间
        // This fragment gets onRefresh and onLoadMore calls; both ignore their id argument.
        mine_home_problem_consult_list_fragment_XListView.setXListViewListener(this, 1);

        mMineHomeProblemConsultListFragmentAdapter = new MineHomeProblemConsultListFragmentAdapter(getActivity());
        mine_home_problem_consult_list_fragment_XListView.setAdapter(mMineHomeProblemConsultListFragmentAdapter);

    }


    private void initData() {
        // Page 1 makes the first response fill the adapter through setData.
        pageNo = 1;
        getData();
    }


    public void getData(){
        // The anonymous subclass keeps the full generic type at run time, so Gson can parse the
        // nested ResultEntity, ListPageEntity and Cms_letter types.
        TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> typeToken=new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>(){};
        // The id stored in this instance's arguments wins; the shared static value is used only
        // when there is no arguments bundle.
        String id = getArguments() != null ? getArguments().getString("idnumber") : idnumber;
        // 15 rows per page; onLoadMore's page count assumes the same size.
        MineLetterList mData = new MineLetterList(pageNo, 15,id,"");
        BeanFactory.getMineModle().getLetter_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letter>>>(typeToken){
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                // A failed later page only steps pageNo back, so the rows already shown stay and
                // the next load-more asks for the same page again.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                // Null once onDestroyView has unbound the views; the error toast above still
                // shows.
                if (mLoadLayout == null) return;
                mine_home_problem_consult_list_fragment_XListView.setVisibility(View.GONE);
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
            public void onSuccess(ResultEntity<ListPageEntity<Cms_letter>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // The loading dialog is dismissed before this check, so it closes even when the
                // view is gone.
                if (mLoadLayout == null) return;
                // A result other than ok or fail leaves the views unchanged.
                if (data.getResult().equals("ok")){
                    total=data.getResponse().getTotal();
                    // Example: a total of 12 turns load-more on, a total of 8 turns it off.
                    if(total<=10){
                        mine_home_problem_consult_list_fragment_XListView.setPullLoadEnable(false);
                    }else  mine_home_problem_consult_list_fragment_XListView.setPullLoadEnable(true);
                    // An empty first page hides the list and shows the no-data message; an empty
                    // later page keeps the earlier pages shown.
                    if (pageNo==1 && data.getResponse().getList().size()<=0){
                        mine_home_problem_consult_list_fragment_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    }else {
                        mLoadLayout.setVisibility(View.GONE);
                        mine_home_problem_consult_list_fragment_XListView.setVisibility(View.VISIBLE);
                        // Page 1, from the first load, a refresh or an edit event, replaces all
                        // rows; each later page is appended.
                        if (pageNo==1){
                            mMineHomeProblemConsultListFragmentAdapter.setData(data.getResponse().getList());
                        }else {
                            mMineHomeProblemConsultListFragmentAdapter.addData(data.getResponse().getList());
                        }
                    }
                }else if (data.getResult().equals("fail")){
                    // The server's errdesc is both toasted and shown in the load layout, and the
                    // list is hidden even when earlier pages were on screen.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    mine_home_problem_consult_list_fragment_XListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }
            }
        });
    }


    @Override
    public void onRefresh(int id) {
        // Resetting to 1 makes the next response replace the rows instead of appending to them.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil receives a whole number and the remainder
        // check adds the partial page. Example: total 31 gives 2 + 1 = 3 pages, total 30 gives 2,
        // total 0 gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // pageNo is advanced before the request is sent, and a failed request steps it back.
        if (pageNo >= pageTotal) {
            // Example: with 3 pages, the first two calls after the first load fetch pages 2 and 3;
            // a third call, or any call while total is 0, only shows this toast.
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo += 1;
            getData();
        }
    }




}
