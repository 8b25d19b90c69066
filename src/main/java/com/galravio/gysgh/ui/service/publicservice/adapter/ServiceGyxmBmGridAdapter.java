/*
 * Fills a grid of circular avatars, one for each Tuc_pubwelprojectjoin sign-up record, from
 * service_item_gyxm_head, and opens MineHomePageActivity for the tapped person. getView reuses the
 * ViewHolder stored in the cell's tag or inflates the cell and creates one. It then loads the
 * image and sets the click listener.
 */
package com.galravio.gysgh.ui.service.publicservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelprojectjoin;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

/*报名人头像
* */
public class ServiceGyxmBmGridAdapter extends BaseBsjAdapter<Tuc_pubwelprojectjoin> {
	public ServiceGyxmBmGridAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.service_item_gyxm_head, null);
			holder = new ViewHolder();
			holder.mImg = (CircleImageView) convertView.findViewById(R.id.gyfw_xmbm);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// When CommonUtil.isNullEntity(bean) is true, the cell is returned without a new image or
		// listener.
		final Tuc_pubwelprojectjoin bean = getItem(position);
		if(!CommonUtil.isNullEntity(bean)){
			DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/"+bean.getIcon(),
					holder.mImg, R.mipmap.widget_default_face);
			// The profile is keyed by the idnumber extra, the same key the member lists use, and
			// it is taken from the bean captured in this bind.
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
	}
}
