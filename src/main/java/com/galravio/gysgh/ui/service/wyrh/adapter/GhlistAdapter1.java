/*
 * Fills list rows from GhEntity items, showing only each item's unit name in tv_diction of the
 * ghlist_common_item layout.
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

public class GhlistAdapter1 extends BaseBsjAdapter<GhEntity> {

    public GhlistAdapter1(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and its text view cached in a holder stored as the tag; recycled
        // rows skip inflation and read the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ghlist_common_item, null);
            holder = new ViewHolder();
            holder.mDiction = (TextView) convertView.findViewById(R.id.tv_diction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GhEntity bean = getItem(position);
        // Written on every bind so a recycled row shows the item at this position rather than the
        // one it last held.
        holder.mDiction.setText(CommonUtil.nullToString(bean.getUnitname()));
        return convertView;
    }

    static class ViewHolder {

        TextView mDiction;
    }
}
