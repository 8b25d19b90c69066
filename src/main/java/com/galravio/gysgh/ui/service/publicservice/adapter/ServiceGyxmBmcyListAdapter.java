/*
 * Lists Tuc_pubwelprojectjoin sign-up members as rows of avatar and name from
 * service_gyxm_bmcy_item, and opens MineHomePageActivity with the member's idnumber when a row is
 * tapped. It uses the same holder-in-tag reuse and per-bind listener as the avatar grid, with a
 * name text added.
 */
package com.galravio.gysgh.ui.service.publicservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

/*
*  公益项目 报名成员 列表
* */
public class ServiceGyxmBmcyListAdapter extends BaseBsjAdapter<Tuc_pubwelprojectjoin> {
	public ServiceGyxmBmcyListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The layout is inflated and its two child views are cached only when no recycled row is
		// available.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.service_gyxm_bmcy_item, null);
			holder = new ViewHolder();
			holder.mImg = (CircleImageView) convertView.findViewById(R.id.gyxm_head);
			holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		final Tuc_pubwelprojectjoin bean = getItem(position);
		// getCname() supplies the shown name, and binding and the listener are skipped when
		// CommonUtil.isNullEntity(bean) is true.
		if(!CommonUtil.isNullEntity(bean)){
			holder.mName.setText(CommonUtil.nullToString(bean.getCname()));
			DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/"+bean.getIcon(),
					holder.mImg, R.mipmap.widget_default_face);
			// Replacing the listener on every bind keeps the idnumber extra tied to the record the
			// row currently shows after recycling.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, MineHomePageActivity.class);
					intent.putExtra("idnumber",CommonUtil.nullToString(bean.getIdnumber()));
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	static class ViewHolder{
		CircleImageView mImg;
		TextView mName;
	}
}
