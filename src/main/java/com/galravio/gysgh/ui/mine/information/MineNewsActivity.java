/*
 * Shows the user's messages in a pull-to-refresh XListView, fetched fifteen per page from the mine
 * model and parsed with Gson into a paged result. pageNo is the shared cursor: onRefresh resets it
 * to 1, onLoadMore advances it up to the page count worked out from the total, and a failed later
 * page steps it back. getData reads it to decide whether to replace or append adapter data.
 * Tapping a row opens the detail screen with key 1, and a result code of 1 on return clears the
 * list and reloads page 1.
 */
package com.galravio.gysgh.ui.mine.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.galravio.gysgh.data.requestentity.mine.MinePcServiceXmList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.information.adapter.MineNewsAdapter;
import com.galravio.gysgh.ui.mine.information.entity.MsgToUser;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;
import com.google.gson.reflect.TypeToken;

public class MineNewsActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mine_news_activity_XListView)
    XListView mine_news_activity_XListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;

    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;

    /*第几页的标识*/
    private int pageTotal = 0;
    /**
     * Page to request next, starting at 1; changed only by refresh, load-more, the failure
     * rollback and the result handler.
     */
    private int pageNo = 1;
    /**
     * Server's total item count from the latest successful response, used by onLoadMore to compute
     * the page count.
     */
    private int total = 0;

    MineNewsAdapter mMineNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_news_activity);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("我的消息");

        // Load-more stays off until a successful response reports more than ten items.
        mine_news_activity_XListView.setPullLoadEnable(false);
        mine_news_activity_XListView.setRefreshTime();
        mine_news_activity_XListView.setXListViewListener(this, 1);

        mMineNewsAdapter = new MineNewsAdapter(this);
        mine_news_activity_XListView.setAdapter(mMineNewsAdapter);
        mine_news_activity_XListView.setOnItemClickListener(this);

    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<MsgToUser>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<MsgToUser>>>() {};

        // Requests page pageNo with a page size of 15, the same size onLoadMore divides the total
        // by.
        MinePcServiceXmList mData = new MinePcServiceXmList(pageNo, 15);
        BeanFactory.getMineModle().getMsg_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<MsgToUser>>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // On a later page, undo the increment from onLoadMore so the next pull retries the
                // same page, and keep the rows already shown.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                // A failure on page 1 hides the list and shows the error text in the load layout.
                mine_news_activity_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(MineNewsActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<MsgToUser>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {

                    total = data.getResponse().getTotal();
                    // A total of ten or fewer turns pull-to-load off; eleven or more turns it on.
                    if (total <= 10) {
                        mine_news_activity_XListView.setPullLoadEnable(false);
                    } else {
                        mine_news_activity_XListView.setPullLoadEnable(true);
                    }

                    // Only an empty first page hides the whole list.
                    if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                        mine_news_activity_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    } else {
                        mLoadLayout.setVisibility(View.GONE);
                        mine_news_activity_XListView.setVisibility(View.VISIBLE);

                        // Page 1 replaces the adapter contents, so a refresh drops stale rows;
                        // later pages append.
                        if (pageNo == 1) {
                            mMineNewsAdapter.setData(data.getResponse().getList());
                        } else {
                            mMineNewsAdapter.addData(data.getResponse().getList());
                        }

                    }

                } else if (data.getResult().equals("fail")) {
                    // A fail result hides the list whatever page was requested, and shows the
                    // server's errdesc both as a toast and in the load layout.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    mine_news_activity_XListView.setVisibility(View.GONE);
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

        // Page count is the total over 15 rounded up: total / 15 is integer division, so the +1
        // branch covers a remainder. For total 31, 31 % 15 is 1, giving 2 + 1 = 3 pages; for total
        // 30 it is 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }

        // At the last page nothing is requested and a toast reports that all data is loaded.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*监听手机返回键点击事件*/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Only Back is marked as handled; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ListView监听事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Log.d("position", "position>>>>>>>>>>>>>>>>>>>>>>>" + position);
        // The adapter is indexed one below the list position, so tapping list position 1 opens
        // adapter item 0.
        MsgToUser mEntity = mMineNewsAdapter.getItem(position - 1);
        Bundle mBundle = new Bundle();
        // The detail screen returns this key as its result code, which is what makes
        // onActivityResult below reload the list.
        mBundle.putInt("key", 1);
        mBundle.putString("id", mEntity.getId());
        Utils.pushLeft_In(this, MineNewsDetailActivity.class, mBundle, 1);
        overridePendingTransition(R.anim.fade_entry, R.anim.hold);

    }

    /**
     * 后续界面返回这个界面，在请求网络
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Switches on resultCode, not requestCode. Code 1 clears the adapter and requests the
        // first page again.
        switch (resultCode) {

            case 1:

                // Clearing before reloading leaves the list empty until the page 1 response
                // arrives and setData refills it.
                mMineNewsAdapter.clear();
                pageNo = 1;
                initData();
                mMineNewsAdapter.notifyDataSetChanged();
                mMineNewsAdapter.notifyDataSetInvalidated();

                break;

            default:
                break;
        }

    }
}
