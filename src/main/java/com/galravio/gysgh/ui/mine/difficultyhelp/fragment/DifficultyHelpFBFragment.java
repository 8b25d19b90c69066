/*
 * Shows a paged list of DifHelpEntity rows for the cached user's id number, 15 per request, and
 * keeps it current through EventBus. A delete event sends a delete request and reloads on success;
 * an edit event reloads from page 1. Loading follows the same path as the BZ fragment:
 * onActivityCreated sets up the list and calls getData, onRefresh and onLoadMore move pageNo, and
 * the response handler replaces rows on page 1 and appends later pages. The fragment stays
 * registered on the default EventBus from its first onCreateView until onDestroy. Events can
 * therefore arrive while its views are unbound, and getData checks for that case.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.fragment;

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
import com.galravio.gysgh.data.requestentity.mine.MineDifficultyHelpList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.difficultyhelp.adapter.MineDifficultyHelpFBAdapter;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.difficultyhelp.evenbus.DifficultyHelpDelEvent;
import com.galravio.gysgh.ui.mine.difficultyhelp.evenbus.DifficultyHelpEditEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DifficultyHelpFBFragment extends BaseFragment implements XListView.IXListViewListener {
    public static String TAG = DifficultyHelpFBFragment.class.getName();

    private MineDifficultyHelpFBAdapter mMineDifficultyHelpFBAdapter;
    @Bind(R.id.mine_member_difficulty_help_activity_fragment_fb_XListView)//提交我的
            XListView mine_member_difficulty_help_activity_fragment_fb_XListView;

    @Bind(R.id.load_layout)
    View mLoadLayout;//加载
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;//加载异常显示图
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;//加载异常提示

    /**
     * Read in onCreateView. While it is null, getData does nothing.
     */
    Tuc_memberstaff mUserInfo;
    /**
     * pageNo is the page last requested and total is the row count from the last ok response.
     * onLoadMore derives pageTotal from total.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mine_member_difficulty_help_activity_fragment_fb, container, false);
        mUserInfo = UserInfoCache.get();
        // onCreateView runs again whenever the view is recreated, but unregistering happens only
        // in onDestroy. EventBus throws on a second register of the same subscriber, so the check
        // is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // initUI sets the adapter before initData requests data, so every response finds an
        // adapter to fill.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views but keeps the EventBus registration, so events can still arrive
        // until onDestroy.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Load-more stays hidden until an ok response reports more than 10 rows.
        mine_member_difficulty_help_activity_fragment_fb_XListView.setPullLoadEnable(false);//不显示加载
        mine_member_difficulty_help_activity_fragment_fb_XListView.setRefreshTime();
        mine_member_difficulty_help_activity_fragment_fb_XListView.setXListViewListener(DifficultyHelpFBFragment.this, 1);
        // The adapter starts without data; setData and addData fill it from responses.
        mMineDifficultyHelpFBAdapter = new MineDifficultyHelpFBAdapter(getActivity());
        mine_member_difficulty_help_activity_fragment_fb_XListView.setAdapter(mMineDifficultyHelpFBAdapter);
    }

    private void initData() {
        getData();
    }

    public void getData() {
        final TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };

        // An event delivered between onDestroyView and onDestroy finds the views unbound.
        // Returning here sends no request.
        if (mine_member_difficulty_help_activity_fragment_fb_XListView == null) {
            return;
        }
        if (mUserInfo != null) {
            // An empty id number skips the request and shows the empty message.
            if (!mUserInfo.getIdnumber().equals("")) {
                // This is the same request as the BZ list, except that the last argument is false.
                MineDifficultyHelpList mData = new MineDifficultyHelpList(pageNo,15, mUserInfo.getIdnumber(), false);
                BeanFactory.getMineModle().getKnbf_list(getActivity(), mData,
                        new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
                            @Override
                            public void onFailure(Throwable throwable) {
                                super.onFailure(throwable);
                                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                                // Steps back the page that onLoadMore advanced, so a retry asks
                                // for the same page and the rows already shown stay.
                                if (pageNo > 1) {
                                    pageNo--;
                                    return;
                                }
                                if (mine_member_difficulty_help_activity_fragment_fb_XListView == null) {
                                    return;
                                }
                                mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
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
                                // The response can come back after onDestroyView.
                                if (mine_member_difficulty_help_activity_fragment_fb_XListView == null) {
                                    return;
                                }
                                // Results other than "ok" and "fail" leave the screen unchanged.
                                if (data.getResult().equals("ok")) {
                                    total = data.getResponse().getTotal();
                                    // For example, a total of 10 hides load-more and a total of 11
                                    // shows it.
                                    if (total <= 10) {
                                        mine_member_difficulty_help_activity_fragment_fb_XListView.setPullLoadEnable(false);//不显示加载
                                    } else {
                                        mine_member_difficulty_help_activity_fragment_fb_XListView.setPullLoadEnable(true);
                                    }
                                    // Only an empty first page swaps the list out for the empty
                                    // message.
                                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                        mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
                                        mLoadLayout.setVisibility(View.VISIBLE);
                                        txtNeterr.setText("哎呀,还没任何数据！");
                                    } else {
                                        mLoadLayout.setVisibility(View.GONE);
                                        mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.VISIBLE);
                                        // Page 1 replaces the adapter's rows; later pages append
                                        // to them.
                                        if (pageNo == 1) {
                                            mMineDifficultyHelpFBAdapter.setData(data.getResponse().getList());
                                        } else {
                                            mMineDifficultyHelpFBAdapter.addData(data.getResponse().getList());
                                        }
                                    }
                                } else if (data.getResult().equals("fail")) {
                                    // The list is hidden even if pages were already shown, and
                                    // pageNo keeps its value.
                                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                                    mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
                                    mLoadLayout.setVisibility(View.VISIBLE);
                                    txtNeterr.setText(data.getResponse().getErrdesc());
                                }
                            }
                        });
            } else {
                mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }
    }

    //刷新
    @Override
    public void onRefresh(int what) {
        // Going back to page 1 makes the response replace the rows rather than append to them.
        pageNo = 1;
        getData();
    }

    //加载更多
    @Override
    public void onLoadMore(int what) {
        // total / 15 is integer division, so ceil changes nothing and the remainder test adds the
        // partial page. A total of 46 gives 3 + 1 = 4 pages, 45 gives 3, and 0 gives 0, so
        // load-more then only shows the toast.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // Once the page last requested reaches pageTotal, no further page is fetched.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    /**
     * Reloads from page 1, so the result replaces the list.
     */
    public void refresh() {
        pageNo = 1;
        initData();
    }


    /**
     * This is not a Fragment lifecycle override, so it runs only when called. It reloads page 1,
     * and onRefresh ignores the 0 passed as what.
     */
    public void onPostResume() {
        onRefresh(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView. After this call, no delete or edit events reach
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 runs this before lower-priority subscribers to the same event. MAIN delivery
     * keeps the request and the view changes on the main thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DifficultyHelpDelEvent event) {//删除
        // Only the event's id is copied into the delete request.
        DEL mDEL = new DEL();
        mDEL.setId(event.getId());
        getDifficulthelp_del(mDEL);

    }

    /**
     * Uses the same priority and main-thread delivery as the delete handler.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DifficultyHelpEditEvent event) {//修改
        // Refetches from page 1, so the rows are replaced.
        pageNo = 1;
        getData();
    }

    /**
     * Sends a delete for the given DEL and reloads from page 1 when the server answers ok. A fail
     * result or a network failure only shows a toast and leaves the list as it is. The response is
     * parsed with the same list type token that getData uses.
     */
    public void getDifficulthelp_del(DEL mData) {

        final TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        BeanFactory.getMineModle().getDifficulthelp_del(getActivity(), mData,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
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
                            // The success bubble appears 2000 ms later and is given 1000 as its
                            // duration. The activity check skips it if the fragment was detached
                            // in the meantime.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (getActivity() != null) {
                                        LemonBubble.showRight(getActivity(), "删除成功", 1000);
                                    }
                                }
                            }, 2000);
                            // The reload starts from page 1.
                            pageNo = 1;
                            // If the views were unbound in the meantime, getData returns without
                            // sending a request.
                            getData();
                        } else if (data.getResult().equals("fail")) {
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


}
