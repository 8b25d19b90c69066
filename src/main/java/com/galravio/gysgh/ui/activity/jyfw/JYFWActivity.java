/*
 * Shows a paged, searchable list requested 15 rows at a time, with the mark held in marks. pageNo
 * is shared state between the handlers. A search or a refresh resets it to 1, load-more advances
 * it, and a network failure or a "fail" result steps it back so the next load-more asks for the
 * same page again. Page 1 replaces the adapter's rows, while later pages are appended.
 * searchKeyword remembers the last keyword, so load-more continues the same search; a refresh sets
 * it back to "".
 */
package com.galravio.gysgh.ui.activity.jyfw;

import android.os.Bundle;
import android.view.View;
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
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/*
 * 就业服务
 */
public class JYFWActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.service_zpfb)
    XListView service_zpfb;
    @Bind(R.id.service_search)
    EditText service_search;
    @Bind(R.id.tv_sc)
    TextView tv_sc;
    /**
     * Static and read by getData when it builds each request, so it must be set before the first
     * call.
     */
    public static String marks;
    private ZPFBAdapter mZPFBAdapter;
    /**
     * total comes from the last successful response. pageTotal is recomputed from it on each
     * load-more, and pageNo is the page last requested.
     */
    private int pageTotal = 0, pageNo = 1, total = 0;
    /**
     * Written by every getData call and reused by onLoadMore for the next page.
     */
    private String searchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jyfw_activity);
        ButterKnife.bind(this);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("招聘发布");
        //返回上一步按钮
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initUI();
        initData();
    }

    private void initUI() {
        // Set here because initData, which runs right after initUI, calls getData, and getData
        // needs it.
        marks = "zpfb";
        // Starts disabled; onSuccess turns it on once the reported total exceeds 10.
        service_zpfb.setPullLoadEnable(false);
        service_zpfb.setRefreshTime();
        service_zpfb.setXListViewListener(this, 1);
        mZPFBAdapter = new ZPFBAdapter(this);
        service_zpfb.setAdapter(mZPFBAdapter);
        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only shows a prompt. A non-empty keyword is sent from page 1, and
                // the box is cleared afterwards.
                String service_search_steing = service_search.getText().toString().trim();
                if (!service_search_steing.equals("")) {
                    pageNo = 1;
                    getData(service_search_steing);
                    // Clearing the box does not lose the keyword, because getData has already
                    // copied it into searchKeyword.
                    service_search.setText("");
                } else {
                    MyToast.showToast("请输入关键字", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void initData() {
        getData("");
    }

    public void getData(String service_search_steing) {
        TypeToken<ResultEntity<ListPageEntity<ZPFB>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<ZPFB>>>() {
        };
        searchKeyword = service_search_steing;
        // The page size 15 must match the divisor used in onLoadMore, or the page count will be
        // wrong.
        PcServiceLetterList mData=new PcServiceLetterList(pageNo,15, marks, service_search_steing);
        BeanFactory.getServiceModle().getService_letterlist(this, mData,new GsonHttpResponseHandler<ResultEntity<ListPageEntity<ZPFB>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failure shows a toast and steps back the page, and the list keeps whatever it
                // already holds.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(JYFWActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<ZPFB>> entity) {
                super.onSuccess(entity);
                LoadingDialog.dismiss();
                if (entity.getResult().equals("ok")) {
                    total = entity.getResponse().getTotal();
                    // Example: with a total of 12, pull-up is enabled, but onLoadMore computes one
                    // page and only shows the all-loaded toast.
                    if (total <= 10) {
                        service_zpfb.setPullLoadEnable(false);
                    } else {
                        service_zpfb.setPullLoadEnable(true);
                    }
                    // A null list leaves both the rows and the list's visibility unchanged.
                    if (entity.getResponse().getList() != null) {
                        if (pageNo == 1 && entity.getResponse().getList().size() <= 0) {
                            // An empty first page hides the list view, and no placeholder is
                            // shown.
                            service_zpfb.setVisibility(View.GONE);
                        } else {
                            service_zpfb.setVisibility(View.VISIBLE);
                            if (pageNo == 1) {
                                // 初次加载数据
                                mZPFBAdapter.setData(entity.getResponse().getList());
                            } else {
                                mZPFBAdapter.addData(entity.getResponse().getList());
                            }

                        }
                    }
                } else if (entity.getResult().equals("fail")) {
                    // A "fail" result is handled like a network failure: the page is stepped back
                    // so it can be requested again.
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                    MyToast.showToast(entity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // Refresh drops any active search: it resets to page 1 with an empty keyword, which
        // getData then stores.
        pageNo = 1;
        getData("");
    }


    @Override
    public void onLoadMore(int id) {
        // total / 15 is integer division, so Math.ceil changes nothing, and the remainder test
        // adds the partial page. For example, 31 gives 2 + 1 = 3 pages, 30 gives 2, and 0 gives 0.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil(total / 15) + 1;
        } else {
            pageTotal = (int) Math.ceil(total / 15);
        }
        // With pageTotal 0 or 1, pageNo 1 already meets it, so no request is sent and only the
        // toast appears.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
        } else {
            pageNo = pageNo + 1;
            getData(searchKeyword);
        }
    }
}
