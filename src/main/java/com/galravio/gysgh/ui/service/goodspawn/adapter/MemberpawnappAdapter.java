/*
 * Shows each Tuc_memberpawnapp as a single round 50dp avatar. When the item carries an idnumber,
 * tapping it opens MineHomePageActivity for that member. Views are reused through a ViewHolder
 * kept in the tag, and every bind either sets or clears the click listener, so a row's tap target
 * always matches its current item.
 */
package com.galravio.gysgh.ui.service.goodspawn.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnapp;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MemberpawnappAdapter extends BaseBsjAdapter<Tuc_memberpawnapp>
{
    private GlideUtil glideUtil = new GlideUtil();
    public MemberpawnappAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_memberpawnapp_activity_pic_item, null);
            holder = new ViewHolder();
            holder.mageView = (ImageView) convertView.findViewById(R.id.mageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final because the click listener captures it to read idnumber when tapped.
        final Tuc_memberpawnapp bean = getItem(position);
        // These are the same round-avatar options as the message list: a 50dp square with a 50dp
        // radius, and the default face drawable while loading or on failure.
        ImageOptions imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50)).setRadius(DensityUtil.dip2px(50)).setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.widget_default_face).setFailureDrawableId(R.mipmap.widget_default_face).setUseMemCache(true).setIgnoreGif(false).build();
        try{
            x.image().bind(holder.mageView, "http://www.upload-host.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        }catch (Exception e){}
        // An empty idnumber means there is no member page to open, so the row is left untappable
        // instead of starting the activity with an empty key.
        if(!bean.getIdnumber().equals("")) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MineHomePageActivity.class);
                    // MineHomePageActivity receives the member under the 'idnumber' extra key.
                    intent.putExtra("idnumber", bean.getIdnumber());
                    context.startActivity(intent);
                }
            });
        } else {
            // recycled views must not keep a listener from a previous item
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
    /**
     * Holds the one ImageView of the row layout.
     */
    static class ViewHolder {
        ImageView mageView;

    }
}
