/*
 * Builds rows for a list of Tuc_memberfellowshipsign sign-up records, each showing an icon, a
 * name, a status label and two action views, tongguo and jujue. The status decides the label, its
 * colour and which action views are visible. Clicking either action does not change the data here.
 * Instead it posts a MemberfellowshipsignCheckCommandEvent on the default EventBus, carrying the
 * record id and a type of 1 for tongguo or 2 for jujue, and the event's subscriber handles the
 * request.
 */
package com.galravio.gysgh.ui.service.fellowship.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowshipsign;
import com.galravio.gysgh.ui.service.fellowship.evenbus.MemberfellowshipsignCheckCommandEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ZgFellowshipReviewedListAdapter extends BaseBsjAdapter<Tuc_memberfellowshipsign> {


    /**
     * One GlideUtil instance serves every row; attach is called with the row's icon view before
     * each load.
     */
    private GlideUtil glideUtil = new GlideUtil();

    public ZgFellowshipReviewedListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // As in the other list adapters, the row is inflated and its views looked up only when no
        // recycled view is passed in, and the holder is kept as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_zg_fellowship_reviewed_item, null);
            holder = new ViewHolder();
            holder.icon = (CircleImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.jujue = (TextView) convertView.findViewById(R.id.jujue);
            holder.tongguo = (TextView) convertView.findViewById(R.id.tongguo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

       final Tuc_memberfellowshipsign bean = getItem(position);
        // A null item leaves the recycled row showing whatever it held before.
        if (bean != null) {
            // The icon name passes through nullToString before being appended to the upload base
            // URL, so a URL is built even when the record has no icon.
            glideUtil.attach(holder.icon).injectImageWithNull("http://www.union.example/tuc/uploadfile/" + CommonUtil.nullToString(bean.getIcon()));
            holder.name.setText(bean.getName());
            Resources resource = context.getResources();
            // Status 0 shows both actions, status 1 hides tongguo and keeps jujue, and status 2
            // hides jujue and keeps tongguo, so a decided record can still be switched to the
            // other outcome.
            if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
                holder.status.setText("未审核");
                holder.status.setTextColor(resource.getColor(R.color.text_weish));
                holder.tongguo.setVisibility(View.VISIBLE);
                holder.jujue.setVisibility(View.VISIBLE);
            } else if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
                holder.status.setText("已通过");
                holder.status.setTextColor(resource.getColor(R.color.textview_bj_jx));
                holder.tongguo.setVisibility(View.GONE);
                holder.jujue.setVisibility(View.VISIBLE);
            } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
                holder.status.setText("已拒绝");
                holder.status.setTextColor(resource.getColor(R.color.text_jj));
                holder.tongguo.setVisibility(View.VISIBLE);
                holder.jujue.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so that they refer to the bean of the current
            // position.
            holder.tongguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberfellowshipsignCheckCommandEvent mMemberfellowshipsignCheckCommandEvent = new MemberfellowshipsignCheckCommandEvent();
                    // String concatenation turns the id into a non-null string before nullToString
                    // sees it; a null id becomes the text null.
                    mMemberfellowshipsignCheckCommandEvent.setId(CommonUtil.nullToString(bean.getId()+""));
                    // Type 1 marks the tongguo action for the event's subscriber.
                    mMemberfellowshipsignCheckCommandEvent.setType("1");
                    EventBus.getDefault().post(mMemberfellowshipsignCheckCommandEvent);
                }
            });

            holder.jujue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberfellowshipsignCheckCommandEvent mMemberfellowshipsignCheckCommandEvent = new MemberfellowshipsignCheckCommandEvent();
                    mMemberfellowshipsignCheckCommandEvent.setId(CommonUtil.nullToString(bean.getId()+""));
                    // Type 2 marks the jujue action; apart from the type, the event matches the
                    // tongguo one.
                    mMemberfellowshipsignCheckCommandEvent.setType("2");
                    EventBus.getDefault().post(mMemberfellowshipsignCheckCommandEvent);
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the five child views of one row.
     */
    static class ViewHolder {
        CircleImageView icon;
        TextView name;
        TextView status;
        TextView tongguo;
        TextView jujue;
    }
}
