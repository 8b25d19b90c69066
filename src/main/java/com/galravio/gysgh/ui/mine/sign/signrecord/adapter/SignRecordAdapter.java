/*
 * Binds a list of Signin records to rows that each show a time and an address, reusing recycled
 * rows through a ViewHolder kept in the row's tag.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.sign.signrecord.entity.Signin;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 考勤记录适配器
 */
public class SignRecordAdapter extends BaseBsjAdapter<Signin> {

	public SignRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and searched for its TextViews; a recycled row reads back
		// the holder stored as its tag instead.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_sign_record_activity_item, null);
			holder = new ViewHolder();

			holder.sign_time = (TextView) convertView
					.findViewById(R.id.sign_time);
			holder.sign_address = (TextView) convertView
					.findViewById(R.id.sign_address);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text is set on every call, new or recycled, so a reused row never keeps the previous
		// item's values; both values go through CommonUtil.nullToString first.
		Signin bean = getItem(position);
		holder.sign_time.setText(CommonUtil.nullToString(bean.getStime()));
		holder.sign_address.setText(CommonUtil.nullToString(bean.getAddress()));
		return convertView;
	}

	/**
	 * Caches the two row TextViews found when the row was inflated.
	 */
	static class ViewHolder {
		TextView sign_time;
		TextView sign_address;
	}

}
