/*
 * Lists Tuc_pubwelorg records in service_public_organization_item rows, each with two actions.
 * Tapping the row opens PublicOrgnizationDetailActivity with the id, intro and progress. Tapping
 * mTv_jrzz starts an application through PublicOrgJrApplyActivity. The join action reads the user
 * from UserInfoCache at click time and sends a user with no cached entry to LoginActivity instead.
 * Views are reused through the ViewHolder kept in the tag, and both listeners are re-attached on
 * every bind so they refer to the current record.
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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.publicservice.PublicOrgJrApplyActivity;
import com.galravio.gysgh.ui.service.publicservice.PublicOrgnizationDetailActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

/*
* 服务组织*/
public class PublicServiceOrganizationListAdapter extends BaseBsjAdapter<Tuc_pubwelorg> {

    public PublicServiceOrganizationListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is given; its six child views are
        // cached in the holder and stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_public_organization_item, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.mJgname = (TextView) convertView.findViewById(R.id.tv_dwname);
            holder.mTv_jrzz = (TextView) convertView.findViewById(R.id.tv_jrzz);
            holder.mNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Tuc_pubwelorg bean = getItem(position);
        // Text, image and both listeners are set only when CommonUtil.isNullEntity(bean) is false.
        if (!CommonUtil.isNullEntity(bean)) {
            holder.mTitle.setText(CommonUtil.nullToString(bean.getOrgname()));
            holder.mContent.setText(CommonUtil.nullToString(bean.getIntro()));
            holder.mJgname.setText(CommonUtil.nullToString(bean.getName()));
            // Unlike the project lists, the count is shown as is, with no suffix.
            holder.mNum.setText(CommonUtil.nullToString(bean.getNum()));
            DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean.getPic(),
                    holder.mIcon, R.mipmap.pic_none);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys are id, intro and course, and the value sent under course is
                    // getProgress().
                    Intent intent = new Intent(context, PublicOrgnizationDetailActivity.class);
                    intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                    intent.putExtra("intro", CommonUtil.nullToString(bean.getIntro()));
                    intent.putExtra("course", CommonUtil.nullToString(bean.getProgress()));
                    context.startActivity(intent);
                }
            });
            // A tap on mTv_jrzz runs this listener rather than the row's, so it starts the
            // application flow and does not open the detail screen.
            holder.mTv_jrzz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user is read when the view is tapped, not when the row is bound, so a
                    // login made after the list was drawn is seen. A null cache entry leads to
                    // LoginActivity, a cached user with an empty username starts nothing, and any
                    // other user starts the apply screen with the record id.
                    Tuc_memberstaff mUserInfo = UserInfoCache.get();
                    if (mUserInfo != null) {
                        if (!mUserInfo.getUsername().equals("")) {
                            Intent intent = new Intent(context, PublicOrgJrApplyActivity.class);
                            intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTitle;
        TextView mContent;
        TextView mJgname;
        TextView mNum;
        ImageView mIcon;
        TextView mTv_jrzz;

    }
}
