/*
 * Shows each Cms_letterreply as a row with the replier's head image, name, reply text and time.
 * The image address is CommonApi.Pic_BaseUrl followed by the icon file name, with
 * widget_default_face as the placeholder. Text values pass through CommonUtil.nullToString before
 * setText, and rows are recycled through a ViewHolder kept in the view tag.
 */
package com.galravio.gysgh.ui.service.legalaid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letterreply;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/**
 * 信件咨询的回复列表
 */
public class LetterConsultDetailAdapter extends BaseBsjAdapter<Cms_letterreply> {

    public LetterConsultDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The four child views are looked up once, when a row is first inflated. Recycled rows
        // reuse them from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_letterreply, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.img_head);
            holder.mName = (TextView) convertView.findViewById(R.id.bf_useName);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_reply_content);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_reply_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every displayed field is rewritten on each bind, so a recycled row never keeps data from
        // its previous position.
        Cms_letterreply bean = getItem(position);
        holder.mName.setText(CommonUtil.nullToString(bean.getName()));
        holder.mContent.setText(CommonUtil.nullToString(bean.getContent()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getAddtime()));
        DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + bean.getIcon(), holder.mIcon, R.mipmap.widget_default_face);
        return convertView;
    }

    static class ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mContent;
        TextView mTime;
    }
}
