/*
 * Shows one skill-match signup: the title, time and status come from the launching intent, and the
 * company, contact, phone, teacher, group and member list come from getService_jnbsbmxxdetail.
 * Each loaded field is written both to its TextView and into mTuc_matchsignup, which the edit
 * screen receives as an extra. The activity registers on EventBus in onCreate and unregisters in
 * onDestroy. While registered, list and update events reload the details, and a member-delete
 * event calls DelData, which sends getService_jnbscydel and reloads only after the user dismisses
 * the success dialog. An activestatus of "1" is the only value that shows the edit and add
 * buttons.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.SkillGameBmCyListAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchmember;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameBmInfoListSynEvent;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameDelotCySynEvent;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameUpdataInfoSynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkillApplyInfoActivity extends BaseActivity {

    @Bind(R.id.scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_bstitle)
    TextView tvBstitle;
    @Bind(R.id.tv_bstime)
    TextView tvBstime;
    @Bind(R.id.skill_companyname)
    TextView skillCompanyname;
    @Bind(R.id.skill_linkman)
    TextView skillLinkman;
    @Bind(R.id.skill_linkphone)
    TextView skillLinkphone;
    @Bind(R.id.skill_zdteacher)
    TextView skillZdteacher;
    @Bind(R.id.skill_group)
    TextView skillGroup;
    @Bind(R.id.tv_updata)
    TextView tvUpdata;
    @Bind(R.id.service_tjcy)
    MyListView serviceTjcy;
    @Bind(R.id.tv_addcy)
    TextView tvAddcy;
    @Bind(R.id.ll_cyxx)
    LinearLayout llCyxx;
    @Bind(R.id.ll_cyxxbt)
    LinearLayout llCyxxbt;

    /**
     * mId is the id from the intent and is used to fetch the details. mBmId is the id the server
     * returns and is what the add-member screen receives.
     */
    public String mId;
    public String mBmId;
    public String mBsTitle;
    public String mBsTime;
    /**
     * Read from the intent in initUI and compared with "1" in initData and in every successful
     * load.
     */
    public String mActivestatus;
    public SkillGameBmCyListAdapter mSkillGameBmCyListAdapter;
    /**
     * Created empty in initUI so the edit button always has an object to pass, even before the
     * first load succeeds. putExtra only accepts it because the type is Serializable or
     * Parcelable.
     */
    public Tuc_matchsignup mTuc_matchsignup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_skill_apply_info);
        // The binder's required-view lookups need the views that setContentView has just inflated.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initUI must run first because initData reads the title, time and status fields that
        // initUI copies from the intent.
        initUI();
        initData();
    }

    private void initData() {
        tvBstitle.setText(mBsTitle);
        tvBstime.setText(mBsTime);

        // Any status other than "1", including a different spelling or case, hides both action
        // buttons.
        if (!mActivestatus.equals("1")){
            tvUpdata.setVisibility(View.GONE);
            tvAddcy.setVisibility(View.GONE);
        }else {
            tvUpdata.setVisibility(View.VISIBLE);
            tvAddcy.setVisibility(View.VISIBLE);
        }

        getData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("报名信息");
        mScrollview.smoothScrollTo(0, 20);

        mId = getIntent().getStringExtra("id");
        mBsTitle = getIntent().getStringExtra("bstitle");
        mBsTime = getIntent().getStringExtra("bstime");
        mActivestatus = getIntent().getStringExtra("activestatus");

        mSkillGameBmCyListAdapter = new SkillGameBmCyListAdapter(this);
        serviceTjcy.setAdapter(mSkillGameBmCyListAdapter);

        // The adapter is attached before any data arrives, so the list starts empty until
        // getData's callback fills it.
        mTuc_matchsignup =new Tuc_matchsignup();

    }


    public void getData() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResultEntity<Tuc_matchsignup> so Gson can build the nested response.
        TypeToken<ResultEntity<Tuc_matchsignup>> typeToken = new TypeToken<ResultEntity<Tuc_matchsignup>>() {
        };
        PcServiceJnbsList mData;

        mData = new PcServiceJnbsList(mId);


        // The loading dialog opens in onStart and is dismissed in both onSuccess and onFinish. A
        // failure only shows the error message as a toast.
        BeanFactory.getServiceModle().getService_jnbsbmxxdetail(this,mData,new GsonHttpResponseHandler<ResultEntity<Tuc_matchsignup>>(typeToken){

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(SkillApplyInfoActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_matchsignup> response) {
                super.onSuccess(response);
                LoadingDialog.dismiss();
                // Only "ok" and "fail" are handled. Any other result string leaves the screen
                // unchanged.
                if (response.getResult().equals("ok")) {
                    if (!CommonUtil.isNullEntity(response.getResponse())) {

                        // mBmId is refreshed on every load, so the add-member screen always gets
                        // the id from the latest response.
                        mBmId = CommonUtil.nullToString(response.getResponse().getId());
                        mTuc_matchsignup.setId(mBmId);

                        // Writing the same value to the view and to mTuc_matchsignup keeps the
                        // edit screen's starting values equal to what is shown.
                        String companyname = CommonUtil.nullToString(response.getResponse().getCompanyname());
                        skillCompanyname.setText(companyname);
                        mTuc_matchsignup.setCompanyname(companyname);

                        String conactname = CommonUtil.nullToString(response.getResponse().getConactname());
                        skillLinkman.setText(conactname);
                        mTuc_matchsignup.setConactname(conactname);


                        String phone = CommonUtil.nullToString(response.getResponse().getPhone());
                        skillLinkphone.setText(phone);
                        mTuc_matchsignup.setPhone(phone);

                        String teacher = CommonUtil.nullToString(response.getResponse().getTeacher());
                        skillZdteacher.setText(teacher);
                        mTuc_matchsignup.setTeacher(teacher);


                        String grouper = CommonUtil.nullToString(response.getResponse().getGrouper());
                        skillGroup.setText(grouper);
                        mTuc_matchsignup.setGrouper(grouper);


                        // The member section is only hidden when editing is closed and the list is
                        // empty. With status "1" its visibility stays as the layout or an earlier
                        // load set it, so an empty list remains visible and members can be added.
                        if (!mActivestatus.equals("1")){
                            if (response.getResponse().getList().size() == 0){
                                llCyxx.setVisibility(View.GONE);
                                llCyxxbt.setVisibility(View.GONE);
                            }else {
                                llCyxx.setVisibility(View.VISIBLE);
                                llCyxxbt.setVisibility(View.VISIBLE);
                            }
                        }

                        //参赛成员列表
                        mSkillGameBmCyListAdapter.setData(response.getResponse().getList());


                    }
                } else if (response.getResult().equals("fail")) {
                    // On "fail", the error text is read from the response body's errdesc.
                    MyToast.showToast(response.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }



        });

    }

    //接收数据源通知
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GameBmInfoListSynEvent entity) {
        getData();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GameDelotCySynEvent entity) {
        // The event's id is passed as the member id to delete, not the signup id mBmId.
        DelData(CommonUtil.nullToString(entity.getId()));
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GameUpdataInfoSynEvent entity) {
        getData();
    }


    /**
     * Reached through the binder's debouncing listeners on these three ids.
     */
    @OnClick({R.id.tv_back, R.id.tv_addcy, R.id.tv_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                //点击返回
                finish();
                break;

            case R.id.tv_addcy:
                //添加参与
                Intent intent1 = new Intent(SkillApplyInfoActivity.this, SkillGameAddCyActivity.class);
                // Passes the server-returned id, which stays null until a load succeeds and is
                // passed through nullToString first.
                intent1.putExtra("id",CommonUtil.nullToString(mBmId));
                startActivity(intent1);
                break;

            case R.id.tv_updata:
                //修改信息
                Intent intent2 = new Intent(SkillApplyInfoActivity.this, SkillGameUpdataBmInfoActivity.class);
                intent2.putExtra("entity",mTuc_matchsignup);
                startActivity(intent2);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends a delete request for one member id with the same request type getData uses, then
     * reports the outcome in a dialog.
     */
    public void DelData(String id) {
        TypeToken<ResultEntity<Tuc_matchmember>> typeToken = new TypeToken<ResultEntity<Tuc_matchmember>>() {
        };
        PcServiceJnbsList mData;

        mData = new PcServiceJnbsList(id);


        BeanFactory.getServiceModle().getService_jnbscydel(this,mData,new GsonHttpResponseHandler<ResultEntity<Tuc_matchmember>>(typeToken){

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                // A failed request shows both a toast and an error dialog with the same message.
                LemonHello.getErrorHello("删除成员失败", error.getMessage())
                        .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                lemonHelloView.hide();
                            }
                        })).show(SkillApplyInfoActivity.this);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(SkillApplyInfoActivity.this, "正在删除...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_matchmember> response) {
                super.onSuccess(response);
                LoadingDialog.dismiss();
                if (response.getResult().equals("ok")) {
                    // The success dialog only appears when the response body is not empty. Without
                    // it, nothing is shown and nothing is reloaded.
                    if (!CommonUtil.isNullEntity(response.getResponse())) {
                        LemonHello.getSuccessHello("提示", "删除成员成功")
                                .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                        // The member list reloads only when the user taps the
                                        // dialog's action, not when the delete response arrives.
                                        getData();
                                        lemonHelloView.hide();
                                    }
                                })).show(SkillApplyInfoActivity.this);
                    }
                } else if (response.getResult().equals("fail")) {
                    // A "fail" result shows the server's errdesc in an error dialog and does not
                    // reload.
                    LemonHello.getErrorHello("删除成员失败", response.getResponse().getErrdesc())
                            .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                    lemonHelloView.hide();
                                }
                            })).show(SkillApplyInfoActivity.this);
                }
            }



        });

    }

}
