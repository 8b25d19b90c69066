/*
 * Shared base for paged list screens. onCreate sets the layout, finds the views, then calls initUI
 * and getData in that order. Subclasses supply the title, the adapter and the request, and route
 * responses through PageHandler or their own LoadHandler into showPage. pageNo is shared state:
 * onRefresh and onReviewed reset it to 1, onLoadMore advances it, failure handlers roll it back,
 * and showPage reads it to choose between replacing and appending. Pages hold 15 records.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 审核、成员、报名等列表页的共用部分：标题栏、XListView，每页 15 条分页加载
 */
public abstract class PublicPageListActivity<T> extends BaseActivity implements XListView.IXListViewListener {
    protected TextView tvBack;
    protected TextView tvTitle;
    protected XListView xListView;

    /**
     * Created once in initUI through createAdapter, so it is null until initUI runs.
     */
    protected BaseBsjAdapter<T> mAdapter;
    /**
     * Read from the "id" extra in initUI, so subclasses can use it in getData, which onCreate
     * calls afterwards.
     */
    public String mId;//项目、组织或比赛ID
    /**
     * Assigned only in onLoadMore, from total.
     */
    protected int pageTotal = 0;
    protected int pageNo = 1;
    /**
     * The total record count from the last successful page, which both the load-more switch and
     * the page count use.
     */
    protected int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commone_areaname_list);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        xListView = (XListView) findViewById(R.id.xListView);
        // The order matters: getData relies on mId, and showPage writes into mAdapter, and initUI
        // sets both.
        initUI();
        getData();
    }

    /** 标题栏文字 */
    protected abstract String getTitleText();

    protected abstract BaseBsjAdapter<T> createAdapter();

    public abstract void getData();

    /** 当前用户的身份证号（未登录为空），审核列表用它认出发起人或负责人 */
    protected String myIdnumber() {
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        // With no cached user this returns "", so the request goes out without an idnumber.
        return mUserInfo == null ? "" : CommonUtil.nullToString(mUserInfo.getIdnumber());
    }

    protected void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText(getTitleText());
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mId = CommonUtil.nullToString(getIntent().getStringExtra("id"));
        // Load-more stays off until showPage receives a total above 10.
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        // The id 1 is handed back to onRefresh and onLoadMore, and both ignore it.
        xListView.setXListViewListener(this, 1);
        mAdapter = createAdapter();
        xListView.setAdapter(mAdapter);
    }

    /**
     * 一页数据：记下总数，超过 10 条可上拉加载；第 1 页替换列表，其余追加
     */
    protected void showPage(int total, List<T> list) {
        this.total = total;
        // The threshold of 10 differs from the page size of 15. With total 12, load-more is
        // enabled, but onLoadMore computes a single page and only shows the all-loaded toast.
        xListView.setPullLoadEnable(total > 10);
        // A null list leaves the adapter untouched, although total and the load-more switch are
        // still updated.
        if (list != null) {
            if (pageNo == 1) {
                mAdapter.setData(list);
            } else {
                mAdapter.addData(list);
            }
        }
    }

    /**
     * 审核成功：提示，回到第 1 页重新加载，并通知其他页面
     */
    protected void onReviewed(Object event) {
        MyToast.showToast("审核成功", Toast.LENGTH_SHORT);
        // pageNo is reset before the reload so showPage replaces the list instead of appending to
        // it.
        pageNo = 1;
        getData();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRefresh(int id) {
        // Going back to page 1 makes the next showPage call replace the list rather than add to
        // it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // This is a ceiling division. With total 31, 31 % 15 = 1 gives 3 pages. With total 30 the
        // result is exactly 2.
        if (total % 15 > 0) {
            pageTotal = total / 15 + 1;
        } else {
            pageTotal = total / 15;
        }
        // pageNo is advanced before the request. If the request fails, the handlers step it back,
        // so a failed page can be retried.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }
    }

    /**
     * 请求期间显示加载框，失败时提示
     */
    protected class LoadHandler<R> extends GsonHttpResponseHandler<R> {
        /**
         * The dialog text shown in onStart, for example 正在加载... for list pages.
         */
        private final String mMessage;

        public LoadHandler(TypeToken<R> typeToken, String message) {
            super(typeToken);
            mMessage = message;
        }

        @Override
        public void onFailure(Throwable error) {
            super.onFailure(error);
            MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onStart() {
            super.onStart();
            // The dialog opens when the request starts and closes in onFinish, so the user cannot
            // start another action while it is showing.
            LoadingDialog.show(PublicPageListActivity.this, mMessage);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            LoadingDialog.dismiss();
        }
    }

    /**
     * 列表一页的回调："ok" 交给 showPage，"fail" 提示原因
     */
    protected class PageHandler extends LoadHandler<ResultEntity<ListPageEntity<T>>> {

        public PageHandler(TypeToken<ResultEntity<ListPageEntity<T>>> typeToken) {
            super(typeToken, "正在加载...");
        }

        @Override
        public void onFailure(Throwable error) {
            // This rolls back the increment from onLoadMore before the base handler shows the
            // error. Page 1 stays at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            super.onFailure(error);
        }

        @Override
        public void onSuccess(ResultEntity<ListPageEntity<T>> data) {
            super.onSuccess(data);
            // A result other than "ok" or "fail" changes nothing here apart from what the base
            // handler does.
            if (data.getResult().equals("ok")) {
                showPage(data.getResponse().getTotal(), data.getResponse().getList());
            } else if (data.getResult().equals("fail")) {
                MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
            }
        }
    }
}
