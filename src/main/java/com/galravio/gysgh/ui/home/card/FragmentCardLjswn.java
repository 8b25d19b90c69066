/*
 * Shows the ljswn list of the home screen as a grid, with a no-network overlay and a no-data
 * overlay behind it. onCreateView binds the views, and onActivityCreated attaches the adapter and
 * sends one home info request. The response callback then either fills the adapter or changes
 * which overlay is visible. A tap on either overlay repeats the request, and no loading dialog is
 * shown while it runs.
 */
package com.galravio.gysgh.ui.home.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.HomeListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.HomeRequestEntity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.home.card.adapter.FragmentCardLjswnAdapter;
import com.galravio.gysgh.ui.mine.FragmentMine;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class FragmentCardLjswn extends BaseFragment {

    public static String TAG = FragmentMine.class.getName();
    @Bind(R.id.My_grid)
    MyGridView mMyGrid;
    @Bind(R.id.fm_nonet)
    FrameLayout fmNonet;
    @Bind(R.id.fm_nodata)
    FrameLayout fmNodata;


    /**
     * Created anew each time initUI runs, which is once per onActivityCreated, and filled from
     * onSuccess.
     */
    public FragmentCardLjswnAdapter mFragmentCardLjswnAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp_card_ljswn, container, false);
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
        // initUI must run first so that the adapter exists when the response callback calls
        // setData.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initUI() {

        mFragmentCardLjswnAdapter = new FragmentCardLjswnAdapter(getActivity());
        mMyGrid.setAdapter(mFragmentCardLjswnAdapter);

    }

    private void initData() {

        TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>> typeToken = new TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>() {
        };


        final HomeRequestEntity mData = new HomeRequestEntity("4","1");

        BeanFactory.getHomeModel().getHome_info(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // After onDestroyView the field is null, so a late failure stops once the toast is
                // shown.
                if (fmNonet == null) {
                    return;
                }
                fmNonet.setVisibility(View.VISIBLE);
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
            public void onSuccess(ResultEntity<HomeListPageEntity<Tuc_memberstaff>> data) {
                super.onSuccess(data);

                if (data.getResult().equals("ok")) {
                    // Both overlays are checked because both are shown or hidden below; either one
                    // being null means unbind has run.
                    if (fmNodata == null || fmNonet == null) {
                        return;
                    }
                    // When CommonUtil.isNullEntity reports the list as absent, nothing on screen
                    // changes, not even the overlays.
                    if (!CommonUtil.isNullEntity(data.getResponse().getLjswn())) {

                        // An empty list shows the no-data overlay; otherwise both overlays are
                        // hidden and the list goes to the adapter. fmNonet is hidden in both
                        // cases, which clears a failure shown by an earlier attempt.
                        if (data.getResponse().getLjswn().size() > 0) {
                            fmNodata.setVisibility(View.GONE);
                            fmNonet.setVisibility(View.GONE);
                            mFragmentCardLjswnAdapter.setData(data.getResponse().getLjswn());
                        } else {
                            fmNodata.setVisibility(View.VISIBLE);
                            fmNonet.setVisibility(View.GONE);
                        }

                    }
                } else if (data.getResult().equals("fail")) {
                    // On fail only the errdesc toast appears, and the overlays stay as they were.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.fm_nonet, R.id.fm_nodata})
    public void onClick(View view) {
        // Either overlay sends the same request again and does nothing else.
        switch (view.getId()) {
            case R.id.fm_nonet:
                initData();
                break;
            case R.id.fm_nodata:
                initData();
                break;
        }
    }

}
