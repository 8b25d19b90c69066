/*
 * Shows the service menu screen: a title bar and seventeen text items. Each item opens a different
 * activity, except the membership item, which first checks the cached user. onCreateView inflates
 * the layout and binds the views through the generated binder, onActivityCreated then fills in the
 * title, and onDestroyView unbinds, so the view fields are usable only between those callbacks.
 * Every item tap arrives in the single onClick, which switches on the view id and passes intent
 * extras that let one activity class serve several items.
 */
package com.galravio.gysgh.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnHelpSdActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficultyHelpActivity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListActivity;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListActivity;
import com.galravio.gysgh.ui.service.legalaid.LegalAid;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListActivity;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListActivity;
import com.galravio.gysgh.ui.service.temporaryhelp.TemporaryHelpActivity;
import com.galravio.gysgh.ui.service.wyrh.WyrhActivity;
import com.galravio.gysgh.ui.service.zghz.ZghzActivity;
import com.galravio.gysgh.util.MyToast;
import com.hy.libs.utils.Logs;

public class FragmentService extends BaseFragment{
    public static String TAG = FragmentService.class.getName();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching it here as well would give the view a parent twice.
        View v=inflater.inflate(R.layout.fragment_service,container,false);
        Logs.e("onCreateView");
        // Must run before any bound field is used; it fills tvTitle and the item fields and
        // registers the click listeners that call onClick.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so tvTitle is already bound when initUI reads it.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind in onCreateView; a recreated view is bound afresh on the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Resolved through getResources(), which needs the fragment to be attached; by
        // onActivityCreated it is.
        this.tvTitle.setText(getResources().getString(R.string.rb_service));
    }

    private void initData(){

    }


    /**
     * This id list is what the binder attaches listeners for. An id listed here without a matching
     * case in the switch below is tapped to no effect.
     */
    @OnClick({R.id.service_knbf, R.id.service_jqzx, R.id.service_ljswn, R.id.service_gyfw, R.id.service_flyz, R.id.service_jftj, R.id.service_jnbs, R.id.service_ldjs, R.id.service_jypx, R.id.service_zgpx, R.id.service_nzgfw, R.id.service_nmgfw, R.id.service_wpdd, R.id.service_zgly, R.id.service_zghz, R.id.service_wyrh,R.id.service_lsbf})
    public void onClick(View view) {
        Intent intent=null;
        // An id with no case falls out of the switch and nothing happens.
        switch (view.getId()) {
            case R.id.service_knbf:
                //困难帮扶
                intent=new Intent(getActivity(), DifficultyHelpActivity.class);
                // DifficultyHelpActivity serves two items, told apart by sort: this one sends "3"
                // and the two-festival item sends "2", each with its own title extra.
                intent.putExtra("sort","3");
                intent.putExtra("title","困难帮扶");
                startActivity(intent);
                break;
            case R.id.service_jqzx:
                //秋季助学
                intent=new Intent(getActivity(), AutumnHelpSdActivity.class);
                // AutumnHelpSdActivity receives only sort, with no title extra.
                intent.putExtra("sort","1");
                startActivity(intent);
                break;
            case R.id.service_ljswn:
                //两节送温暖
                intent=new Intent(getActivity(), DifficultyHelpActivity.class);
                intent.putExtra("sort","2");
                intent.putExtra("title","两节送温暖");
                startActivity(intent);
                break;
            case R.id.service_gyfw:
                //公益服务
                intent=new Intent(getActivity(), PublicServiceListActivity.class);
                startActivity(intent);
                break;
            case R.id.service_flyz:
                // LegalAid backs six items. Each one passes a marks code, a lettertypes number and
                // a title: flyz with 0 here, jftj with 1, nzg with 2, nmg with 3, pxjy with 5 and
                // zgpx with 6.
                intent=new Intent(getActivity(), LegalAid.class);
                intent.putExtra("marks","flyz");//法律援助
                intent.putExtra("lettertypes","0");
                intent.putExtra("title","法律援助");
                startActivity(intent);
                break;
            case R.id.service_jftj:
                intent=new Intent(getActivity(), LegalAid.class);
                intent.putExtra("marks","jftj");//纠纷调解
                intent.putExtra("lettertypes","1");
                intent.putExtra("title","纠纷调解");
                startActivity(intent);
                break;
            case R.id.service_jnbs:
                //技能比赛
                intent=new Intent(getActivity(), SkillGameListActivity.class);
                // SkillGameListActivity is shared as well: type "2" here and "1" for the
                // labour-contest item, each with its own title.
                intent.putExtra("type", "2");
                intent.putExtra("title", "技能比赛");
                startActivity(intent);
                break;
            case R.id.service_ldjs:
                //劳动竞赛
                intent=new Intent(getActivity(), SkillGameListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "劳动竞赛");
                startActivity(intent);
                break;
            case R.id.service_jypx:
                intent=new Intent(getActivity(), LegalAid.class);
                intent.putExtra("marks","pxjy");//培训就业
                intent.putExtra("lettertypes","5");
                intent.putExtra("title","培训就业");
                startActivity(intent);
                break;
            case R.id.service_zgpx:
                intent=new Intent(getActivity(), LegalAid.class);
                intent.putExtra("marks","zgpx");//职工培训
                intent.putExtra("lettertypes","6");
                intent.putExtra("title","职工培训");
                startActivity(intent);
                break;
            case R.id.service_nzgfw:
                intent=new Intent(getActivity(), LegalAid.class);
                intent.putExtra("marks","nzg");//女职工服务
                intent.putExtra("lettertypes","2");
                intent.putExtra("title","女职工服务");
                startActivity(intent);
                break;
            case R.id.service_nmgfw:
                intent=new Intent(getActivity(), LegalAid.class);
                intent.putExtra("marks","nmg");//农民工服务
                intent.putExtra("lettertypes","3");
                intent.putExtra("title","农民工服务");
                startActivity(intent);
                break;
            case R.id.service_wpdd:
                //物品典当
                intent=new Intent(getActivity(), GoodsPawnListActivity.class);
                startActivity(intent);
                break;
            case R.id.service_zgly:
                //职工联谊
                intent=new Intent(getActivity(), ZgFellowshipListActivity.class);
                startActivity(intent);
                break;
            case R.id.service_zghz:
                intent=new Intent(getActivity(), ZghzActivity.class);
                startActivity(intent);
                break;
            case R.id.service_wyrh:
                //入会需已登录且填写了身份证号
                Tuc_memberstaff member= UserInfoCache.get();
                // A null member from the cache is treated as not logged in, and so is a member
                // with an empty username.
                if(member!=null){
                    String username=member.getUsername();
                    // There are three outcomes. No member or an empty username shows the
                    // not-logged-in toast. A username with an empty idnumber shows the
                    // complete-profile toast. Only when both are non-empty does WyrhActivity open.
                    // For example, a cached member with a username set and idnumber "" never
                    // reaches the activity.
                    if(!username.equals("")){
                        String idnumber=member.getIdnumber();
                        if(!idnumber.equals("")){
                            intent=new Intent(getActivity(), WyrhActivity.class);
                            startActivity(intent);
                        }else{
                            MyToast.showToast("请完善资料后才能入会！", Toast.LENGTH_SHORT);
                        }
                    }else{
                        MyToast.showToast("您还未登录！", Toast.LENGTH_SHORT);
                    }
                }else{
                    MyToast.showToast("您还未登录！", Toast.LENGTH_SHORT);
                }

                break;
            case R.id.service_lsbf:
                //临时帮扶
                intent=new Intent(getActivity(), TemporaryHelpActivity.class);
                // TemporaryHelpActivity, like the pawn, fellowship, zghz and public service
                // screens, is started with no extras.
                startActivity(intent);
                break;
        }
    }
}
