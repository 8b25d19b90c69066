/*
 * Lets the user pick an organization from a paged list. PublicPageListActivity supplies the title
 * bar, paging and loading dialog, while this class supplies the title, a one-line row adapter and
 * the list request. Tapping a row puts the organization id in a "zzid" extra, sets result code 10
 * and closes the screen. Callers must therefore check for code 10, not RESULT_OK.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.requestentity.service.PcServiceXmList;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 选择发起组织：点选的组织 id 以 "zzid" 按结果码 10 交回调用方
 */
public class CommonOrgCx extends PublicPageListActivity<Tuc_pubwelorg> implements AdapterView.OnItemClickListener {

    @Override
    protected String getTitleText() {
        return "选择组织";
    }

    @Override
    protected BaseBsjAdapter<Tuc_pubwelorg> createAdapter() {
        return new OrgAdapter(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Item clicks are hooked only after super.initUI(), which prepares xListView and creates
        // mAdapter.
        xListView.setOnItemClickListener(this);
    }

    @Override
    public void getData() {
        TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>> typeToken = new TypeToken<ResultEntity<ListPageEntity<Tuc_pubwelorg>>>() {
        };
        // Page size 15 matches the divisor that onLoadMore uses in the base class. The two empty
        // strings are passed as the request's remaining arguments.
        PcServiceXmList mData = new PcServiceXmList(pageNo, 15, "", "");
        // PageHandler moves the result into showPage and steps pageNo back if the request fails.
        BeanFactory.getServiceModle().getPcservice_zzlist(this, mData, new PageHandler(typeToken));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头占第 0 行
        Tuc_pubwelorg entity = mAdapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("zzid", CommonUtil.nullToString(entity.getId()));
        // 10 is a fixed custom result code shared with the caller. Changing it breaks the caller's
        // check.
        setResult(10, intent);
        finish();
    }

    static class OrgAdapter extends BaseBsjAdapter<Tuc_pubwelorg> {
        OrgAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This row has no ViewHolder, so findViewById runs on every bind, whether the row is
            // new or recycled.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ghlist_common_item, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_diction);
            name.setText(CommonUtil.nullToString(getItem(position).getOrgname()));
            return convertView;
        }
    }
}
