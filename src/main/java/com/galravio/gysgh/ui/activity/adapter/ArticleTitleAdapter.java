/*
 * A template adapter: getView handles the row layout, view reuse and click handling, while
 * subclasses only supply an id, title and time for their item type through the three abstract
 * methods. A click builds the article address from the base URL, the articleShow path and the id,
 * and opens ArticleCommonWebView with it under the "url" extra.
 */
package com.galravio.gysgh.ui.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.data.api.serviceapi.ServiceModle;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.home.article.ArticleCommonWebView;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 文章列表的共用行：标题和时间，点击打开文章页
 */
public abstract class ArticleTitleAdapter<T> extends BaseBsjAdapter<T> {

    public ArticleTitleAdapter(Context context) {
        super(context);
    }

    /** 文章id */
    protected abstract String getId(T bean);

    /** 标题 */
    protected abstract String getTitle(T bean);

    /** 发布时间 */
    protected abstract String getArttime(T bean);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout parameters from XML are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.home_list_item, null);
            holder = new ViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.home_item_title);
            holder.mTime = (TextView) convertView.findViewById(R.id.home_item_time);
            ((ImageView) convertView.findViewById(R.id.home_item_img)).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T bean = getItem(position);
        holder.mTitle.setText(CommonUtil.nullToString(getTitle(bean)));
        holder.mTime.setText(CommonUtil.nullToString(getArttime(bean)));
        // A fresh listener on every bind ties the click to the bean at this position; keeping the
        // old one would open the article of the row's previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticleCommonWebView.class);
                // getId's value is appended as is with no separator added, so an id of "42" gives
                // BaseUrl + articleShow + "42".
                intent.putExtra("url", CommonApi.BaseUrl + ServiceModle.articleShow + getId(bean));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Stored on the row with setTag, so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView mTitle;
        TextView mTime;
    }
}
