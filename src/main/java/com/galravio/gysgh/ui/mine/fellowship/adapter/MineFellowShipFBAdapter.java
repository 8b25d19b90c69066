/*
 * Builds one row per Tuc_memberfellowship with the title, date range, a status label and edit and
 * delete buttons, reusing rows through a ViewHolder kept in the view tag. A checkstatus of 1 greys
 * out and disables both buttons. A value of 0 or 2 enables them and puts back the backgrounds
 * saved when the row was first inflated. Delete first asks for confirmation in a LemonHello
 * dialog, then posts a FellowShipDelEvent carrying the item id on the default EventBus and shows a
 * progress bubble. Edit opens MineZgFellowshipEditActivity and a row tap opens
 * ZgFellowshipListDetailActivity, both with the entity as the extra "entity".
 */
package com.galravio.gysgh.ui.mine.fellowship.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.fellowship.edit.MineZgFellowshipEditActivity;
import com.galravio.gysgh.ui.mine.fellowship.entity.Tuc_memberfellowship;
import com.galravio.gysgh.ui.mine.fellowship.evenbus.FellowShipDelEvent;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 帮扶
 */

public class MineFellowShipFBAdapter extends BaseBsjAdapter<Tuc_memberfellowship> {


	private GlideUtil glideUtil;

	public MineFellowShipFBAdapter(Context context) {
		super(context);
		this.glideUtil = new GlideUtil();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// With a null parent, the inflater drops the layout params of the row's root, so the
			// list gives it default ones.
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_fellow_ship_activity_fragment_fb_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.areaname = (TextView) convertView.findViewById(R.id.areaname);
			holder.sdate_edate = (TextView) convertView.findViewById(R.id.sdate_edate);
			holder.checkstatus = (TextView) convertView.findViewById(R.id.checkstatus);

			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit = (Button) convertView.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_edit);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete = (Button) convertView.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_delete);
			// Each button's background from the layout is captured once, before any status branch
			// runs. setBackgroundColor later replaces that background, so without these saved
			// references a row reused after status 1 could not get its original look back.
			holder.editBackground = holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.getBackground();
			holder.deleteBackground = holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.getBackground();

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Tuc_memberfellowship bean = getItem(position);

		holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
		// Prefixing with "" turns a null date into the string "null" before it reaches
		// nullToString. The title line above passes the raw value instead.
		holder.sdate_edate.setText(CommonUtil.nullToString("" + bean.getSdate()) + "至" + CommonUtil.nullToString("" + bean.getEdate()));

		// Only checkstatus 1 locks the row: both buttons lose enabled and clickable and get a flat
		// grey colour. Values 0 and 2 undo all of that because a reused row may arrive locked, and
		// any other value changes nothing, so the row keeps its previous state.
		if (CommonUtil.nullToString(bean.getCheckstatus()).equals("1")) {
			Resources resource = context.getResources();
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
			holder.checkstatus.setText("已审核");
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setClickable(false);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setEnabled(false);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setEnabled(false);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setClickable(false);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
		} else if (CommonUtil.nullToString(bean.getCheckstatus()).equals("0")) {
			Resources resource = context.getResources();
			holder.checkstatus.setText("未审核");
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setEnabled(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setClickable(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setEnabled(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setClickable(true);
			// The saved drawables put the layout's backgrounds back over the grey colour that
			// status 1 may have set on this reused row.
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setBackgroundDrawable(holder.editBackground);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setBackgroundDrawable(holder.deleteBackground);
		} else if (CommonUtil.nullToString(bean.getCheckstatus()).equals("2")) {
			Resources resource = context.getResources();
			holder.checkstatus.setText("已屏蔽");
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setEnabled(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setClickable(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setEnabled(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setClickable(true);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setBackgroundDrawable(holder.editBackground);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setBackgroundDrawable(holder.deleteBackground);
		}

		// Rebuilt for every row: the width, height and radius all use 50 dp converted to pixels,
		// with the default face shown while loading and after a failure.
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
		// Any exception from binding the icon is caught and ignored, so the row is still returned.
		try {
			x.image().bind(holder.icon, "http://files.example/tuc/uploadfile/"
					+ bean.getIcon(), imageOptions);
		} catch (Exception e) {

		}

		//删除按钮
		holder.mine_member_fellow_ship_activity_fragment_fb_item_button_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is deleted here. Cancel only hides the dialog, and the red confirm
				// action hides it, posts the event and shows a round progress bubble. Nothing in
				// this adapter hides that bubble or removes the row.
				LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！")
						.addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
							@Override
							public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
								helloView.hide();
							}
						}))
						.addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
							@Override
							public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
								helloView.hide();
								FellowShipDelEvent mFellowShipDelEvent = new FellowShipDelEvent();
								// The id is made a string with "" + before nullToString, so an id
								// of 57 is sent as "57".
								mFellowShipDelEvent.setId(CommonUtil.nullToString("" + bean.getId()));
								// The event goes to subscribers on the shared default bus. If none
								// is registered, nothing acts on it.
								EventBus.getDefault().post(mFellowShipDelEvent);
								LemonBubble.showRoundProgress(context, "正在删除中...");
							}
						}))
						.show(context);
			}
		});
		//修改按钮
		holder.mine_member_fellow_ship_activity_fragment_fb_item_button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				// The entity travels as the extra "entity", the same key the row tap uses, so both
				// screens get the full item and not just its id.
				mBundle.putSerializable("entity", bean);
				Intent intent = new Intent(context, MineZgFellowshipEditActivity.class);
				intent.putExtras(mBundle);
				context.startActivity(intent);
			}
		});
		//条目点击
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
	 * Besides the child views, keeps the two buttons' original backgrounds so status 0 and 2 can
	 * restore them after status 1 greyed them.
	 */
	static class ViewHolder {
		ImageView icon;
		TextView title;
		TextView areaname;
		TextView sdate_edate;
		//审核状态：已审核 未审核 已屏蔽
		TextView checkstatus;

		//修改 删除
		Button mine_member_fellow_ship_activity_fragment_fb_item_button_edit;
		Button mine_member_fellow_ship_activity_fragment_fb_item_button_delete;
		Drawable editBackground;
		Drawable deleteBackground;
	}
}
