/*
 * Shows one project's details, fetched by the id passed in the launching Intent, and offers the
 * follow-up actions for it. onCreate binds the views, registers on the EventBus and runs initUI
 * before initData, because getData needs mId and the grid adapter that initUI creates. getData
 * sends the project id and the cached user's ID number, and its success callback fills the text,
 * image and grid and chooses which sign-up button is visible. A GyxmCommonsynEvent reruns getData.
 * onClick dispatches on view id, and several branches pass mId, mXmmc, mXmzq and mFqjgmc, as set
 * by the last response, to the next screen.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.galravio.gysgh.data.requestentity.service.PcServiceXmListDetail;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.publicservice.adapter.ServiceGyxmBmGridAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmCommonsynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.net.URL;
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

/**
 * Describe: 公益项目 项目详情
 */
public class PublicServiceListDetailActivity extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_xmtitle)
    TextView tvXmtitle;
    @Bind(R.id.tv_jgname)
    TextView tvJgname;
    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_qw)
    TextView tvQw;
    @Bind(R.id.bt_sh)
    TextView btSh;
    @Bind(R.id.grid_bmlist)
    MyGridView gridBmlist;
    @Bind(R.id.tv_ybmnum)
    TextView tvYbmnum;
    @Bind(R.id.scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.iv_gyxm_img)
    ImageView ivGyxmImg;
    @Bind(R.id.bt_more)
    TextView btMore;
    @Bind(R.id.bt_ckbmxx)
    Button btCkbmxx;
    @Bind(R.id.bt_wybm)
    Button btWybm;
    @Bind(R.id.bt_bmyjs)
    Button btBmyjs;
    /**
     * Tracks the tv_qw toggle: true means the detail text is collapsed and the next tap expands
     * it.
     */
    Boolean isOpen = true;

    /**
     * Set from the Intent extra in initUI, then replaced by the id in each successful response.
     */
    public String mId;//当前项目ID
    public ServiceGyxmBmGridAdapter mGyxmAdapter;
    /**
     * Holds the grid's rows; it is only replaced when a response carries a non-null list.
     */
    public List<Tuc_pubwelprojectjoin> mList;//已报名人员列表
    /**
     * Stays empty unless a cached user has a non-empty ID number; it is sent with the request and
     * compared with the response's idnumber to decide btSh.
     */
    String mIdnumber = "";//身份证

    String mXmmc;// 项目名称
    String mFqjgmc;// 发起机构
    String mXmzq;// 项目周期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks the views up in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_public_service_detail);
        ButterKnife.bind(this);
        // Registered before the first load so sync events posted from here on refresh the screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);//返回键
        tvBack.setText("返回");
        tvTitle.setText("项目详情");
        mScrollview.smoothScrollTo(0, 20);

        mId = getIntent().getStringExtra("id");        //项目ID
        mList = new ArrayList<Tuc_pubwelprojectjoin>();
        // The adapter is attached empty here and filled later through setData in onSuccess.
        mGyxmAdapter = new ServiceGyxmBmGridAdapter(this);
        gridBmlist.setAdapter(mGyxmAdapter);

    }

    private void initData() {
        getData();
    }

    public void getData() {
        TypeToken<ResultEntity<Tuc_pubwelproject>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelproject>>() {
        };

        // A null cache entry or an empty ID number leaves mIdnumber at its previous value, which
        // is empty on the first call.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getIdnumber().equals("")) {
                mIdnumber = mUserInfo.getIdnumber();
            }
        }

        PcServiceXmListDetail mData = new PcServiceXmListDetail(mId, mIdnumber);
        // The handler is typed with the TypeToken so the JSON body is parsed into ResultEntity
        // holding one Tuc_pubwelproject.
        BeanFactory.getServiceModle().getPcservice_xmdetail(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_pubwelproject>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows a blocking loading dialog while the request runs; onSuccess and onFinish
                // dismiss it.
                LoadingDialog.show(PublicServiceListDetailActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelproject> result) {
                super.onSuccess(result);
                LoadingDialog.dismiss();
                // Only the results "ok" and "fail" are handled; any other value leaves the screen
                // unchanged.
                if (result.getResult().equals("ok")) {
                    // When CommonUtil.isNullEntity reports issignup as empty, the method returns
                    // before any view is filled.
                    if (CommonUtil.isNullEntity(result.getResponse().getIssignup())) {
                        return;
                    }

                    // Picks one visible button out of three. With activestatus "1", issignup
                    // "true" shows btCkbmxx and any other value shows btWybm. With any other
                    // activestatus, "true" shows btCkbmxx and any other value shows btBmyjs.
                    // btWybm therefore appears only while activestatus is "1".
                    if (!CommonUtil.nullToString(result.getResponse().getActivestatus()).equals("1")) {
                        if (CommonUtil.nullToString(result.getResponse().getIssignup()).equals("true")) {
                            btWybm.setVisibility(View.GONE);
                            btCkbmxx.setVisibility(View.VISIBLE);//查看报名信息
                            btBmyjs.setVisibility(View.GONE);//报名已结束
                        } else {
                            btBmyjs.setVisibility(View.VISIBLE);//报名已结束
                            btWybm.setVisibility(View.GONE);
                            btCkbmxx.setVisibility(View.GONE);

                        }
                    } else if (CommonUtil.nullToString(result.getResponse().getIssignup()).equals("true")) {
                        btWybm.setVisibility(View.GONE);
                        btCkbmxx.setVisibility(View.VISIBLE);//查看报名信息
                        btBmyjs.setVisibility(View.GONE);//报名已结束
                    } else {
                        btBmyjs.setVisibility(View.GONE);//报名已结束
                        btWybm.setVisibility(View.VISIBLE);
                        btCkbmxx.setVisibility(View.GONE);
                    }


                    // btSh is shown only when the project's idnumber matches the one this screen
                    // sent, so a user whose cached ID number was empty matches only a project
                    // whose idnumber string is also empty.
                    if (CommonUtil.nullToString(result.getResponse().getIdnumber()).equals(mIdnumber)) {
                        btSh.setVisibility(View.VISIBLE);
                    } else {
                        btSh.setVisibility(View.GONE);
                    }
                    // The response's pic value is appended to a fixed base path, and
                    // R.mipmap.pic_none is passed as the image to use when the load does not
                    // succeed.
                    DisplayImageUtils.displayNetImage("http://www.files.example/tuc/uploadfile/" + result.getResponse().getPic(), ivGyxmImg, R.mipmap.pic_none);


                    // Title, organisation and cycle are kept in fields as well as shown, because
                    // bt_ckbmxx passes them on as extras.
                    mXmmc = CommonUtil.nullToString(result.getResponse().getTitle());
                    tvXmtitle.setText(mXmmc);

                    mFqjgmc = CommonUtil.nullToString(result.getResponse().getCname());
                    tvJgname.setText(mFqjgmc);

                    mXmzq = CommonUtil.nullToString(result.getResponse().getCycle());
                    tvData.setText(mXmzq);

                    tvDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // A second setMovementMethod replaces the first, so the detail text ends up
                    // with link handling, which makes links in the intro tappable.
                    tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
                    // Inline images in the intro are fetched through imgGetter while fromHtml
                    // runs, so it runs off the main thread and the text is set when it is done.
                    final String intro = CommonUtil.nullToString(result.getResponse().getIntro());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Spanned detail = Html.fromHtml(intro, imgGetter, null);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvDetail.setText(detail);
                                }
                            });
                        }
                    }).start();
                    // Overwrites the id taken from the Intent, so the click handlers use the id
                    // the server returned.
                    mId = CommonUtil.nullToString(result.getResponse().getId());
                    // getNum() is concatenated as is into the count text.
                    tvYbmnum.setText("已有" + result.getResponse().getNum() + "人报名成功");

                    // With a null list the grid keeps the rows it already had, and they are not
                    // cleared.
                    if (result.getResponse().getList() != null) {
                        mList = result.getResponse().getList();
                        mGyxmAdapter.setData(mList);//在Adapter里面改变数据
                    }
                } else if (result.getResult().equals("fail")) {
                    // Shows the server's errdesc from the response body as a short toast.
                    MyToast.showToast(result.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    //收到同步事件
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyxmCommonsynEvent event) {
        // Runs on the main thread with priority 100, so the activity is notified before
        // lower-priority subscribers and reloads the whole project.
        getData();//重新刷新数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These six ids match the views that get click listeners in the binder; bt_bmyjs is not
     * included.
     */
    @OnClick({R.id.tv_back, R.id.bt_wybm, R.id.bt_sh, R.id.bt_more, R.id.tv_qw, R.id.bt_ckbmxx})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_more:
                intent = new Intent(this, PublicBmcyListActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(mId));
                startActivity(intent);
                break;
            case R.id.bt_sh:
                // Blocks the review screen when mId is empty and shows a toast instead.
                if (mId.isEmpty()) {
                    MyToast.showToast("项目ID为空", Toast.LENGTH_SHORT);
                    return;
                }
                intent = new Intent(this, PublicXmShListActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(mId));
                startActivity(intent);
                break;
            case R.id.tv_qw:
                // Toggles between 500 and 4 maximum lines. Starting with isOpen true, the first
                // tap expands to 500 lines and shows the collapse text, and the second tap goes
                // back to 4.
                if (isOpen) {
                    isOpen = !isOpen;
                    tvDetail.setMaxLines(500);
                    tvQw.setText("收起");
                } else {
                    isOpen = !isOpen;
                    tvDetail.setMaxLines(4);
                    tvQw.setText("全文");
                }
                break;
            case R.id.bt_wybm:
                //先判断身份
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                // No cached user sends the user to login. A cached user with an empty username
                // gets no response at all. Otherwise the project id is checked, then membership
                // decides between the apply screen and a warning dialog.
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")) {
                        if (mId.isEmpty()) {
                            MyToast.showToast("项目ID为空", Toast.LENGTH_SHORT);
                            return;
                        }

                        // Only an isregmember value of "2" opens the application screen; any other
                        // value shows the one-button warning, whose action just hides it.
                        if (mUserInfo.getIsregmember().equals("2")) {
                            intent = new Intent(this, PublicServiceProjectApplyActivity.class);
                            intent.putExtra("id", CommonUtil.nullToString(mId));
                            startActivity(intent);
                        } else {
                            LemonHello.getWarningHello("温馨提示!",
                                    "职工会员才能报名!!!")
                                    .addAction(new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                        @Override
                                        public void onClick(LemonHelloView view, LemonHelloInfo info, LemonHelloAction action) {
                                            view.hide();
                                        }
                                    }))
                                    .show(PublicServiceListDetailActivity.this);
                        }
                    }
                } else {
                    //没登录去登录
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.bt_ckbmxx:
                // Passes the id, name, cycle and organisation from the last successful load, each
                // run through nullToString.
                intent = new Intent(this, PublicServiceXmbmInfoActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(mId));        //项目id
                intent.putExtra("xmmc", CommonUtil.nullToString(mXmmc));    //项目名称
                intent.putExtra("xmzq", CommonUtil.nullToString(mXmzq));    //项目周期
                intent.putExtra("fqjg", CommonUtil.nullToString(mFqjgmc));  //发起机构
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 富文本   图片 适应屏幕
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // Runs on the worker thread started in onSuccess, once for each img source in the
            // intro HTML.
            Drawable drawable = null;
            try {
                URL url = new URL(source);
                // The image is fetched and decoded on the thread that calls fromHtml. A failed
                // fetch or URL parse, or data that is no picture, returns null for that image.
                drawable = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // createFromStream can return null for data it cannot decode, and fromHtml accepts
            // null from an ImageGetter.
            if (drawable == null) {
                return null;
            }

            // Reads the activity's display from the worker thread to size the image to the screen
            // width.
            WindowManager wm = PublicServiceListDetailActivity.this.getWindowManager();

            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();


            //图片宽度为屏幕宽度，高度固定
            int drawableWidth = width;
            // The height is fixed at 300 px and does not follow the image's aspect ratio, so every
            // inline image is drawn screen-wide and 300 px tall. For example, on a 1080 px wide
            // screen each image gets bounds of 1080 by 300.
            int drawableHeigh = 300;

            drawable.setBounds(0, 0, drawableWidth, drawableHeigh);
            return drawable;
        }
    };

}
