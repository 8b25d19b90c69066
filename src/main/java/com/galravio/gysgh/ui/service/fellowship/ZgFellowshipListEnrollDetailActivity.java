/*
 * Shows one enrollment record for a fellowship activity. initUI reads the record id from the
 * launching intent and sends a view request for it. The response handler fills the name and intro
 * texts and builds a picture list from a pipe-separated string. The title and date texts are only
 * cleared, and initData does nothing.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowshipsign;
import com.galravio.gysgh.ui.service.fellowship.entity.ZgFellowshipEnrollCommand;
import com.galravio.gysgh.ui.service.goodspawn.adapter.GoodsPawnListDetailAdapter;
import com.galravio.gysgh.ui.service.goodspawn.entity.PicEntity;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 职工联谊-报名信息
 */
public class ZgFellowshipListEnrollDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title_t)
    TextView tv_title_t;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.ls_listView)
    MyListView ls_listView;
    /**
     * The record id is taken from the intent's "id" extra and passed to the request as the pid.
     */
    private String id;
    private GoodsPawnListDetailAdapter mGoodsPawnListDetailAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_zg_fellowship_enroll_detail);
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("报名信息");

        // The extra is read as a Serializable and cast, so it must have been put as a String.
        id = (String) getIntent().getExtras().getSerializable("id");
        Log.d("id", "id>>>>>>>>>>>>>>>>>>>>><" + id);

        ZgFellowshipEnrollCommand mZgFellowshipEnrollCommand = new ZgFellowshipEnrollCommand();
        // String concatenation turns a null id into the text "null" rather than failing here.
        mZgFellowshipEnrollCommand.setPid(id + "");
        // The request is sent from initUI, so it starts before initData runs.
        getMemberfellowshipsign_view(mZgFellowshipEnrollCommand);

        tv_title_t.setText("");
        tv_date.setText("");

    }

    private void initData() {

    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }

    }

    //查询会员参加联谊活动报名表
    public void getMemberfellowshipsign_view(ZgFellowshipEnrollCommand mData) {
        TypeToken<ResultEntity<Tuc_memberfellowshipsign>> types = new TypeToken<ResultEntity<Tuc_memberfellowshipsign>>() {
        };
        BeanFactory.getServiceModle().getMemberfellowshipsign_view(this, mData, new GsonHttpResponseHandler<ResultEntity<Tuc_memberfellowshipsign>>(types) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onStart() {
                super.onStart();
                MLoadingDialog.isShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResultEntity<Tuc_memberfellowshipsign> data) {
                super.onSuccess(data);
                LoadingDialog.dismiss();
                // Only "ok" and "fail" change the screen; an "ok" result with a null response
                // changes nothing.
                if (data.getResult().equals("ok")) {
                    if (data.getResponse()!=null) {
                        // An empty name or intro is written as empty text, which gives the same
                        // result as writing the value directly.
                        if (!data.getResponse().getName().equals("")) {
                            tv_name.setText(data.getResponse().getName());
                        } else {
                            tv_name.setText("");
                        }

                        if (!data.getResponse().getIntro().equals("")) {
                            tv_intro.setText(data.getResponse().getIntro());
                        } else {
                            tv_intro.setText("");
                        }

                        if(!data.getResponse().getPic().equals("")){
                            List<PicEntity> picEntity_list=new ArrayList<>();
                            // split takes a regex, so the pipe is escaped to split on the literal
                            // character. For example, "a.jpg|b.jpg" yields two PicEntity rows,
                            // while a value of just "|" yields no elements and so an empty list.
                            String[] p=data.getResponse().getPic().split("\\|");
                        List<String> imgs=Arrays.asList(p);
                        if(imgs.size()>0){
                            for (int i=0;i<imgs.size();i++){
                                PicEntity picEntity=new PicEntity();
                                picEntity.setPic(imgs.get(i));
                                picEntity_list.add(picEntity);
                            }
                        }
                            // A fresh adapter is built on each successful response and replaces
                            // any earlier one on the list view.
                            mGoodsPawnListDetailAdapter=new GoodsPawnListDetailAdapter(ZgFellowshipListEnrollDetailActivity.this);
                            mGoodsPawnListDetailAdapter.setData(picEntity_list);
                            ls_listView.setAdapter(mGoodsPawnListDetailAdapter);
                        }else{
                            // With no picture string, the picture list is hidden altogether.
                            ls_listView.setVisibility(View.GONE);
                        }

                    }
                } else if (data.getResult().equals("fail")) {
                    // A fail result only shows a toast with the error description; the text fields
                    // keep what they had.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);

                }

            }
        });
    }

}
