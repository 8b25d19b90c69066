/*
 * Shows one paged list of articles fetched from a service, with pull-to-refresh and load-more.
 * Once the host activity is created, initUI wires the XListView to a RecentNewsAdapter and to this
 * fragment as its listener, then getData requests page pageNo, 15 items at a time, for the static
 * marks. A response replaces the adapter data on page 1 or appends on later pages, and its total
 * drives both the load-more switch and the page count that onLoadMore checks. onRefresh and
 * onLoadMore set pageNo before calling getData, and a failed request steps it back.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceLetterList;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.service.legalaid.adapter.RecentNewsAdapter;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_articles;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Logs;

/************************
 * 法律援助 最新信息列表
 */
public class RecentNewsFragment extends BaseFragment implements  XListView.IXListViewListener{
    public static String TAG = RecentNewsFragment.class.getName();
    @Bind(R.id.service_flyz) XListView serviceRecentNews;
    private RecentNewsAdapter mRecentNewsAdapter;
    /**
     * pageTotal is recomputed from total on each load-more; pageNo is the page being requested,
     * starting at 1; total is the count from the last successful response, 0 until one arrives.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;
    /**
     * Static, so every instance shares one value; each newInstance call overwrites it, and later
     * requests from any instance send the latest mark.
     */
    public static String marks;

    public static Fragment newInstance(String mark) {
        marks=mark;
        Fragment f = new RecentNewsFragment();
        return f;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_flyz_recentnews, container, false);
        Logs.e("onCreateView");
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        initData();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets serviceRecentNews to null, which is why the response handler checks it
        // before touching the list.
        ButterKnife.unbind(this);
    }


    private void initUI() {
        // Load-more stays off until a response reports more than 10 items.
        serviceRecentNews.setPullLoadEnable(false);
        serviceRecentNews.setRefreshTime();
        serviceRecentNews.setXListViewListener(this, 1);
        mRecentNewsAdapter = new RecentNewsAdapter(getActivity());
        serviceRecentNews.setAdapter(mRecentNewsAdapter);

    }


    private void initData() {
        getData();
    }


    public void getData() {
        // The anonymous subclass keeps the full generic type so the nested result, page and
        // article types can be parsed.
        TypeToken<ResultEntity<ListPageEntity<Cms_articles>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_articles>>>() {};
        // The page size 15 here is also the divisor in onLoadMore's page count.
        PcServiceLetterList mData=new PcServiceLetterList(pageNo,15,marks);

        BeanFactory.getServiceModle().getService_letterlist(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_articles>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Only load-more moves pageNo past 1, so undoing it lets the same page be
                // requested again; a failed first page stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(getActivity(), "正在加载...");

            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Cms_articles>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
            // The response can arrive after onDestroyView has unbound the view.
            if (serviceRecentNews == null) {
                return;
            }
            if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();
                    // The test uses 10, not the page size: a total of 12 turns load-more on, and
                    // onLoadMore then counts one page and only shows the all-loaded toast.
                    if (total <= 10) {
                        serviceRecentNews.setPullLoadEnable(false);
                    } else {
                        serviceRecentNews.setPullLoadEnable(true);
                    }

                // A null list leaves the adapter and visibility unchanged; only total and the
                // load-more switch were updated.
                if (data.getResponse().getList()!=null){
                    // An empty first page hides the whole list.
                    if (pageNo == 1 && data.getResponse().getList().size() <=0) {
                        serviceRecentNews.setVisibility(View.GONE);
                    } else {
                        serviceRecentNews.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter contents, so a refresh drops earlier pages;
                        // later pages append.
                        if (pageNo == 1) {
                            mRecentNewsAdapter.setData(data.getResponse().getList());
                        } else {
                            mRecentNewsAdapter.addData(data.getResponse().getList());
                        }
                    }

                }
                } else if (data.getResult().equals("fail")) {
                    // For "fail" the server's error text is shown; any other result changes
                    // nothing.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }

            }
        });

    }

    @Override public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }
    @Override
    public void onLoadMore(int id) {

        // total / 15 is integer division, so Math.ceil has no effect and the remainder test adds
        // the partial page: total 31 gives 2 + 1 = 3 pages, 30 gives 2, and 0 gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // When pageNo has reached pageTotal no request is sent; with total 0, pageTotal is 0 and
        // load-more only shows the toast.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
            return;
        } else {
            // Raised before the request; onFailure lowers it again if this page fails.
            pageNo++;
            getData();
        }

    }

}
