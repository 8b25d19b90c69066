/*
 * Binds Tuc_pubwelproject records to rows of the service_public_service_item layout and opens
 * PublicServiceListDetailActivity for the tapped record. getView inflates a row once and keeps its
 * child views in a ViewHolder stored as the view tag. It then fills the title, cycle, organization
 * name, sign-up count, intro and network image from the item at that position, and attaches a
 * click listener that carries the record id.
 */
package com.galravio.gysgh.ui.service.publicservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListDetailActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/*
* 公益课程adapter*/
public class PublicOrgCourseListAdapter extends BaseBsjAdapter<Tuc_pubwelproject> {

    public PublicOrgCourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once; a recycled row reuses the holder from its tag instead of
        // calling findViewById again.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_public_service_item, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.mXmZq = (TextView) convertView.findViewById(R.id.tv_xmzq);
            holder.mJgname = (TextView) convertView.findViewById(R.id.tv_fqjg);
            holder.mNum = (TextView) convertView.findViewById(R.id.tv_nums);
            holder.mXmjj = (TextView) convertView.findViewById(R.id.tv_xmjj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row is filled only when CommonUtil.isNullEntity(bean) is false; otherwise the view
        // is returned without new text, image or listener.
        final Tuc_pubwelproject bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {
            holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
            holder.mXmZq.setText(CommonUtil.nullToString(bean.getCycle()));
            holder.mJgname.setText(CommonUtil.nullToString(bean.getCname()));
            // The count text is followed by the 人报名 suffix, so a count text of 12 shows as 12人报名.
            holder.mNum.setText(CommonUtil.nullToString(bean.getNum()) + "人报名");
            holder.mXmjj.setText(CommonUtil.nullToString(bean.getIntro()));

            // The image address is the upload base path with getIcon() appended by plain string
            // concatenation, so a null icon is appended as the text null.
            DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean.getIcon(),
                    holder.mIcon, R.mipmap.pic_none);
            // The listener is replaced on every bind because rows are recycled; it captures this
            // call's bean, so the id extra matches the record the row shows now.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PublicServiceListDetailActivity.class);
                    intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTitle;
        TextView mJgname;
        TextView mNum;
        ImageView mIcon;

        TextView mState;
        TextView mXmZq;
        TextView mXmjj;
    }
}
