/*
 * Shows the signed-in member's pawn records page by page in an XListView, with pull-to-refresh and
 * load-more but no event handling or deletion. initUI creates the adapter before initData sends
 * the first getData, so the response handler finds it already set. Each request asks for 15 rows
 * and passes true as a fourth argument to MemberGoodsPawnListSQList. Page 1 results replace the
 * adapter's rows and later pages are appended. pageNo, total and pageTotal carry state between
 * onRefresh, onLoadMore and the response handlers.
 */
package com.galravio.gysgh.ui.mine.goodspawn.Fragment;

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
import com.galravio.gysgh.data.requestentity.mine.MemberGoodsPawnListSQList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.goodspawn.adapter.MemberGoodsPawnListSQAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

public class MemberGoodsPawnSQFragment extends BaseFragment implements XListView.IXListViewListener {

    public static String TAG = MemberGoodsPawnSQFragment.class.getName();

    @Bind(R.id.mine_member_goods_pawn_activity_fragment_sq_xListView)
    XListView mine_member_goods_pawn_activity_fragment_sq_xListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;              //数据为空时显示的布局
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg; //数据为空或网络错误时显示的图片
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;       //数据为空或网络错误时显示的字体
    private int pageTotal = 0;// 总页数
    private int pageNo = 1;// 当前加载页
    private int total = 0;// 总条数


    /**
     * Read once in onCreateView; while it is null, getData does nothing.
     */
    Tuc_memberstaff mUserInfo;

    /**
     * Created once in initUI and never replaced; setData and addData fill it.
     */
    MemberGoodsPawnListSQAdapter mMemberGoodsPawnListSQAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_member_goods_pawn_activity_fragment_sq, container, false);
        mUserInfo = UserInfoCache.get();
        x.view().inject(getActivity());
        // Binding here matters because initUI, called from onActivityCreated, dereferences the
        // list view at once.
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
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the view fields are null, and the response handlers check the list view
        // before touching any view.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Pull-to-load starts off; onSuccess enables it once the reported total exceeds 10.
        mine_member_goods_pawn_activity_fragment_sq_xListView.setPullLoadEnable(false);
        mine_member_goods_pawn_activity_fragment_sq_xListView.setRefreshTime();
        mine_member_goods_pawn_activity_fragment_sq_xListView.setXListViewListener(this, 1);

        mMemberGoodsPawnListSQAdapter = new MemberGoodsPawnListSQAdapter(getActivity());
        mine_member_goods_pawn_activity_fragment_sq_xListView.setAdapter(mMemberGoodsPawnListSQAdapter);
    }


    private void initData() {
        getData();
    }


    // 将数据显示在UI
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawn>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawn>>>() {
        };
        if (mUserInfo != null) {
            // An empty id number shows the empty layout and sends no request.
            if (!mUserInfo.getIdnumber().equals("")) {
                // Asks for page pageNo with 15 rows for this member's id number, plus a true flag
                // that the FB fragment's request leaves out.
                MemberGoodsPawnListSQList mData = new MemberGoodsPawnListSQList(pageNo, 15, mUserInfo.getIdnumber(), true);
                BeanFactory.getMineModle().getMemberpawn_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawn>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                        // On a failed load-more, pageNo goes back so the next pull asks for the
                        // same page again, and the rows already shown stay visible.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        if (mine_member_goods_pawn_activity_fragment_sq_xListView == null) {
                            return;
                        }
                        // Only a failed first page hides the list and shows the error message in
                        // its place.
                        mine_member_goods_pawn_activity_fragment_sq_xListView.setVisibility(View.GONE);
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
                    public void onSuccess(final ResultEntity<ListPageEntity<Tuc_memberpawn>> data) {
                        super.onSuccess(data);
                        // The dialog is also dismissed in onFinish.
                        LoadingDialog.dismiss();
                        if (mine_member_goods_pawn_activity_fragment_sq_xListView == null) {
                            return;
                        }
                        // A result other than "ok" or "fail" changes nothing on screen.
                        if (data.getResult().equals("ok")) {
                            total = data.getResponse().getTotal();
                            // The check uses the server's total, not this page's rows: for
                            // example, a total of 8 keeps pull-load off and a total of 40 turns it
                            // on.
                            if (total <= 10) {
                                mine_member_goods_pawn_activity_fragment_sq_xListView.setPullLoadEnable(false);
                            } else {
                                mine_member_goods_pawn_activity_fragment_sq_xListView.setPullLoadEnable(true);
                            }
                            // Only an empty first page hides the list.
                            if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                mine_member_goods_pawn_activity_fragment_sq_xListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");

                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mine_member_goods_pawn_activity_fragment_sq_xListView.setVisibility(View.VISIBLE);


                                // Page 1 replaces the adapter's rows and later pages are appended.
                                if (pageNo == 1) {
                                    mMemberGoodsPawnListSQAdapter.setData(data.getResponse().getList());
                                } else {
                                    mMemberGoodsPawnListSQAdapter.addData(data.getResponse().getList());
                                }

                            }
                        } else if (data.getResult().equals("fail")) {
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            mine_member_goods_pawn_activity_fragment_sq_xListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(data.getResponse().getErrdesc());

                        }
                    }
                });
            } else {
                mine_member_goods_pawn_activity_fragment_sq_xListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }
    }


    @Override
    public void onRefresh(int REFRESH) {
        // Resetting to 1 routes the response through setData, so the rows are replaced.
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
        // A failed load-more steps pageNo back to the last loaded page.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);

        } else {
            // pageNo is incremented before the request, and onFailure undoes the increment.
            pageNo++;
            getData();
        }
    }


}
