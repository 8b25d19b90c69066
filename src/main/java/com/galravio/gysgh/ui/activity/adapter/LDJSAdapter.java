/*
 * Binds LDJS items to the same row layout as the article lists but keeps the image slot, loading
 * each picture from the picture base URL. A click opens LDJSListDetailActivity with the item's id
 * under "id" rather than a web page, which is why this class extends BaseBsjAdapter directly
 * instead of ArticleTitleAdapter.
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
import com.galravio.gysgh.ui.activity.entity.LDJS;
import com.galravio.gysgh.ui.activity.ldjs.LDJSListDetailActivity;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/**
 * 首页 劳动竞赛：图片、名称和开始时间，点击打开比赛详情
 */
public class LDJSAdapter extends BaseBsjAdapter<LDJS> {

    public LDJSAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_list_item, null);
            holder = new ViewHolder();
            holder.mImg = (ImageView) convertView.findViewById(R.id.home_item_img);
            holder.mTitle = (TextView) convertView.findViewById(R.id.home_item_title);
            holder.mTime = (TextView) convertView.findViewById(R.id.home_item_time);
            // Stores the holder so that reused rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LDJS bean = getItem(position);
        // This is called on every bind, reused rows included, so each row asks for its own item's
        // picture, with R.mipmap.pic_none passed alongside the address.
        DisplayImageUtils.displayNetImage(CommonApi.Pic_BaseUrl + bean.getPic(), holder.mImg, R.mipmap.pic_none);
        holder.mTitle.setText(CommonUtil.nullToString(bean.getName()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getSdate()));
        // A new listener on every bind so that a reused row opens its current item, not the one it
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LDJSListDetailActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Unlike the article rows, this holder also keeps the image view, because this list shows
     * pictures.
     */
    static class ViewHolder {
        ImageView mImg;
        TextView mTitle;
        TextView mTime;
    }
}
