/*
 * Lists Cms_articles as rows with title and time. Tapping a row opens CommonWebView and passes the
 * article's linkurl as the "url" extra. Rows are recycled through a ViewHolder kept in the view
 * tag.
 */
package com.galravio.gysgh.ui.service.legalaid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.legalaid.CommonWebView;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_articles;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 法律援助 最新信息列表：标题和时间，点击在 CommonWebView 中打开文章
 */
public class RecentNewsAdapter extends BaseBsjAdapter<Cms_articles> {

    public RecentNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_recentnews, null);
            holder = new ViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_news_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bean is final so the click listener can capture the article for this position.
        final Cms_articles bean = getItem(position);
        holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getArttime()));
        // The listener is replaced on every bind, so a recycled row opens the article it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonWebView.class);
                // The link is passed as stored, with no base address added here, and nullToString
                // keeps the extra from being null.
                intent.putExtra("url", CommonUtil.nullToString(bean.getLinkurl()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mTitle;
        TextView mTime;
    }
}
