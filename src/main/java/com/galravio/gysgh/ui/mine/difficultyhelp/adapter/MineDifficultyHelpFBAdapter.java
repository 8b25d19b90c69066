/*
 * Builds each row of a list of hardship-aid requests (DifHelpEntity) and wires that row's actions.
 * getView fills a recycled or new row from the entity at the given position and maps the sort and
 * check-status codes to labels. The check status also sets the colours and enabled state of the
 * row's edit and delete buttons. Tapping the row opens the detail screen, and edit opens the edit
 * screen with the whole entity. Delete asks for confirmation, then posts a DifficultyHelpDelEvent
 * on the default EventBus and shows a progress bubble, leaving the deletion to whichever
 * subscriber receives the event.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.difficultyhelp.edit.MineHelpApplyEditActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.evenbus.DifficultyHelpDelEvent;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficutyHelpDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.ui.widget.CircleImageView;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;

/**   
 * @Description:困难求助适配器
 */
public class MineDifficultyHelpFBAdapter extends BaseBsjAdapter<DifHelpEntity> {
	/**
	 * A single image loader is created in the constructor and reused for every row's avatar.
	 */
	private GlideUtil glideUtil;
	/**
	 * Caches the row's child views so that a recycled row does not repeat the findViewById
	 * lookups.
	 */
	static class ViewHolder {
        //头像
		CircleImageView mIcon;
		//姓名
		TextView mName;
		//原因
		TextView mContent;
		//类别
        TextView sort;
        TextView checkstatus;
        TextView mNum;
        TextView mData;
        Button mine_menber_goods_pawn_button_edit;
        Button mine_menber_goods_pawn_button_delete;
	}
	
	/**
	 * Creates the GlideUtil here, so it exists before the first getView call.
	 */
	public MineDifficultyHelpFBAdapter(Context context) {
		super(context);
        glideUtil = new GlideUtil();
	}

	/**
	 * The row for a position is built by inflating the layout only when there is no view to
	 * recycle, then rebinding every field and listener from the current entity.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The layout is inflated with a null parent, so the row is not attached here and the
			// list attaches the returned view.
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_dfficulty_help_activity_item_fb, null);
			holder = new ViewHolder();
			holder.mIcon = convertView.findViewById(R.id.img_head);
			holder.mName = convertView.findViewById(R.id.bf_useName);
			holder.mContent = convertView.findViewById(R.id.zp_cause);
            holder.sort = convertView.findViewById(R.id.sort);
            holder.checkstatus = convertView.findViewById(R.id.checkstatus);
            holder.mNum = convertView.findViewById(R.id.help_num);
            holder.mData = convertView.findViewById(R.id.help_data);
            holder.mine_menber_goods_pawn_button_edit = convertView.findViewById(R.id.mine_menber_goods_pawn_button_edit);
            holder.mine_menber_goods_pawn_button_delete = convertView.findViewById(R.id.mine_menber_goods_pawn_button_delete);
			// The holder is stored on the view, and the else branch below reads it back when this
			// view is recycled.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        // The variable is final so the click listeners below can capture the entity for this
        // position.
        final DifHelpEntity bean = getItem(position);
        holder.mName.setText(CommonUtil.nullToString(bean.getName()));
        holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
        holder.mNum.setText(CommonUtil.nullToString(bean.getNum()));
        holder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));
        // The avatar URL is the fixed upload prefix followed by the entity's icon value.
        glideUtil.attach(holder.mIcon).injectImageWithNull("http://www.unionportal.example/tuc/uploadfile/"+CommonUtil.nullToString(bean.getIcon()));
        // Sort codes "1", "2" and "3" each choose a category label, and a label is set only for
        // these three codes.
        if(CommonUtil.nullToString(bean.getSort()).equals("1")){
            holder.sort.setText("金秋助学");
        }else if (CommonUtil.nullToString(bean.getSort()).equals("2")){
            holder.sort.setText("两节送温暖");
        }else if (CommonUtil.nullToString(bean.getSort()).equals("3")){
            holder.sort.setText("生活帮扶");
        }
        // Colours are read through the context's Resources because the adapter holds a context,
        // not an activity.
        Resources resource = context.getResources();
        // Status "1" shows the request as reviewed and greys out both buttons, disabling them
        // through both setClickable and setEnabled.
        if("1".equals(bean.getCheckstatus())){
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.checkstatus.setText("已审核");
            //设置Button不可点击
            holder.mine_menber_goods_pawn_button_edit.setClickable(false);
            holder.mine_menber_goods_pawn_button_delete.setEnabled(false);
            holder.mine_menber_goods_pawn_button_edit.setEnabled(false);
            holder.mine_menber_goods_pawn_button_delete.setClickable(false);
            //设置Button颜色
            holder.mine_menber_goods_pawn_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        }else if("0".equals(bean.getCheckstatus())){
            holder.checkstatus.setText("未审核");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            //设置Button颜色
            holder.mine_menber_goods_pawn_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            //设置Button可点击
            holder.mine_menber_goods_pawn_button_edit.setClickable(true);
            holder.mine_menber_goods_pawn_button_delete.setEnabled(true);
            holder.mine_menber_goods_pawn_button_edit.setEnabled(true);
            holder.mine_menber_goods_pawn_button_delete.setClickable(true);
        }else if("2".equals(bean.getCheckstatus())){
            holder.checkstatus.setText("已屏蔽");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            //设置Button颜色
            holder.mine_menber_goods_pawn_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            //设置Button可点击
            holder.mine_menber_goods_pawn_button_edit.setClickable(true);
            holder.mine_menber_goods_pawn_button_delete.setEnabled(true);
            holder.mine_menber_goods_pawn_button_edit.setEnabled(true);
            holder.mine_menber_goods_pawn_button_delete.setClickable(true);
        }
        //item点击
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DifficutyHelpDetailActivity.class);
                // Only the id and icon are passed as strings, so the detail screen has to load the
                // rest itself.
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                intent.putExtra("icon", CommonUtil.nullToString(bean.getIcon()));
                context.startActivity(intent);
            }
        });

        //设置编辑点击事件
        holder.mine_menber_goods_pawn_button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The whole entity is put in the Bundle as a Serializable under the key "entity",
                // so the edit screen receives the current field values.
                mBundle.putSerializable("entity",bean);
                Intent intent = new Intent(context, MineHelpApplyEditActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        //设置删除点击事件
        holder.mine_menber_goods_pawn_button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！").addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        helloView.hide();
                    }
                })).addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        helloView.hide();
                        DifficultyHelpDelEvent mDifficultyHelpDelEvent = new DifficultyHelpDelEvent();
                        mDifficultyHelpDelEvent.setId(CommonUtil.nullToString(bean.getId()));
                        // The delete request goes out as an event carrying the item's id, and this
                        // adapter does not remove the row itself.
                        EventBus.getDefault().post(mDifficultyHelpDelEvent);
                        // The progress bubble is shown after posting and is not dismissed here.
                        LemonBubble.showRoundProgress(context,"正在删除中...");
                    }
                })).show(context);
            }
        });
		// The returned view is either the newly inflated row or the recycled convertView, now
		// bound to this position.
		return convertView;

	}

}
