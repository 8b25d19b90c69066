/*
 * Shows a paged, pull-to-refresh list of Tuc_match entries for one id number, loaded through
 * BeanFactory.getMineModle().getMatch_list with "2" as the third request argument. newInstance
 * stores the id, onCreate copies it into mIdnumber, and onActivityCreated wires the XListView and
 * adapter and then loads page 1. Refresh reloads page 1, and load-more requests the next page
 * while onLoadMore's page count allows it. The response handler either replaces or appends adapter
 * data, or hides the list behind the load_layout placeholder with a message. pageNo and total are
 * shared between the handler and onLoadMore.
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
import com.galravio.gysgh.data.requestentity.mine.MineJNLMList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.minehomepage.adapter.MineHomeSkillGameListJNFragmentAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

public class MineHomeSkillGameListJNFragment extends BaseFragment implements XListView.IXListViewListener{

    public static String TAG = MineHomeSkillGameListJNFragment.class.getName();
    /**
     * Static, so the last newInstance call sets it for every instance of this fragment. Each
     * instance also keeps its own value in the arguments bundle, which survives recreation.
     */
    public static String idnumber;
    /**
     * Sent with every request. It is read once in onCreate, and the static idnumber is used only
     * when the fragment has no arguments.
     */
    private String mIdnumber;
    @Bind(R.id.mine_home_skill_game_list_jn_fragment_XListView)
    XListView mine_home_skill_game_list_jn_fragment_XListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;

    private MineHomeSkillGameListJNFragmentAdapter mMineHomeSkillGameListJNFragmentAdapter;//我报名的赛事列表数据适配器
    /**
     * pageNo is the 1-based page most recently requested. total is the item count from the last
     * "ok" response. pageTotal is recomputed from total on each load-more.
     */
    private int pageTotal = 0,pageNo = 1, total = 0;

    public MineHomeSkillGameListJNFragment() {
        // 使用碎片需要使用共有的空参构造方法
    }

    /**
     * The id goes both into the static field and into this instance's arguments. onCreate prefers
     * the bundle copy, so an instance the system recreates still gets its own id.
     */
    public static Fragment newInstance(String idnumbers) {
        idnumber = idnumbers;
        MineHomeSkillGameListJNFragment mFragment = new MineHomeSkillGameListJNFragment();
        Bundle args = new Bundle();
        args.putString("idnumber", idnumbers);
        mFragment.setArguments(args);

        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIdnumber = getArguments() != null ? getArguments().getString("idnumber") : idnumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_home_skill_game_list_jn_fragment, container, false);
        // xUtils injection runs against the host activity. ButterKnife.bind then fills the @Bind
        // fields from this layout, which initUI needs before onActivityCreated.
        x.view().inject(getActivity());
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

        // initUI must set the adapter before initData's request, because the success handler
        // writes into that adapter.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Load-more stays off until a response reports a total above 10. The listener id 1 comes
        // back to onRefresh and onLoadMore, which ignore it.
        mine_home_skill_game_list_jn_fragment_XListView.setPullLoadEnable(false);
        mine_home_skill_game_list_jn_fragment_XListView.setRefreshTime();
        mine_home_skill_game_list_jn_fragment_XListView.setXListViewListener(this,1);
        mMineHomeSkillGameListJNFragmentAdapter = new MineHomeSkillGameListJNFragmentAdapter(getActivity());
        mine_home_skill_game_list_jn_fragment_XListView.setAdapter(mMineHomeSkillGameListJNFragmentAdapter);
    }

    private void initData() {
        pageNo = 1;
        getData();
    }

    public void getData(){
        //创建一个类型
        TypeToken<ResultEntity<ListPageEntity<Tuc_match>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_match>>>(){};

        // Passes pageNo and 15, the same 15 that onLoadMore divides total by, so the two values
        // must change together.
        MineJNLMList mData = new MineJNLMList(pageNo,15,"2",mIdnumber,true);
        BeanFactory.getMineModle()
                .getMatch_list(getActivity(),mData,new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_match>>>(typeToken){
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                        // A failed later page rolls pageNo back, so the next load-more asks for
                        // the same page again, and the list already shown stays as it is. Only a
                        // failed first page replaces the list with the error text.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        if (mine_home_skill_game_list_jn_fragment_XListView == null) {
                            return;
                        }
                        mine_home_skill_game_list_jn_fragment_XListView.setVisibility(View.GONE);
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
                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_match>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (mine_home_skill_game_list_jn_fragment_XListView == null) {
                            return;
                        }
                        // Only "ok" and "fail" change the screen. Any other result string leaves
                        // the views as they were.
                        if(data.getResult().equals("ok")){
                            total = data.getResponse().getTotal();//总的条数

                            //判断总的条数
                            if (total <= 10) {
                                // Example: total 8 hides the load-more footer and total 12 shows
                                // it.
                                mine_home_skill_game_list_jn_fragment_XListView.setPullLoadEnable(false);
                            } else {
                                mine_home_skill_game_list_jn_fragment_XListView.setPullLoadEnable(true);
                            }

                            // An empty first page shows the placeholder even when total is
                            // non-zero.
                            if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                                mine_home_skill_game_list_jn_fragment_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mine_home_skill_game_list_jn_fragment_XListView.setVisibility(View.VISIBLE);

                                //判断页数
                                if (pageNo == 1){
                                    // Page 1, whether from refresh or first load, replaces the
                                    // adapter data. Later pages are appended in request order.
                                    mMineHomeSkillGameListJNFragmentAdapter.setData(data.getResponse().getList());
                                }else{
                                    mMineHomeSkillGameListJNFragmentAdapter.addData(data.getResponse().getList());
                                }
                            }
                        }else if(data.getResult().equals("fail")){
                            // The server's errdesc is both toasted and shown in the placeholder,
                            // whatever page was requested.
                            MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            mine_home_skill_game_list_jn_fragment_XListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(data.getResponse().getErrdesc());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Example: total 31 gives 31 % 15 = 1, and the int division 31 / 15 = 2, so pageTotal = 3.
        // Total 30 gives 30 / 15 = 2. Math.ceil gets an already truncated int, so the remainder
        // branch supplies the extra page.
        if (total % 15 > 0) {
            // 加一页的数据
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            // 不加页设置listView的分页数
            pageTotal = (int) Math.ceil(total / 15);
        }
        // Once pageNo reaches pageTotal, only a toast appears and no request is sent. Otherwise
        // the next page is requested, and onFailure rolls it back if that request fails.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }
}
