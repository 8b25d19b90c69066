/*
 * Lists the members who signed up for the project whose id arrives as the "id" extra. Title bar,
 * paging, the loading dialog and result handling all come from PublicPageListActivity through
 * PageHandler.
 */
package com.galravio.gysgh.ui.service.publicservice;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmShList;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.adapter.ServiceGyxmBmcyListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.google.gson.reflect.TypeToken;

/**
 * 公益项目 报名成员列表
 */
public class PublicBmcyListActivity extends PublicPageListActivity<Tuc_pubwelprojectjoin> {

    @Override
    protected String getTitleText() {
        return "报名成员";
    }

    @Override
    protected BaseBsjAdapter<Tuc_pubwelprojectjoin> createAdapter() {
        return new ServiceGyxmBmcyListAdapter(this);
    }

    @Override
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>>() {
        };
        // mId is already set at this point, because the base onCreate runs initUI before getData.
        // The page size 15 matches the base paging arithmetic.
        PcServiceXmShList mData = new PcServiceXmShList(pageNo, 15, mId);
        BeanFactory.getServiceModle().getPcservice_xmshlist(this, mData, new PageHandler(typeToken));
    }
}
