/*
 * Shows one help entry passed in through the intent under "entity". Each text field shows its
 * value with nulls turned into strings. The picture string is split on '|' into a list for the
 * image adapter. initUI must run before initData because it reads the entity and creates the
 * adapter that initData fills. The full-text view switches the reason text between 4 lines and 500
 * lines.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.adapter.ServiceListImgAdapter;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;

import java.util.Arrays;
import java.util.List;

public class TemporaryHelpDetailActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.scrollview)
    MyScrollView mScrollview;
    @Bind(R.id.service_name)
    TextView serviceName;
    @Bind(R.id.service_sex)
    TextView serviceSex;
    @Bind(R.id.service_age)
    TextView serviceAge;
    @Bind(R.id.service_dw)
    TextView serviceDw;
    @Bind(R.id.service_zpyy)
    TextView serviceZpyy;
    @Bind(R.id.service_bfje)
    TextView serviceBfje;
    @Bind(R.id.service_bfnr)
    TextView serviceBfnr;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.lv_pic)
    MyListView lvPic;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private Tuc_tempdifficulthelp mEntity;
    private ServiceListImgAdapter mServiceListImgAdapter;
    /**
     * True while the next tap on the toggle should expand the reason text.
     */
    Boolean isOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_temporary_help_detail);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("临时帮扶详情");

        // Scrolls to y = 20 as soon as the layout is set, before any text is filled in.
        mScrollview.smoothScrollTo(0, 20);

        // initData uses this entity without a null check, so callers must put it in the intent.
        mEntity = (Tuc_tempdifficulthelp) getIntent().getSerializableExtra("entity");

        mServiceListImgAdapter = new ServiceListImgAdapter(this);
        lvPic.setAdapter(mServiceListImgAdapter);
    }

    private void initData() {
        serviceName.setText(CommonUtil.nullToString(mEntity.getName()));
        serviceSex.setText(CommonUtil.JudgeSex(CommonUtil.nullToString(mEntity.getSex())));
        serviceAge.setText(CommonUtil.nullToString(mEntity.getAge()));
        serviceDw.setText(CommonUtil.nullToString(mEntity.getAddress()));
        serviceZpyy.setText(CommonUtil.nullToString(mEntity.getCause()));
        serviceBfje.setText(CommonUtil.nullToString(mEntity.getAmount()));
        serviceBfnr.setText(CommonUtil.nullToString(mEntity.getContent()));
        tvTime.setText(CommonUtil.nullToString(mEntity.getHelpdate()));

        String pic = CommonUtil.nullToString(mEntity.getPic());
        // The bar is escaped because split takes a regular expression, in which | means
        // alternation. For example, "a.jpg|b.jpg" gives two images.
        String[] split = pic.split("\\|");
        // Arrays.asList returns a fixed-size list backed by the array. The adapter can read it but
        // cannot add to it or remove from it.
        List<String> imgs = Arrays.asList(split);
        mServiceListImgAdapter.setData(imgs);
    }

    @OnClick({R.id.tv_back, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_all:
                // Expanding sets 500 lines and the label "收起"; collapsing sets 4 lines and "全文".
                // The flag flips either way.
                if (isOpen) {
                    isOpen = !isOpen;
                    serviceZpyy.setMaxLines(500);
                    tvAll.setText("收起");
                } else {
                    isOpen = !isOpen;
                    serviceZpyy.setMaxLines(4);
                    tvAll.setText("全文");
                }
                break;
            default:
                break;
        }
    }
}
