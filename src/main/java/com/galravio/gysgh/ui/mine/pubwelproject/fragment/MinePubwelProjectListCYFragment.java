/*
 * Shows a paged list of Tuc_pubwelproject entries for the cached user's ID number, 15 rows per
 * request. onActivityCreated runs initUI, which configures the XListView and creates an empty
 * list, then initData, which starts the first request and attaches the adapter. Pull-to-refresh
 * resets pageNo to 1 and pull-up advances it before getData runs again. The response handler
 * replaces the adapter rows for page 1 or appends them otherwise, and swaps the list for the
 * load_layout message panel when there is nothing to show or the request fails. pageNo, total and
 * pageTotal are the paging state shared by these callbacks.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.fragment;

import android.os.Bundle;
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
import com.galravio.gysgh.ui.mine.pubwelproject.adapter.MinePublicServiceListCYAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 我的公益项目 、参与项目
 */
public class MinePubwelProjectListCYFragment extends BaseFragment implements XListView.IXListViewListener {

    public static String TAG = MinePubwelProjectListCYFragment.class.getName();
    @Bind(R.id.mine_pubwel_project_activity_fragment_cy_XListView)
    XListView mine_pubwel_project_activity_fragment_cy_XListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    /**
     * Created empty in initUI and handed to the adapter in initData.
     */
    List<Tuc_pubwelproject> mTuc_pubwelproject_list;
    private MinePublicServiceListCYAdapter mMinePublicServiceListCYAdapter;
    Tuc_memberstaff mUserInfo;

    private int pageTotal = 0;//总页数
    /**
     * Starts at 1; onRefresh resets it to 1, onLoadMore increments it, and onFailure decrements it
     * again when it is above 1.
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
        View view = inflater.inflate(R.layout.mine_pubwel_project_activity_fragment_cy, container, false);
        // Read once per view creation; getData does nothing at all when this is null.
        mUserInfo = UserInfoCache.get();
        // The four @Bind fields are usable only after this call and until onDestroyView unbinds
        // them.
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
        // Injects xUtils views into the host activity, not into this fragment.
        x.view().inject(getActivity());
        initUI();
        // initUI must run first, because it creates the list that initData hands to the adapter.
        initData();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; the response handlers check the XListView field for null
        // so a late response changes no views.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        mine_pubwel_project_activity_fragment_cy_XListView.setPullLoadEnable(false);
        mine_pubwel_project_activity_fragment_cy_XListView.setRefreshTime();
        // The id argument 1 is not read by onRefresh or onLoadMore.
        mine_pubwel_project_activity_fragment_cy_XListView.setXListViewListener(this, 1);
        mTuc_pubwelproject_list = new ArrayList<>();
    }

    private void initData() {
        // The request starts before the adapter is assigned, and onSuccess calls setData or
        // addData on that adapter, so the adapter must exist before any response is handled.
        getData();
        mMinePublicServiceListCYAdapter = new MinePublicServiceListCYAdapter(getActivity(), mTuc_pubwelproject_list);
        mine_pubwel_project_activity_fragment_cy_XListView.setAdapter(mMinePublicServiceListCYAdapter);
    }


    /**
     * 参与项目列表
     */
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>() {
        };
        // With no cached user nothing happens; with an empty ID number the empty-data message is
        // shown and no request is sent.
        if (mUserInfo != null) {
            if (!mUserInfo.getIdnumber().equals("")) {
                // The page size 15 has to match the divisor 15 in onLoadMore, or pageTotal will
                // not match the pages the server returns.
                MinePcServiceXmList mData = new MinePcServiceXmList(pageNo, 15, mUserInfo.getIdnumber(), true);
                BeanFactory.getMineModle().getPubwelproject_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelproject>>>(typeToken) {

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        MyToast.showToast(t.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page rolls back the increment made in onLoadMore and
                        // keeps the rows already shown; only a failed first page replaces the list
                        // with the error text.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        if (mine_pubwel_project_activity_fragment_cy_XListView == null) {
                            return;
                        }
                        mine_pubwel_project_activity_fragment_cy_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(t.getMessage());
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
                        LoadingDialog.dismiss();
                        if (mine_pubwel_project_activity_fragment_cy_XListView == null) {
                            return;
                        }
                        // A result other than ok or fail changes nothing but the dismissed dialog.
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            // Pull-up loading is turned on only when the total is above 10: total
                            // 8 leaves it off, total 20 turns it on.
                            if (total <= 10) {
                                mine_pubwel_project_activity_fragment_cy_XListView.setPullLoadEnable(false);
                            } else {
                                mine_pubwel_project_activity_fragment_cy_XListView.setPullLoadEnable(true);
                            }
                            // Only an empty first page hides the list, so earlier rows stay
                            // visible.
                            if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                mine_pubwel_project_activity_fragment_cy_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mine_pubwel_project_activity_fragment_cy_XListView.setVisibility(View.VISIBLE);
                                mTuc_pubwelproject_list = data.getResponse().getList();
                                // Page 1 replaces the adapter rows, so a refresh does not
                                // duplicate them; later pages are appended.
                                if (pageNo == 1) {
                                    mMinePublicServiceListCYAdapter.setData(data.getResponse().getList());
                                } else {
                                    mMinePublicServiceListCYAdapter.addData(data.getResponse().getList());
                                }
                            }
                        } else if (data.getResult().equals("fail")) {
                            // On fail the server's errdesc is shown both as a toast and in the
                            // message panel, and the list is hidden whichever page was requested.
                            MyToast.showToast(data.getResponse().getErrdesc(), android.widget.Toast.LENGTH_SHORT);
                            mine_pubwel_project_activity_fragment_cy_XListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(data.getResponse().getErrdesc());
                        }
                    }
                });
            } else {
                mine_pubwel_project_activity_fragment_cy_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to 1 makes the response take the replace path instead of appending.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // pageTotal is total divided by 15, rounded up. Total 31 gives 31/15 = 2 by integer
        // division, plus 1 for the remainder, so 3 pages. Total 30 gives exactly 2. Total 0 gives
        // 0, so every pull-up only shows the all-loaded toast.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
            return;
        } else {
            // pageNo moves ahead before the request is made and is moved back if the request
            // fails.
            pageNo++;
            getData();
        }
    }

}
