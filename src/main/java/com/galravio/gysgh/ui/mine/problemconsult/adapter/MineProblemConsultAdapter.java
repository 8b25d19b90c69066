/*
 * Binds each Cms_letter consultation to a recycled list row, filling in its name, content, time
 * and avatar, a service-type label decoded from lettertype, and a status from accept that also
 * turns the edit and delete buttons on or off. Rows are reused through a ViewHolder kept in the
 * view tag, so any field getView does not set on every call keeps the value from the row's
 * previous item. A confirmed delete is not carried out here. It is announced with a
 * ProblemConsultDelEvent on the default EventBus. Edit and row taps open other screens with the
 * letter passed as the "entity" extra.
 */
package com.galravio.gysgh.ui.mine.problemconsult.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.problemconsult.edit.MineLegaiAidMyApplyeditActivity;
import com.galravio.gysgh.ui.mine.problemconsult.evenbus.ProblemConsultDelEvent;
import com.galravio.gysgh.ui.service.legalaid.LetterConsultDetail;
import com.galravio.gysgh.ui.service.legalaid.entity.Cms_letter;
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

public class MineProblemConsultAdapter extends BaseBsjAdapter<Cms_letter> {

	private GlideUtil glideUtil=new GlideUtil();
	public MineProblemConsultAdapter(Context context) {
		super(context);
	}

