/*
 * Shows one card of the home screen. The first entry of the jqzx list fills a header with a photo,
 * a name, a count and a completion text, and the remaining entries fill a grid. onCreateView
 * inflates vp_card_jqzx and binds the views; onActivityCreated then creates the grid adapter and
 * sends one home info request, and the response callback fills the header and the grid. The header
 * entry's id and icon are kept in fields, so a tap on the header row can open
 * AutumnhelpsdDetailActivity for that entry.
 */
package com.galravio.gysgh.ui.home.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.galravio.gysgh.ui.home.card.adapter.FragmentCardJqzxAdapter;
import com.galravio.gysgh.ui.mine.FragmentMine;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnhelpsdDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.BfbUtils;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FragmentCardJqzx extends BaseFragment {

    public static String TAG = FragmentMine.class.getName();
    @Bind(R.id.tv_jqzx_wcbl)
    TextView tvJqzxWcbl;
    @Bind(R.id.headphoto)
    CircleImageView headphoto;
    @Bind(R.id.tv_jqzx_name)
    TextView tvJqzxName;
    @Bind(R.id.tv_jqzx_num)
    TextView tvJqzxNum;
    @Bind(R.id.ll_djsj)
    LinearLayout mLl_djsj;
    @Bind(R.id.Gr_gridView)
    MyGridView GrGridView;
    @Bind(R.id.fl_show)
    FrameLayout flShow;
    /**
     * Created in initUI, which runs before initData, so it already exists when a response reaches
     * onSuccess.
     */
    private FragmentCardJqzxAdapter mFragmentCardJqzxAdapter;
    /**
     * Id of the first jqzx entry, set only by onSuccess. Until then it is null, and a tap shows a
     * toast instead of opening the detail screen.
     */
    String mId;
    String mIcon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vp_card_jqzx, container, false);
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
        initUI();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so a response that arrives later sees tvJqzxWcbl as null
        // and skips the header.
        ButterKnife.unbind(this);
    }

    private void initUI() {

        mFragmentCardJqzxAdapter = new FragmentCardJqzxAdapter(getActivity());
        GrGridView.setAdapter(mFragmentCardJqzxAdapter);

    }

    private void initData() {

        // The anonymous subclass keeps the full generic type, which lets Gson build the nested
        // ResultEntity type from the response.
        TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>> typeToken = new TypeToken<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>() {
        };


        final HomeRequestEntity mData = new HomeRequestEntity("4","1");

        BeanFactory.getHomeModel().getHome_info(getActivity(), mData, new GsonHttpResponseHandler<ResultEntity<HomeListPageEntity<Tuc_memberstaff>>>(typeToken) {

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Only the throwable's message is shown; the card keeps whatever it displayed
                // before.
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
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

                // Only the result values ok and fail are handled; any other value leaves the card
                // unchanged.
                if (data.getResult().equals("ok")) {
                    if (!CommonUtil.isNullEntity(data.getResponse().getJqzx())) {

                        // The first entry fills the header card
                        if(data.getResponse().getJqzx().size()>0 && tvJqzxWcbl != null){
                            // The tvJqzxWcbl check stands in for all the header views, since
                            // unbind clears them together. With a single entry only the header is
                            // filled and the grid is not touched.
                            mId = CommonUtil.nullToString(data.getResponse().getJqzx().get(0).getId());
                            mIcon = CommonUtil.nullToString(data.getResponse().getJqzx().get(0).getIcon());
                            // The completion text is whatever BfbUtils.BfbString returns for the
                            // entry's finishamount and amount.
                            tvJqzxWcbl.setText(BfbUtils.BfbString(data.getResponse().getJqzx().get(0).getFinishamount(),data.getResponse().getJqzx().get(0).getAmount()));

                            tvJqzxName.setText(CommonUtil.nullToString(data.getResponse().getJqzx().get(0).getName()));
                            // The count is shown with the character 人 appended.
                            tvJqzxNum.setText(CommonUtil.nullToString(data.getResponse().getJqzx().get(0).getNum()) + "人");
                            // Loads the entry's icon from the server's upload path, with
                            // R.mipmap.widget_default_face passed as the fallback image.
                            DisplayImageUtils.displayNetImage("http://www.union-cloud.example/tuc/uploadfile/" + data.getResponse().getJqzx().get(0).getIcon(), headphoto, R.mipmap.widget_default_face);
                        }

                        // The remaining entries go to the grid
                        if(data.getResponse().getJqzx().size()>1){

                            List<DifHelpEntity> nOfirst=new ArrayList<DifHelpEntity>();
                            nOfirst.clear();
                            nOfirst=data.getResponse().getJqzx();
                            // The grid receives the response list with its first element removed.
                            // For three entries, the header shows entry one and the grid shows
                            // entries two and three.
                            nOfirst.remove(0);
                            mFragmentCardJqzxAdapter.setData(nOfirst);
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    // On fail, the server's errdesc text is shown as a toast.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.ll_djsj)
    public void onViewClicked() {
        // Needs mId from an earlier successful response. The id and icon are passed to the detail
        // activity as the extras id and icon.
        if (CommonUtil.isNullStr(mId)) {
            MyToast.showToast("ID为空无法访问!", Toast.LENGTH_SHORT);
        } else {
            Intent mIntent = new Intent(getActivity(), AutumnhelpsdDetailActivity.class);
            mIntent.putExtra("id", CommonUtil.nullToString(mId));
            mIntent.putExtra("icon", CommonUtil.nullToString(mIcon));

            startActivity(mIntent);

        }
    }
}
