/*
 * Fills one list row per pubwel project with title, cycle, organisation name, sign-up count,
 * intro, a review state and a 50 dp avatar. getView reuses the row and its ViewHolder when the
 * list passes one back, then rewrites the shown values for the item at that position. The status
 * code decides the state label and its colour, and whether the edit and delete buttons are
 * enabled. Tapping a row opens PublicServiceListDetailActivity with the item's id.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter1;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListDetailActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MinePublicServiceListCYAdapter extends BaseBsjAdapter1<Tuc_pubwelproject> {

    private GlideUtil glideUtil = new GlideUtil();

    /**
     * Passes the context and the item list to BaseBsjAdapter1; getView uses the inherited context
     * field and getItem.
     */
    public MinePublicServiceListCYAdapter(Context context,
                                        List<Tuc_pubwelproject> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when none is offered for reuse. Its child lookups are stored
        // in a ViewHolder tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_pubwel_project_activity_fragment_cy_item, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.mXmZq = (TextView) convertView.findViewById(R.id.tv_xmzq);
            holder.mJgname = (TextView) convertView.findViewById(R.id.tv_fqjg);
            holder.mNum = (TextView) convertView.findViewById(R.id.tv_nums);
            holder.mXmjj = (TextView) convertView.findViewById(R.id.tv_xmjj);

            holder.mine_pubwel_project_activity_fragment_fb_button_edit = (Button) convertView.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_button_edit);
            holder.mine_pubwel_project_activity_fragment_fb_button_delete = (Button) convertView.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_button_delete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Tuc_pubwelproject bean = getItem(position);


        holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.mXmZq.setText(CommonUtil.nullToString(bean.getCycle()));
        holder.mJgname.setText(CommonUtil.nullToString(bean.getCname()));
        // The count gets a sign-up suffix, so a num of 5 shows as 5 followed by that text.
        holder.mNum.setText(CommonUtil.nullToString(bean.getNum()) + "人报名");
        holder.mXmjj.setText(CommonUtil.nullToString(bean.getIntro()));


        // Each branch sets the label, its colour, and the enabled, clickable and background state
        // of both buttons, because a recycled row still carries whatever the previous item set.
        // Status 1 greys out and locks both buttons, while statuses 0 and 2 unlock them and use
        // the edit and delete colours. A status outside 0, 1 and 2 changes none of these, leaving
        // the recycled row's earlier values.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {//0 未审核 1 已审核 2 审核不通过
            Resources resource = context.getResources();
            holder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.mState.setText("已审核");

            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(false);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(false);

            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(false);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(false);

            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));

        } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {//0 未审核 1 已审核 2 审核不通过

            Resources resource = context.getResources();
            holder.mState.setText("未审核");
            holder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(true);

            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(true);

            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

        } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {//0 未审核 1 已审核 2 审核不通过
            Resources resource = context.getResources();
            holder.mState.setText("审核不通过");
            holder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(true);

            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(true);

            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

        }

        // Requests a 50 dp square, centre-cropped image with a 50 dp corner radius, kept in the
        // memory cache. The default face drawable shows while loading and when loading fails.
        // These options are rebuilt on each getView call.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                .setRadius(DensityUtil.dip2px(50))
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
        // The icon field is appended to a fixed upload path to form the image address. Any
        // exception from the bind is caught and dropped, so the row is still returned.
        try {
            x.image().bind(holder.mIcon, "http://www.uploads.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        } catch (Exception e) {
        }

        // A new listener is set on every bind, so the row opens the item now at this position and
        // not the one it showed before recycling; the id goes in the "id" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublicServiceListDetailActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the child views of one row so getView can refill them without searching the layout
     * again.
     */
    static class ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        TextView mState;
        TextView mXmZq;
        TextView mJgname;
        TextView mNum;
        TextView mXmjj;

        Button mine_pubwel_project_activity_fragment_fb_button_edit;
        Button mine_pubwel_project_activity_fragment_fb_button_delete;
    }


}
