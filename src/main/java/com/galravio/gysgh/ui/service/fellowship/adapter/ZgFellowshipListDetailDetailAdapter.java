/*
 * Adapter over sign-up entries. Each row is a round head image loaded from a fixed upload-folder
 * address joined with the entry's icon file name, with widget_default_face as the placeholder.
 * Unlike ServiceGridImgAdapter, it does not use CommonApi.Pic_BaseUrl. The ViewHolder in the view
 * tag lets recycled rows skip the lookup.
 */
package com.galravio.gysgh.ui.service.fellowship.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowshipsign;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

/**
 * 联谊详情 报名人头像
 */
public class ZgFellowshipListDetailDetailAdapter extends BaseBsjAdapter<Tuc_memberfellowshipsign> {

    public ZgFellowshipListDetailDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_gyxm_head, null);
            holder = new ViewHolder();
            holder.mImg = (CircleImageView) convertView.findViewById(R.id.gyfw_xmbm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Tuc_memberfellowshipsign bean = getItem(position);
        // For an empty entry nothing is loaded, so the row shows whatever image its view already
        // holds: the placeholder for a new view, or the last image for a reused one.
        if (!CommonUtil.isNullEntity(bean)) {
            DisplayImageUtils.displayNetImage("http://www.union.example/tuc/uploadfile/" + CommonUtil.nullToString(bean.getIcon()),
                    holder.mImg, R.mipmap.widget_default_face);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView mImg;
    }
}
