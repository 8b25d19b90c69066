/*
 * Lists the cached user's temporary-help records in a pull-to-refresh list, requested 15 per page
 * by id number. getData fetches page pageNo. A successful first page replaces the adapter's data
 * and later pages are appended. Failures and empty results hide the list behind load_layout's
 * message text. onRefresh, onLoadMore and the EventBus subscribers set pageNo and then call
 * getData. A delete event sends a delete request, and its success reloads page 1. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.galravio.gysgh.data.requestentity.mine.MineTemporaryList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.adapter.MineTemporaryHelpAdapter;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.add.MineTemporaryHelpAddActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.evenbus.MineTemporaryHelpDelEvent;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.evenbus.MineTemporaryHelpEditEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own XListView listener, so the list's pull-down and pull-up gestures call onRefresh
 * and onLoadMore here.
 */
public class MineTemporaryHelpActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.mine_temporary_help_activity_list_XListView)
    XListView mine_temporary_help_activity_list_XListView;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    private MineTemporaryHelpAdapter mMineTemporaryHelpAdapter;
    /**
     * Read once in onCreate. getData uses its id number, and initData calls getData only when this
     * is non-null with a non-empty id number.
     */
    Tuc_memberstaff mUserInfo;

    /**
     * Page count that onLoadMore computes from total. It is compared with pageNo to decide whether
     * another page exists.
     */
    private int pageTotal = 0;
    /**
     * 1-based number of the page that getData requests next. Page 1 replaces the list and higher
     * pages append to it.
     */
    private int pageNo = 1;
    /**
     * Record count from the last "ok" response. It drives the load-more switch in onSuccess and
     * the page math in onLoadMore.
     */
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_temporary_help_activity_list);
        ButterKnife.bind(this);
        // Registration lets the two @Subscribe methods receive delete and edit events while the
        // activity lives.
        EventBus.getDefault().register(this);
        // Read before initData, which checks the cached user before fetching.
        mUserInfo = UserInfoCache.get();
        initUI();
        initData();
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvConfirm.setText("帮扶发布");
        tvTitle.setText("临时帮扶");
        //不开启加载更多功能
        mine_temporary_help_activity_list_XListView.setPullLoadEnable(false);
        mine_temporary_help_activity_list_XListView.setRefreshTime();
        // From here on, pull gestures on the list call back into onRefresh and onLoadMore.
        mine_temporary_help_activity_list_XListView.setXListViewListener(this, 1);

        // Created before initData runs, because getData's success handler calls setData or addData
        // on it.
        mMineTemporaryHelpAdapter = new MineTemporaryHelpAdapter(this);
        mine_temporary_help_activity_list_XListView.setAdapter(mMineTemporaryHelpAdapter);
    }


    /**
     * 初始化数据
     */
    private void initData() {
       /***
        * 获取数据之前判断用户信息
        */
        if(mUserInfo!=null&&!mUserInfo.getIdnumber().equals("")){
            //获取数据
            getData();

        }

    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>() {
        };
        // The page size of 15 must match the 15 that onLoadMore divides by, or the page count and
        // the requested pages disagree.
        MineTemporaryList mData = new MineTemporaryList(pageNo, 15, mUserInfo.getIdnumber());
        //调用接口，获取json数据
        BeanFactory.getMineModle().getTempdifficulthelp_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
                // A failed later page rolls pageNo back, so the next pull-up retries the same page
                // and the rows already shown stay visible. Only a page-1 failure replaces the list
                // with the error text.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                mine_temporary_help_activity_list_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown in onStart and dismissed in onFinish, and onSuccess
                // also dismisses it.
                LoadingDialog.show(MineTemporaryHelpActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_tempdifficulthelp>> listPageEntityResultEntity) {
                super.onSuccess(listPageEntityResultEntity);
                LoadingDialog.dismiss();
                // Only "ok" and "fail" are handled. Any other result string leaves the list and
                // the placeholder as they are.
                if (listPageEntityResultEntity.getResult().equals("ok")) {
                    total = listPageEntityResultEntity.getResponse().getTotal();
                    // Pull-up loading is enabled only when the total exceeds 10. For example,
                    // total 8 turns it off and total 12 turns it on.
                    if (total <= 10) {
                        mine_temporary_help_activity_list_XListView.setPullLoadEnable(false);
                    } else {
                        mine_temporary_help_activity_list_XListView.setPullLoadEnable(true);
                    }


                    // A null list changes nothing. An empty first page hides the list view and shows
                    // the placeholder text.
                    if (listPageEntityResultEntity.getResponse().getList() != null) {
                        // An empty list on a later page goes to the else branch, which shows the
                        // list again and appends nothing.
                        if (pageNo == 1 && listPageEntityResultEntity.getResponse().getList().size() <= 0) {
                            //没有数据的时候显示加载
                            mine_temporary_help_activity_list_XListView.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText("哎呀,还没任何数据！");

                        } else {
                            mLoadLayout.setVisibility(View.GONE);
                            mine_temporary_help_activity_list_XListView.setVisibility(View.VISIBLE);
                            // Page 1 replaces the adapter's data, so a refresh drops any pages
                            // loaded before it. Later pages append.
                            if (pageNo == 1) {

                                //清空适配器
                                mMineTemporaryHelpAdapter.setData(listPageEntityResultEntity.getResponse().getList());


                            } else {

                                mMineTemporaryHelpAdapter.addData(listPageEntityResultEntity.getResponse().getList());


                            }


                        }

                    }
                } else if (listPageEntityResultEntity.getResult().equals("fail")) {
                    // A "fail" result shows errdesc both as a toast and in the placeholder, and it
                    // hides the list on any page.
                    MyToast.showToast(listPageEntityResultEntity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    mine_temporary_help_activity_list_XListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(listPageEntityResultEntity.getResponse().getErrdesc());
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // Resetting to 1 before fetching makes the response replace the list instead of being
        // appended to it.
        pageNo = 1;
        // 下拉刷新
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // The page count is the integer quotient plus one when there is a remainder. For example,
        // total 31 gives 31/15 = 2 with remainder 1, so 3 pages, and total 30 gives exactly 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // At or past the last page only a toast appears. Otherwise pageNo advances before the
        // fetch, and onFailure undoes that step if the fetch fails.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData();
        }

    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The cache is read again at click time instead of using the field, so a login
                // made after onCreate is seen here.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    // A cached user with an empty username gets no response from the button. A
                    // missing user is sent to LoginActivity instead.
                    if (!mUserInfo.getUsername().equals("")) {
                        Intent intent = new Intent(this, MineTemporaryHelpAddActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //先获取缓存中用户信息,如果缓存信息不为空，直接跳转页面，否则跳转到登录页面
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without a transition. Other keys reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so no events are delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscriber runs on the main thread with priority 100. It wraps the event's id in a DEL and
     * sends the delete request.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MineTemporaryHelpDelEvent mineTemporaryHelpDelEvent) {
        DEL mDEL = new DEL();
        mDEL.setId(mineTemporaryHelpDelEvent.getId());
        getTempdifficulthelp_del(mDEL);

    }

    /**
     * Reloads from page 1, so the result replaces the list.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MineTemporaryHelpEditEvent mineTemporaryHelpEditEvent) {
        pageNo = 1;
        getData();
    }


    /**
     * Sends the delete request for mData's id. Of the response, only result and errdesc are read.
     */
    public void getTempdifficulthelp_del(DEL mData) {
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        //调用接口，获取json数据
        BeanFactory.getMineModle().getTempdifficulthelp_del(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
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
            public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> listPageEntityResultEntity) {
                super.onSuccess(listPageEntityResultEntity);
                LoadingDialog.dismiss();
                if (listPageEntityResultEntity.getResult().equals("ok")) {
                    // The success bubble appears 2000 ms later and stays for 1000 ms, while the
                    // page-1 reload below starts at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LemonBubble.showRight(MineTemporaryHelpActivity.this, "删除成功", 1000);
                        }
                    }, 2000);
                    // Reloading from page 1 replaces the whole list, so the deleted record no
                    // longer appears.
                    pageNo = 1;
                    getData();
                } else if (listPageEntityResultEntity.getResult().equals("fail")) {
                    // A failed delete only shows errdesc as a toast. The list stays as it was.
                    MyToast.showToast(listPageEntityResultEntity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

}
