/*
 * Fills each row of a list of Tuc_memberpawn items with title, intro, shipping text and a
 * thumbnail, and opens GoodsPawnListDetailActivity with the whole item when the row is tapped.
 * getView takes items from BaseBsjAdapter's getItem and reuses rows through a ViewHolder kept in
 * each view's tag. Images load through xUtils x.image() into a 100dp square, center-cropped, with
 * pic_none as the loading and failure drawable.
 */
package com.galravio.gysgh.ui.service.goodspawn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListDetailActivity;
import com.galravio.gysgh.ui.utils.GlideUtil;

import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GoodsPawnListAdapter extends BaseBsjAdapter<Tuc_memberpawn>{
    private GlideUtil glideUtil = new GlideUtil();
    public GoodsPawnListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when no recycled view is given; the holder is stored as the tag
        // here so that later reuse can skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_goods_pawn_activity_item, null);
            holder = new ViewHolder();
            holder.service_goods_pawn_pic = (ImageView) convertView.findViewById(R.id.service_goods_pawn_pic);
            holder.service_goods_pawn_title = (TextView) convertView.findViewById(R.id.service_goods_pawn_title);
            holder.service_goods_pawn_intro = (TextView) convertView.findViewById(R.id.service_goods_pawn_intro);
            holder.service_goods_pawn_shipway = (TextView) convertView.findViewById(R.id.service_goods_pawn_shipway);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bean is final because the click listener below captures it; the listener is replaced on
        // every bind, so a recycled row never opens the previous item.
        final Tuc_memberpawn bean = getItem(position);
        holder.service_goods_pawn_title.setText(bean.getTitle());
        holder.service_goods_pawn_intro.setText(bean.getIntro());
        // The shipping method is shown after a fixed label prefix.
        holder.service_goods_pawn_shipway.setText("邮寄方式:"+bean.getShipway());
        // pic holds one or more file names joined by '|', and only the first is shown. For
        // example, 'a.jpg|b.jpg' splits to ['a.jpg','b.jpg'], and the upload base address plus
        // 'a.jpg' is loaded.
        if(!bean.getPic().equals("")) {
            String[] pics = bean.getPic().split("\\|");
            List<String> imgs = Arrays.asList(pics);
            // split drops trailing empty strings, so the list is empty only when pic is made of
            // '|' characters alone, such as '||'. In that case the raw pic value is appended
            // instead.
            if(imgs.size()>0){
                ImageOptions imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(100), DensityUtil.dip2px(100)).setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.pic_none).setFailureDrawableId(R.mipmap.pic_none).setUseMemCache(true).setIgnoreGif(false).build();
                try{
                    // Any exception from bind is caught and dropped, so a bad image leaves the row
                    // without a new picture instead of failing getView.
                    x.image().bind(holder.service_goods_pawn_pic, "http://www.upload-host.example/tuc/uploadfile/" + imgs.get(0), imageOptions);
                }catch (Exception e){}
            }else {
                ImageOptions imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(100), DensityUtil.dip2px(100)).setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.pic_none).setFailureDrawableId(R.mipmap.pic_none).setUseMemCache(true).setIgnoreGif(false).build();
                try{
                    x.image().bind(holder.service_goods_pawn_pic, "http://www.upload-host.example/tuc/uploadfile/" + bean.getPic(), imageOptions);
                }catch (Exception e){}
            }
        }else {//默认无图片;
            ImageOptions imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(100), DensityUtil.dip2px(100)).setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.pic_none).setFailureDrawableId(R.mipmap.pic_none).setUseMemCache(true).setIgnoreGif(false).build();
            try{
                x.image().bind(holder.service_goods_pawn_pic, "http://www.upload-host.example/tuc/uploadfile/" + bean.getPic(), imageOptions);
            }catch (Exception e){}
        }
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The item travels as a Serializable extra under the key 'entity', so the detail
                // screen must read that same key.
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, GoodsPawnListDetailActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Caches the four child views of one inflated row for as long as that row is reused.
     */
    static class ViewHolder {
        ImageView service_goods_pawn_pic;
        TextView service_goods_pawn_title;
        TextView service_goods_pawn_intro;
        TextView service_goods_pawn_shipway;
    }
}
