/*
 * Binds the user's published public-welfare project records to rows of a list view, reusing row
 * views through a holder stored as each row's tag. Each row shows title, cycle, organizer name,
 * sign-up count and intro, and sets a status label and the edit and delete buttons from the
 * record's review status code. Tapping a row opens a detail screen with the record id, and the
 * edit button passes the whole record to an edit screen. Delete asks for confirmation, then posts
 * a deletion event on the default EventBus and shows a progress bubble, so the actual removal
 * rests with that event's subscribers.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.adapter;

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
import com.galravio.gysgh.ui.mine.pubwelproject.edit.MinePublicProjectEditActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.evenbus.MinePubwelProjectDelEvent;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListDetailActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelproject;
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
 * The items come from the BaseBsjAdapter base through getItem, and the context used below for
 * inflation, resources and starting activities is the one handed to super in the constructor.
 */
public class MinePublicServiceListFBAdapter extends BaseBsjAdapter<Tuc_pubwelproject> {
    
    private GlideUtil glideUtil = new GlideUtil();

    public MinePublicServiceListFBAdapter(Context context) {
        super(context);
    }

    /**
     * Called for each visible row. A null convertView means a fresh row is inflated and its
     * children are looked up once into the tagged holder; otherwise the cached holder is reused.
     * Because a recycled row still carries the previous item's text, colors, enabled flags and
     * listeners, everything below is reassigned on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mine_pubwel_project_activity_fragment_fb_item,
                    null);
            new ViewHolder();
            mHolder = new ViewHolder();
            mHolder.mIcon = convertView.findViewById(R.id.iv_head);
            mHolder.mTitle = convertView.findViewById(R.id.tv_title);
            mHolder.mState = convertView.findViewById(R.id.tv_state);
            mHolder.mXmZq = convertView.findViewById(R.id.tv_xmzq);
            mHolder.mJgname = convertView.findViewById(R.id.tv_fqjg);
            mHolder.mNum = convertView.findViewById(R.id.tv_nums);
            mHolder.mXmjj = convertView.findViewById(R.id.tv_xmjj);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit = (Button) convertView.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_button_edit);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete = (Button) convertView.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_button_delete);
            convertView.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The item is final so the listeners created further down capture this row's record;
        // rebinding replaces them, so a recycled row never acts on an older record.
        final Tuc_pubwelproject bean = getItem(position);
        mHolder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        mHolder.mXmZq.setText(CommonUtil.nullToString(bean.getCycle()));
        mHolder.mJgname.setText(CommonUtil.nullToString(bean.getCname()));
        // The count gets the suffix "人报名" ("people signed up"), so a num of 12 shows as "12人报名".
        mHolder.mNum.setText(CommonUtil.nullToString(bean.getNum()) + "人报名");
        mHolder.mXmjj.setText(CommonUtil.nullToString(bean.getIntro()));
        // Status codes are compared as strings. "1" means approved: both buttons are made
        // non-enabled and non-clickable and are greyed out, so an approved project cannot be
        // edited or deleted from this row.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
            Resources resource = context.getResources();
            mHolder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            mHolder.mState.setText("已审核");
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(false);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(false);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(false);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(false);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
            Resources resource = context.getResources();
            mHolder.mState.setText("未审核");
            mHolder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
            Resources resource = context.getResources();
            mHolder.mState.setText("审核不通过");
            mHolder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(true);
            mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }
        // Builds a 50dp square image with a 50dp corner radius, which renders as a rounded avatar.
        // The default face drawable is shown while loading and on failure, the memory cache is on,
        // and GIFs are not ignored.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                .setRadius(DensityUtil.dip2px(50))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face)
                // 使用内存缓存
                .setUseMemCache(true)
                // 支持gif
                .setIgnoreGif(false).build();

        try {
            // The icon file name is appended to a fixed upload base path. Any exception thrown
            // when starting the bind is caught and dropped, so the row still gets its listeners.
            x.image().bind(mHolder.mIcon, "http://uploads.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        } catch (Exception e) {
        }
        // Tapping anywhere on the row opens the detail screen and passes the record id as the
        // string extra "id".
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublicServiceListDetailActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                context.startActivity(intent);
            }
        });
        // Passes the whole record under the key "entity" through a Bundle. putSerializable
        // requires Tuc_pubwelproject to be Serializable.
        mHolder.mine_pubwel_project_activity_fragment_fb_button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MinePublicProjectEditActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        mHolder.mine_pubwel_project_activity_fragment_fb_button_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows a warning dialog with two actions; cancel only hides the dialog.
                LemonHello.getWarningHello("您确认删除这条数据吗？", "删除这条数据后会同时删除其关联的数据，并且无法撤销！").addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                        lemonHelloView.hide();
                    }
                })).addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView lemonHelloView, LemonHelloInfo lemonHelloInfo, LemonHelloAction lemonHelloAction) {
                        // Confirming hides the dialog, posts an event carrying only this record's
                        // id, and shows a round progress bubble. Nothing here removes the item
                        // from the list or hides the bubble; that is left to whatever handles the
                        // posted event.
                        lemonHelloView.hide();
                        MinePubwelProjectDelEvent mMinePubwelProjectDelEvent = new MinePubwelProjectDelEvent();
                        mMinePubwelProjectDelEvent.setId(CommonUtil.nullToString(bean.getId()));
                        EventBus.getDefault().post(mMinePubwelProjectDelEvent);
                        LemonBubble.showRoundProgress(context, "正在删除中...");
                    }
                })).show(context);

            }
        });
        return convertView;
    }

    /**
     * Caches the child views found once per inflated row, so later binds avoid repeated
     * findViewById calls. Being static, it holds no reference to the adapter.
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
