/*
 * Pages through Tuc_pubwelprojectjoin rows via the inherited list flow and submits the review
 * decisions raised on the EventBus. getData requests a page using the inherited pageNo and mId
 * plus myIdnumber(). onDataSynEvent turns a GyxmShsynEvent into a review request and, on an "ok"
 * result, passes a new GyxmCommonsynEvent to onReviewed. Events reach the activity only between
 * initUI and onDestroy.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.widget.Toast;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmShList;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.adapter.ServiceGyxmBmShListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmCommonsynEvent;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmShsynEvent;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公益项目 报名审核列表：项目发起人通过或拒绝报名
 */
public class PublicXmShListActivity extends PublicPageListActivity<Tuc_pubwelprojectjoin> {

    @Override
    protected String getTitleText() {
        return "报名审核";
    }

    @Override
    protected BaseBsjAdapter<Tuc_pubwelprojectjoin> createAdapter() {
        return new ServiceGyxmBmShListAdapter(this);
    }

    @Override
    protected void initUI() {
        // Paired with the unregister in onDestroy; without that unregister the bus would keep
        // holding and calling a destroyed activity.
        EventBus.getDefault().register(this);
        super.initUI();
    }

    /**
     * 报名列表，带上当前用户身份证号，发起人可看到全部报名
     */
    @Override
    public void getData() {
        // The anonymous subclass keeps the generic type past erasure, so PageHandler knows what to
        // parse.
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelprojectjoin>>>() {
        };
        // Each request asks for 15 rows of page pageNo.
        PcServiceXmShList mData = new PcServiceXmShList(pageNo, 15, mId, myIdnumber());
        BeanFactory.getServiceModle().getPcservice_xmshlist(this, mData, new PageHandler(typeToken));
    }

    /**
     * 审核：type "1" 通过、"2" 拒绝；成功后刷新列表并通知项目详情
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyxmShsynEvent event) {
        // Priority 100 runs this handler before lower-priority subscribers; MAIN puts it on the UI
        // thread.
        TypeToken<ResultEntity<Tuc_pubwelprojectjoin>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelprojectjoin>>() {
        };
        // The two-argument form carries the record id and the decision type, with no paging.
        PcServiceXmShList mData = new PcServiceXmShList(event.getId(), event.getType());
        BeanFactory.getServiceModle().getPcservice_xmsh(this, mData, new LoadHandler<ResultEntity<Tuc_pubwelprojectjoin>>(typeToken, "正在提交...") {
            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelprojectjoin> data) {
                super.onSuccess(data);
                // Results other than "ok" or "fail" are ignored after super.onSuccess.
                if (data.getResult().equals("ok")) {
                    onReviewed(new GyxmCommonsynEvent());
                } else if (data.getResult().equals("fail")) {
                    // The message comes from data.getResponse(), not from the
                    // Tuc_pubwelprojectjoin payload.
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
