/*
 * Renders one list row per Tuc_pubwelorgmember, showing the name, an avatar loaded from the
 * network and a status label, and turns taps on two buttons into EventBus posts. Rows are recycled
 * through a ViewHolder kept in the view's tag, so every bind must reset the text, visibility,
 * colour and listeners a recycled row may still carry. The mTg button posts a GyOrgShsynEvent with
 * type "1" and the mJj button posts one with type "2", each carrying the member's id. The adapter
 * makes no request itself and only posts the event.
 */
package com.galravio.gysgh.ui.service.publicservice.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorgmember;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyOrgShsynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.util.MyToast;

import org.greenrobot.eventbus.EventBus;

public class ServiceGyxmOrgShListAdapter extends BaseBsjAdapter<Tuc_pubwelorgmember> {



    /**
     * The context handed to the base class is the one getView later uses to inflate rows and to
     * read colour resources.
     */
    public ServiceGyxmOrgShListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only when no recycled row is offered, so findViewById
        // runs once per row view rather than once per bind.
        if (convertView == null) {
            // With a null parent, the layout_* attributes on the item layout's root are not
            // applied when inflating.
            convertView = LayoutInflater.from(context).inflate(R.layout.service_gyxm_bmsh_item, null);

            holder = new ViewHolder();
            holder.mImg = (CircleImageView) convertView.findViewById(R.id.gyxm_head);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.mTg = (TextView) convertView.findViewById(R.id.tv_tg);
            holder.mJj = (TextView) convertView.findViewById(R.id.tv_jj);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When isNullEntity reports the bean as empty, the row comes back with no text, image or
        // listener updated.
        final Tuc_pubwelorgmember bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {

            holder.mName.setText(CommonUtil.nullToString(bean.getName()));
            // Status "0" shows both buttons, "1" hides mTg and "2" hides mJj. Each branch sets
            // both visibilities and the colour because a recycled row keeps whatever the last bind
            // left.
            if (CommonUtil.nullToString(bean.getStatus()).equals("0")){
                holder.mState.setText("未审核");
                holder.mTg.setVisibility(View.VISIBLE);
                holder.mJj.setVisibility(View.VISIBLE);
                Resources resource = context.getResources();
                holder.mState.setTextColor(resource.getColor(R.color.app_gyfwwsh_color));
            }else if (CommonUtil.nullToString(bean.getStatus()).equals("1")){
                holder.mState.setText("已通过");
                holder.mTg.setVisibility(View.GONE);
                holder.mJj.setVisibility(View.VISIBLE);
                Resources resource = context.getResources();
                holder.mState.setTextColor(resource.getColor(R.color.app_gyfwytg_color));
            }else if (CommonUtil.nullToString(bean.getStatus()).equals("2")){
                holder.mState.setText("已拒绝");
                holder.mTg.setVisibility(View.VISIBLE);
                holder.mJj.setVisibility(View.GONE);
                Resources resource = context.getResources();
                holder.mState.setTextColor(resource.getColor(R.color.app_gyfwyjj_color));
            }

            // The image path is the bean's icon appended to a fixed upload-folder prefix, with the
            // default face drawable used as the placeholder.
            DisplayImageUtils.displayNetImage(
                    "http://www.uploads.example/tuc/uploadfile/" +
                            bean.getIcon(), holder.mImg, R.mipmap.widget_default_face);


            //点击图片
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyToast.showToast("点击了图片Item"+position, Toast.LENGTH_SHORT);
                }
            });

            //点击通过
            holder.mTg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GyOrgShsynEvent mGyOrgShsynEvent = new GyOrgShsynEvent();
                    mGyOrgShsynEvent.setId(bean.getId());
                    mGyOrgShsynEvent.setType("1");
                    EventBus.getDefault().post(mGyOrgShsynEvent);
                }
            });

            //点击拒绝
            holder.mJj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GyOrgShsynEvent mGyOrgShsynEvent = new GyOrgShsynEvent();
                    mGyOrgShsynEvent.setId(bean.getId());
                    mGyOrgShsynEvent.setType("2");
                    EventBus.getDefault().post(mGyOrgShsynEvent);
                }
            });


        }
        return convertView;

    }


    /**
     * Holds the five child views found when the row was inflated. It is stored with setTag and
     * read back with getTag on reuse.
     */
    static class ViewHolder {

        CircleImageView mImg;
        TextView mName;
        TextView mState;
        TextView mTg;
        TextView mJj;

    }
}
