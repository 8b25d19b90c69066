/*
 * Renders the messages left on a pawn item. Each row shows the sender name, the time, the message
 * text, an optional reply and a round 50dp avatar. Rows are recycled through a ViewHolder stored
 * in the view tag. The reply area is shown or hidden on every bind, so a reused row never keeps
 * another message's state. Rows have no click handling.
 */
package com.galravio.gysgh.ui.service.goodspawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnbook;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MemberpawnBookListAdapter extends BaseBsjAdapter<Tuc_memberpawnbook>
{
    private Tuc_memberstaff mUserInfo = UserInfoCache.get();
    private GlideUtil glideUtil = new GlideUtil();
    public MemberpawnBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_member_pawn_book_activity_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.addtime = (TextView) convertView.findViewById(R.id.addtime);
            holder.reply = (TextView) convertView.findViewById(R.id.reply);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.replycontent = (TextView) convertView.findViewById(R.id.replycontent);
            holder.reply_linearLayout = (LinearLayout) convertView.findViewById(R.id.reply_linearLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind overwrites all three text fields, so nothing from a recycled row's earlier
        // message remains visible.
        Tuc_memberpawnbook bean = getItem(position);
        holder.username.setText(bean.getName());
        holder.addtime.setText(bean.getAddtime());
        holder.content.setText(bean.getContent());
        // A non-empty reply shows both the container and the text, with a fixed prefix. Otherwise
        // both are set to GONE, which also frees their space. Both branches set visibility because
        // a recycled row may come from a message of the opposite kind.
        if(!bean.getReply().equals("")){
            holder.reply_linearLayout.setVisibility(View.VISIBLE);
            holder.replycontent.setVisibility(View.VISIBLE);
            holder.replycontent.setText("回复:"+bean.getReply());
        }else {
            holder.replycontent.setVisibility(View.GONE);
            holder.reply_linearLayout.setVisibility(View.GONE);
        }
        // A corner radius equal to the full 50dp side turns the cropped square into a circle;
        // widget_default_face shows while loading and when loading fails.
        ImageOptions imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50)).setRadius(DensityUtil.dip2px(50)).setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.widget_default_face).setFailureDrawableId(R.mipmap.widget_default_face).setUseMemCache(true).setIgnoreGif(false).build();
        try{
            // icon is a file name appended to the upload base address; any exception from bind is
            // swallowed, so the row still renders.
            x.image().bind(holder.icon, "http://www.upload-host.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        }catch (Exception e){}
        return convertView;
    }
    /**
     * Holds the row's child views. Only the views read in getView are filled with data.
     */
    static class ViewHolder {
        ImageView icon;
        TextView username;
        TextView addtime;
        TextView reply;
        TextView content;
        TextView replycontent;
        LinearLayout reply_linearLayout;
    }
}
