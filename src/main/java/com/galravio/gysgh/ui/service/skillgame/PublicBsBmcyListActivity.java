/*
 * Lists the Tuc_matchsignup rows of one match through the inherited paged-list flow, with
 * ServiceJnbsBmcyListAdapter drawing each row.
 */
package com.galravio.gysgh.ui.service.skillgame;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceJnbsSignupList;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.PublicPageListActivity;
import com.galravio.gysgh.ui.service.skillgame.adapter.ServiceJnbsBmcyListAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.google.gson.reflect.TypeToken;

/**
 * 比赛报名单位列表
 */
public class PublicBsBmcyListActivity extends PublicPageListActivity<Tuc_matchsignup> {

    @Override
    protected String getTitleText() {
        return "报名单位";
    }

    @Override
    protected BaseBsjAdapter<Tuc_matchsignup> createAdapter() {
        return new ServiceJnbsBmcyListAdapter(this);
    }

    @Override
    public void getData() {
        // The anonymous TypeToken subclass carries the full ResultEntity-of-ListPageEntity type
        // past erasure for PageHandler.
        TypeToken<ResultEntity<ListPageEntity<Tuc_matchsignup>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_matchsignup>>>() {
        };
        // Asks for pages of 15 rows, numbered by the inherited pageNo, for the match whose id is
        // the inherited mId; the request goes to getService_jnbsssxxlist.
        PcServiceJnbsSignupList mData = new PcServiceJnbsSignupList(pageNo, 15, mId);
        BeanFactory.getServiceModle().getService_jnbsssxxlist(this, mData, new PageHandler(typeToken));
    }
}
