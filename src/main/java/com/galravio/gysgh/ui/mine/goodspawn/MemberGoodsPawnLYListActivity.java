/*
 * Shows a paged list of Tuc_memberpawnbook entries for one Tuc_memberpawn passed in the intent
 * extras. The activity is the XListView's refresh and load-more listener. Both actions set pageNo
 * and then call getMemberpawnbook_list, whose response handler fills or appends to the adapter.
 * The handler also switches between the list and a load layout that shows empty or error text.
 * pageNo, pageSize and total are shared by the request, its callbacks and onLoadMore. A failed
 * later page rolls pageNo back so the next load-more retries it.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.annotation.SuppressLint;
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
import com.galravio.gysgh.data.requestentity.mine.MineMemberGoodsPawnListSQ;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.goodspawn.adapter.MineMemberpawnappLYAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnbook;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.xutils.x;

public class MemberGoodsPawnLYListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mine_member_goods_pawn_activity_ly_xListView)
    XListView mine_member_goods_pawn_activity_ly_xListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    /**
     * Recomputed on each load-more from total and pageSize; it is not read anywhere else.
     */
    private int pageTotal = 0;
    /**
     * 1-based page number. onRefresh resets it, onLoadMore increments it, and a failed request for
     * a later page decrements it.
     */
    private int pageNo = 1;//第几页
    /**
     * Sent with every request and used as the divisor when onLoadMore computes the page count.
     */
    private int pageSize = 15;
    /**
     * Stays 0 until the first successful response. A load-more before then computes pageTotal 0
     * and only shows the all-loaded toast.
     */
    private int total = 0;//一共提多少条数据
    private MineMemberpawnappLYAdapter mMineMemberpawnappLYAdapter;
    /**
     * Its id is sent with every request, so it must be read from the extras before the first
     * request.
     */
    Tuc_memberpawn mEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_member_goods_pawn_activity_ly);
        ButterKnife.bind(this);
        x.view().inject(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("留言");
        // The extras must hold a Serializable under "entity". It is read here, before onRefresh(0)
        // below sends the first request that uses its id.
        mEntity = (Tuc_memberpawn) getIntent().getExtras().getSerializable("entity");
        //刷新
        mine_member_goods_pawn_activity_ly_xListView.setPullLoadEnable(false);
        mine_member_goods_pawn_activity_ly_xListView.setRefreshTime();
        // The id 1 is passed back to onRefresh and onLoadMore, and both ignore it.
        mine_member_goods_pawn_activity_ly_xListView.setXListViewListener(this, 1);
        //适配器
        mMineMemberpawnappLYAdapter = new MineMemberpawnappLYAdapter(MemberGoodsPawnLYListActivity.this);
        mine_member_goods_pawn_activity_ly_xListView.setAdapter(mMineMemberpawnappLYAdapter);

        // This already requests page 1; initData, called next from onCreate, sends another request
        // for the same page.
        onRefresh(0);

    }

    private void initData() {
        getMemberpawnbook_list();
    }

    public void getMemberpawnbook_list() {
        // The anonymous TypeToken subclass keeps the full nested generic type so Gson can parse
        // the wrapped page of entries.
        TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnbook>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_memberpawnbook>>>() {
        };
        // pageNo and pageSize are read at call time, so callers set pageNo before calling.
        MineMemberGoodsPawnListSQ mData = new MineMemberGoodsPawnListSQ(pageNo, pageSize, "" + mEntity.getId());

        BeanFactory.getMineModle().getMemberpawnbook_list(MemberGoodsPawnLYListActivity.this, mData,
                new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_memberpawnbook>>>(typeToken) {
                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                        // For a later page, the increment done by onLoadMore is undone and the
                        // list already shown stays visible. Only a failure on page 1 swaps the
                        // list for the error text.
                        if (pageNo > 1) {
                            pageNo--;
                            return;
                        }
                        mine_member_goods_pawn_activity_ly_xListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText(error.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog shown here is dismissed in onFinish and also in onSuccess.
                        LoadingDialog.show(MemberGoodsPawnLYListActivity.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ListPageEntity<Tuc_memberpawnbook>> result) {
                        super.onSuccess(result);
                        LoadingDialog.dismiss();
                        // Only "ok" and "fail" are handled; any other result string leaves the
                        // screen as it is.
                        if (result.getResult().equals("ok")) {
                            //不足一页时不就加载更多
                            total = result.getResponse().getTotal();
                            // The threshold is 10, not pageSize. For example, total 12 enables
                            // load-more, but onLoadMore then computes pageTotal 1 and, with pageNo
                            // 1, only shows the all-loaded toast.
                            if (total <= 10) {
                                mine_member_goods_pawn_activity_ly_xListView.setPullLoadEnable(false);
                            } else {
                                mine_member_goods_pawn_activity_ly_xListView.setPullLoadEnable(true);
                            }
                            // Only an empty first page hides the list and shows the placeholder
                            // text.
                            if (pageNo == 1 && result.getResponse().getList().size() <= 0) {
                                mine_member_goods_pawn_activity_ly_xListView.setVisibility(View.GONE);
                                mLoadLayout.setVisibility(View.VISIBLE);
                                txtNeterr.setText("哎呀,还没任何数据！");
                            } else {
                                mLoadLayout.setVisibility(View.GONE);
                                mine_member_goods_pawn_activity_ly_xListView.setVisibility(View.VISIBLE);
                                // Page 1 replaces the adapter's contents, which is how a refresh
                                // clears old rows. Later pages are appended.
                                if (pageNo == 1) {
                                    mMineMemberpawnappLYAdapter.setData(result.getResponse().getList());
                                } else {
                                    mMineMemberpawnappLYAdapter.addData(result.getResponse().getList());
                                }
                            }
                        } else if (result.getResult().equals("fail")) {
                            // On "fail" the list is hidden and the server's error text shown,
                            // whatever the page number.
                            MyToast.showToast(result.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                            mine_member_goods_pawn_activity_ly_xListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText(result.getResponse().getErrdesc());
                        }
                    }
                });// end BeanFactory;
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to page 1 makes the response replace the adapter data instead of appending to
        // it.
        pageNo = 1;
        getMemberpawnbook_list();

    }

    @Override
    public void onLoadMore(int id) {
        // total / pageSize is integer division done before the float cast, so ceil changes nothing
        // and the +1 counts the partial page. For example, total 31 gives 2 + 1 = 3 pages, and
        // total 30 gives 2.
        if (total % pageSize > 0) {
            pageTotal = (int) Math.ceil((float) (total / pageSize)) + 1;
        } else {
            pageTotal = (int) Math.ceil((float) (total / pageSize));
        }
        // Once the last page is reached, only a toast appears; otherwise the next page is
        // requested, and a failure rolls pageNo back.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            ++pageNo;
            getMemberpawnbook_list();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Confirm clicks reach here but trigger no action.
            case R.id.tv_confirm:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key; other keys go to BaseActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
