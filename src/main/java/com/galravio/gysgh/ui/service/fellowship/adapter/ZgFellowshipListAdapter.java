/*
 * Builds each row of a list of Tuc_memberfellowship records, taking items from BaseBsjAdapter's
 * getItem. A row is inflated only when no recycled view is offered, and its child views are cached
 * in a ViewHolder stored as the view's tag. Each bind fills the title, date range, status label,
 * name, sign-up count and a round icon. Tapping a row opens ZgFellowshipListDetailActivity with
 * the record's id and pic in the intent extras.
 */
package com.galravio.gysgh.ui.service.fellowship.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ZgFellowshipListAdapter extends BaseBsjAdapter<Tuc_memberfellowship> {

    public ZgFellowshipListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means the list has no recycled row to reuse, so the layout is
        // inflated and its six child views are looked up once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_zg_fellowship_item,
                    null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.areaname = (TextView) convertView.findViewById(R.id.areaname);
            holder.sdate_edate = (TextView) convertView.findViewById(R.id.sdate_edate);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.num = (TextView) convertView.findViewById(R.id.num);

            // Storing the holder as the tag lets later binds of this recycled view skip every
            // findViewById call.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Tuc_memberfellowship bean = getItem(position);
        holder.title.setText(bean.getTitle());
        // Each end of the range passes through nullToString on its own before the two are joined
        // with the separator.
        holder.sdate_edate.setText(CommonUtil.nullToString(bean.getSdate()) + "至" + CommonUtil.nullToString(bean.getEdate()));
        Resources resource = context.getResources();
        // The status is compared as a string after nullToString, and the codes 1, 2 and 3 each
        // pick a label, a text colour and a background drawable.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {//报名中
            holder.tv_state.setText("报名中");
            holder.tv_state.setTextColor(resource.getColor(R.color.textview_bj_bm));
            holder.tv_state.setBackgroundDrawable(resource.getDrawable(
                    R.drawable.service_gyfw_text_style2));

        } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {//进行中
            holder.tv_state.setText("进行中");
            holder.tv_state.setTextColor(resource.getColor(R.color.textview_bj_jx));
            holder.tv_state.setBackgroundDrawable(resource.getDrawable(
                    R.drawable.service_gyfw_text_style1));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("3")) {//已结束
            holder.tv_state.setText("已结束");
            holder.tv_state.setTextColor(resource.getColor(R.color.textview_bj_yjs));
            holder.tv_state.setBackgroundDrawable(resource.getDrawable(
                    R.drawable.service_gyfw_text_style3));
        }
        // The name goes through nullToString, unlike the title, which is set directly.
        holder.areaname.setText(CommonUtil.nullToString(bean.getName()));
        holder.num.setText(bean.getNum() + "人报名");
        // The icon is loaded only for a non-null, non-empty file name, which is appended to the
        // upload base URL.
        if (bean.getIcon() != null && !bean.getIcon().equals("")) {
            // The image is requested as a 50dp square with a corner radius equal to its size,
            // centre-cropped, with the default face as both the loading and failure placeholder,
            // and with the memory cache on.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                    .setRadius(DensityUtil.dip2px(50))
                    .setCrop(true)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setLoadingDrawableId(R.mipmap.widget_default_face)
                    .setFailureDrawableId(R.mipmap.widget_default_face)
                    .setUseMemCache(true)
                    .setIgnoreGif(false)
                    .build();
            try {
                x.image().bind(holder.icon, "http://www.union.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
            } catch (Exception e) {
            }
        }
        // A fresh listener is set on every bind so that a click uses the bean captured for this
        // position, not one left from the row's earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The id is converted with toString, so it must be non-null when the row is
                // clicked; the detail activity receives it under the key id and the pic value
                // under pic.
                mBundle.putSerializable("id", bean.getId().toString());
                mBundle.putSerializable("pic", bean.getPic());
                Intent intent = new Intent(ZgFellowshipListAdapter.this.context, ZgFellowshipListDetailActivity.class);
                intent.putExtras(mBundle);
                ZgFellowshipListAdapter.this.context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches the six child views of one row so rebinding only sets their contents.
     */
    static class ViewHolder {

        ImageView icon;//头像
        TextView title;
        TextView areaname;
        TextView sdate_edate;
        TextView tv_state;
        TextView num;
    }
}
