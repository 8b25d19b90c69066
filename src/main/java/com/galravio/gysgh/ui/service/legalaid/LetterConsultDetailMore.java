/*
 * Shows a single consultation letter in full. onCreate sets the layout and binds the views, then
 * initUI sets the title bar and reads the letter from the Intent, and initData fills the avatar,
 * name, content and date from it. Apart from the avatar image, nothing is fetched from the
 * network. The back button finishes the activity.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

/**
 * 功能：信件咨询详细信
 */
public class LetterConsultDetailMore extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_data)
    TextView tvData;
    public String letids;
    public Cms_letter cmsLetter = new Cms_letter();//对象

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_service_letter_detailmore);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("咨询详情");
        //接收页面传的数据
        Bundle bundle = this.getIntent().getExtras();
        // The starting Intent must hold a Serializable Cms_letter under "entity", as
        // LetterConsultDetail puts it there, and initData reads every field from this object.
        cmsLetter = (Cms_letter) bundle.getSerializable("entity");
        letids = cmsLetter.getLetid();
    }


    private void initData() {
        // The avatar URL joins the server's upload folder with the letter's icon name, and
        // widget_default_face is passed as the fallback image.
        String url="http://www.union-portal.example/tuc/uploadfile/"+cmsLetter.getIcon();
        DisplayImageUtils.displayNetImage(url, ivHead, R.mipmap.widget_default_face);
        tvName.setText(CommonUtil.nullToString(cmsLetter.getName()));
        tvContent.setText(CommonUtil.nullToString(cmsLetter.getContent()));
        tvData.setText(CommonUtil.nullToString(cmsLetter.getAddtime()));
    }

    /**
     * 点击事件：返回
     */
    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        // Only tv_back is wired to this method, so the default branch is not reached from the
        // bound views.
        switch (view.getId()) {
            case R.id.tv_back:
                LetterConsultDetailMore.this.finish();
                break;
            default:
                break;
        }
    }
}
