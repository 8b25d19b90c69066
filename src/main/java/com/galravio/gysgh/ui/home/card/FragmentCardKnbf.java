/*
 * Shows the knbf list of the home screen in a list view, together with a no-network overlay and a
 * no-data overlay. After the views are bound and the adapter is attached, initData sends a home
 * info request and shows a loading dialog while it runs. The response either fills the adapter or
 * reveals one of the overlays. Tapping either overlay calls initData again, so the overlays also
 * act as retry buttons.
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
import com.galravio.gysgh.ui.home.card.adapter.FragmentCardKnbfAdapter;
import com.galravio.gysgh.ui.mine.FragmentMine;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class FragmentCardKnbf extends BaseFragment {

    public static String TAG = FragmentMine.class.getName();
    @Bind(R.id.My_listView)
    MyListView mMyListView;
    @Bind(R.id.fm_nonet)
    FrameLayout fmNonet;
    @Bind(R.id.fm_nodata)
    FrameLayout fmNodata;
    /**
     * Created in initUI before the first request, and given the knbf list on each successful
     * response.
     */
    public FragmentCardKnbfAdapter mFragmentCardKnbfAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp_card_knbf, container, false);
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
        // The adapter must exist before initData starts, because the response callback hands the
        // list straight to it.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the request callbacks test before they change overlay
        // visibility.
        ButterKnife.unbind(this);
    }

    private void initUI() {

        mFragmentCardKnbfAdapter = new FragmentCardKnbfAdapter(getActivity());
        mMyListView.setAdapter(mFragmentCardKnbfAdapter);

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
                // A failure that arrives after the view is gone only shows the toast.
                if (fmNonet != null) {
                    fmNonet.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is dismissed in onFinish and also directly in onSuccess.
                LoadingDialog.show(getActivity(), "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<HomeListPageEntity<Tuc_memberstaff>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                if (data.getResult().equals("ok")) {
                    // Only fmNonet is tested, but unbind clears all three fields together, so this
                    // one check also covers fmNodata.
                    if (fmNonet == null) {
                        return;
                    }
                    // A null or empty list shows the no-data overlay. A list with at least one
                    // entry hides both overlays and goes to the adapter. The no-network overlay is
                    // hidden in both cases, so a successful retry clears it.
                    if (data.getResponse().getKnbf() != null && data.getResponse().getKnbf().size() > 0) {
                        fmNodata.setVisibility(View.GONE);
                        fmNonet.setVisibility(View.GONE);
                        mFragmentCardKnbfAdapter.setData(data.getResponse().getKnbf());
                    } else {
                        fmNodata.setVisibility(View.VISIBLE);
                        fmNonet.setVisibility(View.GONE);
                    }

                } else if (data.getResult().equals("fail")) {
                    // On fail only a toast appears. The overlays keep their current state, so a
                    // visible overlay still offers a retry.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
    @OnClick({R.id.fm_nonet, R.id.fm_nodata})
    public void onClick(View view) {
        // Both ids do the same thing: they send the request again with the same parameters.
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
