/*
 * Detail screen for one one-card entry, showing a Tuc_card passed in the starting intent. onCreate
 * sets the layout and lets Butter Knife fill the view fields, then initUI reads the entry and
 * fills each view. Any view whose value is an empty string is hidden. Back from the title bar or
 * the back key finishes the screen, and only the key path sets a leaving transition.
 */
package com.galravio.gysgh.ui.onecard.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.onecard.entity.Tuc_card;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

/**一卡通详情
 */

public class FragmentOneCardDetailActivity extends BaseActivity {

    /**
     * The entry shown here, taken from the "entity" extra; it stays null when the extra holds
     * nothing.
     */
    Tuc_card mEntity;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.evaluate)
    TextView evaluate;
    @Bind(R.id.privce)
    TextView privce;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.businesshour)
    TextView businesshour;
    @Bind(R.id.service)
    TextView service;
    @Bind(R.id.intro)
    TextView intro;

    /**
     * Image loader, used once, for the entry picture.
     */
    private GlideUtil glideUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_onecard_fragment_list_detail);
        // Binding has to come before initUI, which writes to these fields.
        ButterKnife.bind(this);
        glideUtil = new GlideUtil();
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("详情");
        // The starting intent must carry extras; the entry is read as a Serializable Tuc_card
        // under "entity". With a null entry every view keeps its layout state.
        mEntity = (Tuc_card) getIntent().getExtras().getSerializable("entity");
        if (mEntity != null) {
            if(!mEntity.getPic().equals("")) {
                // The picture value is a file name appended to the fixed upload folder URL.
                glideUtil.attach(pic).injectImage("http://www.uploads.example/tuc/uploadfile/"+CommonUtil.nullToString(mEntity.getPic()));
                pic.setVisibility(View.VISIBLE);
            }else{
                pic.setVisibility(View.GONE);
            }
            if(!mEntity.getTitle().equals("")) {
                title.setText(mEntity.getTitle());
                title.setVisibility(View.VISIBLE);
            }else{
                title.setVisibility(View.GONE);
            }
            if(!mEntity.getEvaluate().equals("")) {
                // The score is shown with "分" appended and also drives the rating bar, so it must
                // parse as a float: "4.5" gives the text "4.5分" and a rating of 4.5.
                evaluate.setText(CommonUtil.nullToString(mEntity.getEvaluate()+"分"));
                ratingbar.setRating(Float.parseFloat(CommonUtil.nullToString(mEntity.getEvaluate()+"")));
                evaluate.setVisibility(View.VISIBLE);
                ratingbar.setVisibility(View.VISIBLE);
            }else{
                evaluate.setVisibility(View.GONE);
                ratingbar.setVisibility(View.GONE);
            }
            // The remaining fields follow the same rule: a non-empty value is shown, and an empty
            // one hides its view.
            if(!mEntity.getPrivce().equals("")) {
                privce.setText(CommonUtil.nullToString(mEntity.getPrivce()+""));
                privce.setVisibility(View.VISIBLE);
            }else{
                privce.setVisibility(View.GONE);
            }
            if(!mEntity.getAddress().equals("")) {
                address.setText(CommonUtil.nullToString(mEntity.getAddress()));
                address.setVisibility(View.VISIBLE);
            }else{
                address.setVisibility(View.GONE);
            }
            if(!mEntity.getMobile().equals("")) {
                mobile.setText(CommonUtil.nullToString(mEntity.getMobile()));
                mobile.setVisibility(View.VISIBLE);
            }else{
                mobile.setVisibility(View.GONE);
            }
            if(!mEntity.getBusinesshour().equals("")) {
                businesshour.setText(CommonUtil.nullToString(mEntity.getBusinesshour()));
                businesshour.setVisibility(View.VISIBLE);
            }else{
                businesshour.setVisibility(View.GONE);
            }
            if(!mEntity.getService().equals("")) {
                service.setText(CommonUtil.nullToString(mEntity.getService()));
                service.setVisibility(View.VISIBLE);
            }else{
                service.setVisibility(View.GONE);
            }
            if(!mEntity.getIntro().equals("")) {
                intro.setText(CommonUtil.nullToString(mEntity.getIntro()));
                intro.setVisibility(View.VISIBLE);
            }else{
                intro.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing is loaded beyond the intent data.
     */
    private void initData() {

    }

    /**
     * Finishes without the fade transition that the back key uses.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the fade transition and is consumed. Other keys fall through
        // to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Called right after finish, so the fade_entry and hold animations replace the default
            // transition for this exit.
            overridePendingTransition(R.anim.fade_entry, R.anim.hold);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
