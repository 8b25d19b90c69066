/*
 * Shows the Tuc_matchScoreVo rows for the match in mId as one unpaged list. The request carries
 * only mId, and showPage replaces the adapter data wholesale. onLoadMore is a no-op, so scrolling
 * never asks for more.
 */
package com.galravio.gysgh.ui.service.skillgame;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsSignupList;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.PublicPageListActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.SkillGameCyPmListAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchScoreVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 比赛成绩排名：名次按列表顺序，全部一次返回
 */
public class PublicBsPmListActivity extends PublicPageListActivity<Tuc_matchScoreVo> {

    @Override
    protected String getTitleText() {
        return "比赛排名";
    }

    @Override
    protected BaseBsjAdapter<Tuc_matchScoreVo> createAdapter() {
        return new SkillGameCyPmListAdapter(this);
    }

    @Override
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_matchScoreVo>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_matchScoreVo>>>() {
        };
        PcServiceJnbsSignupList mData = new PcServiceJnbsSignupList(mId);
        BeanFactory.getServiceModle().getService_jnbspm(this, mData, new PageHandler(typeToken));
    }

    /**
     * 不分页：整张列表替换，不开上拉加载
     */
    @Override
    protected void showPage(int total, List<Tuc_matchScoreVo> list) {
        // total is ignored, and a null list keeps whatever rows were shown before.
        if (list != null) {
            mAdapter.setData(list);
        }
    }

    /**
     * Left empty so the inherited load-more trigger never sends a second request.
     */
    @Override
    public void onLoadMore(int id) {
    }
}
