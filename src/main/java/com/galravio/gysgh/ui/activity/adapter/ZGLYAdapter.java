/*
 * Binds ZGLY events to home page rows: the first picture, the title and the start time, with a tap
 * opening ZgFellowshipListDetailActivity for that event. A ViewHolder in the row's tag saves child
 * lookups, and the listener is set on every bind so a recycled row opens the event it now shows.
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
import com.galravio.gysgh.ui.activity.entity.ZGLY;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/**
 * 首页 职工联谊：第一张图片、标题和开始时间，点击打开活动详情
 */
public class ZGLYAdapter extends BaseBsjAdapter<ZGLY> {

    public ZGLYAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, a new one is inflated and its three child views are kept in the
        // tag for later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_list_item, null);
            holder = new ViewHolder();
            holder.mImg = (ImageView) convertView.findViewById(R.id.home_item_img);
            holder.mTitle = (TextView) convertView.findViewById(R.id.home_item_title);
            holder.mTime = (TextView) convertView.findViewById(R.id.home_item_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ZGLY bean = getItem(position);
        // pictures are separated by '|'; the first one is shown
        String pic = CommonUtil.nullToString(bean.getPic()).split("\\|")[0];
        // Only the first name is joined to Pic_BaseUrl, e.g. a pic of "a.jpg|b.jpg" loads
        // Pic_BaseUrl + "a.jpg"; pic_none is passed along as the default image.
        DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + pic, holder.mImg, R.mipmap.pic_none);
        holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getSdate()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZgFellowshipListDetailActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                // The detail screen gets the whole pic string, every name included, not only the
                // first one shown in the row.
                intent.putExtra("pic", CommonUtil.nullToString(bean.getPic()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView mImg;
        TextView mTitle;
        TextView mTime;
    }
}
