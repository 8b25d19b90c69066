/*
 * Shows one skill-game match passed in the launching Intent under "entity". It sets the status
 * text and button visibility from the match's activestatus and issignup values, fills the time,
 * address and content text, and loads the signup list into a grid adapter. onCreate must bind
 * views and register on the EventBus, then run initUI before initData, because initData reads the
 * mTucMatch that initUI takes from the Intent. A GameListDetailSynEvent updates issignup and
 * reruns initData, which redraws and fetches the list again. Button taps all go through onClick,
 * which branches on view id to open login, signup, info, ranking, map or member screens.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsSignupList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.map.GeocoderActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.ServiceJnbsBmGridAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameListDetailSynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillGameListDetailActivity extends BaseActivity {

    @Bind(R.id.scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.skill_title)
    TextView skillTitle;
    @Bind(R.id.skill_wybm)
    Button skillWybm;
    @Bind(R.id.skill_ckbm_info)
    Button skillCkbmInfo;
    @Bind(R.id.skill_bmyjs_info)
    Button skillBmyjsInfo;
    @Bind(R.id.tv_bs_time)
    TextView tvBsTime;
    @Bind(R.id.tv_bs_address)
    TextView tvBsAddress;
    @Bind(R.id.skill_ck_map)
    Button skillCkMap;
    @Bind(R.id.tv_bs_content)
    TextView tvBsContent;
    @Bind(R.id.tv_ybmnum)
    TextView tvYbmnum;
    @Bind(R.id.bt_sh)
    TextView btSh;
    @Bind(R.id.grid_bmlist)
    MyGridView gridBmlist;
    @Bind(R.id.skill_bspm)
    Button skillCkbmBspm;
    @Bind(R.id.skill_bmzt)
    TextView skillBmzt;
    @Bind(R.id.tv_bm_time)
    TextView tvBmTime;
    @Bind(R.id.tv_all)
    TextView tvAll;
    /**
     * True while the content is collapsed: the first tv_all tap sets it false and raises the line
     * limit to 500, the next sets it back to true and limits to 8.
     */
    Boolean isOpen = true;

    /**
     * Starts empty and is replaced, not appended to, whenever a fetch returns "ok" with a non-null
     * list.
     */
    public List<Tuc_matchsignup> mList;

    public ServiceJnbsBmGridAdapter mJnbsAdapter;
    /**
     * Set in initUI from the Intent and later changed by onDataSynEvent; every method reads it
     * without a null check, so the Intent must carry a Tuc_match under "entity".
     */
    public Tuc_match mTucMatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_skill_game_list_detail);
        // Binding must follow setContentView, since the required lookups search the inflated
        // layout.
        ButterKnife.bind(this);
