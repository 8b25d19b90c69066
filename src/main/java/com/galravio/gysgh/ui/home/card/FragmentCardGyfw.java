/*
 * Shows one home-screen card that previews a single entry from the server's gyfw list. After the
 * activity is created, initData sends an asynchronous home request. Its success callback copies
 * fields of the first list entry into the bound views, stores that entry's id in mXmId, and maps
 * its status code to a label and style. Clicking either detail layout opens
 * PublicServiceListDetailActivity with mXmId, so navigation works only after a response has
 * arrived. View fields are bound in onCreateView and cleared in onDestroyView.
 */
package com.galravio.gysgh.ui.home.card;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.HomeRequestEntity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.mine.FragmentMine;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class FragmentCardGyfw extends BaseFragment {

    public static String TAG = FragmentMine.class.getName();

    @Bind(R.id.card_iv_gyxm_head)
    ImageView cardIvGyxmHead;
    @Bind(R.id.card_tv_gyxm_title)
    TextView cardTvGyxmTitle;
    @Bind(R.id.card_tv_gyxm_xmzq)
    TextView cardTvGyxmXmzq;
    @Bind(R.id.card_tv_gyxm_fqjg)
    TextView cardTvGyxmFqjg;
    @Bind(R.id.card_tv_gyxm_xmjj)
    TextView cardTvGyxmXmjj;
    @Bind(R.id.card_tv_gyxm_nums)
    TextView cardTvGyxmNums;
    @Bind(R.id.card_tv_gyxm_state)
    TextView cardTvGyxmState;
    @Bind(R.id.ll_gyxm_detail)
    LinearLayout llGyxmDetail;
    @Bind(R.id.card_iv_gyzz_head)
    ImageView cardIvGyzzHead;
    @Bind(R.id.card_tv_gyzz_title)
    TextView cardTvGyzzTitle;
    @Bind(R.id.card_tv_gyzz_content)
    TextView cardTvGyzzContent;
    @Bind(R.id.ll_gyzz_detail)
    LinearLayout llGyzzDetail;
    @Bind(R.id.fl_show)
    FrameLayout flShow;
    /**
     * Id of the first gyfw entry from the last successful response. It stays null until then, and
     * the click handler shows an error toast instead of navigating.
     */
    String mXmId;
    String mZzId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vp_card_gyfw, container, false);
        // Binding must happen before onActivityCreated fills the views. It is paired with the
        // unbind in onDestroyView.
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
        // Runs after onCreateView, so the bound views already exist. The request is sent again
        // each time the view is recreated.
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A response arriving after this point finds cardIvGyxmHead null
        // and returns without touching any view.
        ButterKnife.unbind(this);
    }

    private void initUI() {

    }

    private void initData() {
        // The anonymous TypeToken subclass keeps the full generic type that erasure would
        // otherwise lose. This lets the Gson handler parse the nested ResultEntity,
        // HomeListPageEntity and Tuc_memberstaff types.
        TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>> typeToken = new TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>() {
        };
        HomeRequestEntity mData = new HomeRequestEntity("4", "1");
        BeanFactory.getHomeModel().getHome_info(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>(typeToken) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                MyToast.showToast(error.getMessage(), Toast.LENGTH_SHORT);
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
                // Only the result values "ok" and "fail" are acted on; any other value leaves the
                // card as it was.
                if (data.getResult().equals("ok")) {
                    if (!CommonUtil.isNullEntity(data.getResponse().getGyfw())) {
                        // Only the first entry is shown. An empty list leaves the views at their
                        // layout defaults and mXmId null.
                        if (data.getResponse().getGyfw().size() > 0) {
                            // The response can arrive after onDestroyView has nulled the fields,
                            // or after the fragment has left its activity. Returning here avoids
                            // writing to unbound views or calling getResources on a null activity.
                            if (cardIvGyxmHead == null || getActivity() == null) {
                                return;
                            }
                            // The entry's pic value is appended to a fixed upload base path to
                            // form the image address.
                            DisplayImageUtils.displayNetImage("http://www.union-cloud.example/tuc/uploadfile/" + data.getResponse().getGyfw().get(0).getPic(), cardIvGyxmHead, R.mipmap.pic_none);
                            mXmId = data.getResponse().getGyfw().get(0).getId();
                            cardTvGyxmTitle.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getTitle()));
                            cardTvGyxmXmzq.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getCycle()));
                            cardTvGyxmFqjg.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getCname()));
                            cardTvGyxmXmjj.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getIntro()));
                            // The count is concatenated with a fixed suffix, so a num of 12 shows
                            // as "12" followed directly by that suffix.
                            cardTvGyxmNums.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getNum()) + "人报名");
                            // Status codes "1", "2" and "3" each select a label, a text colour and
                            // a background drawable. Any other code leaves the status view's
                            // previous text and style in place.
                            if (CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getActivestatus()).equals("1")) {
                                cardTvGyxmState.setText("报名中");
                                Resources resource = getActivity().getResources();
                                cardTvGyxmState.setTextColor(resource.getColor(R.color.app_bmz_color));
                                cardTvGyxmState.setBackgroundResource(R.drawable.service_gyfw_text_style2);
                            } else if (CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getActivestatus()).equals("2")) {
                                cardTvGyxmState.setText("进行中");
                                Resources resource = getActivity().getResources();
                                cardTvGyxmState.setTextColor(resource.getColor(R.color.app_jxz_color));
                                cardTvGyxmState.setBackgroundResource(R.drawable.service_gyfw_text_style1);
                            } else if (CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getActivestatus()).equals("3")) {
                                cardTvGyxmState.setText("已结束");
                                Resources resource = getActivity().getResources();
                                cardTvGyxmState.setTextColor(resource.getColor(R.color.app_yjs_color));
                                cardTvGyxmState.setBackgroundResource(R.drawable.service_gyfw_text_style3);
                            }
                            // The second row reuses the same first entry: its icon, cname and
                            // addtime fill the gyzz views, so cname appears in both rows.
                            DisplayImageUtils.displayNetImage("http://www.union-cloud.example/tuc/uploadfile/" + data.getResponse().getGyfw().get(0).getIcon(), cardIvGyzzHead, R.mipmap.widget_default_face);
                            cardTvGyzzTitle.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getCname()));
                            cardTvGyzzContent.setText(CommonUtil.nullToString(data.getResponse().getGyfw().get(0).getAddtime()));
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    // On "fail" the server's error description is shown as a toast, and nothing in
                    // the card changes.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.ll_gyxm_detail, R.id.ll_gyzz_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gyxm_detail:
                // mXmId is empty until a successful response, so clicks before then only show an
                // error toast.
                if (CommonUtil.isNullStr(mXmId)) {
                    MyToast.showToast("ID为空无法访问!", Toast.LENGTH_SHORT);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), PublicServiceListDetailActivity.class);
                    // The detail activity receives the entry id under the key "id".
                    intent.putExtra("id", CommonUtil.nullToString(mXmId));
                    startActivity(intent);
                }
                break;
            case R.id.ll_gyzz_detail:
                if (CommonUtil.isNullStr(mXmId)) {
                    MyToast.showToast("ID为空无法访问!", Toast.LENGTH_SHORT);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), PublicServiceListDetailActivity.class);
                    intent.putExtra("id", CommonUtil.nullToString(mXmId));
                    startActivity(intent);
                }
                break;
        }
    }
}
