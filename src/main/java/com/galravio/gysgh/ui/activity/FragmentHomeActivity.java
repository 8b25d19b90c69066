/*
 * Shows a scrolling home screen built from one server response: several lists, a horizontal
 * gallery, an ad image, a weather block and an auto-advancing image pager with dot markers.
 * onCreate binds views, wires click handlers that open other screens, and calls initUI, which
 * calls initData to request the response. Its onSuccess parses each JSON array and hands the
 * non-empty ones to the set methods, which attach adapters. While the page scrolls,
 * onScrollChanged compares the scroll offset with five section tops captured in
 * onWindowFocusChanged, then moves and relabels a floating title to match the section in view. The
 * pager, its page listener and a scheduled task share curIndex and LINK_list, and onDestroy stops
 * the task.
 */
package com.galravio.gysgh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.BsjHttpResponseHandler;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.activity.adapter.GHXWAdapter;
import com.galravio.gysgh.ui.activity.adapter.GYFWAdapter;
import com.galravio.gysgh.ui.activity.adapter.GalleryAdapter;
import com.galravio.gysgh.ui.activity.adapter.LDJSAdapter;
import com.galravio.gysgh.ui.activity.adapter.ZGLYAdapter;
import com.galravio.gysgh.ui.activity.adapter.ZPXXAdapter;
import com.galravio.gysgh.ui.activity.dsh.DshActivity;
import com.galravio.gysgh.ui.activity.entity.GHXW;
import com.galravio.gysgh.ui.activity.entity.GYFW;
import com.galravio.gysgh.ui.activity.entity.LDJS;
import com.galravio.gysgh.ui.activity.entity.LINK;
import com.galravio.gysgh.ui.activity.entity.Weather;
import com.galravio.gysgh.ui.activity.entity.ZGLY;
import com.galravio.gysgh.ui.activity.entity.ZPXX;
import com.galravio.gysgh.ui.activity.ghjz.GHJZListA;
import com.galravio.gysgh.ui.activity.ghxw.GHXWActivity;
import com.galravio.gysgh.ui.activity.jyfw.JYFWActivity;
import com.galravio.gysgh.ui.activity.rhzh.RHZHActivity;
import com.galravio.gysgh.ui.activity.sjtj.SjtjCommonWebView;
import com.galravio.gysgh.ui.activity.util.FinalBitmap;
import com.galravio.gysgh.ui.activity.zxxx.ZXXXActivity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.home.view.HomelistView;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.sign.SignMapLocationActivity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListActivity;
import com.galravio.gysgh.ui.service.legalaid.CommonWebView1;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListActivity;
import com.galravio.gysgh.ui.utils.DensityUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.utils.ImageViewUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyScrollView;
import com.galravio.gysgh.util.MyToast;
import com.hy.libs.utils.Toasts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the scroll listener in initUI, which is how MyScrollView comes to call
 * onScrollChanged.
 */
public class FragmentHomeActivity extends BaseActivity implements MyScrollView.ScrollViewListener {
    /**
     * The five section containers, whose tops mark where each section starts in the scroll
     * content; despite their names they are layouts, not text views.
     */
    @Bind(R.id.tjsh_linearLayout)
    LinearLayout	tjsh_textView;
    @Bind(R.id.ghxw_linearLayout)
    LinearLayout	ghxw_texiview;
    @Bind(R.id.ldjs_linearLayout)
    LinearLayout	ldjs_textview;
    @Bind(R.id.zghd_linearLayout)
    LinearLayout	zghd_textview;
    @Bind(R.id.zpfb_linearLayout)
    LinearLayout	zpfb_textview;

    /**
     * The floating header: title shows the current section's name, more_title opens that section's
     * full list, and title_linearLayout holds both.
     */
    @Bind(R.id.title_linearLayout)
    LinearLayout		title_linearLayout;
    @Bind(R.id.title)
    TextView		title;
    @Bind(R.id.more_title)
    TextView more_title;

    @Bind(R.id.scrollview)
    MyScrollView		scrollView;

