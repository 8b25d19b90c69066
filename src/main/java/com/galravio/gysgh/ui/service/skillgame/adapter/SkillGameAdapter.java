/*
 * Renders the competition list: title, state badge, date line, signup count and poster for each
 * Tuc_match, and opens SkillGameListDetailActivity with the tapped match. getView reuses a
 * recycled row through the ViewHolder in its tag, then maps activestatus to badge text, color and
 * date text. Tapping passes the whole match object as the "entity" extra.
 */
package com.galravio.gysgh.ui.service.skillgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListDetailActivity;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_match;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

public class SkillGameAdapter extends BaseBsjAdapter<Tuc_match> {

    public SkillGameAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_skill_game_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.skill_tv_title);
            viewHolder.mState = (TextView) convertView.findViewById(R.id.skill_tv_state);
            viewHolder.mData = (TextView) convertView.findViewById(R.id.skill_tv_data);
            viewHolder.mBmnum = (TextView) convertView.findViewById(R.id.skill_tv_apply_num);
            viewHolder.mIcon = (ImageView) convertView.findViewById(R.id.skill_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Tuc_match bean = getItem(position);
        // Nothing is filled for a null entity, so the row shows whatever it held before.
        if (!CommonUtil.isNullEntity(bean)) {
            viewHolder.mTitle.setText(bean.getName());
            // activestatus "1" means signup open, "2" running and "3" ended; any other value, null
            // included, leaves the badge and date line as the recycled row had them.
            if (CommonUtil.nullToString(bean.getActivestatus()).equals("1")){ //报名中
                viewHolder.mState.setText("报名中");
                viewHolder.mState.setBackgroundResource(R.color.app_bmz_color);
                // Signup dates show as a range only when both exist, e.g. start S and end E give
                // "S至E"; if either is missing a generic signup-open text is shown.
                if (CommonUtil.isNullStr(bean.getSignsdate()) || CommonUtil.isNullStr(bean.getSignedate())) {
                    viewHolder.mData.setText("比赛报名中");
                }else {
                    viewHolder.mData.setText(CommonUtil.nullToString(bean.getSignsdate()) + "至" + CommonUtil.nullToString(bean.getSignedate()));
                }
            } else if (CommonUtil.nullToString(bean.getActivestatus()).equals("2")){ //进行中
                viewHolder.mState.setText("进行中");
                viewHolder.mState.setBackgroundResource(R.color.app_jxz_color);
                // Same rule, using the match's own start and end dates.
                if (CommonUtil.isNullStr(bean.getSdate()) || CommonUtil.isNullStr(bean.getEdate())){
                    viewHolder.mData.setText("比赛进行中");
                }else {
                    viewHolder.mData.setText(CommonUtil.nullToString(bean.getSdate()) + "至" + CommonUtil.nullToString(bean.getEdate()));
                }
            } else if (CommonUtil.nullToString(bean.getActivestatus()).equals("3")){ //已结束
                viewHolder.mState.setText("已结束");
                viewHolder.mState.setBackgroundResource(R.color.app_yjs_color);
                // Ended matches show no dates.
                viewHolder.mData.setText("比赛已结束");
            }
            // The count is concatenated as is, e.g. num 12 gives "已有12人报名".
            viewHolder.mBmnum.setText("已有" + bean.getNum() + "人报名");
            // The poster name is appended to the upload path, with service_jnbs_defaulte as the
            // fallback drawable.
            DisplayImageUtils.displayNetImage("http://www.appserver.example/tuc/uploadfile/" + bean.getPic(), viewHolder.mIcon, R.drawable.service_jnbs_defaulte);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SkillGameListDetailActivity.class);
                    // This putExtra overload needs Tuc_match to be Serializable or Parcelable; the
                    // detail screen reads it back under "entity".
                    intent.putExtra("entity", bean);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTitle, mState, mData, mBmnum;
        ImageView mIcon;
    }
}
