/*
 * Shows Tuc_pubwelorgmember records as rows of service_org_member_item with name, phone, content
 * text and an avatar, and opens MineHomePageActivity for the tapped member. Each getView call
 * either reuses the ViewHolder kept in a recycled row's tag or inflates the layout and builds a
 * new holder. It then binds the item at that position.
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
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

public class PublicOrgMemberListAdapter extends BaseBsjAdapter<Tuc_pubwelorgmember> {

    public PublicOrgMemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Without a recycled row, the layout is inflated and its four child views are found once
        // and cached in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_org_member_item, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_cyname);
            holder.mCytel = (TextView) convertView.findViewById(R.id.tv_cytel);
            holder.mMdsy = (TextView) convertView.findViewById(R.id.tv_cysy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Tuc_pubwelorgmember bean = getItem(position);
        // Binding and the click listener are skipped when CommonUtil.isNullEntity(bean) is true,
        // and the view is returned as it was.
        if (!CommonUtil.isNullEntity(bean)) {
            holder.mName.setText(CommonUtil.nullToString(bean.getName()));
            holder.mCytel.setText(CommonUtil.nullToString(bean.getPhone()));
            holder.mMdsy.setText(CommonUtil.nullToString(bean.getContent()));
            // The avatar path is the upload base path plus getIcon(), with widget_default_face
            // passed as the image resource for the call.
            DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean.getIcon(),
                    holder.mIcon, R.mipmap.widget_default_face);
            // The listener is set again on each bind, so a recycled row opens the profile of its
            // current member, identified by the idnumber extra rather than by an id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MineHomePageActivity.class);
                    intent.putExtra("idnumber", CommonUtil.nullToString(bean.getIdnumber()));
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mCytel;
        TextView mMdsy;
    }
}
