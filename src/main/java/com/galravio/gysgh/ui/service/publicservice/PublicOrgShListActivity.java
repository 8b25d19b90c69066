/*
 * Lists an organization's membership applications and lets its leader approve or reject them. The
 * list request carries the current user's idnumber. A decision arrives as a GyOrgShsynEvent and is
 * sent to the server. On "ok", onReviewed reloads page 1 and posts GyxmOrgListsynEvent for other
 * screens. The activity registers with EventBus in initUI and unregisters in onDestroy, so it
 * receives events only while it exists.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.widget.Toast;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.GyzzCyListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceZzcyList;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.adapter.ServiceGyxmOrgShListAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyOrgShsynEvent;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmOrgListsynEvent;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公益组织 成员审核列表：组织负责人通过或拒绝加入申请
 */
public class PublicOrgShListActivity extends PublicPageListActivity<Tuc_pubwelorgmember> {

    @Override
    protected String getTitleText() {
        return "成员审核";
    }

    @Override
    protected BaseBsjAdapter<Tuc_pubwelorgmember> createAdapter() {
        return new ServiceGyxmOrgShListAdapter(this);
    }

    @Override
    protected void initUI() {
        // The base onCreate calls initUI once, so registration happens once per instance and is
        // undone in onDestroy. EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);
        super.initUI();
    }

    /**
     * 成员列表，带上当前用户身份证号，负责人可看到全部申请
     */
    @Override
    public void getData() {
        TypeToken<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>> typeToken = new TypeToken<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>>() {
        };
        PcServiceZzcyList mData = new PcServiceZzcyList(pageNo, 15, mId, myIdnumber());
        // A separate LoadHandler is needed because this response wraps a GyzzCyListPageEntity, not
        // the ListPageEntity that PageHandler expects. Its body follows PageHandler's logic.
        BeanFactory.getServiceModle().getPcservice_zzcylist(this, mData, new LoadHandler<ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>>>(typeToken, "正在加载...") {
            @Override
            public void onFailure(Throwable error) {
                // This undoes the increment from onLoadMore, so the next pull asks for the same
                // page again. Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                super.onFailure(error);
            }

            @Override
            public void onSuccess(ResultEntity<GyzzCyListPageEntity<Tuc_pubwelorgmember>> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    // ok passes the total and the list to showPage, which replaces or appends
                    // according to pageNo.
                    showPage(data.getResponse().getTotal(), data.getResponse().getList());
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 审核：type "1" 通过、"2" 拒绝；成功后刷新列表并通知组织成员页
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GyOrgShsynEvent event) {
        // Priority 100 delivers the event here ahead of lower-priority subscribers posted on the
        // same thread. MAIN mode runs this on the UI thread, which the loading dialog and toasts
        // need.
        TypeToken<ResultEntity<Tuc_pubwelorgmember>> typeToken = new TypeToken<ResultEntity<Tuc_pubwelorgmember>>() {
        };
        // This two-argument constructor sends the application id and the decision type instead of
        // a page query.
        PcServiceZzcyList mData = new PcServiceZzcyList(event.getId(), event.getType());
        BeanFactory.getServiceModle().getPcservice_orgsh(this, mData, new LoadHandler<ResultEntity<Tuc_pubwelorgmember>>(typeToken, "正在提交...") {
            @Override
            public void onSuccess(ResultEntity<Tuc_pubwelorgmember> data) {
                super.onSuccess(data);
                if (data.getResult().equals("ok")) {
                    // onReviewed shows a toast, resets to page 1 so the reload replaces the list,
                    // and posts the event so other screens can refresh.
                    onReviewed(new GyxmOrgListsynEvent());
                } else if (data.getResult().equals("fail")) {
                    MyToast.showToast(data.getResponse().getErrdesc(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further decisions to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
