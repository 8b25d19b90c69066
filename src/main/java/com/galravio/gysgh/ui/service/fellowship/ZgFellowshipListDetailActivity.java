/*
 * Shows the details of one fellowship activity. onCreate binds the views, reads the "id" extra and
 * requests the record from the service model, adding the cached user's id number when there is
 * one. The success callback fills the text fields. It then decides which sign-up, details, ended,
 * share and review controls to show from issignup, status and whether the response's username
 * equals the user's id number. It also lays out the share text, the pictures and the sign-up count
 * and list. onClick opens other screens, requiring a login before sharing or signing up, and
 * onActivityResult fetches the record again for result codes 1 and 3.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.fellowship.adapter.ZgFellowshipListDetailDetailAdapter;
import com.galravio.gysgh.ui.service.fellowship.entity.ZgFellowshipDetail;
import com.galravio.gysgh.ui.service.goodspawn.adapter.GoodsPawnListDetailAdapter;
import com.galravio.gysgh.ui.service.goodspawn.entity.PicEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.util.MyToast;
import com.galravio.gysgh.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.x;

/**
 * Describe:联谊活动详情
 **/
public class ZgFellowshipListDetailActivity extends BaseActivity{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Bind(R.id.tv_back)
    TextView tvBack;

    @Bind(R.id.iv_headic)
    CircleImageView iv_headic;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_data)
    TextView tv_data;

    @Bind(R.id.tv_hdmd)
    TextView tv_hdmd;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.tv_content_qw)
    TextView tv_content_qw;

    @Bind(R.id.linearLayout_share)
    LinearLayout linearLayout_share;

    @Bind(R.id.result)
    TextView result;

    @Bind(R.id.tv_result_qw)
    TextView tv_result_qw;

    @Bind(R.id.listView)
    MyListView listView;

    @Bind(R.id.bt_wybm)
    Button bt_wybm;

    @Bind(R.id.bt_ckxq)
    Button bt_ckxq;

    @Bind(R.id.bt_end)
    Button bt_end;

    @Bind(R.id.gv_myGridView)
    MyGridView gv_myGridView;

    @Bind(R.id.baoming_text)
    TextView baoming_text;

    @Bind(R.id.more_text)
    TextView more_text;

    @Bind(R.id.sh_textview)
    TextView sh_textview;


    /**
     * A value of true means the text is collapsed, so the next tap on its link expands it. Each
     * tap flips the flag.
     */
    Boolean isOpen=true;
    Boolean isOpen_share=true;
    private String id;
    private String pic;
    /**
     * Starts empty, and every sign-up and status branch in onSuccess is skipped while it stays
     * empty.
     */
    String issignup="";
    String status;
    String num;
    ZgFellowshipListDetailDetailAdapter mZgFellowshipListDetailDetailAdapter;
    Tuc_memberstaff mUserInfo;//当前用户
    /**
     * Filled from the response and compared with the current user's id number, not the user's
     * username, to find the activity's creator.
     */
    String username="";
    private GoodsPawnListDetailAdapter mGoodsPawnListDetailAdapter;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship_detail);
        // Binds the fields before initUI touches them, so setContentView must come first.
        ButterKnife.bind(this);
        mUserInfo= UserInfoCache.get();
        x.view().inject(this);
        initUI();
        initData();
    }

    private void initUI(){
        mUserInfo=UserInfoCache.get();
        tvBack.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.GONE);
        tvBack.setText("返回");
        tvTitle.setText("联谊详情");
        tvConfirm.setText("活动分享");
        // The launching intent must carry extras holding "id" as a String, because getExtras() is
        // used without a check.
        id=(String)getIntent().getExtras().getSerializable("id");
        pic=(String)getIntent().getExtras().getSerializable("pic");
        Log.d("id","id>>>>>>>>>>>>>>>>>>>>><"+id);
        Log.d("pic","pic>>>>>>>>>>>>>>>>>>>>><"+pic);
        ZgFellowshipDetail mZgFellowshipDetail=new ZgFellowshipDetail();
        // Concatenating with an empty string makes a missing id the four-letter text "null" rather
        // than null.
        mZgFellowshipDetail.setId(""+id);
        // The id number is sent only for a cached user whose id number is non-empty, so a guest
        // request carries the id alone.
        if(mUserInfo!=null&&!mUserInfo.getIdnumber().equals(""))
        {
            mZgFellowshipDetail.setIdnumber(mUserInfo.getIdnumber());
        }
        getMemberfellowship_entity(mZgFellowshipDetail);
        // The grid's adapter is created here and filled later in onSuccess with the response's
        // sign-up list.
        mZgFellowshipListDetailDetailAdapter=new ZgFellowshipListDetailDetailAdapter(this);
        gv_myGridView.setAdapter(mZgFellowshipListDetailDetailAdapter);
    }

    private void initData(){

    }


    /**
     * Sends the request and handles its whole lifecycle in the callback below. The loading dialog
     * opens in onStart and closes in onSuccess and again in onFinish.
     */
    public void getMemberfellowship_entity(ZgFellowshipDetail mData) {

        // The anonymous subclass keeps the full generic type ResultEntity<Tuc_memberfellowship>
        // for Gson, which a plain class literal would lose.
        TypeToken<ResultEntity<Tuc_memberfellowship>> typeToken = new TypeToken<ResultEntity<Tuc_memberfellowship>>() {
        };
        BeanFactory.getServiceModle().getMemberfellowship_entity(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_memberfellowship>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(ZgFellowshipListDetailActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final ResultEntity<Tuc_memberfellowship> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only "ok" updates the screen and only "fail" shows the server's error text. Any
                // other result leaves the screen as it was.
                if (data.getResult().equals("ok")) {
                    title.setText( CommonUtil.nullToString(data.getResponse().getTitle()));//标题
                    tv_name.setText(CommonUtil.nullToString(data.getResponse().getName()));//联系人
                    // Joins the start and end dates with the separator character, so a missing end
                    // date leaves the separator with nothing after it.
                    tv_data.setText(CommonUtil.nullToString(data.getResponse().getSdate())+"至"+CommonUtil.nullToString(data.getResponse().getEdate()));//时间
                    tv_hdmd.setText(CommonUtil.nullToString(data.getResponse().getObjective()));//活动目的
                    tv_content.setText(Html.fromHtml(CommonUtil.nullToString(data.getResponse().getContent())));//内容
                    // A missing username, issignup, status or num is passed to nullToString as
                    // null instead of being converted with toString.
                    username=CommonUtil.nullToString(data.getResponse().getUsername()==null?null:data.getResponse().getUsername().toString());//活动发起人
                    issignup =CommonUtil.nullToString(data.getResponse().getIssignup()==null?null:data.getResponse().getIssignup().toString());//判断我是否报名
                    status =CommonUtil.nullToString(data.getResponse().getStatus()==null?null:data.getResponse().getStatus().toString());//活动的状态
                    num =CommonUtil.nullToString(data.getResponse().getNum()==null?null:data.getResponse().getNum().toString());//已有人报名
                    // The review link is shown only to the creator, meaning a cached user whose id
                    // number equals username.
                    if(mUserInfo!=null) {
                        if (username.equals(mUserInfo.getIdnumber())) {
                            sh_textview.setVisibility(View.VISIBLE);
                        } else {
                            sh_textview.setVisibility(View.GONE);
                        }
                    }else
                    {
                        sh_textview.setVisibility(View.GONE);
                    }

                    // Example: issignup "true" with status "3" shows the details and ended
                    // buttons, plus the share button for the creator only. issignup "false" with
                    // status "1" shows the sign-up button. A view not set for a given combination
                    // keeps the visibility it already had.
                    if(!issignup.equals(""))
                    {
                        if(issignup.equals("true"))//true是已报名
                        {
                            if(status.equals("1"))
                            {
                                bt_ckxq.setVisibility(View.VISIBLE);//查看详情按钮
                            }else if(status.equals("2"))
                            {
                                bt_ckxq.setVisibility(View.VISIBLE);//查看详情按钮
                            }else if(status.equals("3"))
                            {
                                bt_ckxq.setVisibility(View.VISIBLE);//查看详情按钮
                                bt_end.setVisibility(View.VISIBLE);//活动已结束
                                // The share button needs all three conditions: a cached user, a
                                // non-empty id number, and that id number equal to username.
                                if(mUserInfo!=null) {
                                    if (!mUserInfo.getIdnumber().equals("")) {
                                        if (mUserInfo.getIdnumber().equals(username)) {
                                            tvConfirm.setVisibility(View.VISIBLE);//分享按钮
                                        } else {
                                            tvConfirm.setVisibility(View.GONE);//分享按钮
                                        }
                                    }else
                                    {
                                        tvConfirm.setVisibility(View.GONE);//分享按钮
                                    }
                                }else
                                {
                                    tvConfirm.setVisibility(View.GONE);//分享按钮
                                }
                            }
                        }else if(issignup.equals("false"))//false是未报名
                        {
                            if(status.equals("1"))
                            {
                                bt_wybm.setVisibility(View.VISIBLE);//我要报名按钮
                            }else if(status.equals("2"))
                            {
                                // For someone not signed up, status "2" hides the details button
                                // and leaves every other control unchanged.
                                bt_ckxq.setVisibility(View.GONE);//查看详情按钮
                            }else if(status.equals("3"))
                            {
                                bt_wybm.setVisibility(View.GONE);
                                bt_end.setVisibility(View.VISIBLE);//活动已结束
                                if(mUserInfo!=null) {
                                    if (!mUserInfo.getIdnumber().equals("")) {
                                        if (mUserInfo.getIdnumber().equals(username)) {
                                            tvConfirm.setVisibility(View.VISIBLE);//分享按钮
                                        } else {
                                            tvConfirm.setVisibility(View.GONE);//分享按钮
                                        }
                                    }else
                                    {
                                        tvConfirm.setVisibility(View.GONE);//分享按钮
                                    }
                                }else
                                {
                                    tvConfirm.setVisibility(View.GONE);//分享按钮
                                }
                            }
                        }
                    }
                    // An empty share result hides the share container, the text and its expand
                    // link. Any other value shows all three and puts the text in the result view.
                    if(data.getResponse().getResult().equals(""))//活动分享
                    {
                        linearLayout_share.setVisibility(View.GONE);
                        result.setVisibility(View.GONE);//分享文字详情
                        tv_result_qw.setVisibility(View.GONE);//文字详情
                    }else
                    {
                        result.setVisibility(View.VISIBLE);//分享文字详情
                        result.setText(CommonUtil.nullToString(data.getResponse().getResult()));//分享文字详情
                        tv_result_qw.setVisibility(View.VISIBLE);//文字详情
                        linearLayout_share.setVisibility(View.VISIBLE);
                    }
                    Log.d("pic","pic>>>>>>>>>>>>>>>>>>>>>>>>>><"+data.getResponse().getPic());
                    // This runs after the share-text block. When there are no pictures, the
                    // container stays visible only if there is share text.
                    if(data.getResponse().getPic().equals(""))
                    {
                        listView.setVisibility(View.GONE);
                        // With no pictures, the container's visibility is set again from the share
                        // text, which gives the same outcome as the block above.
                        linearLayout_share.  setVisibility(data.getResponse().getResult().equals("")?View.GONE:View.VISIBLE);
                        Log.d("pic","pic>>>>>>>>>>>>>>>>>>>>>>>2>>><"+data.getResponse().getPic());
                    }else
                    {
                        linearLayout_share.  setVisibility(View.VISIBLE);
                        Log.d("pic","pic>>>>>>>>>>>>>>>>>>>>>>>>4>><"+data.getResponse().getPic());
                        List<PicEntity> picEntity_list = new ArrayList<>();
                        listView.setVisibility(View.VISIBLE);//分享图片
                        // The picture field holds names separated by a literal pipe. For example,
                        // "a.jpg|b.jpg" gives two PicEntity rows, and a trailing pipe adds no
                        // empty row.
                        String[] pics = data.getResponse().getPic().split("\\|");
                        List<String> imgs = Arrays.asList(pics);
                        if (imgs.size() > 0) {
                            for (int i = 0; i < imgs.size(); i++) {
                                PicEntity picEntity = new PicEntity();
                                picEntity.setPic(imgs.get(i));
                                picEntity_list.add(picEntity);
                            }
                        }
                        // A new adapter is made on every successful load, so a refetch replaces
                        // the old picture rows instead of adding to them.
                        mGoodsPawnListDetailAdapter = new GoodsPawnListDetailAdapter(ZgFellowshipListDetailActivity.this);
                        mGoodsPawnListDetailAdapter.setData(picEntity_list);
                        listView.setAdapter(mGoodsPawnListDetailAdapter);
                    }
                    // Example: num "5" sets the count text with 5 and shows the link to the full
                    // sign-up list. "0" hides that link.
                    if (num.equals("0")) {
                        baoming_text.setText("已有0报名");
                        more_text.setVisibility(View.GONE);
                    } else {
                        baoming_text.setText("已有" + num + "报名");
                        more_text.setVisibility(View.VISIBLE);
                    }
                    // The grid is updated only when the list is non-empty, so an empty or missing
                    // list keeps whatever rows the adapter already had.
                    if (data.getResponse().getList() != null && data.getResponse().getList().size() > 0) {
                        mZgFellowshipListDetailDetailAdapter.setData(data.getResponse().getList());
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    /**
     * The ids here are the same nine that get click listeners in bind, and the switch below
     * handles each of them.
     */
    @OnClick({R.id.tv_back, R.id.tv_content_qw, R.id.tv_result_qw,R.id.bt_wybm,R.id.more_text, R.id.bt_ckxq,R.id.sh_textview,R.id.tv_confirm,R.id.bt_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm://分享
                // Sharing needs a cached user with a non-empty username. Otherwise the login
                // screen opens, and nothing returns here from it.
                if (mUserInfo!=null)
                {
                    if(!mUserInfo.getUsername().equals("")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("id", id);
                        // Passes only the activity id and a key of 3 to the share screen. A result
                        // code of 3 coming back triggers a refetch in onActivityResult.
                        mBundle.putInt("key",3);
                        Utils.pushLeft_In(this, ZgFellowshipShareActivity.class, mBundle,3);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }else
                    {
                        Intent i=new Intent(ZgFellowshipListDetailActivity.this, LoginActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }

                }else
                {
                    Intent i=new Intent(ZgFellowshipListDetailActivity.this, LoginActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                }
            break;
            case R.id.bt_wybm://我要报名
                if (mUserInfo!=null)
                {
                    // The same login check as sharing. The sign-up screen gets key 1, matching the
                    // result code 1 that onActivityResult reloads on.
                    if(!mUserInfo.getUsername().equals("")) {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("id", id);
                        mBundle.putInt("key",1);
                        Utils.pushLeft_In(this, ZgFellowshipApplyActivity.class, mBundle,1);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }else
                    {
                        Intent i=new Intent(ZgFellowshipListDetailActivity.this, LoginActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                    }

                }else
                {
                    Intent i=new Intent(ZgFellowshipListDetailActivity.this, LoginActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                }
                break;
            case R.id.tv_content_qw:
                if (isOpen) {
                    isOpen = !isOpen;
                    // 500 lines stands in for no limit when expanded. The collapsed state goes
                    // back to 2 lines and the link text changes to match.
                    tv_content.setMaxLines(500);
                    tv_content_qw.setText("收起");
                } else {
                    isOpen = !isOpen;
                    tv_content.setMaxLines(2);
                    tv_content_qw.setText("全文");
                }
                break;

            case R.id.tv_result_qw:
                if (isOpen_share) {
                    isOpen_share = !isOpen_share;
                    result.setMaxLines(500);
                    tv_result_qw.setText("收起");
                } else {
                    isOpen_share = !isOpen_share;
                    result.setMaxLines(2);
                    tv_result_qw.setText("全文");
                }
                break;

            case  R.id.bt_ckxq://查看详情
                // The details, sign-up list and review screens each get only the activity id, and
                // none of them is started for a result.
                Bundle mBundle4=new Bundle();
                mBundle4.putSerializable("id",id);
                Intent intent4=new Intent(this,ZgFellowshipListEnrollDetailActivity.class);
                intent4.putExtras(mBundle4);
                startActivity(intent4);
                break;
            case  R.id.more_text://更多报名列表
                Bundle mBundle3=new Bundle();
                mBundle3.putSerializable("id",id);
                Intent intent3=new Intent(this,ZgFellowshipReviewedListchaActivity.class);
                intent3.putExtras(mBundle3);
                startActivity(intent3);
                break;
            case  R.id.sh_textview://审核列表
                Bundle mBundle=new Bundle();
                mBundle.putSerializable("id",id);
                Intent intent=new Intent(this,ZgFellowshipReviewedListActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        // Switches on the result code, not the request code, and both cases do the same thing. The
        // sign-up button is hidden before the refetch because the signed-up branch of onSuccess
        // never hides it. mUserInfo is not read again here, so a login made in between is not
        // picked up.
        switch (resultCode) {
            case 1:
                ZgFellowshipDetail mZgFellowshipDetail3=new ZgFellowshipDetail();
                mZgFellowshipDetail3.setId(""+id);
                bt_wybm.setVisibility(View.GONE);
                if(mUserInfo!=null&&!mUserInfo.getIdnumber().equals(""))
                {
                    mZgFellowshipDetail3.setIdnumber(mUserInfo.getIdnumber());
                }
                getMemberfellowship_entity(mZgFellowshipDetail3);
                break;
            case 3:
                ZgFellowshipDetail mZgFellowshipDetail=new ZgFellowshipDetail();
                mZgFellowshipDetail.setId(""+id);
                bt_wybm.setVisibility(View.GONE);
                if(mUserInfo!=null&&!mUserInfo.getIdnumber().equals(""))
                {
                    mZgFellowshipDetail.setIdnumber(mUserInfo.getIdnumber());
                }
                getMemberfellowship_entity(mZgFellowshipDetail);
                break;
        }
    }
}
