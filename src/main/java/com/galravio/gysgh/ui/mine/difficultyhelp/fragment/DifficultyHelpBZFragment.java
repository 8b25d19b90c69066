/*
 * Shows a paged list of DifHelpEntity rows for the cached user's id number, fetched 15 at a time
 * into a pull-to-refresh XListView. Views are bound in onCreateView, then onActivityCreated sets
 * up the list and sends the first request. Refresh and load-more gestures come back through
 * onRefresh and onLoadMore, which move pageNo and call getData again. pageNo, total and the
 * adapter are shared between these calls and the response handler: page 1 replaces the adapter's
 * rows, later pages append, and a failed later page steps pageNo back. A failure, an empty first
 * page or an empty id number hides the list and shows the load layout with a message.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.galravio.gysgh.data.requestentity.mine.MineDifficultyHelpList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.adapter.MineDifficultyHelpBZAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class DifficultyHelpBZFragment extends BaseFragment implements XListView.IXListViewListener {

    public static String TAG = DifficultyHelpFBFragment.class.getName();
    private MineDifficultyHelpBZAdapter mMineDifficultyHelpBZAdapter;
    @Bind(R.id.mine_member_difficulty_help_activity_fragment_bz_XListView)//互助对象
            XListView mine_member_difficulty_help_activity_fragment_bz_XListView;

    @Bind(R.id.load_layout)
    View mLoadLayout;//加载
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;//加载异常显示图
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;//加载异常提示

    /**
     * Read once in onCreateView. While it is null, getData sends nothing and leaves the screen
     * unchanged.
     */
    Tuc_memberstaff mUserInfo;
    /**
     * pageTotal is recomputed in onLoadMore from total, which is the row count from the last ok
     * response. pageNo is the page last requested and starts at 1.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;

    /**
     * Starts empty in initUI and is the list handed to the adapter. onSuccess later points this
     * field at each received page.
     */
    List<DifHelpEntity> difHelpEntity_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mine_member_difficulty_help_activity_fragment_bz, container, false);
        mUserInfo = UserInfoCache.get();
        // Runs xUtils view injection on the hosting activity. This is separate from the
        // ButterKnife binding of this fragment's own fields on the next line.
        x.view().inject(getActivity());
        // Fills the @Bind fields from this fragment's layout. initUI depends on them, and
        // ButterKnife.unbind in onDestroyView nulls them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist here. initUI must come first because
        // it configures the list and creates the list that initData passes to the adapter.
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A response that arrives after this sees a null list view.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Load-more stays hidden until an ok response reports more than 10 rows in total.
        mine_member_difficulty_help_activity_fragment_bz_XListView.setPullLoadEnable(false);//不显示加载
        mine_member_difficulty_help_activity_fragment_bz_XListView.setRefreshTime();
        // Routes the list's refresh and load-more gestures to onRefresh and onLoadMore.
        mine_member_difficulty_help_activity_fragment_bz_XListView.setXListViewListener(DifficultyHelpBZFragment.this, 1);
        difHelpEntity_list = new ArrayList<>();
    }

    private void initData() {
        // The success callback of this request uses mMineDifficultyHelpBZAdapter, which is
        // assigned only two lines below, so that callback must not run before initData returns.
        getData();
        Log.d("difHelpEntity_list","difHelpEntity_list>>>>>>>>>>>>>>"+difHelpEntity_list.size());
        mMineDifficultyHelpBZAdapter = new MineDifficultyHelpBZAdapter(getActivity(),difHelpEntity_list );
        mine_member_difficulty_help_activity_fragment_bz_XListView.setAdapter(mMineDifficultyHelpBZAdapter);
    }

    public void getData() {

        final TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };

        // A null user means no request and no visible change. An empty id number shows the empty
        // message without asking the server.
        if(mUserInfo!=null){
            if(!mUserInfo.getIdnumber().equals("")){
                // The page size of 15 matches the divisor in onLoadMore. The last argument is true
                // here, while the FB fragment passes false.
                MineDifficultyHelpList mData = new MineDifficultyHelpList(pageNo, 15, mUserInfo.getIdnumber(), true);
                BeanFactory.getMineModle().getKnbf_list(getActivity(), mData,
                        new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                // The same message goes into a toast and, for page 1, into the
                                // error text that replaces the list.
                                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                                // A failed later page undoes the pageNo++ from onLoadMore, so the
                                // next load-more asks for the same page. The rows already shown
                                // stay in place.
                                if (pageNo > 1) {
                                    pageNo--;
                                    return;
                                }
                                // The views may already be unbound when the failure arrives.
                                if (mine_member_difficulty_help_activity_fragment_bz_XListView == null) {
                                    return;
                                }
                                mine_member_difficulty_help_activity_fragment_bz_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText(throwable.getMessage());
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
                            public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> data) {
                                super.onSuccess(data);
                                LoadingDialog.dismiss();
                                // The response can arrive after onDestroyView has nulled the bound
                                // views.
                                if (mine_member_difficulty_help_activity_fragment_bz_XListView == null) {
                                    return;
                                }
                                // Only the result strings "ok" and "fail" change the screen. Any
                                // other value leaves it as it was.
                                if (data.getResult().equals("ok")) {
                                    total = data.getResponse().getTotal();
                                    // For example, a total of 8 keeps load-more hidden and a total
                                    // of 16 shows it.
                                    if (total <= 10) {
                                        mine_member_difficulty_help_activity_fragment_bz_XListView.setPullLoadEnable(false);//不显示加载
                                    } else {
                                        mine_member_difficulty_help_activity_fragment_bz_XListView.setPullLoadEnable(true);
                                    }
                                    // Only an empty first page swaps the list out for the empty
                                    // message.
                                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                        mine_member_difficulty_help_activity_fragment_bz_XListView.setVisibility(View.GONE);
                                        mLoadLayout.setVisibility(View.VISIBLE);
                                        txtNeterr.setText("哎呀,还没任何数据！");
                                    } else {
                                        mLoadLayout.setVisibility(View.GONE);
                                        mine_member_difficulty_help_activity_fragment_bz_XListView.setVisibility(View.VISIBLE);
                                        // After this, the field holds only this page's rows. The
                                        // adapter is fed separately below.
                                        difHelpEntity_list=data.getResponse().getList();
                                        // Page 1, from the first load or a refresh, replaces the
                                        // rows. Later pages are appended.
                                        if (pageNo == 1) {
                                            mMineDifficultyHelpBZAdapter.setData(data.getResponse().getList());
                                        } else {
                                            mMineDifficultyHelpBZAdapter.addData(data.getResponse().getList());
                                        }
                                    }
                                } else if (data.getResult().equals("fail")) {
                                    // On fail the list is hidden even if earlier pages were shown,
                                    // and pageNo is not stepped back.
                                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                                    mine_member_difficulty_help_activity_fragment_bz_XListView.setVisibility(View.GONE);
                                    mLoadLayout.setVisibility(View.VISIBLE);
                                    txtNeterr.setText(data.getResponse().getErrdesc());
                                }
                            }
                        });
            }else{
                mine_member_difficulty_help_activity_fragment_bz_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }

    }

    //刷新
    @Override
    public void onRefresh(int what) {
        // Restarting at page 1 makes onSuccess replace the rows instead of appending them.
        pageNo = 1;
        getData();
    }

    //加载更多
    @Override
    public void onLoadMore(int what) {
        // total / 15 is integer division, so it is already rounded down and the ceil changes
        // nothing. The remainder test adds the partial page: a total of 31 gives 2 + 1 = 3 pages,
        // 30 gives 2, and 0 gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // For example, with pageNo 3 and pageTotal 3 nothing is fetched and only the all-loaded
        // toast appears. With a total of 0 the toast also shows, since 1 >= 0.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }
}
