/*
 * Lists a signup's team members with name, sex, ID number and phone, each with a delete control.
 * Pressing delete does not change the adapter's data: it toasts the row position and posts a
 * GameDelotCySynEvent carrying the member id. Removing the member and refreshing this list is left
 * to an EventBus subscriber.
 */
package com.galravio.gysgh.ui.service.skillgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchmember;
import com.galravio.gysgh.ui.service.skillgame.evenbus.GameDelotCySynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.util.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 报名技能比赛
 */
public class SkillGameBmCyListAdapter extends BaseBsjAdapter<Tuc_matchmember> {

    public SkillGameBmCyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_skill_bmcy_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mName = (TextView) convertView.findViewById(R.id.skill_name);
            viewHolder.mSex = (TextView) convertView.findViewById(R.id.skill_sex);
            viewHolder.nSfzh = (TextView) convertView.findViewById(R.id.skill_sfzh);
            viewHolder.mLxdh = (TextView) convertView.findViewById(R.id.skill_lxdh);
            viewHolder.mDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Tuc_matchmember bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {
            viewHolder.mName.setText(CommonUtil.nullToString(bean.getName()));
            // JudgeSex turns the stored sex value into display text before null handling.
            viewHolder.mSex.setText(CommonUtil.nullToString(CommonUtil.JudgeSex(bean.getSex())));
            viewHolder.nSfzh.setText(CommonUtil.nullToString(bean.getIdnumber()));
            viewHolder.mLxdh.setText(CommonUtil.nullToString(bean.getPhone()));
            // The listener is replaced on every bind, so a recycled row deletes the member it now
            // shows rather than an earlier one.
            viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyToast.showToast("点击了内容Item" + position, Toast.LENGTH_SHORT);
                    GameDelotCySynEvent mCySynEvent = new GameDelotCySynEvent();
                    // Only the member id is sent; subscribers identify the member by it.
                    mCySynEvent.setId(bean.getId());
                    //通过EventBus发送删除该成员的事件
                    EventBus.getDefault().post(mCySynEvent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mName, mSex, nSfzh, mLxdh, mDelete;
    }
}