    /**
     * Measured height of title, read in onWindowFocusChanged; it sets the size of the band above
     * each section top in which the header is pushed up.
     */
    private long		height;
    /**
     * Latest vertical scroll offset, written by onScrollChanged before any comparison reads it.
     */
    private int		distance;
    /**
     * Tops of the five sections in scroll-content coordinates, in order 0 to 4. A section's pinned
     * range only matches when the next top lies more than height below it, and showText tells
     * sections apart by comparing against these exact values.
     */
    private long		topDistance0;
    private long		topDistance1;
    private long		topDistance2;
    private long		topDistance3;
    private long		topDistance4;
    @Bind(R.id.id_sj_horizontal)
    RecyclerView		mRecyclerView;
    /**
     * Recreated by setSjtj for every non-empty apptjsj array in the response.
     */
    private GalleryAdapter mAdapter;
    // 轮播广告
    private TextView newsTitle;
    private ViewPager view_pager;
    // 获取顶部点组小点
    private LinearLayout ll_dotGroup;
    // 如何保证当前显示的图片在实时的变化, 需要创建一个全局变量
    private int curIndex = 0;
    //广告条
    private RelativeLayout      gg_RelativeLayout;
    //广告图
    @Bind(R.id.iv_gg)
    ImageView mImageView;

    @Bind(R.id.home_zgly_list)
    HomelistView home_zgly_list;
    @Bind(R.id.zghd_title)
    TextView more_zgly;
    /**
     * Assigned only in setZGLY, so it stays null until a response arrives with a non-empty zgly
     * array.
     */
    ZGLYAdapter mZGLYAdapter;

    @Bind(R.id.home_dsh_LinearLayout)
    LinearLayout home_dsh_LinearLayout;
    @Bind(R.id.home_rhzh_LinearLayout)
    LinearLayout home_rhzh_LinearLayout;
    @Bind(R.id.home_ghjz_LinearLayout)
    LinearLayout home_ghjz_LinearLayout;
    @Bind(R.id.home_zxyx_LinearLayout)
    LinearLayout home_zxyx_LinearLayout;

    @Bind(R.id.home_gyfw_list)
    HomelistView home_gyfw_list;
    @Bind(R.id.zpfb_title)
    TextView more_gyfw;
    GYFWAdapter mGYFWAdapter;

    @Bind(R.id.home_lmjs_list)
    HomelistView home_lmjs_list;
    LDJSAdapter mLDJSAdapter;
    @Bind(R.id.ldjs_title)
    TextView more_lmjs;

    @Bind(R.id.home_ghxw_list)
    HomelistView home_ghxw_list;
    GHXWAdapter mGHXWAdapter;
    @Bind(R.id.ghxw_title)
    TextView more_ghxw;

    @Bind(R.id.weather_img)
    ImageView weather_img;
    @Bind(R.id.weather_location)
    TextView weather_location;
    @Bind(R.id.weather_tq)
    TextView weather_tq;
    @Bind(R.id.weather_weatherwd)
    TextView weather_weatherwd;

