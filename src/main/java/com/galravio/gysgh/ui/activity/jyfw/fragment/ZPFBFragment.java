/*
 * Shows a paged, searchable list in a pull-to-refresh list view, loading pages of 15 entries from
 * the service model. Views are bound in onCreateView, then onActivityCreated sets up the list and
 * the search button and requests page one with an empty keyword. Refresh, search and load-more all
 * go through getData, which shares pageNo, total and searchKeyword with the response callbacks;
 * the handler replaces the adapter's data on page one and appends on later pages. A failed request
 * steps pageNo back so the next load-more retries the same page.
 */
package com.galravio.gysgh.ui.activity.jyfw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceLetterList;
import com.galravio.gysgh.ui.activity.jyfw.adapter.ZPFBAdapter;
import com.galravio.gysgh.ui.activity.jyfw.entity.ZPFB;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hy.libs.utils.Logs;

public class ZPFBFragment extends BaseFragment implements XListView.IXListViewListener{
    public static String TAG = ZPFBFragment.class.getName();

    /**
     * Static, so it is shared by every instance; initUI sets it and getData sends it as the third
     * argument of each list request.
     */
    public static String marks;


    @Bind(R.id.service_zpfb)
    XListView service_zpfb;// 招聘发布模块
    private ZPFBAdapter mZPFBAdapter;

    private int pageTotal = 0; // 总页数
    private int pageNo = 1;// 当前页数
    private int total = 0;// 总数据数
    /**
     * Keyword of the latest request, kept so onLoadMore fetches later pages with the same filter;
     * onRefresh and initData reset it to empty.
     */
    private String searchKeyword = "";
    @Bind(R.id.service_search)
    EditText service_search;
    @Bind(R.id.tv_sc)
    TextView tv_sc;

    public static Fragment newInstance() {
        ZPFBFragment mFragment = new ZPFBFragment();
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zpfb, container, false);
        Logs.e("onCreateView");
        // Fields are bound here and cleared in onDestroyView, so any callback arriving afterwards
        // must check them for null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound, since initUI dereferences the bound fields.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {
        marks = "zpfb";
        service_zpfb.setPullLoadEnable(false);
        service_zpfb.setRefreshTime();
        service_zpfb.setXListViewListener(this, 1);
        mZPFBAdapter = new ZPFBAdapter(getActivity());
        service_zpfb.setAdapter(mZPFBAdapter);

        //搜索按钮点击
        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String service_search_steing = service_search.getText().toString().trim();
                // A blank or whitespace-only keyword shows a prompt and sends no request.
                // Otherwise the keyword is fetched from the first page, and the box is cleared.
                if (!service_search_steing.equals("")) {
                    pageNo = 1;
                    getData(service_search_steing);
                    service_search.setText("");
                } else {
                    MyToast.showToast("请输入关键字", Toast.LENGTH_SHORT);
                }
            }
        });
    }
    private void initData() {
        pageNo = 1;
        getData("");
    }

    public void getData(String service_search_steing) {
        TypeToken<ResultEntity<ListPageEntity<ZPFB>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<ZPFB>>>() {};
        // Stored before the request is sent, so it holds even if the request fails.
        searchKeyword = service_search_steing;
        // Requests page pageNo with 15 entries per page, the same size onLoadMore uses to count
        // pages.
        PcServiceLetterList mData = new PcServiceLetterList(pageNo, 15, marks, service_search_steing);
        BeanFactory.getServiceModle().getService_letterlist(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<ZPFB>>>(typeToken) {
            @Override
            public void onSuccess(ResultEntity<ListPageEntity<ZPFB>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // The views may have been unbound by onDestroyView while the request was in
                // flight.
                if (service_zpfb == null) {
                    return;
                }

                if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();
                    // Pull-up loading is enabled only when the total exceeds 10: a total of 8
                    // disables it and 12 enables it.
                    if(total <= 10){
                        service_zpfb.setPullLoadEnable(false);
                    }else{
                        service_zpfb.setPullLoadEnable(true);
                    }
                    if (data.getResponse().getList() != null) {
                        // An empty first page hides the list view. A null list leaves both the
                        // visibility and the contents as they were.
                        if (pageNo == 1 && data.getResponse().getList().size() <= 0) {
                            service_zpfb.setVisibility(View.GONE);
                        } else {
                            service_zpfb.setVisibility(View.VISIBLE);
                            if (pageNo == 1) {
                                mZPFBAdapter.setData(data.getResponse().getList());
                            } else {
                                mZPFBAdapter.addData(data.getResponse().getList());
                            }
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    // Undoes the increment made by onLoadMore so a retry asks for the same page;
                    // page one is never decremented below 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                if (pageNo > 1) {
                    pageNo--;
                }
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(ZPFBFragment.this.getActivity(), "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissed here as well as in onSuccess, so the dialog also closes after a
                // failure.
                LoadingDialog.dismiss();
            }
        });
    }




    @Override
    public void onRefresh(int id) {
        // Refreshing always reloads page one with an empty keyword, which also clears
        // searchKeyword.
        pageNo = 1;
        getData("");
    }

    @Override
    public void onLoadMore(int id) {
        // Counts pages of 15 by integer division, plus one for a partial page: a total of 31 gives
        // 31/15 = 2 with remainder 1, so 3 pages; a total of 30 gives exactly 2.
        if ((total % 15) > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With pageNo at or past the last page, only a prompt is shown; otherwise the next page is
        // requested with the stored keyword.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo++;
            getData(searchKeyword);
        }
    }
}
