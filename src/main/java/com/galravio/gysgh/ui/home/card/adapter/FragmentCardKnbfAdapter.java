/*
 * Lists difficulty-help cases, each showing a round head picture, a name, the stated cause and a
 * status image. Rows reuse cached holders, and tapping a row opens the case's detail screen with
 * its id and icon.
 */
package com.galravio.gysgh.ui.home.card.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficutyHelpDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.util.MyToast;

/**
 * 困难帮扶适配器
 */


public class FragmentCardKnbfAdapter extends BaseBsjAdapter<DifHelpEntity> {

    public FragmentCardKnbfAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated and its four child views cached in the tag; recycled rows take
            // the cached holder back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.vp_card_knbf_item, null);
            holder = new ViewHolder();
            holder.mIcon = (CircleImageView) convertView.findViewById(R.id.card_img_head);
            holder.mName = (TextView) convertView.findViewById(R.id.card_bf_useName);
            holder.mContent = (TextView) convertView.findViewById(R.id.card_zp_cause);
            holder.mIv_bfzt = (ImageView) convertView.findViewById(R.id.card_iv_bfzt);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DifHelpEntity bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {
            // The icon value is a file name appended to the upload base path; the default face
            // drawable is shown while loading or when the image fails.
            DisplayImageUtils.displayNetImage("http://www.tuc-portal.example/tuc/uploadfile/" + bean.getIcon(), holder.mIcon, R.mipmap.widget_default_face);
            // Help status "0", "1" and "2" each pick their own status image; any other value
            // leaves the image the row already had.
            if (CommonUtil.nullToString(bean.getHelpstatus()).equals("0")) {
                holder.mIv_bfzt.setImageResource(R.mipmap.service_wbf_knbf);
            } else if (CommonUtil.nullToString(bean.getHelpstatus()).equals("1")) {
                holder.mIv_bfzt.setImageResource(R.mipmap.service_jxz_knbf);
            } else if (CommonUtil.nullToString(bean.getHelpstatus()).equals("2")) {
                holder.mIv_bfzt.setImageResource(R.mipmap.service_ybf_knbf);
            }
            holder.mName.setText(CommonUtil.nullToString(bean.getName()));
            holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
            // Rebinding the listener on each call keeps recycled rows pointing at the current
            // item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty id blocks navigation with a toast, since the detail screen is
                    // looked up by id.
                    if (CommonUtil.isNullStr(bean.getId())) {
                        MyToast.showToast("ID为空无法访问!", Toast.LENGTH_SHORT);
                    } else {
                        Intent it = new Intent(context, DifficutyHelpDetailActivity.class);
                        it.putExtra("id", CommonUtil.nullToString(bean.getId()));
                        it.putExtra("icon", CommonUtil.nullToString(bean.getIcon()));
                        context.startActivity(it);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView mIcon;
        TextView mName, mContent;
        ImageView mIv_bfzt;
    }
}
