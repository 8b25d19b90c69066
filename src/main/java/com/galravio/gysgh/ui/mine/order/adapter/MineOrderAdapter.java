/*
 * Builds each row of the user's order list: it shows title, amount, payment type and payment
 * status, and enables or greys out the pay and delete buttons according to that status. Tapping a
 * row opens the order detail screen with the order as a Serializable "entity" extra. The pay
 * button posts the Tuc_order object itself on the default EventBus, so payment is handled by
 * whatever subscribes to Tuc_order events. The delete button's click handler does nothing.
 */
package com.galravio.gysgh.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.order.MineOederListDetailActivity;
import com.galravio.gysgh.ui.mine.order.entity.Tuc_order;
import com.galravio.gysgh.ui.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;

public class MineOrderAdapter extends BaseBsjAdapter<Tuc_order> {

    /**
     * BaseBsjAdapter supplies the context field and getItem.
     */
    public MineOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view, and its child views are cached in
        // a ViewHolder kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_oeder_activity_list_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.amount = (TextView) convertView.findViewById(R.id.amount);
            holder.paytype = (TextView) convertView.findViewById(R.id.paytype);
            holder.mine_oeder_activity_list_item_pay = (Button) convertView.findViewById(R.id.mine_oeder_activity_list_item_pay);
            holder.mine_oeder_activity_list_item_delete = (Button) convertView.findViewById(R.id.mine_oeder_activity_list_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is used without a null check, so the list must not contain null items.
        final Tuc_order bean = getItem(position);
        holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
        // Adding "" turns the amount into a String before nullToString, even when the amount is
        // not a String; for example an amount of 12.5 is shown as "支付金额:12.5".
        holder.amount.setText("支付金额:" + CommonUtil.nullToString(bean.getAmount() + ""));
        // The payment type is mapped the same way: "1" shows the Alipay label and "2" the WeChat
        // label, and any other value sets no text here.
        if (CommonUtil.nullToString(bean.getPaytype() + "").equals("1")) {
            holder.paytype.setText("支付类型:" + "支付宝");
        } else if (CommonUtil.nullToString(bean.getPaytype() + "").equals("2")) {
            holder.paytype.setText("支付类型:" + "微信");
        }
        Resources resource = context.getResources();
        // Status "1" (paid) disables and greys out both buttons, while status "0" (unpaid) enables
        // both, since only an unpaid order can still be paid or deleted.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
            holder.status.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.status.setText("已支付");
            // Enabled and clickable are set in both branches because a recycled row may still hold
            // the previous order's button state.
            holder.mine_oeder_activity_list_item_pay.setEnabled(false);
            holder.mine_oeder_activity_list_item_pay.setClickable(false);
            holder.mine_oeder_activity_list_item_pay.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_oeder_activity_list_item_delete.setClickable(false);
            holder.mine_oeder_activity_list_item_delete.setEnabled(false);
            holder.mine_oeder_activity_list_item_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));

        } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
            holder.status.setText("未支付");
            holder.status.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_oeder_activity_list_item_pay.setEnabled(true);
            holder.mine_oeder_activity_list_item_pay.setClickable(true);
            holder.mine_oeder_activity_list_item_pay.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_oeder_activity_list_item_delete.setEnabled(true);
            holder.mine_oeder_activity_list_item_delete.setClickable(true);
            holder.mine_oeder_activity_list_item_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }


        //删除订单
        holder.mine_oeder_activity_list_item_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //支付订单
        holder.mine_oeder_activity_list_item_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The whole order object is posted as the event, so subscribers receive every
                // field they need to start payment.
                EventBus.getDefault().post(bean);
            }
        });
        // The order goes to the detail screen under the key "entity" by putSerializable, so
        // Tuc_order must be Serializable.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MineOederListDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's views once at inflation so that recycled rows skip repeated lookups.
     */
    static class ViewHolder {
        /**
         * 标题
         */
        TextView title;
        /**
         * 状态
         */
        TextView status;

        /**
         * 支付金额
         */
        TextView amount;
        /**
         * 支付类型
         */
        TextView paytype;


        /**
         * 去付款
         */
        Button mine_oeder_activity_list_item_pay;
        /**
         * 删除
         */
        Button mine_oeder_activity_list_item_delete;
    }

}
