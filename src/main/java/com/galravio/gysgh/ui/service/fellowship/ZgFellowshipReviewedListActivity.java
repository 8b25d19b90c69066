/*
 * Shows a paged list of fellowship sign records under review for the id passed in the launching
 * intent, and sends review commands that arrive over EventBus to the server. onCreate binds the
 * views, registers on EventBus and loads page 1. Pull-to-refresh resets pageNo to 1 and pull-up
 * increments it; both call the same list request, whose callback replaces or appends adapter rows
 * depending on pageNo. The total from each response decides whether pull-up is enabled and how
 * many pages onLoadMore allows. A successful review reloads the list from page 1.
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
import com.galravio.gysgh.ui.service.fellowship.adapter.ZgFellowshipReviewedListAdapter;
import com.galravio.gysgh.ui.service.fellowship.evenbus.MemberfellowshipsignCheckCommandEvent;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZgFellowshipReviewedListActivity extends BaseActivity implements XListView.IXListViewListener {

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
    private ZgFellowshipReviewedListAdapter mZgFellowshipReviewedListAdapter;
    private int pageTotal = 0;
    private int pageNo = 1;  //页码值
    private int total = 0; //总条数
    /**
     * Target id read from the intent extras in initUI and sent in every list request.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship_reviewed);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//EventBus注册
        initUI();
        initData();

    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("审核");
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // hold an "id" entry.
        id = (String) getIntent().getExtras().getSerializable("id");
        Log.d("id", "id>>>>>>>>>>>>>>>>>>>>><" + id);
        // Pull-up starts disabled; onSuccess enables it only when the response total exceeds 10.
        service_zg_fellowship_reviewed_xListView.setPullLoadEnable(false);//设置上拉加载 false禁用 true启用
        service_zg_fellowship_reviewed_xListView.setRefreshTime(); //设置刷新事件
        // The second argument is the id handed back to onRefresh and onLoadMore, which this
        // class's callbacks do not read.
        service_zg_fellowship_reviewed_xListView.setXListViewListener(this, 1); //设置刷新事件监听
        mZgFellowshipReviewedListAdapter = new ZgFellowshipReviewedListAdapter(this);
        service_zg_fellowship_reviewed_xListView.setAdapter(mZgFellowshipReviewedListAdapter);


    }

    /**
     * InitData
     */
    private void initData() {

        getMemberfellowshipsign_list();

    }

    /**
     * Builds the request for the current pageNo with a page size of 15 and passes it to
     * getBeanFactory. With no cached user, nothing is requested and the screen keeps its current
     * state. The user's id number is added as the fourth argument only when it is non-empty.
     */
    public void getMemberfellowshipsign_list() {

        /**判断当前用户**/
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getIdnumber().equals("")) {

                ServiceMemberfellowshipsignList mData = new ServiceMemberfellowshipsignList(pageNo, 15, "" + id, mUserInfo.getIdnumber());
                getBeanFactory(mData);
            } else {
                ServiceMemberfellowshipsignList mData = new ServiceMemberfellowshipsignList(pageNo, 15, "" + id);
                getBeanFactory(mData);
            }
        }
    }

    public void getBeanFactory(ServiceMemberfellowshipsignList mData) {
        // The anonymous subclass captures the full generic type, so the Gson-based handler can
        // parse the nested result, page and record types.
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>>> mListServiceEntityType = new
                TypeToken<ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>>>() {
                };

        BeanFactory.getServiceModle().getMemberfellowshipsign_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>>>(mListServiceEntityType) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                // A failed later page undoes the increment made in onLoadMore, so the next pull-up
                // retries the same page and the rows already shown stay visible. Only a failed
                // first page replaces the list with the error text.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                service_zg_fellowship_reviewed_xListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(error.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(ZgFellowshipReviewedListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberfellowshipsign>> result) {
                super.onSuccess(result);
                LoadingDialog.dismiss();
                // A result other than "ok" or "fail" changes nothing on screen.
                if (result.getResult().equals("ok")) {
                    total = result.getResponse().getTotal();
                    // Example: a total of 8 keeps pull-up off, and a total of 12 turns it on.
                    if (total <= 10) {
                        service_zg_fellowship_reviewed_xListView.setPullLoadEnable(false);//设置上拉加载 false禁用 true启用
                    } else {
                        service_zg_fellowship_reviewed_xListView.setPullLoadEnable(true);//设置上拉加载 false禁用 true启用
                    }


                    // An empty first page hides the list and shows the empty-data placeholder.
                    if (result.getResponse().getList().size() > 0 || pageNo > 1) {
                        mLoadLayout.setVisibility(View.GONE);
                        service_zg_fellowship_reviewed_xListView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter's rows, whether it comes from the first
                        // load, a refresh or the reload after a review; later pages append to
                        // them.
                        if (pageNo == 1) {
                            mZgFellowshipReviewedListAdapter.setData(result.getResponse().getList());
                        } else {
                            mZgFellowshipReviewedListAdapter.addData(result.getResponse().getList());

                        }

                    } else {
                        service_zg_fellowship_reviewed_xListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    }
                } else if (result.getResult().equals("fail")) {

                    // The server's error description is shown both as a toast and in the
                    // placeholder.
                    MyToast.showToast(result.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    service_zg_fellowship_reviewed_xListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(result.getResponse().getErrdesc());
                }
            }
        });
    }


    // XListView 刷新
    @Override
    public void onRefresh(int id) {
        // Resetting before the request makes the success path replace the rows rather than append
        // to them.
        this.pageNo = 1;

        getMemberfellowshipsign_list();
    }

    // XListView 加载更多
    @Override
    public void onLoadMore(int id) {


        // Integer division already truncates, so the remainder check adds a page for a partial
        // last one. A total of 31 gives 31/15 = 2 plus 1, so 3 pages, and a total of 30 gives
        // exactly 2. A total of 0 gives 0, so any load-more shows the all-loaded toast.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }

        // pageNo is incremented only here, before the request; onFailure decrements it again when
        // that page fails.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            this.pageNo++;
            getMemberfellowshipsign_list();
        }
    }


    /**
     * Only tv_back has a case; a tap on tv_confirm falls to default and has no effect.
     */
    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate so that events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);  //EventBus 解绑
    }


    //-----------------------------------------EventBus 业务模块************************************************
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MemberfellowshipsignCheckCommandEvent event) {
        getMemberfellowshipsign_echeck(event);

    }


    //审核
    public void getMemberfellowshipsign_echeck(MemberfellowshipsignCheckCommandEvent mData) {
        // The response is parsed with the event type as the page item type; of the parsed result,
        // only getResult, getMsg and getErrdesc are read.
        TypeToken<ResultEntity<ListPageEntity<MemberfellowshipsignCheckCommandEvent>>> mListServiceEntityType = new
                TypeToken<ResultEntity<ListPageEntity<MemberfellowshipsignCheckCommandEvent>>>() {
                };

        BeanFactory.getServiceModle().getMemberfellowshipsign_echeck(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MemberfellowshipsignCheckCommandEvent>>>(mListServiceEntityType) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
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
            public void onSuccess(ResultEntity<ListPageEntity<MemberfellowshipsignCheckCommandEvent>> result) {
                super.onSuccess(result);
                LoadingDialog.dismiss();
                // On "ok" the server message appears in a success dialog whose button triggers the
                // reload. On "fail" the error dialog only closes and leaves the list as it is.
                if (result.getResult().equals("ok")) {

                    LemonHello.getSuccessHello("提示", result.getResponse().getMsg()).addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                        @Override
                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                            helloView.hide();
                            // After the user confirms, the list is requested again from the
                            // first page.
                            pageNo = 1;
                            initData();

                        }
                    })).show(ZgFellowshipReviewedListActivity.this);


                } else if (result.getResult().equals("fail")) {
                    LemonHello.getErrorHello("提交失败", result.getResponse().getErrdesc()).addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                        @Override
                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                            helloView.hide();

                        }
                    })).show(ZgFellowshipReviewedListActivity.this);


                }
            }
        });
    }
}
