/*
 * Shows the service menu and routes each tapped entry to its screen, sending users who are not
 * logged in to LoginActivity instead. onCreate sets the layout, binds the views and reads the
 * cached user. Each tap then calls islogin() to recompute the int flag islogin from UserInfoCache
 * and branches on it. The flag and mUserInfo are shared fields that onResume and onPause also
 * refresh, but a click never relies on those earlier values because it recomputes first. Several
 * entries reuse one destination activity and differ only in the string extras put on the Intent.
 */
package com.galravio.gysgh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.activity.jyfw.JYFWActivity;
import com.galravio.gysgh.ui.activity.rh.ServiceRhActivity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnHelpSdActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficultyHelpActivity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListActivity;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListActivity;
import com.galravio.gysgh.ui.service.legalaid.LegalAid;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListActivity;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListActivity;
import com.galravio.gysgh.ui.service.temporaryhelp.TemporaryHelpActivity;
import com.galravio.gysgh.ui.service.zghz.ZghzActivity;

/**
 * Extends BaseActivity; all behavior here is in the lifecycle overrides and the shared click
 * handler.
 */
public class FragmentServiceActivity extends BaseActivity {

    /**
     * Filled by the view binder, which writes these fields directly, so they must stay non-private
     * and keep the names the binder expects.
     */
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_knbf)
    TextView serviceKnbf;
    @Bind(R.id.service_jqzx)
    TextView serviceJqzx;
    @Bind(R.id.service_ljswn)
    TextView serviceLjswn;
    @Bind(R.id.service_gyfw)
    TextView serviceGyfw;
    @Bind(R.id.service_flyz)
    TextView serviceFlyz;
    @Bind(R.id.service_jftj)
    TextView serviceJftj;
    @Bind(R.id.service_jnbs)
    TextView serviceJnbs;
    @Bind(R.id.service_ldjs)
    TextView serviceLdjs;
    @Bind(R.id.service_jypx)
    TextView serviceJypx;
    @Bind(R.id.service_zgpx)
    TextView serviceZgpx;
    @Bind(R.id.service_nzgfw)
    TextView serviceNzgfw;
    @Bind(R.id.service_nmgfw)
    TextView serviceNmgfw;
    @Bind(R.id.service_wpdd)
    TextView serviceWpdd;
    @Bind(R.id.service_zgly)
    TextView serviceZgly;
    @Bind(R.id.service_zghz)
    TextView serviceZghz;
    @Bind(R.id.service_wyrh)
    TextView serviceWyrh;
    @Bind(R.id.service_lsbf)
    TextView serviceLsbf;
    /**
     * Named with an underscore unlike its siblings; renaming it also means renaming it in the view
     * binder.
     */
    @Bind(R.id.service_jyfw)
    TextView service_jyfw;

    /**
     * Last snapshot read from UserInfoCache; it may be null when nothing is cached, which counts
     * as logged out.
     */
    Tuc_memberstaff mUserInfo;
    /**
     * Only ever set to 0 (not logged in) or 1 (cached user with a non-empty username); every click
     * branch tests both values.
     */
    private int islogin = 0;

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder requires every bound id to
        // exist in the content view.
        setContentView(R.layout.fragment_service1);
        ButterKnife.bind(this);
        // Initial read; clicks re-read the cache anyway, so this value is only used until the next
        // refresh.
        mUserInfo = UserInfoCache.get();
        initUI();
        // Runs after initUI, once the title is set and the views are bound.
        initData();
    }

    private void initUI() {
        // The title text comes from a string resource, so it follows the device locale.
        tvTitle.setText(getResources().getString(R.string.rb_service));
    }

    private void initData() {

    }

    /**
     * Each id listed here is wired to this method in the view binder and has a case in the switch
     * below; a new entry needs all three kept in step.
     */
    @OnClick({R.id.service_knbf, R.id.service_jqzx, R.id.service_ljswn, R.id.service_gyfw, R.id.service_flyz, R.id.service_jftj,R.id.service_jnbs, R.id.service_ldjs,R.id.service_jypx, R.id.service_zgpx, R.id.service_nzgfw, R.id.service_nmgfw,R.id.service_wpdd, R.id.service_zgly, R.id.service_lsbf, R.id.service_zghz,R.id.service_wyrh,R.id.service_jyfw})
    public void onClick(View view) {
        // Every case follows one pattern: recompute the flag, open LoginActivity on 0, open the
        // entry's screen on 1; since the flag holds only those values, exactly one branch runs per
        // tap.
        switch (view.getId()) {
            case R.id.service_knbf:
                // Recomputed on each tap so that a login or logout since onResume is reflected
                // immediately.
                islogin();
                    if (islogin == 0) {
                        // The entry's screen is not opened after login from here; the user has to
                        // tap the entry again.
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, DifficultyHelpActivity.class);
                        // DifficultyHelpActivity serves two entries, sort "3" with this title here
                        // and sort "2" for service_ljswn, so the extras are what separates them.
                        intent.putExtra("sort","3");
                        intent.putExtra("title","困难帮扶");
                        startActivity(intent);
                    }
                break;
            case R.id.service_jqzx:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, AutumnHelpSdActivity.class);
                        // Sort "1" is passed to AutumnHelpSdActivity without a title extra.
                        intent.putExtra("sort","1");
                        startActivity(intent);
                    }
                break;
            case R.id.service_ljswn:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, DifficultyHelpActivity.class);
                        intent.putExtra("sort","2");
                        intent.putExtra("title","两节送温暖");
                        startActivity(intent);
                    }
                break;
            case R.id.service_gyfw:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        // Opened with no extras; the destination gets nothing from this menu.
                        Intent intent = new Intent(FragmentServiceActivity.this, PublicServiceListActivity.class);
                        startActivity(intent);
                    }
                break;
            case R.id.service_flyz:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, LegalAid.class);
                        // LegalAid is reused by six entries that differ only in marks, lettertypes
                        // and title: flyz/0 here, then jftj/1, pxjy/5, zgpx/6, nzg/2 and nmg/3
                        // below.
                        intent.putExtra("marks", "flyz");
                        intent.putExtra("lettertypes", "0");
                        intent.putExtra("title", "法律援助");
                        startActivity(intent);
                    }
                break;
            case R.id.service_jftj:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, LegalAid.class);
                        intent.putExtra("marks", "jftj");
                        intent.putExtra("lettertypes", "1");
                        // lettertypes is sent as a string, not an int, like every other extra in
                        // this handler.
                        intent.putExtra("title", "纠纷调解");
                        startActivity(intent);
                    }
                break;
            case R.id.service_jnbs:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, SkillGameListActivity.class);
                        // SkillGameListActivity is shared too: type "2" with this title here, type
                        // "1" for service_ldjs.
                        intent.putExtra("type", "2");
                        intent.putExtra("title","技能比赛");
                        startActivity(intent);
                    }
                break;
            case R.id.service_ldjs:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, SkillGameListActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("title","劳动竞赛");
                        startActivity(intent);
                }
                break;
            case R.id.service_jypx:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, LegalAid.class);
                        // The marks value "pxjy" belongs to the entry with id service_jypx; marks
                        // values are set independently of the view ids.
                        intent.putExtra("marks", "pxjy");
                        intent.putExtra("lettertypes", "5");
                        intent.putExtra("title", "培训就业");
                        startActivity(intent);
                    }
                break;
            case R.id.service_zgpx:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, LegalAid.class);
                        intent.putExtra("marks", "zgpx");
                        intent.putExtra("lettertypes", "6");
                        intent.putExtra("title", "职工培训");
                        startActivity(intent);
                    }
                break;
            case R.id.service_nzgfw:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, LegalAid.class);
                        intent.putExtra("marks", "nzg");
                        intent.putExtra("lettertypes", "2");
                        intent.putExtra("title", "女职工服务");
                        startActivity(intent);
                    }
                break;
            case R.id.service_nmgfw:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, LegalAid.class);
                        intent.putExtra("marks", "nmg");
                        intent.putExtra("lettertypes", "3");
                        intent.putExtra("title", "农民工服务");
                        startActivity(intent);
                    }
                break;
            case R.id.service_wpdd:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        // Like the remaining entries below, this one opens its screen with no
                        // extras once logged in.
                        Intent intent = new Intent(FragmentServiceActivity.this, GoodsPawnListActivity.class);
                        startActivity(intent);
                    }
                break;
            case R.id.service_zgly:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, ZgFellowshipListActivity.class);
                        startActivity(intent);
                    }
                break;
            case R.id.service_lsbf:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, TemporaryHelpActivity.class);
                        startActivity(intent);
                    }
                break;
            case R.id.service_zghz:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, ZghzActivity.class);
                        startActivity(intent);
                }
                break;
            case R.id.service_wyrh:
                islogin();
                    if (islogin == 0) {
                        startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                    } else if (islogin == 1){
                        Intent intent = new Intent(FragmentServiceActivity.this, ServiceRhActivity.class);
                        startActivity(intent);
                    }
                break;

            // Last case; an id listed in the annotation without a case here would pass through the
            // switch and do nothing.
            case R.id.service_jyfw:
                islogin();
                if (islogin == 0) {
                    startActivity(new Intent(FragmentServiceActivity.this, LoginActivity.class));
                } else if (islogin == 1){
                    Intent intent = new Intent(FragmentServiceActivity.this, JYFWActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Sets the flag from a fresh cache read: a null user gives 0, a username of "" gives 0, and
     * any other username gives 1; mUserInfo is also replaced as a side effect.
     */
    private void islogin() {
        mUserInfo = UserInfoCache.get();
        // A missing cache entry is treated the same as an empty username.
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                islogin = 1;
            } else {
                islogin = 0;
            }
        } else {
            islogin = 0;
        }
    }

    /**
     * Repeats the islogin() computation inline, so the flag reflects the cache again when the
     * activity comes back, for example after LoginActivity finishes.
     */
    @Override
	public void onResume() {
        super.onResume();
        // Also replaces mUserInfo, so the field follows whichever user is cached at resume time.
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                islogin = 1;
            } else {
                islogin = 0;
            }
        } else {
            islogin = 0;
        }
    }

    /**
     * Same computation again when the activity leaves the foreground; any change to the login rule
     * has to be made here, in onResume and in islogin() alike.
     */
    @Override
	public void onPause() {
        super.onPause();
        mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getUsername().equals("")) {
                islogin = 1;
            } else {
                islogin = 0;
            }
        } else {
            islogin = 0;
        }
    }
}
