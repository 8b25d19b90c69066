/*
 * Shows one member's difficulty-help entries in a pull-to-refresh XListView, fifteen per request.
 * After the views are bound in onCreateView, onActivityCreated sets up the list and adapter and
 * asks for page 1. onRefresh and onLoadMore change pageNo and call getData again. The request
 * callbacks then replace the adapter data on page 1, append later pages, or swap the list for the
 * load layout with a message. pageNo and total are shared between the paging methods and the
 * callbacks, and the callbacks check the list view for null because unbind clears it when the view
 * is destroyed.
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
import com.galravio.gysgh.data.requestentity.mine.MineDifficultyHelpList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.minehomepage.adapter.MineHomeDifficultyHelpFBFragmentAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

public class MineHomeDifficultyHelpFBFragment extends BaseFragment implements XListView.IXListViewListener {
    public static String TAG = MineHomeDifficultyHelpFBFragment.class.getName();

    @Bind(R.id.mine_member_difficulty_help_activity_fragment_fb_XListView)
    XListView mine_member_difficulty_help_activity_fragment_fb_XListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    private MineHomeDifficultyHelpFBFragmentAdapter mMineHomeDifficultyHelpFBFragmentAdapter;
    private int pageTotal = 0;
    /**
     * The page to request, starting at 1. initData and onRefresh reset it, onLoadMore raises it,
     * and a failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * The entry count across all pages from the last "ok" response; onLoadMore derives pageTotal
     * from it.
     */
    private int total = 0;
    /**
     * Set by newInstance. Because it is static, the most recent newInstance call decides its
     * value; getData reads the id from the fragment arguments when they are present.
     */
    public static String idnumber;

    /**
     * Puts the id both in the static field and in the fragment's arguments, which Android keeps
     * when it re-creates the fragment.
     */
    public static Fragment newInstance(String idnumbers) {
        idnumber=idnumbers;
        MineHomeDifficultyHelpFBFragment mFragment = new MineHomeDifficultyHelpFBFragment();
        Bundle args = new Bundle();
        args.putString("idnumber", idnumbers);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_home_member_difficulty_help_activity_fragment_fb, container, false);
        ButterKnife.bind(this, view);
        // Runs xUtils view injection on the host activity, not on this fragment; the fragment's
        // own fields come from the ButterKnife call above.
        x.view().inject(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * initUI has to run before initData because getData's callbacks use the adapter created there.
     * Both rely on the views bound in onCreateView.
     */
    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-load starts disabled and is turned on only when a response reports more than ten
     * entries. The listener is registered with id 1, which onRefresh and onLoadMore ignore.
     */
    private void initUI() {
        mine_member_difficulty_help_activity_fragment_fb_XListView.setPullLoadEnable(false);
        mine_member_difficulty_help_activity_fragment_fb_XListView.setRefreshTime();
        mine_member_difficulty_help_activity_fragment_fb_XListView.setXListViewListener(this, 1);
        mMineHomeDifficultyHelpFBFragmentAdapter = new MineHomeDifficultyHelpFBFragmentAdapter(getActivity());
        mine_member_difficulty_help_activity_fragment_fb_XListView.setAdapter(mMineHomeDifficultyHelpFBFragmentAdapter);
    }

    /**
     * Starts from page 1 on first creation.
     */
    private void initData() {
        pageNo = 1;
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        // The arguments take priority; the static field is used only when the fragment has no
        // arguments.
        String id = getArguments() != null ? getArguments().getString("idnumber") : idnumber;
        // An empty id number names no member, so there is nothing to ask for: the empty
        // list shows, as on the mine list screens.
        if (TextUtils.isEmpty(id)) {
            mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
            mLoadLayout.setVisibility(View.VISIBLE);
            txtNeterr.setText("哎呀,还没任何数据！");
            return;
        }
        // Asks for page pageNo with 15 entries per page, the same divisor onLoadMore uses to count
        // pages.
        MineDifficultyHelpList mData = new MineDifficultyHelpList(pageNo, 15,id,false);
        BeanFactory.getMineModle().getKnbf_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // The error message is shown as a toast first. A failed later page only steps
                // pageNo back, for example from 3 to 2, so the next load-more asks for page 3
                // again and the rows already shown stay. Only a failed first page replaces the
                // list with the error text.
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                // This check comes after the step-back, so the page counter is corrected even when
                // the view is already gone.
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
                // The loading dialog opens when the request starts and is dismissed in onFinish;
                // onSuccess also dismisses it.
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
                if (mine_member_difficulty_help_activity_fragment_fb_XListView == null) {
                    return;
                }
                // "ok" updates the list, and "fail" shows errdesc both as a toast and in the load
                // layout. Any other result leaves the screen as it is.
                if (data.getResult().equals("ok")) {
                    // The total over all pages, saved for onLoadMore.
                    total = data.getResponse().getTotal();
                    if (total <= 10) {
                        mine_member_difficulty_help_activity_fragment_fb_XListView.setPullLoadEnable(false);
                    } else {
                        mine_member_difficulty_help_activity_fragment_fb_XListView.setPullLoadEnable(true);
                    }
                    // An empty first page hides the list view and shows the no-data message in the
                    // load layout.
                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                        mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    } else {
                        mLoadLayout.setVisibility(View.GONE);
                        mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter's data, so a refresh drops earlier pages;
                        // later pages are appended.
                        if (pageNo == 1) {
                            mMineHomeDifficultyHelpFBFragmentAdapter.setData(data.getResponse().getList());
                        } else {
                            mMineHomeDifficultyHelpFBFragmentAdapter.addData(data.getResponse().getList());
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    mine_member_difficulty_help_activity_fragment_fb_XListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // A pull-to-refresh starts over from page 1.
        pageNo = 1;
        getData();
    }


    @Override
    public void onLoadMore(int id) {
        // Counts pages of 15. Because total / 15 is integer division done before Math.ceil, the
        // remainder check adds the last partial page. Total 31 gives remainder 1, so 2 + 1 = 3
        // pages; total 30 gives 2; total 0 gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // On or past the last page it only shows the "all data loaded" toast. Otherwise the next
        // page is requested and onSuccess appends it.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }
}
