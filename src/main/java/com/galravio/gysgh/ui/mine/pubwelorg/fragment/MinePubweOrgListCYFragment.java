/*
 * Shows, page by page, the public-welfare organizations the cached user takes part in. After the
 * activity is created the list view and an empty backing list are prepared, the first page is
 * requested, and the adapter is attached. getData asks for page pageNo with 15 entries, keyed by
 * the user's id number. Page 1 replaces the adapter's contents and later pages are appended.
 * Errors and empty results hide the list and show a message in the load layout. Pull-to-refresh
 * resets to page 1. Load-more computes the page count from the last reported total and requests
 * the next page only while pages remain.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.fragment;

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
import com.galravio.gysgh.ui.mine.pubwelorg.adapter.MinePubweOrgListCYAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 我的公益组织-参与的界面
 */
public class MinePubweOrgListCYFragment extends BaseFragment implements XListView.IXListViewListener {

    /**
     * Holds the fully qualified class name.
     */
    public static String TAG = MinePubweOrgListCYFragment.class.getName();
    
    
    @Bind(R.id.mine_pubwe_org_activity_fragment_cy_XListView)
    XListView mine_pubwe_org_activity_fragment_cy_XListView;
    //加载失败或者没有数据的图片
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    //加载失败或者没有数据的文字
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    //加载布局
    @Bind(R.id.load_layout)
    View mLoadLayout;
     //用户信息
    Tuc_memberstaff mUserInfo;



    private MinePubweOrgListCYAdapter mMinePubweOrgListCYAdapter;

    /**
     * Starts as the empty list handed to the adapter; each non-empty page then reassigns it to
     * that page's list, while the adapter gets data through setData and addData.
     */
    List<Tuc_pubwelorg> mTuc_pubwelorg_list;
    /**
     * Page count, recomputed from total on each load-more.
     */
    private int pageTotal = 0;
    /**
     * One-based page that getData requests; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int pageNo = 1;  //页码
    /**
     * Item count reported by the last "ok" response.
     */
    private int total = 0;
    



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_pubwe_org_activity_fragment_cy, container, false);
        // Read once here; if null, getData sends nothing and changes no views.
        mUserInfo= UserInfoCache.get();
        ButterKnife.bind(this, view);
        // Also runs xUtils view injection on the host activity, separate from the ButterKnife
        // binding of this fragment's own views.
        x.view().inject(getActivity());

       

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        
        

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // initUI must create the backing list before initData hands it to the adapter.
        initUI();
        initData();
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        
        
    }
    


    private void initUI() {
        // Load-more stays off until a response reports a total above 10.
        mine_pubwe_org_activity_fragment_cy_XListView.setPullLoadEnable(false);
        mine_pubwe_org_activity_fragment_cy_XListView.setRefreshTime();
        // Registers this fragment for the list's refresh and load-more callbacks.
        mine_pubwe_org_activity_fragment_cy_XListView.setXListViewListener(this, 1);
        mTuc_pubwelorg_list=new ArrayList<Tuc_pubwelorg>();
    }
    private void initData() {
        getData();
        mMinePubweOrgListCYAdapter=new MinePubweOrgListCYAdapter(getActivity(),mTuc_pubwelorg_list);
        // The adapter is attached right after the first request starts, and the success handler
        // writes through it.
        mine_pubwe_org_activity_fragment_cy_XListView.setAdapter(mMinePubweOrgListCYAdapter);

    }
    public void getData(){
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>> typeToken=new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>() {};
        if(mUserInfo!=null){
            // A user with an empty id number gets no request, only the empty message.
            if(!mUserInfo.getIdnumber().equals("")){
                //请求正文
                MinePcServiceXmList mData = new MinePcServiceXmList(pageNo, 15,mUserInfo.getIdnumber(),true);
                BeanFactory.getMineModle().getPubwelorg_list(getActivity(),mData,new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>(typeToken){
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        //加载网络出错
                        MyToast.showToast(throwable.getMessage(),Toast.LENGTH_SHORT);
                        // A failed load-more steps pageNo back and keeps the list. On a page-1
                        // network failure the list is hidden and the error message appears in the
                        // load layout as well as in a toast.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        // The views may already be unbound after onDestroyView, so a late response
                        // must not touch them.
                        if (mine_pubwe_org_activity_fragment_cy_XListView == null) {
                            return;
                        }
                        mine_pubwe_org_activity_fragment_cy_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(throwable.getMessage());
                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog is shown on start and closed on finish for every
                        // request, including refresh and load-more.
                        LoadingDialog.show(getActivity(), "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_pubwelorg>> data) {
                        super.onSuccess(data);
                        LoadingDialog.dismiss();
                        if (mine_pubwe_org_activity_fragment_cy_XListView == null) {
                            return;
                        }
                        if(data.getResult().equals("ok")){
                            total = data.getResponse().getTotal();//设置总数量
                            // The threshold is 10 while pages hold 15, so a total of 12 enables
                            // load-more. onLoadMore then computes a single page and only shows the
                            // all-loaded toast.
                            if(total<=10){
                                mine_pubwe_org_activity_fragment_cy_XListView.setPullLoadEnable(false);
                            }else{
                                mine_pubwe_org_activity_fragment_cy_XListView.setPullLoadEnable(true);
                            }
                            // An empty first page hides the whole list and shows the empty
                            // message.
                            if(pageNo == 1 && data.getResponse().getList().size()<=0){
                                //无数据
                                mine_pubwe_org_activity_fragment_cy_XListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            }else{
                                //有数据
                                mLoadLayout.setVisibility(View.GONE);
                                mine_pubwe_org_activity_fragment_cy_XListView.setVisibility(View.VISIBLE);
                                mTuc_pubwelorg_list = data.getResponse().getList();

                                // Refresh and the first load replace the adapter's contents; any
                                // later page is appended.
                                if (pageNo == 1) {
                                    mMinePubweOrgListCYAdapter.setData(data.getResponse().getList());
                                } else {
                                    mMinePubweOrgListCYAdapter.addData(data.getResponse().getList());
                                }
                            }


                        }else if(data.getResult().equals("fail")){
                            //加载失败
                            MyToast.showToast(data.getResponse().getErrdesc(),Toast.LENGTH_SHORT);
                            // A "fail" result hides the list even on a later page, showing the
                            // server's errdesc both as a toast and in the load layout.
                            mine_pubwe_org_activity_fragment_cy_XListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(data.getResponse().getErrdesc());

                        }
                    }
                });
            }else{
                //无数据
                mine_pubwe_org_activity_fragment_cy_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");

            }
        }
    }






    @Override
    public void onRefresh(int id) {
        // Resetting to page 1 makes the next success replace the adapter data instead of
        // appending.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so ceil changes nothing and the +1 covers a partial last
        // page: 31 gives 2 + 1 = 3 pages, and 30 gives 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With a total of 0 the page count is 0, so this branch is taken and nothing is requested.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            // The page is raised before the request; onFailure lowers it back, so a failed load
            // can be retried.
            pageNo++;
            getData();
        }
    }



}
