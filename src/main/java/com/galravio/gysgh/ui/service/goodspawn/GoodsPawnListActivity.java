/*
 * Shows a paged list of Tuc_memberpawn records in an XListView, with a header button that leads
 * staff members to GoodsPawnAddActivity. onCreate binds the views, initUI sets up the header, list
 * and adapter, and initData starts the first request. getData asks for page pageNo with 15
 * records. On success it replaces the adapter data for page 1 or appends for later pages, and a
 * failure shows its message in the load layout instead of the list. The fields pageNo, total and
 * pageTotal are shared among onRefresh, onLoadMore and the response handler.
 */
package com.galravio.gysgh.ui.service.goodspawn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.galravio.gysgh.data.requestentity.service.ServiceBookfList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.goodspawn.adapter.GoodsPawnListAdapter;
import com.galravio.gysgh.ui.service.goodspawn.goodspawnadd.GoodsPawnAddActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.x;

/**
 * 物品典当
 *
 */
public class GoodsPawnListActivity extends BaseActivity implements XListView.IXListViewListener {


    /**
     * These fields are filled by ButterKnife.bind through the matching ViewBinder and are null
     * again after unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.service_gooods_pawn_xListView)
    XListView service_gooods_pawn_xListView;
    //载入布局
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)//图片
            ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr) //无数据和无网络提示文字框
            TextView txtNeterr;


    private GoodsPawnListAdapter mGoodsPawnListAdapter;
    private List<Tuc_memberpawn> mData;//数据


    /**
     * Recomputed only in onLoadMore, from total and the page size of 15.
     */
    private int pageTotal = 0;//总的页面总数
    /**
     * The page asked for by the latest request; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNo = 1;//当前返回的页数
    /**
     * Taken from the last ok response and used both to enable pull-to-load and to count pages.
     */
    private int total = 0;//总记录数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks the views up
        // in it.
        setContentView(R.layout.service_goods_pawn_activity);
        ButterKnife.bind(this);
        x.view().inject(this);
        initUI();
        initData();
    }


    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);

        tvBack.setText("返回");
        tvConfirm.setText("我要发布");

        tvTitle.setText("物品典当");

        // Pull-to-load stays off until a response reports more than 10 records.
        service_gooods_pawn_xListView.setPullLoadEnable(false);
        service_gooods_pawn_xListView.setRefreshTime();
        service_gooods_pawn_xListView.setXListViewListener(this, 1);
        mGoodsPawnListAdapter = new GoodsPawnListAdapter(this);
        service_gooods_pawn_xListView.setAdapter(mGoodsPawnListAdapter);

    }

    private void initData() {

        getData();
    }


    public void getData() {

        // The anonymous TypeToken subclass keeps the full nested generic type, so Gson can parse
        // ResultEntity wrapping ListPageEntity of Tuc_memberpawn.
        final TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawn>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawn>>>() {
        };

        // The page size of 15 here must match the divisor in onLoadMore, or the page count goes
        // out of step with what is fetched.
        ServiceBookfList mData = new ServiceBookfList(pageNo, 15);
        BeanFactory.getServiceModle().getMemberpawn_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawn>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // When a later page fails, the increment from onLoadMore is undone and the list
                // stays visible, so the next load-more asks for the same page again; for example,
                // a failed page 3 sets pageNo back to 2.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                // When the first page fails, the list is swapped for the load layout showing the
                // error message.
                service_gooods_pawn_xListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onFinish and again in onSuccess.
                LoadingDialog.show(GoodsPawnListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberpawn>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only the results ok and fail are handled, so any other result leaves the screen
                // unchanged.
                if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();
                    // The threshold is 10 records, so a total of 11 turns pull-to-load on.
                    if (total <= 10) {
                        service_gooods_pawn_xListView.setPullLoadEnable(false);
                    } else {
                        service_gooods_pawn_xListView.setPullLoadEnable(true);
                    }
                    // An empty first page hides the list view and shows the no-data text.
                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                        service_gooods_pawn_xListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    } else {
                        mLoadLayout.setVisibility(View.GONE);
                        service_gooods_pawn_xListView.setVisibility(View.VISIBLE);
                        // Page 1, which onRefresh always requests, replaces the adapter data; any
                        // later page is appended.
                        if (pageNo == 1) {
                            mGoodsPawnListAdapter.setData(data.getResponse().getList());
                        } else {
                            mGoodsPawnListAdapter.addData(data.getResponse().getList());
                        }

                    }
                } else if (data.getResult().equals("fail")) {
                    // A fail result shows its error description both as a toast and in the load
                    // layout, and it hides the list whatever page was asked for.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    service_gooods_pawn_xListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }

            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to page 1 makes a successful reload replace the adapter data rather than
        // append to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // The page count rounds up. For example, a total of 31 gives 31 % 15 = 1 and 31 / 15 = 2,
        // so 3 pages, while 30 gives 2 pages and 0 gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // On the last page, or with no records, only a toast is shown and no request is sent.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            // The increment happens before the request, and getData's onFailure rolls it back.
            pageNo++;
            getData();
        }
    }


    /**
     * 设置点击事件
     */
    @OnClick({R.id.tv_confirm, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm://我要发布
                // The checks run in order: no cached user or an empty username opens
                // LoginActivity, an isregmember value of 2 opens the add screen, and any other
                // value only shows a toast.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if(mUserInfo != null){
                    if (!mUserInfo.getUsername().equals("")){
                        if (mUserInfo.getIsregmember().equals("2")) {//职工会员
                            startActivity(new Intent(GoodsPawnListActivity.this, GoodsPawnAddActivity.class));
                            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                        } else {
                            MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
                        }
                    }else{
                        startActivity(new Intent(GoodsPawnListActivity.this, LoginActivity.class));
                        GoodsPawnListActivity.this.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }
                }else{
                    startActivity(new Intent(GoodsPawnListActivity.this, LoginActivity.class));
                    GoodsPawnListActivity.this.overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                }
                break;
            case R.id.tv_back://返回
                // The header back button finishes without the fade transition that the hardware
                // back key uses.
                finish();
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the fade transition and is reported as handled. Other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoodsPawnListActivity.this.finish();
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
