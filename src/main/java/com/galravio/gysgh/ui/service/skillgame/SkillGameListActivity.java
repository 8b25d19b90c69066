/*
 * Shows a paged list of skill competitions for the type and title passed in the intent, sending
 * the cached user's ID number with each request when the user has one. onCreate binds the views,
 * registers with EventBus, sets up the list and adapter, then loads page 1. Pull-to-refresh, a tap
 * on the failure image and a GameListSynEvent all reset pageNo to 1 and reload, while load-more
 * advances pageNo. The shared pageNo and total fields tie these together: each response replaces
 * the adapter data on page 1 and appends it on later pages. On an error or an empty first page,
 * the list is hidden and the load layout shows a message.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.os.Bundle;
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
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.SkillGameAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameListSynEvent;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:   技能比赛列表
 */
public class SkillGameListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_jnbs)
    XListView serviceSkillGame;
    Tuc_memberstaff mUserInfo;
    private int pageTotal=0;
    /**
     * This is the page being shown or requested, starting at 1; onFailure steps it back when a
     * later page fails.
     */
    private int pageNo=1;
    /**
     * This is the item count from the last ok response; onSuccess uses it to switch load-more and
     * onLoadMore derives the page count from it.
     */
    private int total=0;
    private SkillGameAdapter mSkillGameAdapter;
    public String stypes;//技能比赛类型
    public  String mIdnumber;//身份证号
    public String titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_skill_game_list);
        ButterKnife.bind(this);
        // Registration pairs with unregister in onDestroy and is what lets onDataSynEvent receive
        // events.
        EventBus.getDefault().register(this);
        initUI();
        initData();
    }
    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        stypes=getIntent().getStringExtra("type");
        titles=getIntent().getStringExtra("title");
        tvTitle.setText(titles);
        // Load-more starts off, and onSuccess turns it on only once the reported total exceeds 10.
        serviceSkillGame.setPullLoadEnable(false);
        serviceSkillGame.setRefreshTime();
        serviceSkillGame.setXListViewListener(this, 1);
        mSkillGameAdapter =new SkillGameAdapter(this);
        serviceSkillGame.setAdapter(mSkillGameAdapter);
    }
    private void initData() {
        // With no cached user, mIdnumber is left null and the request goes out with a null ID
        // number.
        mUserInfo= UserInfoCache.get();
        if(mUserInfo==null||mUserInfo.getIdnumber().equals("")){
        }else{
            mIdnumber=mUserInfo.getIdnumber();
        }
        getData();
    }
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_match>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_match>>>() {
        };
        // Each request asks for page pageNo with 15 items, the same page size onLoadMore divides
        // by.
        PcServiceJnbsList mData=new PcServiceJnbsList(pageNo,15,stypes,mIdnumber);
        BeanFactory.getServiceModle().getService_jnbslist(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_match>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                // A failed later page keeps the rows already shown: pageNo goes back, e.g. from 3
                // to 2, so the next load-more asks for page 3 again, and only a failed first page
                // swaps in the error layout.
                if (pageNo > 1) {
                    pageNo--;
                    return;
                }
                serviceSkillGame.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(error.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(SkillGameListActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_match>> stringResultEntity) {
                super.onSuccess(stringResultEntity);
                LoadingDialog.dismiss();
                // Only the results "ok" and "fail" change the views; any other result leaves them
                // as they were.
                if (stringResultEntity.getResult().equals("ok")) {
                    total=stringResultEntity.getResponse().getTotal();
                    // For example, a total of 12 enables load-more, and onLoadMore then works out
                    // whether a second page exists, while 10 or less keeps it off.
                    if (total <=10) {
                        serviceSkillGame.setPullLoadEnable(false);
                    } else {
                        serviceSkillGame.setPullLoadEnable(true);
                    }
                    // A null list leaves the current views as they are. An empty first page hides
                    // the list and shows the placeholder text.
                    if(stringResultEntity.getResponse().getList() != null){
                        if(pageNo==1 && stringResultEntity.getResponse().getList().size()<=0){
                            serviceSkillGame.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText("哎呀,还没任何数据！");
                        }else{
                            mLoadLayout.setVisibility(View.GONE);
                            serviceSkillGame.setVisibility(View.VISIBLE);
                            // Replacing on page 1 is what clears old rows after a refresh or a
                            // sync event; later pages append.
                            if (pageNo==1){
                                mSkillGameAdapter.setData(stringResultEntity.getResponse().getList());
                            }else {
                                mSkillGameAdapter.addData(stringResultEntity.getResponse().getList());
                            }
                        }
                    }
                } else if (stringResultEntity.getResult().equals("fail")) {
                    // A fail result hides the list behind the error text even when earlier pages
                    // were already displayed.
                    MyToast.showToast(stringResultEntity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    serviceSkillGame.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(stringResultEntity.getResponse().getErrdesc());
                }
            }

        });
    }
    @Override
    public void onRefresh(int id) {
        // Resetting to 1 makes onSuccess replace the adapter data instead of appending to it.
        pageNo=1;
        getData();
    }
    @Override
    public void onLoadMore(int id) {
        // This is the page count rounded up: total 31 gives 31/15 = 2 plus 1 for the remainder, so
        // 3 pages, while total 30 gives exactly 2.
        if(total % 15 > 0){
            pageTotal = (int) Math.ceil(total/15)+1;
        }else{
            pageTotal = (int) Math.ceil(total/15);
        }
        // Once pageNo reaches pageTotal, only a toast is shown and no request is made.
        if (pageNo>=pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        }else {
            pageNo++;
            getData();
        }
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the pageNo reset and the request
     * start happen there.
     */
    @Subscribe(threadMode=ThreadMode.MAIN,priority=100)
    public  void onDataSynEvent(GameListSynEvent rEvent){
        // This reloads from the first page with the current type.
        pageNo=1;
        getData();
    }
    @OnClick({R.id.tv_back, R.id.null_or_failedimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.null_or_failedimg:
                // A tap on the failure image retries from the first page through onRefresh, which
                // does not read the id argument.
                onRefresh(0);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering sync events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
