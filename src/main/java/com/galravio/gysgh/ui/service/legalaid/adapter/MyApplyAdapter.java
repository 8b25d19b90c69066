/*
 * Shows each Cms_letter as a row with the asker's head image, name, title, content, time and an
 * acceptance label, and opens LetterConsultDetail for the tapped letter. The whole letter goes
 * into the Intent as the Serializable "entity" extra, so Cms_letter must remain Serializable for
 * putSerializable to compile. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.galravio.gysgh.ui.service.legalaid.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.legalaid.LetterConsultDetail;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/**
 * 法律援助 信件咨询列表：提问人、标题、内容、时间和受理状态，点击查看回复
 */
public class MyApplyAdapter extends BaseBsjAdapter<Cms_letter> {

    public MyApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_myapply, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.img_head);
            holder.mName = (TextView) convertView.findViewById(R.id.bf_useName);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_letter_title);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_letter_content);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_letter_time);
            holder.mStatus = (TextView) convertView.findViewById(R.id.tv_letter_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bean is final so the click listener below can capture the item for this position.
        final Cms_letter bean = getItem(position);
        holder.mName.setText(CommonUtil.nullToString(bean.getName()));
        holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.mContent.setText(CommonUtil.nullToString(bean.getContent()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getAddtime()));
        // Only the exact string "1" counts as accepted and shows 已受理. Any other value, including a
        // missing one after nullToString, shows 未受理.
        holder.mStatus.setText(CommonUtil.nullToString(bean.getAccept()).equals("1") ? "已受理" : "未受理");
        DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + bean.getIcon(), holder.mIcon, R.mipmap.widget_default_face);
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // letter it currently shows, not the one from its earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The receiving screen reads the letter back under the key "entity", so the key
                // here and there must match.
                bundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, LetterConsultDetail.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mTitle;
        TextView mContent;
        TextView mTime;
        TextView mStatus;
    }
}
