/*
 * Binds GhEntity items to list rows, each showing only the item's unit name in the tv_diction text
 * view of the ghlist_common_item layout.
 */
package com.galravio.gysgh.ui.service.wyrh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.wyrh.entity.GhEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;

public class GhlistAdapter extends BaseBsjAdapter<GhEntity> {

    public GhlistAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The layout is inflated and the text view looked up only when no recycled row is offered;
        // a reused row carries its holder as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ghlist_common_item, null);
            holder = new ViewHolder();
            holder.mDiction = (TextView) convertView.findViewById(R.id.tv_diction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GhEntity bean = getItem(position);
        // The text is set on every call, so a reused row never keeps a previous item's name.
        holder.mDiction.setText(CommonUtil.nullToString(bean.getUnitname()));
        return convertView;
    }

    static class ViewHolder {

        TextView mDiction;
    }
}
