/*
 * Builds each row of the user's own help-request list: it fills in name, cause and time, shows the
 * review status, and sets the edit and delete buttons to match that status. Tapping the row opens
 * the detail screen, and edit opens the edit screen; both get the same item as the "entity" extra.
 * Delete first asks for confirmation in a LemonHello dialog. On confirm it posts a
 * MineTemporaryHelpDelEvent with the item id on the default EventBus and shows a progress bubble.
 * The adapter itself never removes anything from its data, so the actual deletion is left to
 * whoever subscribes to that event.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.edit.MineTemporaryHelpEditActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.evenbus.MineTemporaryHelpDelEvent;
import com.galravio.gysgh.ui.service.temporaryhelp.TemporaryHelpDetailActivity;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.CommonUtil;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:个人中心-->求助信息
 */
public class MineTemporaryHelpAdapter extends BaseBsjAdapter<Tuc_tempdifficulthelp> {

    /**
     * BaseBsjAdapter supplies the context field and the getItem method that getView relies on.
     */
    public MineTemporaryHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has no recycled view to offer, and its child
        // lookups are cached once in a ViewHolder stored as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_temporary_help_activity_list_item, null);
            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(R.id.tem_bf_useName);
            holder.mContent = (TextView) convertView.findViewById(R.id.tem_zp_cause);
            holder.checkstatus = (TextView) convertView.findViewById(R.id.checkstatus);
            holder.mData = (TextView) convertView.findViewById(R.id.tem_help_data);
            holder.mine_temporary_help_activity_list_item_button_edit = (Button) convertView.findViewById(R.id.mine_temporary_help_activity_list_item_button_edit);
            holder.mine_temporary_help_activity_list_item_button_delete = (Button) convertView.findViewById(R.id.mine_temporary_help_activity_list_item_button_delete);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows another item's data, so every field it displays has to be
            // set again below for the new position.
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is read fresh for each call; the listeners below capture this final reference,
        // so each row's clicks act on the item it currently shows.
        final Tuc_tempdifficulthelp bean = getItem(position);
        // 给View绑定数据
        if (!CommonUtil.isNullEntity(bean)) {
            holder.mName.setText(CommonUtil.nullToString(bean.getName()));
            holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
            holder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));
            /**
             * 跳转到求助信息详情
             */
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TemporaryHelpDetailActivity.class);
                    intent.putExtra("entity", bean);
                    context.startActivity(intent);
                }
            });


        }
        Resources resource = context.getResources();
        // Writing the comparison as "1".equals means a null status just matches no branch instead
        // of throwing. For status "1" both buttons are disabled, made unclickable and greyed out.
        if (bean != null && "1".equals(bean.getStatus())) {
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.checkstatus.setText("已审核");
            // Both clickability and enabled state are set in every branch because a recycled row
            // may carry the opposite settings from its previous item.
            holder.mine_temporary_help_activity_list_item_button_edit.setClickable(false);
            holder.mine_temporary_help_activity_list_item_button_edit.setEnabled(false);
            holder.mine_temporary_help_activity_list_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));

            holder.mine_temporary_help_activity_list_item_button_delete.setEnabled(false);
            holder.mine_temporary_help_activity_list_item_button_delete.setClickable(false);
            holder.mine_temporary_help_activity_list_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));


        } else if (bean != null && "0".equals(bean.getStatus())) {
            holder.checkstatus.setText("未审核");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

            holder.mine_temporary_help_activity_list_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_temporary_help_activity_list_item_button_edit.setClickable(true);
            holder.mine_temporary_help_activity_list_item_button_edit.setEnabled(true);
            holder.mine_temporary_help_activity_list_item_button_delete.setClickable(true);
            holder.mine_temporary_help_activity_list_item_button_delete.setEnabled(true);
            holder.mine_temporary_help_activity_list_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        } else if (bean != null && "2".equals(bean.getStatus())) {
            holder.checkstatus.setText("已屏蔽");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

            holder.mine_temporary_help_activity_list_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_temporary_help_activity_list_item_button_edit.setEnabled(true);
            holder.mine_temporary_help_activity_list_item_button_edit.setClickable(true);
            holder.mine_temporary_help_activity_list_item_button_delete.setEnabled(true);
            holder.mine_temporary_help_activity_list_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_temporary_help_activity_list_item_button_delete.setClickable(true);
        }
        // This listener is attached whatever the status; a disabled Button does not deliver
        // clicks, so for status "1" tapping edit does nothing.
        holder.mine_temporary_help_activity_list_item_button_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // Passing the bean through putSerializable requires Tuc_tempdifficulthelp to be
                // Serializable.
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MineTemporaryHelpEditActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        holder.mine_temporary_help_activity_list_item_button_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning dialog has two actions: cancel only hides it, while confirm starts
                // the deletion.
                LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！")
                        .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        }))
                        .addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                // The dialog is hidden before the event is posted so it does not
                                // stay on screen under the progress bubble.
                                helloView.hide();
                                MineTemporaryHelpDelEvent mMineTemporaryHelpDelEvent = new MineTemporaryHelpDelEvent();
                                // Only the id travels in the event, passed through nullToString;
                                // the subscriber has to find the record by that id.
                                mMineTemporaryHelpDelEvent.setId(CommonUtil.nullToString(bean.getId()));
                                EventBus.getDefault().post(mMineTemporaryHelpDelEvent);

                                // Nothing in this adapter closes the bubble, so it stays up until
                                // code handling the delete event closes it.
                                LemonBubble.showRoundProgress(context, "正在删除中...");
                            }
                        }))
                        .show(context);
            }
        });
        // The same view, whether new or recycled, is returned with all its bindings refreshed for
        // this position.
        return convertView;
    }


    /**
     * Holds the row's child views, looked up once at inflation so that recycled rows skip
     * findViewById.
     */
    static class ViewHolder {
        /**
         * 姓名
         */
        TextView mName;
        /**
         * 事由
         */
        TextView mContent;
        /**
         * 状态
         */
        TextView checkstatus;
        /**
         * 求助时间
         */
        TextView mData;
        /**
         * 编辑
         */
        Button mine_temporary_help_activity_list_item_button_edit;
        /**
         * 删除
         */
        Button mine_temporary_help_activity_list_item_button_delete;
    }

}
