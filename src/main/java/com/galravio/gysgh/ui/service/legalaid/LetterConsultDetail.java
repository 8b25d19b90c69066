/*
 * Shows one consultation letter and the paged list of replies to it. onCreate sets the layout and
 * binds the views. initUI then reads the letter passed in the Intent and sets up the list and its
 * adapter, and initData fills the header from the letter and fetches page one. The order matters
 * because initData and getData use the cmsLetter, letids and adapter that initUI sets.
 * Pull-to-refresh and load-more move pageNo and call getData again, and its callback either
 * replaces or appends the adapter's rows. A tap on ll_more opens LetterConsultDetailMore with the
 * same letter.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceConsultList;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.service.legalaid.adapter.LetterConsultDetailAdapter;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letterreply;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.mylist.XListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

/**
 * 功能：信件咨询详细回复页面
 */
public class LetterConsultDetail extends BaseActivity implements XListView.IXListViewListener {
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
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.service_zxxq)
    XListView serviceMyApply;
    /**
     * pageNo is the 1-based page last requested, total is the reply count from the last successful
     * answer, and pageTotal is recomputed from total on each load-more.
     */
    private int pageTotal = 0;
    private int pageNo = 1;
    private int total = 0;
    /**
     * apply adapter
     */
    private LetterConsultDetailAdapter mLetterConsultDetailAdapter;
    /**
     * Set from the letter's id in initUI and sent as the key of every reply request.
     */
    public String letids;
    public Cms_letter cmsLetter = new Cms_letter();//对象

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_service_letter_detail);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("咨询回复");
        //接收页面传的数据
        Bundle bundle = this.getIntent().getExtras();
        // The starting Intent must carry a Serializable Cms_letter under the key "entity". The
        // header and the reply query both read from this object and its id.
        cmsLetter = (Cms_letter) bundle.getSerializable("entity");
        letids = cmsLetter.getLetid();
        // Load-more starts disabled, and getData's success handler turns it on once the server
        // reports more than 10 replies.
        serviceMyApply.setPullLoadEnable(false);
        serviceMyApply.setRefreshTime();
        // The id 1 registered here comes back as the id argument of onRefresh and onLoadMore,
        // which both ignore it.
        serviceMyApply.setXListViewListener(this, 1);
        mLetterConsultDetailAdapter = new LetterConsultDetailAdapter(this);
        serviceMyApply.setAdapter(mLetterConsultDetailAdapter);
    }


    private void initData() {
        // The avatar URL joins the server's upload folder with the letter's icon name, and
        // widget_default_face is passed as the fallback image.
        String url="http://www.union-portal.example/tuc/uploadfile/"+cmsLetter.getIcon();
        DisplayImageUtils.displayNetImage(url, ivHead, R.mipmap.widget_default_face);
        tvName.setText(CommonUtil.nullToString(cmsLetter.getName()));
        tvContent.setText(CommonUtil.nullToString(cmsLetter.getContent()));
        tvData.setText(CommonUtil.nullToString(cmsLetter.getAddtime()));
        getData();
    }

    /**
     * 获取回复列表数据接口
     */
    public void getData() {
        // The anonymous subclass keeps the full generic type so Gson can parse the JSON into a
        // ResultEntity holding a page of Cms_letterreply.
        TypeToken<ResultEntity<ListPageEntity<Cms_letterreply>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Cms_letterreply>>>() {
        };
        // Page pageNo of the letter's replies, 15 to a page as onLoadMore counts them.
        PcServiceConsultList mData = new PcServiceConsultList(letids, pageNo, 15);
        // onStart shows the loading dialog and onFinish dismisses it, so the dialog spans the
        // whole request.
        BeanFactory.getServiceModle().getService_consultdetail(this, mData, new GsonHttpResponseHandler<ResultEntity<ListPageEntity<Cms_letterreply>>>(typeToken) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                // A failed load-more steps the page number back, so the next one asks again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.show(LetterConsultDetail.this, "正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<ListPageEntity<Cms_letterreply>> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only "ok" and "fail" are handled, and any other result string leaves the list as
                // it is.
                if (data.getResult().equals("ok")) {
                    total = data.getResponse().getTotal();
                    // Load-more is offered only when total exceeds 10. For example, total 12
                    // enables it, but onLoadMore then computes one page and only shows the
                    // all-loaded toast.
                    if (total <= 10) {
                        serviceMyApply.setPullLoadEnable(false);
                    } else {
                        serviceMyApply.setPullLoadEnable(true);
                    }
                    if (data.getResponse().getList() != null) {
                        // An empty page hides the whole list, on page one or any later page, while
                        // a null list leaves the list as it is.
                        if (data.getResponse().getList().size() <= 0) {
                            serviceMyApply.setVisibility(View.GONE);
                        } else {
                            serviceMyApply.setVisibility(View.VISIBLE);
                            // Page one replaces the adapter's rows, so a refresh drops the pages
                            // loaded before it, and later pages are appended after them.
                            if (pageNo == 1) {
                                mLetterConsultDetailAdapter.setData(data.getResponse().getList());
                            } else {
                                mLetterConsultDetailAdapter.addData(data.getResponse().getList());
                            }
                        }
                    }
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    @Override
    public void onRefresh(int id) {
        // Resetting to page one makes the success handler call setData rather than addData.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // pageTotal is total divided by 15, rounded up. The division is on ints, so Math.ceil
        // changes nothing and the remainder test does the rounding. For example, total 31 gives
        // 31/15 = 2 with remainder 1, so pageTotal is 3, while total 30 gives exactly 2.
        if (total % 15 > 0) {
            pageTotal = (int) Math.ceil((total / 15)) + 1;
        } else {
            pageTotal = (int) Math.ceil((total / 15));
        }
        // When the last page is already loaded, no request is made. Otherwise pageNo is raised
        // before getData so the request asks for the next page, and onFailure lowers it again.
        if (pageNo >= pageTotal) {
            MyToast.showToast("数据全部加载完毕..", Toast.LENGTH_SHORT);
            return;
        }
        pageNo++;
        getData();
    }

    /**
     * 点击事件：查看更多、返回
     */
    @OnClick({R.id.ll_more, R.id.tv_back})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_more:
                // The letter goes on under the same "entity" key that LetterConsultDetailMore
                // reads back.
                Bundle bundle_more = new Bundle();
                bundle_more.putSerializable("entity", cmsLetter);
                intent = new Intent(LetterConsultDetail.this, LetterConsultDetailMore.class);
                intent.putExtras(bundle_more);
                startActivity(intent);
                break;
            case R.id.tv_back:
                LetterConsultDetail.this.finish();
                break;
            default:
                break;
        }
    }
}
