/*
 * Loads one page of GHJZ entries into a grid when the fragment's activity is created. It follows
 * HYFragment step by step, with its own layout, adapter and request arguments. onCreateView
 * inflates and binds the views, onActivityCreated sets the adapter and sends the request, and the
 * handler shows either the grid or the load layout with a message. onDestroyView unbinds the
 * views, which nulls the fields the handler checks before updating anything.
 */
package com.galravio.gysgh.ui.activity.ghjz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.galravio.gysgh.data.requestentity.home.GHJZRequestEntity;
import com.galravio.gysgh.ui.activity.ghjz.adapter.XQAdapter;
import com.galravio.gysgh.ui.activity.ghjz.entity.GHJZ;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class XQFragment extends BaseFragment {

    public static String TAG = XQFragment.class.getName();

    private int pageTotal = 0;//总页数
    /**
     * onSuccess uses this to decide whether the response replaces the adapter data (value 1) or is
     * appended to it.
     */
    private int pageNo = 1;//页码
    private int total = 0;//总条数

    //加载界面
    @Bind(R.id.xq_grid_view)
    GridView xq_grid_view;
    @Bind(R.id.load_layout)
    View mLoadLayout;
    @Bind(R.id.null_or_failedimg)
    ImageView nullOrFailedimg;
    @Bind(R.id.txt_neterr)
    TextView txtNeterr;

    private XQAdapter mXQAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载视图
        View view = inflater.inflate(R.layout.xq_activity_fragment, container, false);
        // This must happen before the view is returned so that the @Bind fields are set for initUI
        // and getData.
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
        // initUI must run first: getData's success path calls setData or addData on the adapter
        // created there.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and the response callbacks return early instead of
        // touching views that are gone.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        mXQAdapter = new XQAdapter(getActivity());
        xq_grid_view.setAdapter(mXQAdapter);
    }

    private void initData() {
        getData();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The TypeToken subclass keeps the nested generic type so the JSON can be parsed into the
        // full result structure.
        TypeToken<ResultEntity<ListPageEntity<GHJZ>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<GHJZ>>>() {
        };
        GHJZRequestEntity mData = new GHJZRequestEntity(10, "39");
        BeanFactory.getHomeModel().getUnit_list(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<GHJZ>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // The toast is shown even when the view has been destroyed, because the null check
                // comes after it.
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
                if (xq_grid_view == null) {
                    return;
                }
                xq_grid_view.setVisibility(View.GONE);
                mLoadLayout.setVisibility(View.VISIBLE);
                txtNeterr.setText(error.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens when the request starts and is closed in both onFinish
                // and onSuccess.
                LoadingDialog.show(getActivity(), "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<GHJZ>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (xq_grid_view == null) {
                    return;
                }

                // Results other than "ok" or "fail" fall through both branches and leave the
                // screen unchanged.
                if (data.getResult().equals("ok")) {//数据请求成功
                    // A list of size 0 hides the grid and puts a no-data message in the load
                    // layout instead.
                    if (data.getResponse().getList().size() > 0) {//有数据
                        mLoadLayout.setVisibility(View.GONE);
                        xq_grid_view.setVisibility(View.VISIBLE);
                        if (pageNo == 1) {
                            mXQAdapter.setData(data.getResponse().getList());
                        } else {
                            mXQAdapter.addData(data.getResponse().getList());
                        }
                    } else {//没有数据
                        xq_grid_view.setVisibility(View.GONE);
                        mLoadLayout.setVisibility(View.VISIBLE);
                        txtNeterr.setText("哎呀,还没任何数据！");
                    }
                } else if (data.getResult().equals("fail")) {//数据请求失败
                    // The server's errdesc text goes both to a toast and to the load layout's
                    // message view.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                    xq_grid_view.setVisibility(View.GONE);
                    mLoadLayout.setVisibility(View.VISIBLE);
                    txtNeterr.setText(data.getResponse().getErrdesc());
                }
            }
        });
    }

}
