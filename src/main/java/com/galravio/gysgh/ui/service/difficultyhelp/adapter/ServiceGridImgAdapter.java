/*
 * Adapter over picture file names. Each cell loads the common picture base joined with its name,
 * with pic_none as the placeholder. The ViewHolder is kept in the view tag so recycled cells skip
 * the lookup.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/**
 * 列表行内的九宫格图片：每格一张上传图片的缩略图
 */
public class ServiceGridImgAdapter extends BaseBsjAdapter<String> {

    public ServiceGridImgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no view is offered for reuse. Otherwise the tag already holds the
            // holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_grid_img, null);
            holder = new ViewHolder();
            holder.mImg = (ImageView) convertView.findViewById(R.id.grid_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String bean = getItem(position);
        // 空文件名（没有图片）不占格子
        if (bean.isEmpty()) {
            // Views are recycled, so visibility is set both ways. Without the VISIBLE branch, a
            // reused cell once hidden for an empty name would stay hidden for a real picture.
            holder.mImg.setVisibility(View.GONE);
        } else {
            holder.mImg.setVisibility(View.VISIBLE);
            DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + bean, holder.mImg, R.mipmap.pic_none);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView mImg;
    }
}
