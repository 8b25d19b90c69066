/*
 * Shows Tuc_pubwelprojectjoin sign-up records for review, each row with an avatar, a name, a
 * colored status label and two action views, mTg and mJj. The adapter does not change records
 * itself. A tap on mTg or mJj posts a GyxmShsynEvent carrying the record id and a type code to the
 * default EventBus, and whichever subscriber receives it performs the action. The record's status
 * decides which action views are shown.
 */
package com.galravio.gysgh.ui.service.publicservice.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.service.publicservice.evenbus.GyxmShsynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/*
*  公益项目 报名审核 列表
* */
public class ServiceGyxmBmShListAdapter extends BaseBsjAdapter<Tuc_pubwelprojectjoin> {
	public ServiceGyxmBmShListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row is inflated and its five child views are cached in the holder only when no
		// recycled view is passed in.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.service_gyxm_bmsh_item, null);
			holder = new ViewHolder();
			holder.mImg = (CircleImageView) convertView.findViewById(R.id.gyxm_head);
			holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.mState = (TextView) convertView.findViewById(R.id.tv_state);
			holder.mTg = (TextView) convertView.findViewById(R.id.tv_tg);
			holder.mJj =(TextView) convertView.findViewById(R.id.tv_jj);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		final Tuc_pubwelprojectjoin bean = getItem(position);
		// The name, status styling, avatar and all three listeners are set only when
		// CommonUtil.isNullEntity(bean) is false.
		if(!CommonUtil.isNullEntity(bean)){
			holder.mName.setText(CommonUtil.nullToString(bean.getCname()));
			// Status 0 shows both actions under the 未审核 label, 1 hides mTg and keeps mJj under
			// 已通过, and 2 hides mJj and keeps mTg under 已拒绝. Each branch sets both visibilities,
			// because a recycled row may still carry another state's settings.
			if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
				holder.mState.setText("未审核");
				holder.mTg.setVisibility(View.VISIBLE);
				holder.mJj.setVisibility(View.VISIBLE);
				Resources resource = context.getResources();
				holder.mState.setTextColor(resource.getColor(R.color.app_gyfwwsh_color));
            } else if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
				holder.mState.setText("已通过");
				holder.mTg.setVisibility(View.GONE);
				holder.mJj.setVisibility(View.VISIBLE);
				Resources resource = context.getResources();
				holder.mState.setTextColor(resource.getColor(R.color.app_gyfwytg_color));
            } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
				holder.mState.setText("已拒绝");
				holder.mTg.setVisibility(View.VISIBLE);
				holder.mJj.setVisibility(View.GONE);
				Resources resource = context.getResources();
				holder.mState.setTextColor(resource.getColor(R.color.app_gyfwyjj_color));
            }
			DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/"+bean.getIcon(),
					holder.mImg, R.mipmap.widget_default_face);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// Type 1 is sent from mTg and type 2 from mJj, and the subscriber tells the two
			// actions apart only by this string. The id comes from the bean captured at bind time,
			// so the event refers to the row as it was last bound.
			holder.mTg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//通过
					GyxmShsynEvent mGyxmShsynEvent = new GyxmShsynEvent();
					mGyxmShsynEvent.setId(bean.getId());
					mGyxmShsynEvent.setType("1");
					// post hands the event to the subscribers registered on the default bus at
					// that moment; if none is registered, no action takes place.
					EventBus.getDefault().post(mGyxmShsynEvent);
				}
			});
			holder.mJj.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//拒绝
					GyxmShsynEvent mGyxmShsynEvent = new GyxmShsynEvent();
					mGyxmShsynEvent.setId(bean.getId());
					mGyxmShsynEvent.setType("2");
					EventBus.getDefault().post(mGyxmShsynEvent);
				}
			});
		}
		return convertView;
	}

	static class ViewHolder{
		CircleImageView mImg;
		TextView mName;
		TextView mState, mTg, mJj;
	}
}
