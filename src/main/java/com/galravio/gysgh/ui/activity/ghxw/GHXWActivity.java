/*
 * Shows one unpaged list of news rows fetched with the category "ghxw". onCreate binds the views,
 * sets up the XListView with this activity as its refresh listener, and then makes the first
 * request. getData sends the request through a Gson handler that shows a loading dialog while it
 * runs. On success with rows, it fills the adapter. An empty list, a "fail" result or a network
 * failure instead hides the list and shows mLoadLayout with a message. Pull-to-refresh repeats the
 * same request, and load-more does nothing.
 */
package com.galravio.gysgh.ui.activity.ghxw;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.home.GHJZListEntity;
import com.galravio.gysgh.ui.activity.ghxw.adapter.GHXWLISTAdapter;
import com.galravio.gysgh.ui.activity.ghxw.entity.GHXWLIST;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/*
 * 工会新闻
 */
public class GHXWActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.ghxw_list)
    XListView ghxw_list;
    /**
     * Placeholder panel shown in place of the list when there is nothing to show; txtNeterr holds
     * its message.
     */
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    /**
     * Built once in initUI and kept for the activity's life, so every reload reuses it.
     */
    private GHXWLISTAdapter mGHXWLISTAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghxw_list_activity);
        // Has to follow setContentView, because views are looked up in the inflated layout, and
        // has to precede initUI, which uses the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();
    }


    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("工会新闻");
        // Pull-up loading stays off because every request returns the whole list, so onLoadMore is
        // never needed.
        ghxw_list.setPullLoadEnable(false);
        ghxw_list.setRefreshTime();
        // The listener id 1 is passed back to onRefresh and onLoadMore, which ignore it here.
        ghxw_list.setXListViewListener(this, 1);
        mGHXWLISTAdapter = new GHXWLISTAdapter(this);
        ghxw_list.setAdapter(mGHXWLISTAdapter);

        //返回上一步按钮
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        getData();
    }

    public void getData() {
        // The anonymous subclass keeps the nested generic type, so Gson can parse the response
        // into ResultEntity of ListPageEntity of GHXWLIST.
        TypeToken<ResultEntity<ListPageEntity<GHXWLIST>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<GHXWLIST>>>() {
        };
        // Every call sends the same fixed arguments, so a refresh always asks for the same data.
        GHJZListEntity mData = new GHJZListEntity(0, "ghxw");
        BeanFactory.getHomeModel().getArticle_list(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GHXWLIST>>>(typeToken) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                MyToast.showToast(e.getMessage(), Toast.LENGTH_SHORT);
                // On a network error, the list is hidden and the exception message appears both as
                // a toast and in the placeholder.
                ghxw_list.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(GHXWActivity.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<GHXWLIST>> entity) {
                super.onSuccess(entity);
                LoadingDialog.dismiss();
                if (entity.getResult().equals("ok")) {
                    // If the response or its list is null, no branch runs, so the screen keeps
                    // whatever it showed before.
                    if (!CommonUtil.isNullEntity(entity.getResponse()) && entity.getResponse().getList() != null) {
                        if (entity.getResponse().getList().size() <= 0) {
                            ghxw_list.setVisibility(View.GONE);
                            mLoadLayout.setVisibility(View.VISIBLE);
                            txtNeterr.setText("哎呀,还没任何数据！");
                        } else {
                            mLoadLayout.setVisibility(View.GONE);
                            ghxw_list.setVisibility(View.VISIBLE);
                            // Each load is the whole list, so it replaces the rows shown.
                            mGHXWLISTAdapter.setData(entity.getResponse().getList());
                        }
                    }
                } else if (entity.getResult().equals("fail")) {
                    // On a "fail" result, the server's errdesc is shown as a toast and also as the
                    // placeholder text.
                    MyToast.showToast(entity.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    ghxw_list.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(entity.getResponse().getErrdesc());
                }
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        getData();
    }

    @Override
    public void onLoadMore(int id) {

    }

}
