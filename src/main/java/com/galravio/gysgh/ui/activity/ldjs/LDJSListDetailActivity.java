/*
 * Shows one match's detail screen: it reads the match id from the launching intent, fetches the
 * match record over HTTP, and fills the title, dates, address, description and sign-up count from
 * it. The fetched Tuc_match is kept in mmTucMatch, which the sign-up, ranking and participant-list
 * taps read, so those taps do nothing until a successful load has stored it. The match's
 * activestatus and issignup strings decide which of the four action buttons are visible. A single
 * onClick, wired by the view binder, routes every tap by view id to login, sign-up, ranking,
 * participant list, map or the description expand toggle.
 */
package com.galravio.gysgh.ui.activity.ldjs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.ldjsdetailEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.map.GeocoderActivity;
import com.galravio.gysgh.ui.service.skillgame.PublicBsBmcyListActivity;
import com.galravio.gysgh.ui.service.skillgame.PublicBsPmListActivity;
import com.galravio.gysgh.ui.service.skillgame.SkillApplyInfoActivity;
import com.galravio.gysgh.ui.service.skillgame.SkillGameApplyActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.ServiceJnbsBmGridAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Toasts;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class LDJSListDetailActivity extends BaseActivity {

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
     * Match id taken from the intent in initUI and sent as the request key by getData; null if the
     * extras hold no "id" entry.
     */
    private String id;

    public List<Tuc_matchsignup> mList;

    public ServiceJnbsBmGridAdapter mJnbsAdapter;

    /**
     * Last successfully loaded match; null until getData's success branch stores a non-null
     * response, and the click cases that pass its id check it first.
     */
    public Tuc_match mmTucMatch;

    /**
     * True while the description is in its collapsed state, so the next tv_all tap expands it;
     * each tap flips it.
     */
    Boolean isOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ldjs_list_detail);
        // ButterKnife.bind must follow setContentView so the ids exist, and initUI must run before
        // initData because getData reads id, which initUI sets.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("比赛详情");
        //滑动到指定位置
        mScrollview.smoothScrollTo(0, 20);
        // Assumes the launching intent carries extras with a String under "id"; with no extras
        // getExtras() returns null and this throws, and a non-String value fails the cast.
        id = (String) getIntent().getExtras().getSerializable("id");
        Log.d("id", "id>>>>>>>>>>>>>>>>>>>>><" + id);
        mList = new ArrayList<>();
        mJnbsAdapter = new ServiceJnbsBmGridAdapter(this);
        gridBmlist.setAdapter(mJnbsAdapter);

    }

    private void initData() {
        getData();

    }

    /**
     * Each case ends in break; the cases that need the loaded match break early while mmTucMatch
     * is still null, so those taps are ignored before the response arrives.
     */
    @OnClick({R.id.tv_back, R.id.skill_wybm, R.id.skill_ckbm_info, R.id.skill_bspm, R.id.skill_ck_map, R.id.tv_all, R.id.bt_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.skill_wybm:
                final Tuc_memberstaff mUserInfo = UserInfoCache.get();
                // With no cached user the tap opens LoginActivity instead; skill_ckbm_info below
                // follows the same rule.
                if (mUserInfo != null) {
                    // Only an isregmember value of exactly "2" may go on to sign up; any other
                    // value shows a warning dialog whose single action just hides it.
                    // getIsregmember must be non-null here.
                    if (mUserInfo.getIsregmember().equals("2")) {
                        if (mmTucMatch == null) {
                            break;
                        }
                        Intent intent = new Intent(LDJSListDetailActivity.this, SkillGameApplyActivity.class);
                        intent.putExtra("id", CommonUtil.nullToString(mmTucMatch.getId()));
                        startActivity(intent);
                    } else {
                        LemonHello.getWarningHello("温馨提示!", "职工会员才能报名!!!")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        helloView.hide();
                                    }
                                }))
                                .show(LDJSListDetailActivity.this);

                    }
                } else {
                    Intent intent = new Intent(LDJSListDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.skill_ckbm_info:
                final Tuc_memberstaff mUserInfo1 = UserInfoCache.get();
                if (mUserInfo1 != null) {
                    // Opens the sign-up info screen only for a non-empty username and a loaded
                    // match, otherwise the tap does nothing; the bstime extra joins sdate and
                    // edate with the same separator used for tvBsTime.
                    if (!mUserInfo1.getUsername().equals("") && mmTucMatch != null) {
                        Intent intent = new Intent(LDJSListDetailActivity.this, SkillApplyInfoActivity.class);
                        intent.putExtra("id", CommonUtil.nullToString(mmTucMatch.getId()));
                        intent.putExtra("bstitle", CommonUtil.nullToString(mmTucMatch.getName()));
                        intent.putExtra("activestatus", CommonUtil.nullToString(mmTucMatch.getActivestatus()));
                        intent.putExtra("bstime", CommonUtil.nullToString(mmTucMatch.getSdate()) + "至" + CommonUtil.nullToString(mmTucMatch.getEdate()));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(LDJSListDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.skill_bspm:
                //进入比赛排名
                if (mmTucMatch == null) {
                    break;
                }
                Intent intent = new Intent(LDJSListDetailActivity.this, PublicBsPmListActivity.class);
                // Unlike the other cases the id is passed straight from getId(), not through
                // nullToString, so the receiving screen gets whatever type and value getId
                // returns.
                intent.putExtra("id", mmTucMatch.getId());
                startActivity(intent);
                break;
            case R.id.skill_ck_map:
                MyToast.showToast("查看地图", Toast.LENGTH_SHORT);
                // The address and both coordinates are fixed literals, not fields of mmTucMatch,
                // so this case opens the same place for every match and works even before the load
                // finishes; the receiving screen reads them under the keys "address", "latitude"
                // and "gongitude".
                String address = "贵州省贵阳市南明区花果园大街";
                Double latitude = 26.567027;
                Double gongitude = 106.691369;
                Intent intent1 = new Intent(LDJSListDetailActivity.this, GeocoderActivity.class);
                Bundle bd = new Bundle();
                bd.putSerializable("address", address);
                bd.putSerializable("latitude", latitude);
                bd.putSerializable("gongitude", gongitude);
                intent1.putExtras(bd);
                startActivity(intent1);
                // Replaces the default transition with the fade_entry and hold pair; it must
                // follow startActivity to apply to this launch.
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                break;
            case R.id.tv_all:
                // Worked example: isOpen starts true, so the first tap sets it false, lifts the
                // limit to 500 lines and relabels tv_all; the second tap sets it true again and
                // cuts back to 8 lines.
                if (isOpen) {
                    isOpen = !isOpen ;
                    tvBsContent.setMaxLines(500);
                    tvAll.setText("收起");
                } else {
                    isOpen = !isOpen ;
                    tvBsContent.setMaxLines(8);
                    tvAll.setText("全文");
                }
                break;
            case R.id.bt_more:
                if (mmTucMatch == null) {
                    break;
                }
                Intent intent2 = new Intent(LDJSListDetailActivity.this, PublicBsBmcyListActivity.class);
                intent2.putExtra("id", CommonUtil.nullToString(mmTucMatch.getId()));
                startActivity(intent2);
                break;
        }
    }

    public void getData() {
        // The anonymous subclass keeps the full generic type at runtime so the response handler
        // can parse ResultEntity<Tuc_match> rather than a raw ResultEntity.
        TypeToken<ResultEntity<Tuc_match>> typeToken = new TypeToken<ResultEntity<Tuc_match>>() {
        };
        ldjsdetailEntity mData = new ldjsdetailEntity(id, "");
        // The handler's callbacks drive the screen: onStart shows the loading dialog and onFinish
        // dismisses it, onFailure toasts the exception message, and onSuccess fills the views;
        // each calls super first.
        BeanFactory.getHomeModel().getMatch_entity(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_match>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Toasts.showShort(LDJSListDetailActivity.this, throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(LDJSListDetailActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_match> data) {
                super.onSuccess(data);
                // Only the results "ok" and "fail" are handled, and any other result string leaves
                // the screen unchanged; a null response under "ok" gives a no-data toast and
                // mmTucMatch keeps its earlier value.
                if (data.getResult().equals("ok")) {
                    if (data.getResponse() == null || data.getResponse().equals("")) {
                        Toasts.showShort(LDJSListDetailActivity.this, "暂无相关数据");
                    } else {
                        mmTucMatch = data.getResponse();
                        // activestatus picks the phase: "1" is sign-up open, "2" is match running,
                        // and any other value counts as ended; within each phase an issignup of
                        // "false" takes the first branch and any other value the second. Example:
                        // status "1" with issignup "false" shows skillWybm and hides
                        // skillCkbmInfo, while the same status with issignup "true" does the
                        // reverse.
                        if (CommonUtil.nullToString(mmTucMatch.getActivestatus()).equals("1")) {
                            skillBmzt.setText("报名进行中");
                            if (CommonUtil.nullToString(mmTucMatch.getIssignup()).equals("false")) {
                                skillWybm.setVisibility(View.VISIBLE);
                                skillCkbmInfo.setVisibility(View.GONE);
                            } else {
                                skillWybm.setVisibility(View.GONE);
                                skillCkbmInfo.setVisibility(View.VISIBLE);
                            }
                            skillBmyjsInfo.setVisibility(View.GONE);
                            skillCkbmBspm.setVisibility(View.GONE);
                        } else if (CommonUtil.nullToString(mmTucMatch.getActivestatus()).equals("2")) {
                            skillBmzt.setText("比赛进行中");
                            if (CommonUtil.nullToString(mmTucMatch.getIssignup()).equals("false")) {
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
                            skillBmzt.setText("比赛已结束");
                            if (CommonUtil.nullToString(mmTucMatch.getIssignup()).equals("false")) {
                                skillCkbmInfo.setVisibility(View.GONE);
                            } else {
                                skillCkbmInfo.setVisibility(View.VISIBLE);
                            }
                            skillWybm.setVisibility(View.GONE);
                            skillBmyjsInfo.setVisibility(View.GONE);
                            skillCkbmBspm.setVisibility(View.VISIBLE);
                        }
                        skillTitle.setText(CommonUtil.nullToString(mmTucMatch.getName()));
                        // Both ends must be present to show a range, so if either is missing the
                        // placeholder text replaces the whole range; the sign-up dates below
                        // follow the same rule.
                        if (!CommonUtil.isNullStr(mmTucMatch.getSdate()) && !CommonUtil.isNullStr(mmTucMatch.getEdate())) {
                            tvBsTime.setText(CommonUtil.nullToString(mmTucMatch.getSdate()) + "至" + CommonUtil.nullToString(mmTucMatch.getEdate()));
                        } else {
                            tvBsTime.setText("比赛时间未填写");
                        }
                        if (!CommonUtil.isNullStr(mmTucMatch.getSignsdate()) && !CommonUtil.isNullStr(mmTucMatch.getSignedate())) {
                            tvBmTime.setText(CommonUtil.nullToString(mmTucMatch.getSignsdate()) + "至" + CommonUtil.nullToString(mmTucMatch.getSignedate()));
                        } else {
                            tvBmTime.setText("报名时间未填写");
                        }
                        // With no address the map button is hidden, so the map case in onClick can
                        // only be reached when an address exists.
                        if (CommonUtil.isNullStr(mmTucMatch.getAddress())) {
                            skillCkMap.setVisibility(View.GONE);
                            tvBsAddress.setText("比赛地址未填写");
                        } else {
                            skillCkMap.setVisibility(View.VISIBLE);
                            tvBsAddress.setText(CommonUtil.nullToString(mmTucMatch.getAddress()));
                        }
                        if (CommonUtil.isNullStr(mmTucMatch.getContent())) {
                            tvBsContent.setText("无比赛内容");
                        } else {
                            // The content is parsed as HTML so its markup renders as styled text
                            // instead of showing raw tags.
                            tvBsContent.setText(Html.fromHtml(CommonUtil.nullToString(mmTucMatch.getContent())));
                        }
                        tvYbmnum.setText("已有" + CommonUtil.nullToString(mmTucMatch.getNum()) + "人参与报名");
                    }
                } else if (data.getResult().equals("fail")) {
                    // Under "fail" the toast text comes from the response's errdesc field.
                    Toasts.showShort(LDJSListDetailActivity.this, data.getResponse().getErrdesc());
                }
            }
        });
    }
}
