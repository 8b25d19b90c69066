/*
 * Shows the signed-in member's problem consultations in a pull-to-refresh list loaded page by
 * page, and lets registered members open the form to add one. onCreate binds the views, registers
 * for EventBus events, reads the cached user and asks for page 1 when that user has an ID number.
 * getData requests page pageNo of 15 items, then replaces the adapter's data on page 1 or appends
 * to it on later pages. onRefresh, onLoadMore, the edit and delete events and a returning form all
 * load through getData. pageNo and total are shared between these paths, and onLoadMore needs
 * total from an earlier successful response to count pages.
 */
package com.galravio.gysgh.ui.mine.problemconsult;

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
import com.galravio.gysgh.data.requestentity.mine.MineLetterList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.mine.problemconsult.adapter.MineProblemConsultAdapter;
import com.galravio.gysgh.ui.mine.problemconsult.add.MineLegaiAidMyApplyActivity;
import com.galravio.gysgh.ui.mine.problemconsult.evenbus.ProblemConsultDelEvent;
import com.galravio.gysgh.ui.mine.problemconsult.evenbus.ProblemConsultEditEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class ProblemConsultListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Read once in onCreate from the user cache; when it is null, no list is requested and the
     * consult button does nothing.
     */
    Tuc_memberstaff mUserInfo;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.mine_member_problem_consult_activity_XListView)
    XListView mine_member_problem_consult_activity_XListView;


    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;

    /**
     * Page count computed in onLoadMore from total; it is read only there.
     */
    private int pageTotal = 0;
    /**
     * 1-based page being shown or requested; getData sends it, and the response handlers check it
     * to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Item count from the last successful list response. It stays 0 until then, which makes
     * onLoadMore report that all data is loaded.
     */
    private int total = 0;


    private MineProblemConsultAdapter mMineProblemConsultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_member_problem_consult_activity);
        ButterKnife.bind(this);
        // Runs xUtils view injection as well, after ButterKnife has bound the annotated fields.
        x.view().inject(this);
        // Registered here and unregistered in onDestroy, so the delete and edit subscribers below
        // receive events for the activity's lifetime.
        EventBus.getDefault().register(this);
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
        tvTitle.setText("问题咨询");
        tvConfirm.setText("我要咨询");
        // Load-more stays off until a response reports enough items to turn it on.
        mine_member_problem_consult_activity_XListView.setPullLoadEnable(false);
        mine_member_problem_consult_activity_XListView.setRefreshTime();
        // Listener id 1 is passed back to onRefresh and onLoadMore, which ignore it.
        mine_member_problem_consult_activity_XListView.setXListViewListener(this, 1);
        mMineProblemConsultAdapter = new MineProblemConsultAdapter(this);
        mine_member_problem_consult_activity_XListView.setAdapter(mMineProblemConsultAdapter);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users without a name get no reaction. A name with isregmember "2" opens the
                // application form with a bundle holding key=1 and the value 1; any other value
                // shows a not-a-member toast.
                if (null != mUserInfo && !mUserInfo.getUsername().equals("")) {
                    if (mUserInfo.getIsregmember().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("key", 1);
                        Utils.pushLeft_In(ProblemConsultListActivity.this, MineLegaiAidMyApplyActivity.class, bundle, 1);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    } else {
                        MyToast.showToast("对不起你不是职工会员", Toast.LENGTH_SHORT);
                    }

                }
            }
        });
    }

    /**
     * 加载网络数据
     */
    private void initData() {
        // The first load needs a non-empty ID number, which getData also sends as the query
        // filter.
        if (null != mUserInfo) {
            if (!mUserInfo.getIdnumber().equals("")) {
                getData();
            }
        }
    }

    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Cms_letter>>> token = new TypeToken<ResultEntity<ListPageEntity<Cms_letter>>>() {
        };
        if (null != mUserInfo) {
            if (!mUserInfo.getIdnumber().equals("")) {
        // Requests 15 items of page pageNo for the user's ID number.
        MineLetterList mData = new MineLetterList(pageNo, 15, mUserInfo.getIdnumber(), "");
        BeanFactory.getMineModle().getLetter_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letter>>>(token) {
            @Override
            public void onFailure(Throwable throwable) {
                // A failure shows the throwable's message as a toast. A failed load-more steps
                // pageNo back and keeps the list; on page 1 the list is hidden and the message
                // also goes in the placeholder text.
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                mine_member_problem_consult_activity_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog covers the whole request, and onFinish dismisses it whether
                // the call succeeded or failed.
                LoadingDialog.show(ProblemConsultListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Cms_letter>> entity) {
                super.onSuccess(entity);
                LoadingDialog.dismiss();
                if (entity.getResult().equals("ok")) {
                    total = entity.getResponse().getTotal();
                    // Load-more is turned on only when the total exceeds 10; for example, total 8
                    // leaves it off and total 40 turns it on.
                    if (total <= 10) {
                        mine_member_problem_consult_activity_XListView.setPullLoadEnable(false);
                    } else {
                        mine_member_problem_consult_activity_XListView.setPullLoadEnable(true);
                    }
                    // An empty first page hides the list view and shows the load layout with a
                    // no-data message.
                    if (pageNo == 1 && entity.getResponse().getList().size() <= 0) {
                        mine_member_problem_consult_activity_XListView.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    } else {
                        // A non-empty page, or any page after the first, hides the placeholder.
                        // Page 1 replaces the adapter's items, and later pages append to them.
                        mLoadLayout.setVisibility(View.GONE);
                        mine_member_problem_consult_activity_XListView.setVisibility(View.VISIBLE);
                        if (pageNo == 1) {
                            mMineProblemConsultAdapter.setData(entity.getResponse().getList());
                        } else {
                            mMineProblemConsultAdapter.addData(entity.getResponse().getList());
                        }
                    }
                } else if (entity.getResult().equals("fail")) {
                    MyToast.showToast(entity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    mine_member_problem_consult_activity_XListView.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(entity.getResponse().getErrdesc());
                }
            }
        });
            } else {
                // Without an ID number no request is sent, and the no-data placeholder is shown
                // instead.
                mine_member_problem_consult_activity_XListView.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText("哎呀,还没任何数据！");
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // Refresh starts again from page 1, so a successful response replaces the list rather than
        // adding to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil changes nothing, and the extra page for a
        // remainder comes from the + 1. For example, total 31 gives 2 + 1 = 3 pages and total 30
        // gives 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // At or past the last page only a toast is shown. Otherwise pageNo moves forward before
        // the request, and onFailure moves it back if the request fails.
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

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, the same as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        // Only Back is consumed here; all other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code, not the request code. Result 1 empties the adapter and
        // reloads page 1, so the list is blank until the response arrives; other codes are
        // ignored.
        switch (resultCode) {
            case 1:
                mMineProblemConsultAdapter.clear();
                pageNo = 1;
                getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wraps the event's id in a DEL and sends the delete request. It runs on the main thread, so
     * the request and its dialogs start from the UI thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProblemConsultDelEvent event) {
        DEL mDEL = new DEL();
        mDEL.setId(event.getId());
        getLetter_dell(mDEL);
    }

    /**
     * An edit event reloads the list from the first page.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProblemConsultEditEvent event) {
        pageNo = 1;
        getData();
    }


    /**
     * Sends a delete for the given id. On "ok" the list reloads from the first page.
     */
    public void getLetter_dell(DEL mData) {
        // The type token names a list of DifHelpEntity, but only the result and error text of the
        // response are read.
        TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> token = new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
        };
        BeanFactory.getMineModle().getLetter_dell(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(token) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart shows the MLoadingDialog and onFinish dismisses it. onSuccess also
                // dismisses LoadingDialog, which the reload started below shows again.
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();

            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> entity) {
                super.onSuccess(entity);
                LoadingDialog.dismiss();
                if (entity.getResult().equals("ok")) {
                    // The success bubble appears 2000 ms later for 1000 ms, while the reload of
                    // page 1 starts at once.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            LemonBubble.showRight(ProblemConsultListActivity.this, "删除成功", 1000);
                        }
                    }, 2000);
                    pageNo = 1;
                    getData();
                } else if (entity.getResult().equals("fail")) {
                    // A failed delete only shows the server's error text; the list is not
                    // reloaded.
                    MyToast.showToast(entity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
