/*
 * Builds one row per Tuc_memberfellowship, reusing recycled rows through a ViewHolder kept in the
 * view tag. Each row shows the title, date range, area, sign-up count and a status badge chosen
 * from status values 1 to 3. It loads the icon through xUtils at 50 dp square. Tapping the row
 * opens ZgFellowshipListDetailActivity with the whole entity.
 */
package com.galravio.gysgh.ui.mine.fellowship.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 帮扶
 */

public class MineFellowShipCJAdapter extends BaseBsjAdapter<Tuc_memberfellowship> {


	private GlideUtil glideUtil;

	public MineFellowShipCJAdapter(Context context) {
		super(context);
		this.glideUtil = new GlideUtil();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// With a null parent, the inflater drops the layout params of the item's root, so the
			// list gives the row default ones.
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_fellow_ship_activity_fragment_cj_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.areaname = (TextView) convertView.findViewById(R.id.areaname);
			holder.sdate_edate = (TextView) convertView.findViewById(R.id.sdate_edate);
			holder.num = (TextView) convertView.findViewById(R.id.num);
			holder.checkstatus = (TextView) convertView.findViewById(R.id.checkstatus);

			holder.mine_member_fellow_ship_activity_fragment_cj_item_button_delete = (Button) convertView.findViewById(R.id.mine_member_fellow_ship_activity_fragment_cj_item_button_delete);

			// The holder is stored as the tag, so a recycled row skips the findViewById lookups
			// above.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Tuc_memberfellowship bean = getItem(position);

		holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
		holder.sdate_edate.setText(CommonUtil.nullToString(bean.getSdate()) + "至" + CommonUtil.nullToString(bean.getEdate()));

		Resources resource = context.getResources();
		//1报名中2进行中3已结束
		if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
			holder.checkstatus.setText("报名中");
			holder.checkstatus.setTextColor(resource.getColor(R.color.textview_bj_bm));
			holder.checkstatus.setBackgroundDrawable(resource.getDrawable(R.drawable.service_gyfw_text_style2));
		} else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
			holder.checkstatus.setText("进行中");
			holder.checkstatus.setTextColor(resource.getColor(R.color.textview_bj_jx));
			holder.checkstatus.setBackgroundDrawable(resource.getDrawable(R.drawable.service_gyfw_text_style1));
		} else if (CommonUtil.nullToString(bean.getStatus()).equals("3")) {
			holder.checkstatus.setText("已结束");
			holder.checkstatus.setTextColor(resource.getColor(R.color.textview_bj_yjs));
			holder.checkstatus.setBackgroundDrawable(resource.getDrawable(R.drawable.service_gyfw_text_style3));
		}

		holder.areaname.setText(CommonUtil.nullToString(bean.getAreaname()));
		// getNum() is joined as is, so a count of 12 shows "12人报名".
		holder.num.setText(bean.getNum() + "人报名");
		holder.areaname.setText(CommonUtil.nullToString(bean.getAreaname()));

		// These options are rebuilt on every getView call. The width, height and corner radius all
		// use 50 dp converted to pixels for the current screen density.
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
				//设置圆角半径
				.setRadius(DensityUtil.dip2px(50))
				//设置是否对图片进行裁剪
				.setCrop(true)
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				//设置加载过程中的图片
				.setLoadingDrawableId(R.mipmap.widget_default_face)
				//设置加载失败后的图片
				.setFailureDrawableId(R.mipmap.widget_default_face)
				//设置是否使用内存缓存
				.setUseMemCache(true)
				//设置是否忽略gif格式的图片
				.setIgnoreGif(false)
				.build();
		// The icon's file name is added to a fixed upload path. Any exception from the bind is
		// caught and ignored, so the row is still returned.
		try {
			x.image().bind(holder.icon, "http://files.example/tuc/uploadfile/"
					+ bean.getIcon(), imageOptions);
		} catch (Exception e) {

		}

		// A new listener is set on every call, so a recycled row opens the item now at this
		// position, captured through the final bean.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("entity", bean);
				Intent intent = new Intent(context, ZgFellowshipListDetailActivity.class);
				intent.putExtras(mBundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}


	/**
	 * Keeps the row's child views so they are looked up once per inflated row rather than on every
	 * getView.
	 */
	static class ViewHolder {
		ImageView icon;
		TextView title;
		TextView areaname;
		TextView sdate_edate;
		TextView num;
		//报名中 已结束 进行中
		TextView checkstatus;

		//删除
		Button mine_member_fellow_ship_activity_fragment_cj_item_button_delete;
	}
}
