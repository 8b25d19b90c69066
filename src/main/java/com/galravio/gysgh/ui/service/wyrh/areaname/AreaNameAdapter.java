/*
 * Binds AreaNameEntity items to rows of the ghlist_common_item layout, each showing the entity's
 * unit name in tv_diction; AreaName fills it through setData and reads clicked items back with
 * getItem.
 */
package com.galravio.gysgh.ui.service.wyrh.areaname;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.CommonUtil;

public class AreaNameAdapter extends BaseBsjAdapter<AreaNameEntity> {

    public AreaNameAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The layout is inflated and the text view looked up only for a new row; recycled rows
        // fetch the cached holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ghlist_common_item, null);
            holder = new ViewHolder();
            holder.mDiction = (TextView) convertView.findViewById(R.id.tv_diction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AreaNameEntity bean = getItem(position);
        holder.mDiction.setText(CommonUtil.nullToString(bean.getUnitName()));
        return convertView;
    }

    static class ViewHolder {

        TextView mDiction;
    }
}
