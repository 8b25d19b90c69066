/*
 * Home screen fragment that shows a headline, two paged areas and a service-detail panel with a
 * list beneath it. onCreateView inflates and binds the views, and onActivityCreated then builds
 * the list adapter and pagers before starting two independent network requests. The headline
 * callback stores the first article's title, time and link, and the detail callback stores the
 * first person's idnumber. onViewClicked reads those fields to decide whether to open a page or
 * show a toast. Both callbacks check a bound view for null first, because the views are unbound in
 * onDestroyView and a response can arrive later.
 */
package com.galravio.gysgh.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.HomeListPageEntity;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.HomeRequestEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceLetterList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.home.adapater.BfmxListAdapter;
import com.galravio.gysgh.ui.home.card.adapter.vpCardPagerAdapter;
import com.galravio.gysgh.ui.home.vpTop.adapter.vpTopPagerAdapter;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.legalaid.CommonWebView;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_articles;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment {

    public static String TAG = FragmentHome.class.getName();
    @Bind(R.id.tv_headline)
    TextView tvHeadline;
    @Bind(R.id.lv_bf_list)
    MyListView lvBfList;
    @Bind(R.id.vp_top)
    ViewPager vpTop;
    @Bind(R.id.viewpager_card)
    ViewPager viewpagerCard;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_bfmx)
    LinearLayout llBfmx;
    @Bind(R.id.tv_bf_name)
    TextView tvBfName;
    @Bind(R.id.iv_hearderphoto)
    CircleImageView ivHearderphoto;
    @Bind(R.id.tv_bf_time)
    TextView tvBfTime;
    @Bind(R.id.tv_content_mx)
    TextView tvContentMx;
    @Bind(R.id.tv_content_more)
    TextView tvContentMore;
    @Bind(R.id.ll_bfmx_detail)
    LinearLayout llBfmxDetail;
    @Bind(R.id.tv_headtime)
    TextView tvHeadtime;

    /**
     * true means the next tap on llBfmx shows the detail panel and false means it hides it; each
     * tap flips the flag, so taps alternate show, hide, show.
     */
    public boolean isOpen = true;//默认打开
    /**
     * Empty until the detail request succeeds with at least one row; the more link will not open
     * the personal page while it is empty.
     */
    public String mIdnumber="";
    private GlideUtil glideUtil;
    private BfmxListAdapter mBfmxListAdapter;//服务明细适配器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String mTTitle="";//头条标题
    /**
     * Link of the first headline article, opened in CommonWebView when the headline row is tapped;
     * empty until that request succeeds.
     */
    public String mTUrl="";//头条路径
    public String mTTime="";//头条时间

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before initUI, which runs later in onActivityCreated and uses
        // tvTitle and lvBfList.
        ButterKnife.bind(this, view);
        glideUtil =new GlideUtil();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI has to run first because the detail callback started by initData passes rows to
        // mBfmxListAdapter, which initUI creates.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and the null checks in the response callbacks
        // test for exactly that.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.app_title));
        mBfmxListAdapter =new BfmxListAdapter(getActivity());
        // The list starts empty; bfmxData fills it only when more than one detail row comes back.
        lvBfList.setAdapter(mBfmxListAdapter);
    }

    private void initData() {
        initVpTopData();
        HeadData();
        initVpCardData();
        bfmxData();
    }

    private void initVpTopData() {
        FragmentActivity context = getActivity();
        // Keeps four pages on each side of the current one alive instead of rebuilding them on
        // each swipe.
        vpTop.setOffscreenPageLimit(4);//设置缓存的页面数量
        vpTop.setAdapter(new vpTopPagerAdapter(context.getSupportFragmentManager()));
    }

    private void initVpCardData() {
        FragmentActivity context = getActivity();
        viewpagerCard.setOffscreenPageLimit(5);//设置缓存的页面数量
        viewpagerCard.setAdapter(new vpCardPagerAdapter(context.getSupportFragmentManager()));
    }

    /** 头条*/
    private void HeadData() {
        // The anonymous TypeToken subclass keeps the full generic type so Gson can parse the
        // nested result.
        TypeToken<ResultEntity<ListPageEntity<Cms_articles>>> typeToken =
                new TypeToken<ResultEntity<ListPageEntity<Cms_articles>>>() {
                };
        // Only the first article in the returned list is used.
        PcServiceLetterList mData =new PcServiceLetterList(1, 15, "toutiao");
        BeanFactory.getServiceModle().getService_letterlist(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_articles>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Cms_articles>> data) {
                super.onSuccess(data);
                // A null view means onDestroyView has already unbound the fragment, so the
                // response is dropped.
                if (tvHeadline == null) {
                    return;
                }
                // A result other than ok or fail is ignored, and an ok with an empty list leaves
                // the headline text unchanged.
                if (data.getResult().equals("ok")) {
                    if (data.getResponse().getList()!=null && data.getResponse().getList().size()>0){
                        mTTitle =data.getResponse().getList().get(0).getTitle();
                        mTTime =data.getResponse().getList().get(0).getArttime();
                        mTUrl =data.getResponse().getList().get(0).getLinkurl();
                        tvHeadline.setText(mTTitle);
                        tvHeadtime.setText(mTTime);
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Shared handler for three clickable views, told apart by id; each branch reads state set by a
     * network callback or by an earlier tap.
     */
    @OnClick({R.id.rl_headdetail, R.id.ll_bfmx, R.id.tv_content_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_headdetail://头条详情
                // Until the headline request succeeds, or when it returned no link, the url is
                // empty and only a toast is shown.
                if (!CommonUtil.isNullStr(mTUrl)){
                    Intent i =new Intent(getActivity(), CommonWebView.class);
                    i.putExtra("url",mTUrl);
                    startActivity(i);
                }else{
                    MyToast.showToast("你访问的路径为空！",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.ll_bfmx:
                if (isOpen){
                    // Flips the flag so that the next tap takes the other branch.
                    isOpen = isOpen?false:true;
                    llBfmxDetail.setVisibility(View.VISIBLE);
                }else{
                    isOpen = isOpen?false:true;
                    llBfmxDetail.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_content_more://更多
                // The id number comes from the first detail row; without it the personal page is
                // not opened.
                if (!CommonUtil.isNullStr(mIdnumber)){
                    Intent intent = new Intent(getActivity(), MineHomePageActivity.class);
                    intent.putExtra("idnumber", CommonUtil.nullToString(mIdnumber));
                    startActivity(intent);
                }else{
                    MyToast.showToast("idnumber为空！",Toast.LENGTH_SHORT);
                }


                break;
        }
    }

    private void bfmxData(){
        //服务明细
        TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>> typeToken = new TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>() {
        };
        // Only the first returned row fills the panel, and the remaining rows go to the list below
        // it.
        HomeRequestEntity mData =new HomeRequestEntity("10", "4");
        BeanFactory.getHomeModel().getHome_info(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // On failure the whole detail panel is hidden rather than left empty.
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // The null check covers a failure that arrives after the views were unbound.
                if (llBfmx != null) {
                    llBfmx.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // getActivity returns null once the fragment is detached, and the dialog needs a
                // context.
                if (getActivity() != null) {
                    LoadingDialog.show(getActivity(), "正在加载...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed in both this callback and onSuccess, so it closes
                // whichever of them runs.
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<HomeListPageEntity<Tuc_memberstaff>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (llBfmx == null) {
                    return;
                }
                if (data.getResult().equals("ok")) {
                    // isNullEntity guards the list before size is read; an empty list leaves the
                    // panel as it was.
                    if (!CommonUtil.isNullEntity(data.getResponse().getList())) {
                        if (data.getResponse().getList().size()>0){
                            // Example: four rows give the panel row 0 and the list rows 1 to 3,
                            // while a single row shows the panel and hides the list.
                            llBfmx.setVisibility(View.VISIBLE);
                            tvBfName.setText(data.getResponse().getList().get(0).getName());
                            // A help count of 3 is shown as 3次.
                            tvBfTime.setText(data.getResponse().getList().get(0).getDifhelpcount()+ "次");
                            tvContentMx.setText(data.getResponse().getList().get(0).getRemark());
                            mIdnumber =data.getResponse().getList().get(0).getIdnumber();
                            String urlIcon = data.getResponse().getList().get(0).getPic();
                            // The pic value is appended to a fixed upload folder URL, and the
                            // default face resource is passed alongside it.
                            DisplayImageUtils.displayNetImage("http://uploads.example/tuc/uploadfile/" + urlIcon, ivHearderphoto, R.mipmap.widget_default_face);
                            if (data.getResponse().getList().size()>1){
                                lvBfList.setVisibility(View.VISIBLE);
                                List<Tuc_memberstaff> nOfirst =new ArrayList<Tuc_memberstaff>();
                                nOfirst.clear();
                                // nOfirst then refers to the response's own list, so remove(0)
                                // shortens that list before it is handed to the adapter.
                                nOfirst =data.getResponse().getList();
                                nOfirst.remove(0);//去掉第一条
                                mBfmxListAdapter.setData(nOfirst);
                            }else{
                                // With a single row the list below has nothing to show, so it is
                                // hidden.
                                lvBfList.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    // A fail result shows the server's error text and hides the panel.
                    llBfmx.setVisibility(View.GONE);
                }
            }
        });
    }

}
