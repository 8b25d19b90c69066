/*
 * Renders HyhmcEntity items as rows with name, add time, an edit action and a delete action. Edit
 * opens GhXgCyActivity with the whole entity as the "entity" extra. Delete first asks for
 * confirmation in a LemonHello warning, then posts a GhDelCyEvent carrying the item's id on the
 * default EventBus and shows a progress bubble; the adapter itself removes nothing and only
 * announces the request.
 */
package com.galravio.gysgh.ui.service.wyrh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.wyrh.GhXgCyActivity;
import com.galravio.gysgh.ui.service.wyrh.entity.HyhmcEntity;
import com.galravio.gysgh.ui.service.wyrh.evenbus.GhDelCyEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

public class HyhmcAdapter extends BaseBsjAdapter<HyhmcEntity> {

    public HyhmcAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are inflated once and their four text views cached in a holder kept as the view's
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ghcy_common_item, null);
            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(R.id.tv_cyname);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_cytime);
            holder.mEdit = (TextView) convertView.findViewById(R.id.tv_cyedit);
            holder.mDelete = (TextView) convertView.findViewById(R.id.tv_cydelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below can capture the item bound to this row.
        final HyhmcEntity bean = getItem(position);
        holder.mName.setText(CommonUtil.nullToString(bean.getName()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getAddtime()));
        // Listeners are replaced on every bind, so a recycled row's buttons act on the item it now
        // shows, not the one it was created for.
        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GhXgCyActivity.class);
                // Putting the entity as an extra requires HyhmcEntity to be Serializable or
                // Parcelable.
                intent.putExtra("entity", bean);
                context.startActivity(intent);
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning asks whether to delete this record and says related data is removed
                // too and cannot be undone; cancel only hides the dialog.
                LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！").
                        addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView view, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                                view.hide();
                            }
                        })).addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView view, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                        view.hide();
                        // Confirming hides the dialog, then posts the event and shows an
                        // in-progress bubble; nothing in this adapter dismisses that bubble.
                        GhDelCyEvent upEvent = new GhDelCyEvent();
                        upEvent.setId(bean.getId());
                        EventBus.getDefault().post(upEvent);
                        LemonBubble.showRoundProgress(context, "正在删除中...");
                    }
                })).show(context);
            }
        });
        return convertView;
    }

    static class ViewHolder {

        TextView mName;
        TextView mTime;
        TextView mEdit;
        TextView mDelete;
    }
}
