/*
 * Shows each signup's avatar in a grid cell and opens that person's home page on tap. getView
 * reuses a recycled cell and its ViewHolder when one is passed, then loads the image from the
 * upload path and sets a click listener that starts MineHomePageActivity with the signup's
 * idnumber.
 */
package com.galravio.gysgh.ui.service.skillgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchsignup;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

public class ServiceJnbsBmGridAdapter extends BaseBsjAdapter<Tuc_matchsignup> {

    public ServiceJnbsBmGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A cell is inflated only when there is nothing to recycle; the holder stored as the tag
        // avoids repeating findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_jnbs_head, null);
            viewHolder = new ViewHolder();
            viewHolder.mImg = (CircleImageView) convertView.findViewById(R.id.service_jnbs);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Tuc_matchsignup bean = getItem(position);

        if (!CommonUtil.isNullEntity(bean)){
            // The icon name is appended to the upload path, e.g. "a.png" gives
            // ".../uploadfile/a.png"; widget_default_face is passed as the fallback image.
            DisplayImageUtils.displayNetImage("http://www.appserver.example/tuc/uploadfile/" + bean.getIcon(), viewHolder.mImg, R.mipmap.widget_default_face);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
    }
}