	/**
	 * Holds the row's child views so findViewById runs only when a row is first inflated; it is
	 * stored as the row view's tag and read back for reused rows.
	 */
	static class ViewHolder {
		ImageView img_head;//头像
		TextView  bf_useName;//用户名称
		TextView checkstatus;//状态
		TextView content;//内容
		TextView addtime;//申请时间
		TextView tv_zxhfnum;//咨询回复总数
		TextView lettertype;//服务种类
		Button  mine_member_problem_consult_activity_item_button_edit;//编辑
		Button mine_member_problem_consult_activity_item_button_delete;//删除
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the list supplies the layout params; the holder is
			// created and tagged only on this path, and a reused convertView is expected to
			// already carry one.
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_problem_consult_activity_item, null);
			holder = new ViewHolder();
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
			holder.bf_useName = (TextView) convertView.findViewById(R.id.bf_useName);//用户名称
			holder.checkstatus=(TextView) convertView.findViewById(R.id.checkstatus);//审核状态
			holder.content=(TextView) convertView.findViewById(R.id.content);//内容
			holder.addtime=(TextView) convertView.findViewById(R.id.addtime);//申请时间
			holder.tv_zxhfnum=(TextView) convertView.findViewById(R.id.tv_zxhfnum);//回复数
			holder.lettertype=(TextView) convertView.findViewById(R.id.lettertype);//服务种类
			holder.mine_member_problem_consult_activity_item_button_edit = (Button) convertView.findViewById(R.id.mine_member_problem_consult_activity_item_button_edit);//编辑
			holder.mine_member_problem_consult_activity_item_button_delete = (Button) convertView.findViewById(R.id.mine_member_problem_consult_activity_item_button_delete);//删除
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Captured as final so the listeners below act on this position's item; since all three
		// listeners are set again on every call, a recycled row never keeps an earlier item's
		// click target.
		final Cms_letter bean = getItem(position);
		holder.bf_useName.setText(CommonUtil.nullToString(bean.getName()));
		holder.content.setText(CommonUtil.nullToString(bean.getContent()));
		holder.addtime.setText(CommonUtil.nullToString(bean.getAddtime()));
		//加载用户头像
		ImageOptions imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
				.setRadius(DensityUtil.dip2px(50)).setCrop(true)//是否对图片进行裁剪
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.setLoadingDrawableId(R.mipmap.widget_default_face) //加载中默认显示图片
				.setFailureDrawableId(R.mipmap.widget_default_face) //加载失败后默认显示图片
				.setUseMemCache(true)//设置使用缓存
				.setIgnoreGif(false)
				.build();
		try {
			// The avatar path is the icon name appended to a fixed upload directory; any exception
			// from the bind is swallowed, so the rest of the row still fills in.
			x.image().bind(holder.img_head, "http://www.union-site.example/tuc/uploadfile/"+bean.getIcon(), imageOptions);//加载用户头像
		} catch (Exception e) { }
		// Codes "0" to "6" map to the seven service labels in the same order as the spinner list
		// on the add screen; any other value leaves the label the recycled row showed before.
		if(CommonUtil.nullToString(bean.getLettertype()).equals("0")){
			holder.lettertype.setText("法律援助");
		}else if(CommonUtil.nullToString(bean.getLettertype()).equals("1")){
			holder.lettertype.setText("纠纷调解");
		}else if(CommonUtil.nullToString(bean.getLettertype()).equals("2")){
			holder.lettertype.setText("女职工服务");
		}else if(CommonUtil.nullToString(bean.getLettertype()).equals("3")){
			holder.lettertype.setText("农民工服务");
		}else if(CommonUtil.nullToString(bean.getLettertype()).equals("4")){
			holder.lettertype.setText("干部教育及培训");
		}else if(CommonUtil.nullToString(bean.getLettertype()).equals("5")){
			holder.lettertype.setText("就业培训");
		}else if(CommonUtil.nullToString(bean.getLettertype()).equals("6")){
			holder.lettertype.setText("职工培训");
		}
		//根据判断是否已经受理
		if(CommonUtil.nullToString(bean.getAccept()).equals("1")){
			Resources resource = context.getResources();
			//更改字体颜色
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
			holder.checkstatus.setText("已受理");
			holder.mine_member_problem_consult_activity_item_button_edit.setEnabled(false);
			holder.mine_member_problem_consult_activity_item_button_delete.setEnabled(false);
			holder.mine_member_problem_consult_activity_item_button_edit.setClickable(false);
			holder.mine_member_problem_consult_activity_item_button_delete.setClickable(false);
			holder.mine_member_problem_consult_activity_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));//更改背景颜色
			holder.mine_member_problem_consult_activity_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));//更改背景颜色
		//根据判断是否未受理
		}else if(CommonUtil.nullToString(bean.getAccept()).equals("0")){
			Resources resource = context.getResources();
			holder.checkstatus.setText("未受理");
			//更改字体颜色
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
			holder.mine_member_problem_consult_activity_item_button_edit.setEnabled(true);
			holder.mine_member_problem_consult_activity_item_button_delete.setEnabled(true);
			holder.mine_member_problem_consult_activity_item_button_edit.setClickable(true);
			holder.mine_member_problem_consult_activity_item_button_delete.setClickable(true);
			holder.mine_member_problem_consult_activity_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));//更改背景颜色
			holder.mine_member_problem_consult_activity_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));//更改背景颜色
		}
		//----------------------删除点击事件--------------------------------//
		holder.mine_member_problem_consult_activity_item_button_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only hides the dialog; confirm hides it, posts the delete event carrying
				// this letter's id as a string, and shows a round progress bubble, leaving the
				// removal itself to whatever receives the event.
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
						ProblemConsultDelEvent mProblemConsultDelEvent = new ProblemConsultDelEvent();
						mProblemConsultDelEvent.setId(CommonUtil.nullToString(bean.getId() + ""));
						EventBus.getDefault().post(mProblemConsultDelEvent); //发送事件到普通界面
						LemonBubble.showRoundProgress(context, "正在删除中...");
					}
				})).show(context);
			}
		});

		//---------------------------编辑点击事件--------------------------//
		holder.mine_member_problem_consult_activity_item_button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edit screen receives the whole letter as the Serializable "entity" extra.
				Bundle mBundle = new Bundle(); // 创建Bundle对象
				mBundle.putSerializable("entity", bean);
				Intent mIntent=new Intent(context,MineLegaiAidMyApplyeditActivity.class);
				mIntent.putExtras(mBundle);
				context.startActivity(mIntent);
			}
		});
		//---------------------------详情点击事件------------------------------------//
		convertView.setOnClickListener(new  View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putSerializable("entity", bean);
				Intent intent=new Intent(context,LetterConsultDetail.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}



}
