/*
 * Fills each row of the "helped" list from a DifHelpEntity and deletes entries through the mine
 * model. getView inflates or recycles a row, fills in the name, cause, count, time, avatar,
 * category label and review status, and makes the row open the detail screen. getDifficulthelp_del
 * sends the delete request and shows a loading dialog while it runs. On an "ok" result it removes
 * the item at the given index from the adapter's items and redraws the list.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.asynchttp.GsonHttpResponseHandler;
import com.galravio.gysgh.data.bean.ListPageEntity;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.ui.base.BaseBsjAdapter1;
import com.galravio.gysgh.ui.mine.difficultyhelp.entity.DEL;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficutyHelpDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.galravio.gysgh.util.MyToast;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 我帮助的
 */
@SuppressWarnings("ALL")
public class MineDifficultyHelpBZAdapter extends BaseBsjAdapter1<DifHelpEntity> {
	private GlideUtil glideUtil = new GlideUtil();

	public MineDifficultyHelpBZAdapter(Context context, List<DifHelpEntity> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated only when there is no recycled view; the holder caches the child
		// views so the findViewById lookups run once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_dfficulty_help_activity_item_bz, null);
			holder = new ViewHolder();
			holder.mIcon = (ImageView) convertView.findViewById(R.id.img_head);
			holder.mName = (TextView) convertView.findViewById(R.id.bf_useName);
			holder.mContent = (TextView) convertView.findViewById(R.id.zp_cause);
			holder.sort = (TextView) convertView.findViewById(R.id.sort);
			holder.checkstatus = (TextView) convertView.findViewById(R.id.checkstatus);
			holder.mNum = (TextView) convertView.findViewById(R.id.help_num);
			holder.mData = (TextView) convertView.findViewById(R.id.help_data);
			holder.mine_menber_goods_pawn_button_delete = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_delete);
			// The status text, colour and delete-button state are read right after inflation,
			// before any item changes them. They keep the layout's own values for restoring rows
			// whose status code is not 0, 1 or 3.
			holder.defaultStatusText = holder.checkstatus.getText();
			holder.defaultStatusColor = holder.checkstatus.getTextColors();
			holder.defaultDeleteEnabled = holder.mine_menber_goods_pawn_button_delete.isEnabled();
			holder.defaultDeleteClickable = holder.mine_menber_goods_pawn_button_delete.isClickable();
			holder.defaultDeleteBackground = holder.mine_menber_goods_pawn_button_delete.getBackground();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final DifHelpEntity bean = getItem(position);
		holder.mName.setText(CommonUtil.nullToString(bean.getName()));
		holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
		holder.mNum.setText(CommonUtil.nullToString(bean.getNum()));
		holder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));
		// The avatar is a 50dp square with a corner radius equal to its side. For example, at a
		// density of 2.0, dip2px(50) gives about 100, so the image is sized to 100 by 100 px with
		// a 100 px radius.
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))        //图片大小
				.setRadius(DensityUtil.dip2px(50))                //ImageView圆角半径
				.setCrop(true)                                            // 是否先实行CENTER_CROP
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.setLoadingDrawableId(R.mipmap.widget_default_face)            //加载中默认显示图片
				.setFailureDrawableId(R.mipmap.widget_default_face)            //加载失败后默认显示图片
				.setUseMemCache(true)                                    //启用内存缓存
				.setIgnoreGif(false)                                    //不忽略GIF
				.build();
		// The icon field is appended to a fixed upload path. Any exception thrown while starting
		// the bind is caught and ignored, so the rest of the row is still filled.
		try {
			x.image().bind(holder.mIcon, "http://www.uploads.example/tuc/uploadfile/" + bean
					.getIcon(), imageOptions);
		}catch (Exception E){

		}
		// Sort codes "1", "2" and "3" map to three help categories; any other code leaves the
		// label's current text as it is.
		if (CommonUtil.nullToString(bean.getSort()).equals("1")){
			holder.sort.setText("金秋助学");
		} else if (CommonUtil.nullToString(bean.getSort()).equals("2")){
			holder.sort.setText("两节送温暖");
		} else if (CommonUtil.nullToString(bean.getSort()).equals("3")){
			holder.sort.setText("生活帮扶");
		}
		//判断是否审核
		if((CommonUtil.nullToString(bean.getCheckstatus())).equals("1")){
            // Status 1 greys out and disables delete, while 0 and 3 enable it. Each branch sets
            // the text, colour and button state because the row may come from one with another
            // status. Other codes restore the state the layout was inflated with.
            Resources resource = context.getResources();
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
			holder.checkstatus.setText("已审核");
			//删除按钮置灰
			holder.mine_menber_goods_pawn_button_delete.setEnabled(false);
			holder.mine_menber_goods_pawn_button_delete.setClickable(false);
			holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
		}else if((CommonUtil.nullToString(bean.getCheckstatus())).equals("0")){
			Resources resource = context.getResources();
			holder.checkstatus.setText("未审核");
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
			//删除按钮可以点击
			holder.mine_menber_goods_pawn_button_delete.setEnabled(true);
			holder.mine_menber_goods_pawn_button_delete.setClickable(true);
			holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
		}else if((CommonUtil.nullToString(bean.getCheckstatus())).equals("3")){
			Resources resource = context.getResources();
			holder.checkstatus.setText("已屏蔽");
			holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
			//删除按钮可以点击
			holder.mine_menber_goods_pawn_button_delete.setEnabled(true);
			holder.mine_menber_goods_pawn_button_delete.setClickable(true);
			holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
		}else{
			holder.checkstatus.setText(holder.defaultStatusText);
			holder.checkstatus.setTextColor(holder.defaultStatusColor);
			holder.mine_menber_goods_pawn_button_delete.setEnabled(holder.defaultDeleteEnabled);
			holder.mine_menber_goods_pawn_button_delete.setClickable(holder.defaultDeleteClickable);
			holder.mine_menber_goods_pawn_button_delete.setBackgroundDrawable(holder.defaultDeleteBackground);
		}
		// A new listener is set on every getView call, and bean is captured per call, so a
		// recycled row opens the item it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DifficutyHelpDetailActivity.class);
				// The detail screen receives the id and icon as strings under the keys "id" and
				// "icon".
				intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
				intent.putExtra("icon", CommonUtil.nullToString(bean.getIcon()));
				context.startActivity(intent);

			}
		});
		return convertView;
	}

	/**
	 * Holds a row's child views plus the layout defaults captured at inflation; one instance lives
	 * in each row view's tag.
	 */
	static class ViewHolder {
		ImageView mIcon;
		TextView mName, mContent, mNum, mData;
		TextView sort;
		Button mine_menber_goods_pawn_button_delete;
		TextView checkstatus;
		CharSequence defaultStatusText;
		ColorStateList defaultStatusColor;
		boolean defaultDeleteEnabled, defaultDeleteClickable;
		Drawable defaultDeleteBackground;
	}

	/**
	 * 删除当前列表项
	 */
	public void getDifficulthelp_del(final DEL mData, final int position) {
		// The anonymous TypeToken subclass keeps the full generic reply type, which erasure would
		// otherwise lose, for the Gson handler to parse into.
		final TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>> typeToken
				= new TypeToken<ResultEntity<ListPageEntity<DifHelpEntity>>>() {
		};
		// mData goes to the model unchanged. position must be the item's index in items, and it is
		// used only when the reply arrives, so the removal takes whatever sits at that index then.
		BeanFactory.getMineModle().getDifficulthelp_del(context, mData,
				new GsonHttpResponseHandler<ResultEntity<ListPageEntity<DifHelpEntity>>>(typeToken) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						MyToast.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
					}

					@Override
					public void onStart() {
						super.onStart();
						// onStart shows the loading dialog and onFinish hides it; onSuccess also
						// dismisses LoadingDialog before reading the result.
						MLoadingDialog.isShow();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						MLoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(ResultEntity<ListPageEntity<DifHelpEntity>> data) {
						super.onSuccess(data);
						LoadingDialog.dismiss();
						// Only "ok" and "fail" results are acted on; any other value shows nothing
						// and keeps the list. On "fail" the toast shows the server's error
						// description.
						if (data.getResult().equals("ok")) {
							MyToast.showToast("删除成功",Toast.LENGTH_SHORT);
							// For example, with three items and position 1, the middle item is
							// removed and the list redraws with two rows.
							items.remove(position);
							//刷新列表
							notifyDataSetChanged();
							//通知数据已失效，重新调用getView加载布局
							notifyDataSetInvalidated();
						} else if (data.getResult().equals("fail")) {
							MyToast.showToast(data.getResponse().getErrdesc(),Toast.LENGTH_SHORT);
						}
					}
				});
	}
}
