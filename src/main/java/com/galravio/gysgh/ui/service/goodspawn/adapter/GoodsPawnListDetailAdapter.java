/*
 * Fills a list with one full-width image row per PicEntity. Each image address is
 * CommonApi.Pic_BaseUrl followed by the entry's file name, with pic_none passed as the
 * placeholder. Recycled rows reuse their ImageView through a ViewHolder stored in the view tag.
 */
package com.galravio.gysgh.ui.service.goodspawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.api.CommonApi;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.goodspawn.entity.PicEntity;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/**
 * 详情页的图片列表：每行一张整宽的上传图片
 */
public class GoodsPawnListDetailAdapter extends BaseBsjAdapter<PicEntity> {

    public GoodsPawnListDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and the ImageView is looked up only for a new row. Reused rows
        // get the holder back from the tag that is set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_detail_pic, null);
            holder = new ViewHolder();
            holder.mImg = (ImageView) convertView.findViewById(R.id.detail_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PicEntity bean = getItem(position);
        // The image is reloaded on every bind, so a recycled row always shows the picture for its
        // current position.
        DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + bean.getPic(), holder.mImg, R.mipmap.pic_none);
        return convertView;
    }

    static class ViewHolder {
        ImageView mImg;
    }
}
