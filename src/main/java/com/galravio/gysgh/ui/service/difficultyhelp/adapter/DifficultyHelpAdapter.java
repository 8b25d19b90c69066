/*
 * Binds each difficulty-help record to a list row: a status image picked from the help status,
 * text fields, a network avatar, and a grid of pictures split from one pipe-separated string. Rows
 * are recycled through a ViewHolder kept in the view's tag, so each bind must overwrite whatever
 * an earlier record left in the row. Tapping a row starts DifficutyHelpDetailActivity with the
 * record's id and icon as extras.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficutyHelpDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.hy.libs.utils.DateUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 困难帮扶
 */
public class DifficultyHelpAdapter extends BaseBsjAdapter<DifHelpEntity> {

    public DifficultyHelpAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates the row and looks up its children only when no recycled view is supplied; otherwise
     * the holder stored in the tag gives the same children without another lookup.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_difhelp, null);
            holder = new ViewHolder();
            holder.mIcon = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.mName = (TextView) convertView.findViewById(R.id.bf_useName);
            holder.mContent = (TextView) convertView.findViewById(R.id.zp_cause);
            holder.mNum = (TextView) convertView.findViewById(R.id.help_num);
            holder.mData = (TextView) convertView.findViewById(R.id.help_data);
            holder.mSex = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.mAge = (TextView) convertView.findViewById(R.id.tv_age);

            holder.mIv_bfzt = (ImageView) convertView.findViewById(R.id.iv_bfzt);
            holder.mGrid = (MyGridView) convertView.findViewById(R.id.grid_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final DifHelpEntity bean = getItem(position);
        // A record that CommonUtil treats as empty is not bound, and the row is returned as it
        // stands.
        if (CommonUtil.isNullEntity(bean))
            return convertView;

        // Status "0", "1" and "2" each pick one status image; any other value leaves the image the
        // row already had.
        if (CommonUtil.nullToString(bean.getHelpstatus()).equals("0")) {
            holder.mIv_bfzt.setImageResource(R.mipmap.service_wbf_knbf);
        } else if (CommonUtil.nullToString(bean.getHelpstatus()).equals("1")) {
            holder.mIv_bfzt.setImageResource(R.mipmap.service_jxz_knbf);
        } else if (CommonUtil.nullToString(bean.getHelpstatus()).equals("2")) {
            holder.mIv_bfzt.setImageResource(R.mipmap.service_ybf_knbf);
        }

        holder.mName.setText(CommonUtil.nullToString(bean.getName()));
        holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
        holder.mNum.setText(CommonUtil.nullToString(bean.getNum()));
        DateUtil.StrToDate(CommonUtil.nullToString(bean.getAddtime()));
        holder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));

        // The avatar URL is the fixed upload folder followed by the icon name, with
        // widget_default_face passed as the fallback image.
        DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean.getIcon(), holder.mIcon, R.mipmap.widget_default_face);


        //九宫格图片
        ServiceGridImgAdapter gridImgAdapter = new ServiceGridImgAdapter(context);
        // A pic value of "a.jpg|b.jpg" gives two grid images; an empty value still splits into one
        // empty element, so the isEmpty test is what hides the grid. A new grid adapter is built
        // on each bind.
        String[] pics = CommonUtil.nullToString(bean.getPic()).split("\\|");
        List<String> imgs = Arrays.asList(pics);
        if (imgs.size() <= 0 || CommonUtil.nullToString(bean.getPic()).isEmpty()) {
            holder.mGrid.setVisibility(View.GONE);
        } else {
            holder.mGrid.setVisibility(View.VISIBLE);
            gridImgAdapter.setData(imgs);
            holder.mGrid.setAdapter(gridImgAdapter);
        }


        // The listener is set on every bind so that it captures the record now shown in the row,
        // not the one the recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DifficutyHelpDetailActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                intent.putExtra("icon", CommonUtil.nullToString(bean.getIcon()));
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Holds the row's child views, found once at inflation and reused while the row is recycled.
     */
    static class ViewHolder {
        CircleImageView mIcon;
        TextView mName;
        TextView mAge;
        TextView mSex;
        TextView mContent;
        TextView mNum;
        TextView mData;
        ImageView mIv_bfzt;
        MyGridView mGrid;
    }
}
