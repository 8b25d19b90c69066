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
import com.galravio.gysgh.ui.activity.entity.ZPXX;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.home.article.ArticleCommonWebView;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 首页 招聘信息：标题和时间，点击打开招聘文章页
 */
public class ZPXXAdapter extends BaseBsjAdapter<ZPXX> {

    public ZPXXAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_list_item, null);
            holder = new ViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.home_item_title);
            holder.mTime = (TextView) convertView.findViewById(R.id.home_item_time);
            ((ImageView) convertView.findViewById(R.id.home_item_img)).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ZPXX bean = getItem(position);
        holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getArttime()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticleCommonWebView.class);
                intent.putExtra("url", CommonApi.BaseUrl + ServiceModle.articleShow + bean.getId());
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
