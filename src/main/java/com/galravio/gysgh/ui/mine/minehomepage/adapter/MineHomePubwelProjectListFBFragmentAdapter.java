/*
 * Binds each Tuc_pubwelproject to a list row showing title, cycle, cname, sign-up count, intro,
 * review status and avatar, plus edit and delete buttons. Rows are recycled through a ViewHolder
 * stored in the view tag, and each getView call refills every field and re-attaches listeners for
 * the item at that position. The status decides the buttons: "1" disables and greys both, while
 * "0" and "2" enable them. A row tap opens PublicServiceListDetailActivity with only the id. Edit
 * opens MinePublicProjectEditActivity with the whole record, and a confirmed delete posts a
 * MinePubwelProjectDelEvent on the default EventBus.
 */
package com.galravio.gysgh.ui.mine.minehomepage.adapter;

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

public class MineHomePubwelProjectListFBFragmentAdapter extends BaseBsjAdapter<Tuc_pubwelproject> {

    private GlideUtil glideUtil = new GlideUtil();

    /**
     * Passes the context to BaseBsjAdapter; getView relies on the adapter's context for inflating
     * rows, reading colors, showing dialogs and starting activities.
     */
    public MineHomePubwelProjectListFBFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Item 控件优化
        ViewHolder holder;
        // The layout is inflated and its children looked up only for a brand-new row. A recycled
        // convertView skips straight to the holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_home_pubwel_project_activity_fragment_fb_item, null);
            new ViewHolder();
            holder = new ViewHolder();
            holder.mIcon = convertView.findViewById(R.id.iv_head);
            holder.mTitle = convertView.findViewById(R.id.tv_title);
            holder.mState = convertView.findViewById(R.id.tv_state);
            holder.mXmZq = convertView.findViewById(R.id.tv_xmzq);
            holder.mJgname = convertView.findViewById(R.id.tv_fqjg);
            holder.mNum = convertView.findViewById(R.id.tv_nums);
            holder.mXmjj = convertView.findViewById(R.id.tv_xmjj);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit = convertView.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_button_edit);
            holder.mine_pubwel_project_activity_fragment_fb_button_delete = convertView.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_button_delete);
            // Storing the holder in the tag is what the else branch depends on to get the child
            // views back cheaply.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final by the click listeners. Since they are re-attached on every call, a
        // reused row never acts on the project it displayed earlier.
        final Tuc_pubwelproject bean = getItem(position);
        holder.mTitle.setText(CommonUtil.nullToString(bean.getTitle()));
        holder.mXmZq.setText(CommonUtil.nullToString(bean.getCycle()));
        holder.mJgname.setText(CommonUtil.nullToString(bean.getCname()));
        // The count gets a fixed sign-up suffix, so a num of 12 is shown as "12人报名".
        holder.mNum.setText(CommonUtil.nullToString(bean.getNum()) + "人报名");
        holder.mXmjj.setText(CommonUtil.nullToString(bean.getIntro()));

        // An approved project is locked: the status shows in the approved color, and both buttons
        // are disabled, non-clickable and grey.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
            //0: 未审核  1：已审核  2：审核不通过
            Resources resource = context.getResources();
            //换色
            holder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.mState.setText("已审核");
            //运行失效
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(false);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(false);
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(false);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(false);
            //换背景色
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
            // Restores every property the approved branch changes, because a recycled row may
            // still show a previous item's locked buttons.
            Resources resource = context.getResources();
            holder.mState.setText("未审核");
            holder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(true);
            //换背景色
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
            // A rejected project gets the same enabled buttons and colors as an unreviewed one,
            // with only the label differing, so it can still be edited or deleted.
            Resources resource = context.getResources();
            holder.mState.setText("审核不通过");
            holder.mState.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setEnabled(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setClickable(true);
            //换背景色
            holder.mine_pubwel_project_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwel_project_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }

        // The avatar is requested at 50 dp square through DensityUtil.dip2px; for example, at a
        // density of 2.0 that is 100 × 100 px, center-cropped, with the default face drawable
        // shown while loading and on failure.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                .setRadius(DensityUtil.dip2px(50))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face)
                .setUseMemCache(true)
                //设置支持gif
                .setIgnoreGif(false)
                .build();
        // The icon is appended to a fixed upload-file base path. Exceptions while starting the
        // bind are swallowed so the row still renders without an avatar.
        try {
            x.image().bind(holder.mIcon, "http://files.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        } catch (Exception e) {

        }
        // The row tap sends only the id, as a string extra named "id", unlike the edit button,
        // which sends the whole record.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublicServiceListDetailActivity.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                context.startActivity(intent);
            }
        });

        holder.mine_pubwel_project_activity_fragment_fb_button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record travels as a Serializable under "entity", which putSerializable
                // accepts only because Tuc_pubwelproject is Serializable.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MinePublicProjectEditActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        // Delete first asks for confirmation in a warning dialog; the cancel action just hides it
        // and changes nothing.
        holder.mine_pubwel_project_activity_fragment_fb_button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                // Confirming hides the dialog, posts the project id on the default
                                // EventBus and shows a progress bubble. This adapter's data is
                                // left as is, so removal and refresh depend on the subscriber for
                                // MinePubwelProjectDelEvent.
                                helloView.hide();
                                MinePubwelProjectDelEvent mMinePubwelProjectDelEvent = new MinePubwelProjectDelEvent();
                                // Here the id goes to nullToString as it is, without the
                                // empty-string concatenation the consultation adapter applies.
                                mMinePubwelProjectDelEvent.setId(CommonUtil.nullToString(bean.getId()));
                                EventBus.getDefault().post(mMinePubwelProjectDelEvent);
                                LemonBubble.showRoundProgress(context, "正在删除中...");
                            }
                        }))
                        .show(context);
            }
        });

        return convertView;
    }

    /**
     * Keeps the child views found once per inflated row, so the bind code in getView avoids
     * repeated findViewById lookups.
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
