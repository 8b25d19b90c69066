/*
 * Shows the skill-match card on the home screen: one match's picture, title, status, start date
 * and sign-up count, plus a grid of sign-up entries. After the activity is created it builds the
 * grid adapter, then requests home data and fills the card from the first match in the reply.
 * Tapping the card opens the match detail screen with the stored match object. Views are bound in
 * onCreateView and released in onDestroyView, and the network callback checks for that before
 * touching them.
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
import com.galravio.gysgh.data.requestentity.home.HomeRequestEntity;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.home.card.adapter.HomeJnbsBmGridAdapter;
import com.galravio.gysgh.ui.mine.FragmentMine;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListDetailActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

public class FragmentCardMatch extends BaseFragment {

    @Bind(R.id.card_skill_img)
    ImageView cardSkillImg;
    @Bind(R.id.card_skill_tv_title)
    TextView cardSkillTvTitle;
    @Bind(R.id.card_skill_tv_state)
    TextView cardSkillTvState;
    @Bind(R.id.card_skill_tv_data)
    TextView cardSkillTvData;
    @Bind(R.id.card_skill_tv_apply_num)
    TextView cardSkillTvApplyNum;
    public static String TAG = FragmentMine.class.getName();


    @Bind(R.id.ll_card_jnbs_detail)
    LinearLayout llCardJnbsDetail;
    @Bind(R.id.fl_show)
    FrameLayout flShow;
    @Bind(R.id.grid_bmlist)
    MyGridView gridBmlist;


    /**
     * 网格数据适配器
     */
    public HomeJnbsBmGridAdapter mJnbsAdapter;

    /**
     * Holds the match shown on the card; it starts as an empty object and is replaced by the first
     * match of a successful reply, then handed to the detail screen on click.
     */
    public Tuc_match mTuc_match;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.vp_card_match, container, false);
        ButterKnife.bind(this, v);

        return v;

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initUI must run first so that the adapter exists before the response callback calls
        // setData on it.
        initUI();
        initData();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, which is what the null check in the
        // response callback relies on.
        ButterKnife.unbind(this);
    }

    private void initUI() {
        // Starting with an empty match means a tap before the reply arrives still has an object to
        // test.
        mTuc_match = new Tuc_match();
        mJnbsAdapter = new HomeJnbsBmGridAdapter(getActivity());
        gridBmlist.setAdapter(mJnbsAdapter);

    }

    private void initData() {
        // The anonymous TypeToken subclass keeps the full nested generic type at run time, which
        // Gson needs to build the nested result objects despite erasure.
        final TypeToken<ResultEntity<HomeListPageEntity<Tuc_matchsignup>>> typeToken =
                new TypeToken<ResultEntity<HomeListPageEntity<Tuc_matchsignup>>>() {
                };

        HomeRequestEntity mData = new HomeRequestEntity("0", "1");

        BeanFactory.getHomeModel().getHome_info(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<HomeListPageEntity<Tuc_matchsignup>>>(typeToken) {

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Network errors are shown to the user as a short toast with the exception's
                // message.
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
            public void onSuccess(ResultEntity<HomeListPageEntity<Tuc_matchsignup>> data) {
                super.onSuccess(data);
                // The reply's result field decides the branch: "ok" fills the card, "fail" shows
                // the server's error text, and any other value does nothing.
                if (data.getResult().equals("ok")) {
                    if (!CommonUtil.isNullEntity(data.getResponse().getMatch())) {
                        if (data.getResponse().getMatch().size() > 0) {
                            // Only the first match of the list is used; later entries are ignored.
                            mTuc_match = data.getResponse().getMatch().get(0);
                            // The grid is only updated when the match has sign-up entries, so an
                            // empty list leaves the grid with whatever it held before.
                            if (mTuc_match.getList().size() > 0) {
                                mJnbsAdapter.setData(mTuc_match.getList());
                            }
                            // The reply can arrive after the view was destroyed or the fragment
                            // was detached; this check stops the view updates in that case,
                            // although the adapter data above has already been set.
                            if (cardSkillImg == null || getActivity() == null) {
                                return;
                            }
                            DisplayImageUtils.displayNetImage("http://www.tuc-portal.example/tuc/uploadfile/" + data.getResponse().getMatch().get(0).getPic(), cardSkillImg, R.drawable.service_jnbs_defaulte);
                            cardSkillTvTitle.setText(CommonUtil.nullToString(data.getResponse().getMatch().get(0).getName()));

                            // Status "1" shows 报名中, "2" shows 进行中 and "3" shows 已结束, each with its
                            // own text color and background; any other value leaves the status
                            // view unchanged.
                            if (CommonUtil.nullToString(data.getResponse().getMatch().get(0).getActivestatus()).equals("1")) {// 1报名中
                                cardSkillTvState.setText("报名中");
                                Resources resource = getActivity().getResources();
                                int csl = resource.getColor(R.color.app_bmz_color);
                                cardSkillTvState.setTextColor(csl);
                                cardSkillTvState.setBackgroundResource(R.drawable.service_gyfw_text_style2);
                            } else if (CommonUtil.nullToString(data.getResponse().getMatch().get(0).getActivestatus()).equals("2")) {// 2进行中，3已结束
                                cardSkillTvState.setText("进行中");
                                Resources resource = getActivity().getResources();
                                int csl = resource.getColor(R.color.app_jxz_color);
                                cardSkillTvState.setTextColor(csl);
                                cardSkillTvState.setBackgroundResource(R.drawable.service_gyfw_text_style1);
                            } else if (CommonUtil.nullToString(data.getResponse().getMatch().get(0).getActivestatus()).equals("3")) {
                                cardSkillTvState.setText("已结束");
                                Resources resource = getActivity().getResources();
                                int csl = resource.getColor(R.color.app_yjs_color);
                                cardSkillTvState.setTextColor(csl);
                                cardSkillTvState.setBackgroundResource(R.drawable.service_gyfw_text_style3);
                            }

                            cardSkillTvData.setText(CommonUtil.nullToString(data.getResponse().getMatch().get(0).getSdate()));
                            // The count is wrapped in fixed text, so a count of "12" displays as
                            // 已有12人报名.
                            cardSkillTvApplyNum.setText("已有" + CommonUtil.nullToString(data.getResponse().getMatch().get(0).getNum()) + "人报名");
                        }

                    }

                } else if (data.getResult().equals("fail")) {
                    // On "fail" the toast shows the error description carried in the response
                    // body.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }

            }
        });
    }


    @OnClick(R.id.ll_card_jnbs_detail)
    public void onViewClicked() {
        // Shows a toast instead of navigating when the stored match is considered empty by the
        // shared null check.
        if (CommonUtil.isNullEntity(mTuc_match)) {
            MyToast.showToast("数据为空,无法访问!", Toast.LENGTH_SHORT);
        } else {
            Intent it = new Intent(getActivity(), SkillGameListDetailActivity.class);
            // The match is passed whole as an extra under "entity", so its type must be
            // serializable or parcelable for putExtra to accept it.
            it.putExtra("entity", mTuc_match);
            startActivity(it);
        }

    }
}
