/*
 * Renders each Tuc_match as one list row showing its title, a phase badge, a review status, an end
 * date and an applicant count, and opens SkillGameListDetailActivity with the whole entity when
 * the row is tapped. Items come from BaseBsjAdapter through getItem. Each inflated row keeps its
 * TextViews in a ViewHolder stored as the view's tag, so findViewById runs only when a new row is
 * inflated and never when a row is recycled.
 */
package com.galravio.gysgh.ui.mine.skillgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListDetailActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.utils.CommonUtil;

public class MineSkillGameJNAdapter extends BaseBsjAdapter<Tuc_match> {
    public MineSkillGameJNAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Tuc_match bean;
        final ViewHolder holder;
        // A null convertView means no recycled row is available. The layout is inflated with a
        // null parent, and the five views are looked up once and kept in the tag. Otherwise the
        // holder is read back from the tag, and the views still show the previous item's values
        // until the lines below overwrite them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_skill_game_list_activity_jn_item, null);
            holder = new ViewHolder();
            holder.mTitle = (TextView) convertView.findViewById(R.id.skill_tv_title);
            holder.mState = (TextView) convertView.findViewById(R.id.skill_tv_state);
            holder.mData = (TextView)convertView.findViewById(R.id.skill_tv_data);
            holder.mBmnum = (TextView)convertView.findViewById(R.id.skill_tv_apply_num);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = getItem(position);
        holder.mTitle.setText(CommonUtil.nullToString(bean.getName()));
        // activestatus "1", "2" and "3" map to 报名中, 进行中 and 已结束, each with its own background
        // color. Any other value sets nothing, so a recycled row keeps whatever badge it showed
        // before.
        if (CommonUtil.nullToString(bean.getActivestatus()).equals("1")){
            holder.mState.setText("报名中");
            holder.mState.setBackgroundResource(R.color.app_bmz_color);
        }else if (CommonUtil.nullToString(bean.getActivestatus()).equals("2")){
            holder.mState.setText("进行中");
            holder.mState.setBackgroundResource(R.color.app_jxz_color);
        }else if (CommonUtil.nullToString(bean.getActivestatus()).equals("3")){
            holder.mState.setText("已结束");
            holder.mState.setBackgroundResource(R.color.app_yjs_color);
        }

        // Only status "1" (已审核) and "0" (未审核) change the label. The text color is read from the
        // context's Resources in each branch.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")){
            Resources resource = context.getResources();
            holder.status.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.status.setText("已审核");
        }else if (CommonUtil.nullToString(bean.getStatus()).equals("0")){
            Resources resource = context.getResources();
            holder.status.setText("未审核");
            holder.status.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }
        holder.mData.setText(CommonUtil.nullToString(bean.getEdate()));
        // The count is joined to the suffix as text, so a num of "12" displays as "12人报名".
        holder.mBmnum.setText(CommonUtil.nullToString(bean.getNum()) + "人报名");
        // A new listener is set on every bind and captures this call's final bean. A recycled row
        // therefore opens the item it currently shows. putExtra only accepts the entity if
        // Tuc_match is Serializable or Parcelable.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(context, SkillGameListDetailActivity.class);
                intent.putExtra("entity", bean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mTitle, mState,mData,mBmnum,status;
    }
}
