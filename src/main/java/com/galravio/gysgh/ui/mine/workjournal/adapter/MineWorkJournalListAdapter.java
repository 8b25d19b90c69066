/*
 * Fills list rows from the Worklog items held by BaseBsjAdapter. getView builds or reuses a row
 * through the ViewHolder tag, writes three texts, and sets a click that starts
 * MineWorkJournalDetailActivity with the same bean.
 */
package com.galravio.gysgh.ui.mine.workjournal.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.workjournal.MineWorkJournalDetailActivity;
import com.galravio.gysgh.ui.mine.workjournal.entity.worklog.Worklog;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 我的日志列表: keyword, time and place of each entry; tapping a row opens its detail with the
 * entry under "entity".
 */
public class MineWorkJournalListAdapter extends BaseBsjAdapter<Worklog> {

    public MineWorkJournalListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout's root size attributes are not applied to
            // the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_work_journa_activity_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            // The tag lets a reused row skip the three findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture it; each bind replaces the listener, so a
        // reused row opens its current entry.
        final Worklog bean = getItem(position);
        holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.time.setText(CommonUtil.nullToString(bean.getAddtime()));
        holder.address.setText(CommonUtil.nullToString(bean.getAdrress()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so Worklog has to implement it; the detail
                // screen gets it back under the key "entity".
                bundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MineWorkJournalDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView time;
        TextView address;
    }
}