//      注册订阅者
        EventBus.getDefault().register(this);
        // initUI runs first because it assigns mTucMatch and the adapter that initData and getData
        // use.
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("比赛详情");
        mScrollview.smoothScrollTo(0, 20);

        //        获取activity数据
        mTucMatch = (Tuc_match) this.getIntent().getSerializableExtra("entity");
        mList = new ArrayList<>();
        mJnbsAdapter = new ServiceJnbsBmGridAdapter(SkillGameListDetailActivity.this);
        // The adapter is attached while still empty; getData fills it later through setData.
        gridBmlist.setAdapter(mJnbsAdapter);
    }

    private void initData() {
        // For "1", exactly one of the signup and view-info buttons shows, chosen by issignup. Only
        // the exact string "false" counts as not signed up, so any other issignup value shows the
        // view-info button.
        if (CommonUtil.nullToString(mTucMatch.getActivestatus()).equals("1")) {
            skillBmzt.setText("报名进行中");
            if (CommonUtil.nullToString(mTucMatch.getIssignup()).equals("false")) {
                skillWybm.setVisibility(View.VISIBLE);
                skillCkbmInfo.setVisibility(View.GONE);
            } else {
                skillWybm.setVisibility(View.GONE);
                skillCkbmInfo.setVisibility(View.VISIBLE);
            }
            skillBmyjsInfo.setVisibility(View.GONE);
            skillCkbmBspm.setVisibility(View.GONE);

        } else if (CommonUtil.nullToString(mTucMatch.getActivestatus()).equals("2")) {
            skillBmzt.setText("比赛进行中");
            if (CommonUtil.nullToString(mTucMatch.getIssignup()).equals("false")) {
                skillCkbmInfo.setVisibility(View.GONE);
                skillWybm.setVisibility(View.GONE);
                skillBmyjsInfo.setVisibility(View.VISIBLE);
            } else {
                skillCkbmInfo.setVisibility(View.VISIBLE);
                skillWybm.setVisibility(View.GONE);
                skillBmyjsInfo.setVisibility(View.GONE);
            }
            skillCkbmBspm.setVisibility(View.GONE);
        } else {
            // Any activestatus other than "1" or "2" lands here: the ranking button shows and
            // signup is never offered.
            skillBmzt.setText("比赛已结束");
            if (CommonUtil.nullToString(mTucMatch.getIssignup()).equals("false")) {
                skillCkbmInfo.setVisibility(View.GONE);
            } else {
                skillCkbmInfo.setVisibility(View.VISIBLE);
            }
            skillWybm.setVisibility(View.GONE);
            skillBmyjsInfo.setVisibility(View.GONE);
            skillCkbmBspm.setVisibility(View.VISIBLE);
        }

        skillTitle.setText(CommonUtil.nullToString(mTucMatch.getName()));

        // Both ends must be non-empty for the range to show; a start with an empty end still gets
        // the placeholder text. The signup range below follows the same rule.
        if (CommonUtil.isNullStr(mTucMatch.getSdate()) || CommonUtil.isNullStr(mTucMatch.getEdate())) {
            tvBsTime.setText("比赛时间未填写");
        } else {
            tvBsTime.setText(CommonUtil.nullToString(mTucMatch.getSdate()) + "至" + CommonUtil.nullToString(mTucMatch.getEdate()));
        }

        if (CommonUtil.isNullStr(mTucMatch.getSignsdate()) || CommonUtil.isNullStr(mTucMatch.getSignedate())) {
            tvBmTime.setText("报名时间未填写");
        } else {
            tvBmTime.setText(CommonUtil.nullToString(mTucMatch.getSignsdate()) + "至" + CommonUtil.nullToString(mTucMatch.getSignedate()));
        }

        // The map button shows only when an address exists; the map screen it opens receives the
        // fixed values set in onClick, not this address.
        if (CommonUtil.isNullStr(mTucMatch.getAddress())) {
            skillCkMap.setVisibility(View.GONE);
            tvBsAddress.setText("比赛地址未填写");
        } else {
            skillCkMap.setVisibility(View.VISIBLE);
            tvBsAddress.setText(CommonUtil.nullToString(mTucMatch.getAddress()));
        }

        if (CommonUtil.isNullStr(mTucMatch.getContent())) {
            tvBsContent.setText("无比赛内容");
        } else {
            tvBsContent.setText(CommonUtil.nullToString(mTucMatch.getContent()));
        }

        // The count comes from the passed entity, not from the fetched list, so it stays the same
        // when getData returns.
        tvYbmnum.setText("已有" + CommonUtil.nullToString(mTucMatch.getNum()) + "人参与报名");

        // 获取数据
        getData();
    }

    /**
     * 获取数据 首次加载和刷新共用
     */
    public void getData() {
        // The anonymous TypeToken subclass keeps the nested generic type, so the Gson handler can
        // parse the response into ResultEntity<ListPageEntity<Tuc_matchsignup>>.
        TypeToken<ResultEntity<ListPageEntity<Tuc_matchsignup>>> typeToken
                = new TypeToken<ResultEntity<ListPageEntity<Tuc_matchsignup>>>() {
        };

//      查询条件
        PcServiceJnbsSignupList mData = new PcServiceJnbsSignupList(1, 100, "", mTucMatch.getId());
        // The request runs asynchronously and the grid fills later in onSuccess; because initData
        // calls this method, every sync event also repeats the fetch.
        BeanFactory.getServiceModle().getService_jnbsssxxlist(SkillGameListDetailActivity.this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Tuc_matchsignup>>>(typeToken) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // The failure's message is shown as is and no retry follows.
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(SkillGameListDetailActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Tuc_matchsignup>> stringResultEntity) {
                super.onSuccess(stringResultEntity);
                LoadingDialog.dismiss();
                // Three outcomes: "ok" with a list replaces mList and refreshes the adapter, "ok"
                // with a null list keeps the previous rows, and "fail" shows errdesc; any other
                // result value changes nothing.
                if (stringResultEntity.getResult().equals("ok")) {
                    if (stringResultEntity.getResponse().getList() != null) {
                        mList = stringResultEntity.getResponse().getList();
                        mJnbsAdapter.setData(mList);
                    }
                } else if (stringResultEntity.getResult().equals("fail")) {
                    MyToast.showToast(stringResultEntity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    /**
     * EventBus 接受活动报名情况数据通知事件
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GameListDetailSynEvent event) {
        // Only issignup is copied from the event; initData then reapplies the visibility rules and
        // calls getData. MAIN mode keeps these view changes on the UI thread, and priority 100
        // places this handler ahead of lower-priority subscribers in the same mode.
        mTucMatch.setIssignup(event.getIssignup());
        initData();
    }


    /**
     * These seven ids match the listeners the ViewBinder attaches, so every tap on them ends in
     * this switch.
     */
    @OnClick({R.id.tv_back, R.id.skill_wybm, R.id.skill_ckbm_info, R.id.skill_bspm, R.id.skill_ck_map, R.id.tv_all, R.id.bt_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: // 退出
                this.finish();
                break;
            case R.id.skill_wybm: // 我要报名
//              判断用户登录
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                // A null cached user counts as not logged in, and the login screen opens instead.
                if (mUserInfo != null) {
                    // isregmember 为 2 表示已经注册为职工会员
                    if (mUserInfo.getIsregmember().equals("2")) {
                        // Only this branch opens the signup screen; any other isregmember value
                        // shows a one-button warning instead.
                        Intent intent = new Intent(SkillGameListDetailActivity.this, SkillGameApplyActivity.class);
                        intent.putExtra("id", CommonUtil.nullToString(mTucMatch.getId()));
                        startActivity(intent);
                    } else {
                        // 请注册职工会员
                        LemonHello.getWarningHello("温馨提示!", "职工会员才能报名!!!")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        // Hiding the dialog is its only action; no screen opens.
                                        helloView.hide();
                                    }
                                }))
                                .show(SkillGameListDetailActivity.this);
                    }
                } else {
                    Intent intent = new Intent(SkillGameListDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.skill_ckbm_info: // 查看报名信息
//              判断用户登录
                Tuc_memberstaff mUserInfo2 = UserInfoCache.get();
                // A null cached user sends the tap to the login screen, as in the signup branch.
                if (mUserInfo2 != null) {
                    // An empty username does nothing: no screen opens and no message shows.
                    if (!mUserInfo2.getUsername().equals("")) {
                        Intent intent = new Intent(SkillGameListDetailActivity.this, SkillApplyInfoActivity.class);
                        intent.putExtra("id", CommonUtil.nullToString(mTucMatch.getId()));
                        intent.putExtra("bstitle", CommonUtil.nullToString(mTucMatch.getName()));
                        intent.putExtra("activestatus", CommonUtil.nullToString(mTucMatch.getActivestatus()));
                        intent.putExtra("bstime", CommonUtil.nullToString(mTucMatch.getSdate()) + "至" + CommonUtil.nullToString(mTucMatch.getEdate()));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(SkillGameListDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.skill_bspm: // 比赛排名
                Intent intent = new Intent(SkillGameListDetailActivity.this, PublicBsPmListActivity.class);
                // The id is passed as getId returns it, while the other branches wrap it in
                // nullToString.
                intent.putExtra("id", mTucMatch.getId());
                startActivity(intent);
                break;
            case R.id.skill_ck_map: // 查看地图
                MyToast.showToast("查看地图", Toast.LENGTH_SHORT);
                // The map screen gets this fixed address and these coordinates, not the match's
                // own address, under the keys "address", "latitude" and "gongitude", which must
                // match what that screen reads.
                String address = "贵州省贵阳市南明区花果园大街";
                Double latitude = 26.567027; // 纬度
                Double longitude = 106.691369; // 经度
                Intent intent1 = new Intent(SkillGameListDetailActivity.this, GeocoderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                bundle.putSerializable("latitude", latitude);
                bundle.putSerializable("gongitude", longitude);
                intent1.putExtras(bundle);
                startActivity(intent1);
                // overridePendingTransition has to follow startActivity to apply to this
                // transition.
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                break;
            case R.id.tv_all:
                if (isOpen) {
                    isOpen = !isOpen;
                    // 500 lines serves as the expanded limit; 8 restores the collapsed view.
                    tvBsContent.setMaxLines(500);
                    tvAll.setText("收起");
                } else {
                    isOpen = !isOpen;
                    tvBsContent.setMaxLines(8);
                    tvAll.setText("全文");
                }
                break;
            case R.id.bt_more:
//              查看报名参与人员
                Intent intent2 = new Intent(SkillGameListDetailActivity.this, PublicBsBmcyListActivity.class);
                // The member list screen is keyed by the same match id used for the signup fetch
                // in getData.
                intent2.putExtra("id", CommonUtil.nullToString(mTucMatch.getId()));
                startActivity(intent2);
                break;
        }
    }


    /**
     * Unregistering pairs with the register call in onCreate; without it the bus would keep
     * holding the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
//      注销订阅者
        EventBus.getDefault().unregister(this);
    }
}
