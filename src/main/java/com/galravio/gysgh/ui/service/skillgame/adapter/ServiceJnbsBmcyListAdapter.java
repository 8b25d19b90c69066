/*
 * Lists signed-up entries with an avatar and company name; tapping a row opens
 * MineHomePageActivity for that entry's idnumber. getView recycles rows through a ViewHolder kept
 * in the view tag, then fills the name, image and listener from the item at position.
 */
package com.galravio.gysgh.ui.service.skillgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

public class ServiceJnbsBmcyListAdapter extends BaseBsjAdapter<Tuc_matchsignup> {

    public ServiceJnbsBmcyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated only when no recycled row is given; the holder caches both child views.
            convertView = LayoutInflater.from(context).inflate(R.layout.service_gyxm_bmcy_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mImg = (CircleImageView) convertView.findViewById(R.id.gyxm_head);
            viewHolder.mName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Tuc_matchsignup bean = getItem(position);
        // The name is set before the null-entity check, so a null item clears the text instead of
        // keeping a recycled row's name.
        viewHolder.mName.setText(bean == null ? null : bean.getCompanyname());

        // Image and listener are set only for a non-null entity; otherwise the row keeps the image
        // and listener it already had.
        if (!CommonUtil.isNullEntity(bean)){
            DisplayImageUtils.displayNetImage("http://www.appserver.example/tuc/uploadfile/" + bean.getIcon(), viewHolder.mImg, R.mipmap.widget_default_face);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MineHomePageActivity.class);
                    intent.putExtra("idnumber",CommonUtil.nullToString(bean.getIdnumber()));
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView mImg;
        TextView mName;
    }
}
