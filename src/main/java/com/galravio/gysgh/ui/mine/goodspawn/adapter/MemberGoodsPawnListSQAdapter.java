/*
 * Binds pawn items to list rows for the sq screens, reusing rows through a ViewHolder kept in the
 * view's tag. Unlike the member list adapter, no button state depends on a check status. Each row
 * shows the item's contact name, icon, title and time. The sq button, the ly button and the row
 * itself each open a screen with the item passed as the serializable "entity" extra. Text fields
 * pass through CommonUtil.nullToString before display.
 */
package com.galravio.gysgh.ui.mine.goodspawn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnLYListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnSQJGListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Adapter over BaseBsjAdapter, constructed with the context only.
 */
public class MemberGoodsPawnListSQAdapter extends BaseBsjAdapter<Tuc_memberpawn> {
    public MemberGoodsPawnListSQAdapter(Context context) {
        super(context);
    }

    private GlideUtil glideUtil = new GlideUtil();

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_goods_pawn_activity_fragment_sq_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.addtime = (TextView) convertView.findViewById(R.id.addtime);
            holder.mine_menber_goods_pawn_button_sq = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_sq);
            holder.mine_menber_goods_pawn_button_ly = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_ly);
            holder.mine_menber_goods_pawn_button_delete = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Tuc_memberpawn bean = getItem(position);

        // The name is the item's contact name, whereas the member list adapter shows the cached
        // user's name.
        holder.username.setText(CommonUtil.nullToString(bean.getConactname()));
        // Draws a round 50 dp icon, showing the default face while loading and on failure. The
        // icon file name is appended to a fixed upload path.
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
        // Any exception from the image bind is ignored, so the row keeps its text.
        try {
            x.image().bind(holder.icon, "http://files.example/tuc/uploadfile/" + bean.getIcon(), imageOptions); //设置图片
        } catch (Exception e) {
        }
        holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.addtime.setText(CommonUtil.nullToString(bean.getAddtime()));
        // Here sq opens MemberGoodsPawnSQJGListActivity, not the sq list screen that the member
        // list adapter opens.
        holder.mine_menber_goods_pawn_button_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MemberGoodsPawnSQJGListActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        holder.mine_menber_goods_pawn_button_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MemberGoodsPawnLYListActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        // The row click opens the detail screen for every item, with no status check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, GoodsPawnListDetailActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Holds the row's views, one per inflated row, stored in its tag.
     */
    class ViewHolder {
        ImageView icon;
        TextView username;
        TextView title;
        TextView addtime;
        Button mine_menber_goods_pawn_button_sq;
        Button mine_menber_goods_pawn_button_ly;
        Button mine_menber_goods_pawn_button_delete;
    }

}
