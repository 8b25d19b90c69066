/*
 * Binds Tuc_memberpawnbook entries to list rows that show a name, time, content and a round icon.
 * A reply block appears only when the entry has a non-empty reply. Rows are reused through a
 * static ViewHolder kept in the view's tag, and every field, including the reply block's
 * visibility, is set on each bind.
 */
package com.galravio.gysgh.ui.mine.goodspawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnbook;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Display-only adapter that sets no click listeners on its rows.
 */
public class MineMemberpawnappLYAdapter extends BaseBsjAdapter<Tuc_memberpawnbook> {
    public MineMemberpawnappLYAdapter(Context context) {
        super(context);
    }

    private GlideUtil glideUtil = new GlideUtil();

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_goods_pawn_activity_ly_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.addtime = (TextView) convertView.findViewById(R.id.addtime);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.reply = (TextView) convertView.findViewById(R.id.reply);

            holder.replytime = (TextView) convertView.findViewById(R.id.replytime);

            holder.reply_linearLayout = (LinearLayout) convertView.findViewById(R.id.reply_linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Tuc_memberpawnbook bean = getItem(position);

        holder.username.setText(CommonUtil.nullToString(bean.getName()));
        holder.addtime.setText(CommonUtil.nullToString(bean.getAddtime()));
        holder.content.setText(CommonUtil.nullToString(bean.getContent()));
        // A 50 dp square with a 50 dp radius and center crop gives a round avatar. The default
        // face shows while loading and on failure.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                .setRadius(DensityUtil.dip2px(50))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
        try {
            // Any exception from the image bind is ignored, so the row keeps its text.
            x.image().bind(holder.icon, "http://files.example/tuc/uploadfile/" + bean.getIcon(), imageOptions); //设置图片
        } catch (Exception e) {
        }

        // Null and empty replies both hide the block. The else branch is needed because a recycled
        // row may still show the previous entry's reply. For example, reply "ok" shows the block
        // with its time, while reply "" sets it to GONE.
        if (bean.getReply() != null && !bean.getReply().equals("")) {
            holder.reply_linearLayout.setVisibility(View.VISIBLE);
            holder.reply.setText(CommonUtil.nullToString(bean.getReply()));
            holder.replytime.setText(CommonUtil.nullToString(bean.getReplytime()));
        } else {
            holder.reply_linearLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        ImageView icon;
        TextView username;
        TextView addtime;
        TextView content;
        TextView reply;
        TextView replytime;
        LinearLayout reply_linearLayout;
    }

}
