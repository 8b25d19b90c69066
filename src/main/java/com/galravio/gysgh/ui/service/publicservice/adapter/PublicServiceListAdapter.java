/*
 * Binds Tuc_pubwelproject records to service_public_service_item rows in the same way as the
 * course list, and adds two things: it turns the record's activestatus into a colored state label,
 * and it loads the picture from getPic(). getView reuses or creates the ViewHolder, fills the text
 * fields and styles mState by status. It then attaches a click listener that opens
 * PublicServiceListDetailActivity with the record id.
 */
package com.galravio.gysgh.ui.service.publicservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
public class PublicServiceListAdapter extends BaseBsjAdapter<Tuc_pubwelproject> {

    public PublicServiceListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView leads to inflating the layout and caching all seven child views in a
        // new holder; otherwise the holder comes from the recycled row's tag.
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
        // Every field below is set only when CommonUtil.isNullEntity(bean) is false.
        final Tuc_pubwelproject bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {
            holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
            holder.mXmZq.setText(CommonUtil.nullToString(bean.getCycle()));
            holder.mJgname.setText(CommonUtil.nullToString(bean.getCname()));
            // The count text gets the 人报名 suffix, so a count text of 5 reads 5人报名.
            holder.mNum.setText(CommonUtil.nullToString(bean.getNum()) + "人报名");
            holder.mXmjj.setText(CommonUtil.nullToString(bean.getIntro()));

            // activestatus is compared as text after CommonUtil.nullToString. A value of 1 selects
            // the 报名中 label with app_bmz_color and background style2, 2 selects 进行中 with
            // app_jxz_color and style1, and 3 selects 已结束 with app_yjs_color and style3. Any other
            // value sets none of these three properties.
            if (CommonUtil.nullToString(bean.getActivestatus()).equals("1")) {
                holder.mState.setText("报名中");
                // The color is resolved from the resource id through the context's Resources each
                // time a branch runs, and the background is set by drawable resource id.
                Resources resource = context.getResources();
                holder.mState.setTextColor(resource.getColor(R.color.app_bmz_color));
                holder.mState.setBackgroundResource(R.drawable.service_gyfw_text_style2);
            } else if (CommonUtil.nullToString(bean.getActivestatus()).equals("2")) {
                holder.mState.setText("进行中");
                Resources resource = context.getResources();
                holder.mState.setTextColor(resource.getColor(R.color.app_jxz_color));
                holder.mState.setBackgroundResource(R.drawable.service_gyfw_text_style1);
            } else if (CommonUtil.nullToString(bean.getActivestatus()).equals("3")) {
                holder.mState.setText("已结束");
                Resources resource = context.getResources();
                holder.mState.setTextColor(resource.getColor(R.color.app_yjs_color));
                holder.mState.setBackgroundResource(R.drawable.service_gyfw_text_style3);
            }
            // This list takes the image name from getPic(), while the course list appends
            // getIcon() to the same base path.
            DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean.getPic(),
                    holder.mIcon, R.mipmap.pic_none);
            // The listener is re-attached on every bind, so after recycling the id extra comes
            // from the bean bound in this call.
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
