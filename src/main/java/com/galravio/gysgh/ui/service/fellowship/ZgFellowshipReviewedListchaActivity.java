/*
 * Shows a paged list of fellowship sign-up records for the id passed in the launching intent.
 * onCreate binds the views, sets up the pull-to-refresh list and its adapter, and asks for the
 * first page. getMemberfellowshipsign_list builds a request for 15 rows at the current pageNo.
 * getBeanFactory sends it, then replaces the adapter data for page 1 or appends it for later
 * pages. The response handler and the refresh and load-more callbacks share pageNo and total. When
 * the first page is empty or the request fails, the list is hidden and the load layout shows a
 * message.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.service.ServiceMemberfellowshipsignList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowshipsign;
import com.galravio.gysgh.ui.service.fellowship.adapter.ZgFellowshipReviewedListChaAdapter;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.x;

public class ZgFellowshipReviewedListchaActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.service_zg_fellowship_reviewed_xListView)
    XListView service_zg_fellowship_reviewed_xListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;

    private List<Tuc_memberfellowshipsign> mData;
    private ZgFellowshipReviewedListChaAdapter mZgFellowshipReviewedListChaAdapter;
    /**
     * 总页数
     */
    private int pageTotal = 0;
    /**
     * 当前页
     */
    private int pageNo = 1;
    /**
     * 总条数
     */
    private int total = 0;
    /**
     * Joined with an empty string when the request is built, so a null id would be sent as the
     * text "null".
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship_reviewed_cha);
        // ButterKnife must bind the fields before initUI runs, because initUI uses them at once.
        ButterKnife.bind(this);
        x.view().inject(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("报名成员");
        // The "id" extra is read as a Serializable and cast to String.
        id = (String) getIntent().getExtras().getSerializable("id");
        Log.d("id","id>>>>>>>>>>>>>>>>>>>>><"+id);


        // Load-more starts disabled. onSuccess turns it on only when total is above 10.
        service_zg_fellowship_reviewed_xListView.setPullLoadEnable(false);
        //设置监听器
        service_zg_fellowship_reviewed_xListView.setRefreshTime();
        // Registers this activity with listener id 1. The callbacks here ignore that id.
        service_zg_fellowship_reviewed_xListView.setXListViewListener(this, 1);

        mZgFellowshipReviewedListChaAdapter = new ZgFellowshipReviewedListChaAdapter(this);

        service_zg_fellowship_reviewed_xListView.setAdapter(mZgFellowshipReviewedListChaAdapter);
    }

    private void initData() {

        getMemberfellowshipsign_list();
    }
    /**
     *会员已报名列表
     *
     */
    public void getMemberfellowshipsign_list(){
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // With no cached user, no request is sent and the screen keeps its current state.
        if (mUserInfo!=null){
            // The member's id number is added only when it is not empty. Otherwise the shorter
            // constructor builds the request without it.
            if(!mUserInfo.getIdnumber().equals("")){
                ServiceMemberfellowshipsignList mData = new ServiceMemberfellowshipsignList(pageNo, 15, ""+id,mUserInfo.getIdnumber()

                );
                getBeanFactory(mData);
            }else{
                ServiceMemberfellowshipsignList mData = new ServiceMemberfellowshipsignList(pageNo, 15, ""+id


                );
                getBeanFactory(mData);
            }
        }
    }

    public void getBeanFactory(ServiceMemberfellowshipsignList mData) {
        // The anonymous TypeToken subclass keeps the full nested generic type, so Gson can parse
        // the paged list inside the result.
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>>>() {
        };
        BeanFactory.getServiceModle().getMemberfellowshipsign_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>>>(typeToken){
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // When a later page fails, pageNo is stepped back so the next load-more asks for
                // the same page again. The rows already shown stay visible.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                service_zg_fellowship_reviewed_xListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(ZgFellowshipReviewedListchaActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Results other than "ok" or "fail" leave the screen unchanged.
                if(data.getResult().equals("ok")){
                    total = data.getResponse().getTotal();
                    //是否显示刷新
                    if(total<=10){
                        service_zg_fellowship_reviewed_xListView.setPullLoadEnable(false);
                    }else{
                        service_zg_fellowship_reviewed_xListView.setPullLoadEnable(true);
                    }
                    // An empty list counts as "no data" only on page 1. An empty later page falls
                    // into the append branch and adds nothing.
                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                        service_zg_fellowship_reviewed_xListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    } else {
                        mLoadLayout.setVisibility(View.GONE);
                        service_zg_fellowship_reviewed_xListView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the whole adapter content, as needed after a refresh.
                        // Later pages are appended.
                        if (pageNo == 1) {
                            mZgFellowshipReviewedListChaAdapter.setData(data.getResponse().getList());
                        } else {
                            mZgFellowshipReviewedListChaAdapter.addData(data.getResponse().getList());
                        }
                    }
                }else if(data.getResult().equals("fail")){
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    service_zg_fellowship_reviewed_xListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        // tv_confirm is routed here too, but it falls through to default, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     * @param xListViewId  ListView的ID 通过这个可以区分是哪个ListView去刷新数据
     */
    @Override
    public void onRefresh(int xListViewId) {
        // Resetting to page 1 makes the success handler replace the list instead of appending to
        // it.
        pageNo = 1;
        getMemberfellowshipsign_list();
    }
    /**
     * 上拉加载更多
     * @param xListViewId  ListView的ID 通过这个可以区分是哪个ListView去刷新数据
     */
    @Override
    public void onLoadMore(int xListViewId) {
        // total / 15 is integer division, so Math.ceil gets a value that is already truncated. The
        // remainder check adds the partial page. For example, 31 gives 2 + 1 = 3, 30 gives 2, and
        // 0 gives 0, so pageNo 1 is already at or past the end.
        if ((total % 15) > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // The toast appears once pageNo reaches the last page. Otherwise pageNo is advanced before
        // the request, and onFailure undoes that if the load fails.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getMemberfellowshipsign_list();
        }
    }
}
