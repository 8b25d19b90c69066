/*
 * Fills each row of the card list from a Tuc_card: title, intro, price, score with a rating bar,
 * and a remote image. Rows are recycled through a ViewHolder kept in the view's tag. A click on
 * the row or on its button opens FragmentOneCardDetailActivity with the item passed as the
 * "entity" extra.
 */
package com.galravio.gysgh.ui.onecard.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.onecard.entity.Tuc_card;
import com.galravio.gysgh.ui.onecard.fragment.FragmentOneCardDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 功能：一卡通可用商家列表适配器
 */
public class FragmentOneCardFgtAdapter extends BaseBsjAdapter<Tuc_card> {
	private GlideUtil glideUtil = new GlideUtil();

	public FragmentOneCardFgtAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its child views cached in a ViewHolder only when there is no
		// view to recycle; otherwise the cached holder is read back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_onecard_fragment_list_item,null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.intro = (TextView) convertView.findViewById(R.id.intro);
			holder.privce = (TextView) convertView.findViewById(R.id.privce);
			holder.ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
			holder.evaluate = (TextView) convertView.findViewById(R.id.evaluate);
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button = (Button) convertView.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_item_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Tuc_card bean = getItem(position);
		// When CommonUtil.isNullEntity reports the item empty, the row's views and listeners are
		// left untouched.
		if (!CommonUtil.isNullEntity(bean)) {
			holder.title.setText(CommonUtil.nullToString(bean.getTitle()));
			holder.intro.setText(CommonUtil.nullToString(bean.getIntro()));
			holder.privce.setText(CommonUtil.nullToString(bean.getPrivce() + ""));
			holder.evaluate.setText(CommonUtil.nullToString(bean.getEvaluate() + "分"));
			// The rating comes from the same evaluate value as the score text, parsed as a float
			// without the 分 suffix.
			holder.ratingbar.setRating(Float.parseFloat(CommonUtil.nullToString(bean.getEvaluate() + "")));

			/*********************** 图片 ***************************/
			org.xutils.image.ImageOptions imageOptions = new org.xutils.image.ImageOptions.Builder()
					.setSize(DensityUtil.dip2px(100), DensityUtil.dip2px(100))// 图片大小
					.setCrop(true)
					// 如果ImageView的大小不是定义为wrap_content, 不要crop.
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP) // 缩放类型
					.setLoadingDrawableId(R.mipmap.pic_none) // 加载中默认显示图片
					.setFailureDrawableId(R.mipmap.pic_none)// 加载失败后默认显示图片
					.setUseMemCache(true)// 使用缓存
					.setIgnoreGif(false)// 是否忽略gif图片。
					.build();
			try {
				// The image URL is the fixed upload path plus bean.getPic(). Any exception from
				// binding is swallowed, and pic_none is shown while loading and on failure, as set
				// in the options above.
				x.image().bind(holder.icon, "http://files.example/tuc/uploadfile/" + bean.getPic(), imageOptions);
			} catch (Exception e) {
			}
			/************************ 图片 *****************************/

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("entity", bean);
					Intent intent = new Intent(context, FragmentOneCardDetailActivity.class);
					intent.putExtras(mBundle);
					context.startActivity(intent);

				}
			});
			holder.mine_member_fellow_ship_activity_fragment_fb_item_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("entity", bean);
					Intent intent = new Intent(context, FragmentOneCardDetailActivity.class);
					intent.putExtras(mBundle);
					context.startActivity(intent);
				}
			});
		}

		return convertView;
	}

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView title;
		TextView intro;
		TextView privce;
		RatingBar ratingbar;
		TextView evaluate;
		ImageView icon;
		Button mine_member_fellow_ship_activity_fragment_fb_item_button;
	}

}