    @Bind(R.id.linearLayout_jfqd)
    LinearLayout linearLayout_jfqd;
    /**
     * This adapter, not a GYFW one, is what fills home_gyfw_list, through setZPXX.
     */
    ZPXXAdapter mZPXXAdapter;
    //轮播图
    PicsAdapter picsAdapter;
    /**
     * Created by startAutoScroll and shut down in onDestroy; it stays null until the pager has
     * data.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * initUI creates some of these lists empty, and onSuccess replaces every one with its parsed
     * array. GG_list and SJTJ_list are only set in onSuccess, so they are null until a response
     * arrives, which onViewClicked checks for.
     */
    private List<GHXW> GHXW_list;
    private List<ZPXX> ZPXX_list;
    private List<LDJS> LDJS_list;
    private List<LINK> LINK_list;
    private List<ZGLY> ZGLY_list;
    private List<GYFW> GYFW_list;
    private List<LINK> GG_list;
    private List<LINK> SJTJ_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up every @Bind id in this
        // layout, and bind must come before initUI, which uses scrollView.
        setContentView(R.layout.fragment_home1);
        ButterKnife.bind(this);
        initUI();
        home_dsh_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentHomeActivity.this, DshActivity.class));
            }
        });
        // Shows a fixed ad image at once; setGG replaces it later with the first appad2 entry if
        // the response has one.
        String s="http://www.portal.example/tuc/uploadfile/match/2017042008000135.jpg";
        DisplayImageUtils.displayNetImage(s, mImageView, R.mipmap.pic_none);
        home_ghjz_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GHJZListA needs the organisation's "id"; 0 is the whole union, as the news list sends.
                startActivity(new Intent(FragmentHomeActivity.this, GHJZListA.class).putExtra("id", "0"));
            }
        });
        home_rhzh_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentHomeActivity.this, RHZHActivity.class);
                startActivity(intent);
            }
        });
        // Sends type 1 and a title, the same extras that the header's more link sends for this
        // section in showText.
        more_lmjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentHomeActivity.this, SkillGameListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "劳动竞赛");
                startActivity(intent);
            }
        });
        more_gyfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentHomeActivity.this, JYFWActivity.class);
                startActivity(intent);
            }
        });
        more_zgly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentHomeActivity.this, ZgFellowshipListActivity.class);
                startActivity(intent);
            }
        });
        more_ghxw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentHomeActivity.this, GHXWActivity.class);
                startActivity(intent);
            }
        });

        linearLayout_jfqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the target only for a cached user whose username is not empty; a missing
                // user and an empty name both lead to the login screen.
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")){
                        startActivity(new Intent(FragmentHomeActivity.this, SignMapLocationActivity.class));
                    }else{
                        startActivity(new Intent(FragmentHomeActivity.this, LoginActivity.class));
                    }
                }else{
                    startActivity(new Intent(FragmentHomeActivity.this, LoginActivity.class));
                }
            }
        });
        // Same login check as the listener above, but the target is ZXXXActivity.
        home_zxyx_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tuc_memberstaff mUserInfo = UserInfoCache.get();
                if (mUserInfo != null) {
                    if (!mUserInfo.getUsername().equals("")){
                        startActivity(new Intent(FragmentHomeActivity.this, ZXXXActivity.class));
                    }else{
                        startActivity(new Intent(FragmentHomeActivity.this, LoginActivity.class));
                    }
                }else{
                    startActivity(new Intent(FragmentHomeActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Builds a fresh GalleryAdapter on every call; the layout manager set in initUI makes the
     * gallery scroll horizontally.
     */
    private void setSjtj(List<LINK> slist) {
        mAdapter = new GalleryAdapter(this, slist);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reads only element 0, so the list must not be empty, which the caller checks first; the
     * entry's relative pic path is appended to the fixed upload folder address.
     */
    private void setGG(List<LINK> GG_list) {
        String s="http://www.portal.example/tuc/uploadfile/"+GG_list.get(0).getPic();
        DisplayImageUtils.displayNetImage(s, mImageView, R.mipmap.pic_none);
    }

    /**
     * Each set method makes a new adapter, fills it and attaches it, replacing any adapter the
     * list had before.
     */
    private void setZGLY(List<ZGLY> slist) {
        mZGLYAdapter = new ZGLYAdapter(this);
        mZGLYAdapter.setData(slist);
        home_zgly_list.setAdapter(mZGLYAdapter);
    }

    private void setGHXW(List<GHXW> slist) {
        mGHXWAdapter = new GHXWAdapter(this);
        mGHXWAdapter.setData(slist);
        home_ghxw_list.setAdapter(mGHXWAdapter);
    }

    private void setLDJS(List<LDJS> slist) {
        mLDJSAdapter = new LDJSAdapter(this);
        mLDJSAdapter.setData(slist);
        home_lmjs_list.setAdapter(mLDJSAdapter);
    }

    /**
     * ZPXX data goes into home_gyfw_list, the list under the zpfb section title.
     */
    private void setZPXX(List<ZPXX> slist) {
        mZPXXAdapter = new ZPXXAdapter(this);
        mZPXXAdapter.setData(slist);
        home_gyfw_list.setAdapter(mZPXXAdapter);
    }

    /**
     * Order matters here. The adapter is set before initPoints, which reads the LINK_list field
     * rather than slist, so the caller passes that same list. startAutoScroll comes last, after
     * the adapter has its pages. Each call adds another row of dots and another executor.
     */
    private void setViewPager(List<LINK> slist) {
        picsAdapter= new PicsAdapter();
        picsAdapter.setData(slist);
        view_pager.setAdapter(picsAdapter);
        view_pager.setOnPageChangeListener(new MyPageChangeListener());
        initPoints(slist.size());
        startAutoScroll();
    }

    // 需要将滑动控件在整体滚动页面的中的距离获取到，所以需要等该页面加载完成之后
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Tops are only meaningful after layout, so they are read when the window gains focus, and
        // read again each time focus returns.
        if (hasFocus) {
            // 获取数据
            topDistance0 = tjsh_textView.getTop();
            topDistance1 = ghxw_texiview.getTop();
            topDistance2 = ldjs_textview.getTop();
            topDistance3 = zghd_textview.getTop();
            topDistance4 = zpfb_textview.getTop();
            // getMeasuredHeight is 0 before the first measure pass, and with height 0 the push-up
            // band in distancePlaceLayout is empty.
            height = title.getMeasuredHeight();
        }
    }

    // 最关键的，就是滑动监听方法
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // For each neighbouring pair of sections, distancePlace pins the header while the offset
        // is inside the upper section, and distancePlaceLayout pushes it up as the lower top
        // closes in. Example with tops 0, 800 and 1600 and height 100: offset 500 pins it on
        // section 0; offset 750 falls in 700 to 800, so its top sits at -50 and it still shows
        // section 0; offset 850 pins it on section 1.
        distance = y;
        // 进行对比
        distancePlace(topDistance0, topDistance1);
        distancePlaceLayout(topDistance1, topDistance0);

        distancePlace(topDistance1, topDistance2);
        distancePlaceLayout(topDistance2, topDistance1);

        distancePlace(topDistance2, topDistance3);
        distancePlaceLayout(topDistance3, topDistance2);

        distancePlace(topDistance3, topDistance4);
        distancePlaceLayout(topDistance4, topDistance3);

        // Below the last top there is no next section, so the header stays pinned and shows the
        // last section.
        if (distance > topDistance4) {
            // The left edge is 5 dp converted to pixels, the right edge keeps title's current
            // right, and the height stays the measured height.
            title.layout(DensityUtil.dip2px(this,5), 0, title.getRight(), (int) height);
            showText(topDistance4);
        }
    }

    /**
     * 将title向上挤
     *
     * @param topDistance1
     * @param topDistance0
     */
    private void distancePlaceLayout(long topDistance1, long topDistance0) {
        // The parameters take any lower top and the upper top before it, whatever their names.
        // Inside the height-sized band above the lower top, the header's top is lower top minus
        // offset minus height, so it slides from 0 to -height as the offset moves from lower top
        // minus height to lower top. It keeps the upper section's label.
        if (distance > topDistance1 - height && distance < topDistance1) {
            title.layout(DensityUtil.dip2px(this,5), (int) (topDistance1 - distance - height), title.getRight(),
                    (int) (topDistance1 - distance));
            showText(topDistance0);
        }
    }



    /**
     * 正常情况下
     *
     * @param topDistance0
     * @param topDistance1
     */
    private void distancePlace(long topDistance0, long topDistance1) {
        // Pins the header at the top edge from this section's top until the offset is height
        // pixels short of the next top, and labels it with this section.
        if (distance >= topDistance0 && distance < topDistance1 - height) {
            title.layout(DensityUtil.dip2px(this,5), 0, title.getRight(), (int) height);
            showText(topDistance0);
        }
    }

    /**
     * 根据滚动的距离展示标题栏上面的字
     */
    private void showText(long topDistance) {
        // Matches by value, so if two tops are equal, for example both 0 before layout, more than
        // one branch runs and the last matching branch decides the text and visibility.
        Log.d("", "=topDistance>>>>>>>>>>>>>>>>>>>>>>>>>>>><<<" + topDistance);
        // The first section hides the header bar and its more link, and every other section shows
        // them.
        if (topDistance == topDistance0) {
            title.setText("推荐商户");
            title_linearLayout.setVisibility(View.GONE);
            more_title.setVisibility(View.GONE);
            title_linearLayout.setBackground(getResources().getDrawable(R.color.app_white_color));

        }
        if (topDistance == topDistance1) {
            title.setText("工会新闻");
            title_linearLayout.setVisibility(View.VISIBLE);
            more_title.setVisibility(View.VISIBLE);
            title_linearLayout.setBackground(getResources().getDrawable(R.color.app_white_color));
            // A new listener replaces the previous one each time a scroll reaches here, so
            // more_title opens the list for the section shown last.
            more_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(FragmentHomeActivity.this, GHXWActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (topDistance == topDistance2) {
            title.setText("劳动竞赛");
            more_title.setVisibility(View.VISIBLE);
            title_linearLayout.setVisibility(View.VISIBLE);
            title_linearLayout.setBackground(getResources().getDrawable(R.color.app_white_color));
            more_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(FragmentHomeActivity.this, SkillGameListActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("title","劳动竞赛");
                    startActivity(intent);
                }
            });
        }
        if (topDistance == topDistance3) {
            title.setText("职工活动");
            more_title.setVisibility(View.VISIBLE);
            title_linearLayout.setVisibility(View.VISIBLE);
            title_linearLayout.setBackground(getResources().getDrawable(R.color.app_white_color));
            more_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(FragmentHomeActivity.this, ZgFellowshipListActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (topDistance == topDistance4) {
            title.setText("招聘发布");
            more_title.setVisibility(View.VISIBLE);
            title_linearLayout.setVisibility(View.VISIBLE);
            title_linearLayout.setBackground(getResources().getDrawable(R.color.app_white_color));
            more_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(FragmentHomeActivity.this, JYFWActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    private void initUI() {
        scrollView.setScrollViewListener(this);
        newsTitle = (TextView) findViewById(R.id.NewsTitle);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        ll_dotGroup = (LinearLayout) findViewById(R.id.dotgroup);
        gg_RelativeLayout = (RelativeLayout) findViewById(R.id.gg_RelativeLayout);
        GHXW_list=new ArrayList<GHXW>();
        GHXW_list.clear();

        GYFW_list=new ArrayList<GYFW>();
        GYFW_list.clear();


        ZPXX_list=new ArrayList<ZPXX>();
        ZPXX_list.clear();

        LDJS_list=new ArrayList<LDJS>();
        LDJS_list.clear();

        LINK_list=new ArrayList<LINK>();
        LINK_list.clear();

        ZGLY_list=new ArrayList<ZGLY>();
        ZGLY_list.clear();
        //初始化数据
        initData();

        // Makes the gallery RecyclerView lay out its items in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    private void initData() {
        // The handler shows a loading dialog in onStart and dismisses it in onFinish, and a
        // failure shows the throwable's message as a short toast.
        BeanFactory.getHomeModel().getHome1_list(
                this, new BsjHttpResponseHandler() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);

                        Toasts.showShort(FragmentHomeActivity.this, throwable.getMessage());

                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                        LoadingDialog.show(FragmentHomeActivity.this, "正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        JSONObject jsonObj;
                        try {
                            // Each array is read by key, turned back into text with toString and
                            // parsed into entity objects. An empty array skips its set method,
                            // leaving that section without an adapter. A JSONException stops
                            // parsing at that point, so sections after the failing key keep their
                            // earlier state.
                            jsonObj = JSON.parseObject(data);
                            JSONArray ghxw_list = jsonObj
                                    .getJSONArray("ghxw");

                            GHXW_list = JSON.parseArray(ghxw_list.toString(), GHXW.class);
                            if(GHXW_list.size()>0){
                                setGHXW(GHXW_list);
                            }

                            JSONArray ldjs_list = jsonObj
                                    .getJSONArray("ldjs");

                            LDJS_list = JSON.parseArray(ldjs_list.toString(), LDJS.class);
                            if(LDJS_list.size()>0){
                                setLDJS(LDJS_list);
                            }

                            JSONArray zpxx_list = jsonObj
                                    .getJSONArray("zpxx");

                            ZPXX_list = JSON.parseArray(zpxx_list.toString(), ZPXX.class);
                            if(ZPXX_list.size()>0){
                                setZPXX(ZPXX_list);
                            }

                            JSONArray zgly_list = jsonObj
                                    .getJSONArray("zgly");

                            ZGLY_list = JSON.parseArray(zgly_list.toString(), ZGLY.class);
                            if(ZGLY_list.size()>0){
                                setZGLY(ZGLY_list);
                            }
                            JSONArray sjtj_list = jsonObj
                                    .getJSONArray("apptjsj");

                            // apptjsj feeds the gallery and appad2 the ad image; both parse to
                            // LINK, as does link below.
                            SJTJ_list = JSON.parseArray(sjtj_list.toString(), LINK.class);
                            if(SJTJ_list.size()>0){
                                setSjtj(SJTJ_list);
                            }
                            JSONArray gg_list = jsonObj
                                    .getJSONArray("appad2");

                            GG_list = JSON.parseArray(gg_list.toString(), LINK.class);
                            if(GG_list.size()>0){
                                setGG(GG_list);
                            }
                            JSONArray link_list = jsonObj
                                    .getJSONArray("link");

                            // Replacing the field matters, because initPoints and onPageSelected
                            // read LINK_list for the caption and must index the same entries as
                            // the pager.
                            LINK_list = JSON.parseArray(link_list.toString(), LINK.class);
                            if(LINK_list.size()>0){
                                setViewPager(LINK_list);
                                // The banner container is shown only when there are pages, and an
                                // empty link array hides it.
                                gg_RelativeLayout.setVisibility(View.VISIBLE);
                            }else{
                                gg_RelativeLayout.setVisibility(View.GONE);
                            }
                            // weather is a single object rather than an array, so it is read as a
                            // string and parsed into a Weather. Its img is a path under the same
                            // upload folder as the other images.
                            String weather = jsonObj
                                    .getString("weather");
                            Log.d("weather", ">>>>>>>>>>>>>>>>>>>><"+weather);
                            Weather mWeather=JSON.parseObject(weather.toString(), Weather.class);
                            Log.d("mWeather", ">>>>>>>>>>>>>>>>>>>><"+mWeather.getImg());
                            DisplayImageUtils.displayNetImage ("http://www.portal.example/tuc/uploadfile/"+mWeather.getImg(), weather_img, R.mipmap.pic_none);
                            weather_location.setText(mWeather.getLocation());
                            weather_tq.setText(mWeather.getTq());
                            weather_weatherwd.setText(mWeather.getWeatherwd());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    // 实例化小圆点,传入的参数: 轮播图的数量
    private void initPoints(int count) {
        // Adds count dots of 20 by 20 pixels with a 20 pixel right margin, all unselected, then
        // marks the dot at curIndex and shows that page's caption. curIndex is 0 on the first
        // call, so count must be at least 1, which onSuccess ensures before calling setViewPager.
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    20, 20);
            params.setMargins(0, 0, 20, 0);
            iv.setLayoutParams(params);
            iv.setImageResource(R.drawable.dot1);
            ll_dotGroup.addView(iv);
        }
        // 给定一个默认的显示点
        ((ImageView) ll_dotGroup.getChildAt(curIndex))
                .setImageResource(R.drawable.dot2);
        newsTitle.setText(LINK_list.get(curIndex).getTxt());
    }

    // 适配器中,如何保证，当前显示的图片,能够实时的得到更新.
    class PicsAdapter extends PagerAdapter {
        /**
         * Holds one ImageView per LINK, built once in setData; the pager adds and removes these
         * same instances rather than making new ones.
         */
        private List<ImageView> views=new ArrayList<ImageView>();

        @Override
        public int getCount() {

            return views == null ? 0 : views.size();
        }

        public void setData(final List<LINK> imgResIds){
            // Appends without clearing, so a second call adds a second set of pages. A new view is
            // not laid out yet, so getWidth and getHeight are 0 when the load is requested. mLINK
            // is captured per pass, so a click on each image opens CommonWebView1 with that
            // image's own href as url.
            for (int i = 0; i < imgResIds.size(); i++) {
                ImageView iv = new ImageView(FragmentHomeActivity.this);
                // 设置布局参数
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                iv.setLayoutParams(params);
                // 设置缩放类型
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FinalBitmap.create(FragmentHomeActivity.this).display(iv,
                        "http://www.portal.example/tuc/uploadfile/"+imgResIds.get(i).getPic(),
                        iv.getWidth(), iv.getHeight(), null, null, true);
                ImageViewUtil.matchAll(FragmentHomeActivity.this,iv);
                final LINK mLINK=imgResIds.get(i);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(FragmentHomeActivity.this, CommonWebView1.class);
                        intent.putExtra("url",mLINK.getHref());
                        startActivity(intent);
                    }
                });
                views.add(iv);
            }
        }

        public Object getItem(int position) {

            // Returns null for a position at or past the end instead of reading beyond the list.
            return position < getCount() ? views.get(position) : null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Holds because instantiateItem returns the view itself as the page key.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the cached view from the pager but keeps it in views, so instantiateItem can
            // add the same view back later.
            if (position < views.size()) {
                ((ViewPager) container).removeView(views.get(position));
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // indexOf gives a known view's page index and -1 for any other object; in
            // PagerAdapter, -1 is POSITION_UNCHANGED and POSITION_NONE is -2.
            return views.indexOf(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            Object o = null;
            // For a position past the list nothing is added and null is returned as the key.
            if (position < views.size()) {
                ImageView imageView = views.get(position);
                ((ViewPager) container).addView(imageView);
                o = views.get(position);
            }
            return o;
        }
    }

    // 页面状态改变的监听
    class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * True once the pager has been settling since the last drag began.
         */
        boolean dragging = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            // On idle, the last page jumps to the first and the first page to the last, but only
            // when no settle happened since the last drag started. A fling ends in settling, so it
            // never triggers the jump.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE: // 空闲 (跳转) 实现翻页
                    // Example with 3 pages: idling on page 2 after a drag that did not settle
                    // jumps to page 0, and idling on page 0 jumps to page 2. With a single page
                    // the first branch always matches, and setCurrentItem(0) leaves it in place.
                    if ((view_pager.getCurrentItem() == view_pager.getAdapter()
                            .getCount() - 1) && !dragging) {
                        view_pager.setCurrentItem(0);
                    } else if ((view_pager.getCurrentItem() == 0) && !dragging) {
                        view_pager.setCurrentItem(view_pager.getAdapter()
                                .getCount() - 1);
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING: // 拖拽
                    dragging = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING: // 惯性
                    dragging = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // 当前位置的点
            ImageView imageView1 = (ImageView) ll_dotGroup.getChildAt(position);
            // 上一个索引的点
            ImageView imageView2 = (ImageView) ll_dotGroup.getChildAt(curIndex);
            if (imageView1 != null) {
                // 将当前点设置为被选中的点
                imageView1.setImageResource(R.drawable.dot2);
            }
            if (imageView2 != null) {
                // 将上一个点设置为默认
                imageView2.setImageResource(R.drawable.dot1);
            }
            // 将当前的位置复制给curIndex
            curIndex = position;
            // The caption index assumes LINK_list is the list the adapter was built from, so each
            // page and its caption line up.
            newsTitle.setText(LINK_list.get(curIndex).getTxt());
        }

    }

    // 因为处理定时的任务,所以需要开线程
    private void startAutoScroll() {
        // 单一线程池
        scheduledExecutorService = Executors
                .newSingleThreadScheduledExecutor();
        // The first advance comes 5 seconds after start and each later one 4 seconds after the
        // previous run ends. The single worker thread only posts to the UI thread, where the page
        // change happens.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5,
                4, TimeUnit.SECONDS);
    }

    // 用来处理定时任务的Runnable
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            //直接在ui线程里面跑
            runOnUiThread(new Runnable() {
                // count is the number of links and is not zero, because setViewPager only runs
                // with a non-empty list. From the last page the modulo wraps to the first: with
                // curIndex 2 of 3, (2 + 1) % 3 = 0.
                @Override
                public void run() {
                    // 获取当前页的总条数
                    int count = picsAdapter.getCount();
                    // 控制当前页面展示指定页数的页面
                    view_pager.setCurrentItem((curIndex + 1) % count);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (scheduledExecutorService != null) {
            // shutdownNow cancels the pending scheduled runs. It is skipped when pager data never
            // arrived, since only then is the executor never created.
            scheduledExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_gg)
    public void onViewClicked() {
        // The generated binder's listener on iv_gg calls this. With no ad data yet it shows a
        // toast instead; otherwise the first entry's href goes to SjtjCommonWebView as a
        // Serializable string under url.
        if(GG_list != null && GG_list.size()>0){
            Bundle mBundle=new Bundle();
            mBundle.putSerializable("url",GG_list.get(0).getHref().toString());
            Intent intent=new Intent(this,SjtjCommonWebView.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        }else{
            MyToast.showToast("无法获取数据", Toast.LENGTH_SHORT);
        }
    }
}
