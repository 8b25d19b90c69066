/*
 * Binds a member's pawn items to list rows, one Tuc_memberpawn per row, reusing each inflated row
 * through a ViewHolder kept in the view's tag. On each getView call, the ly, edit and delete
 * buttons are reset to enabled with copies of their layout backgrounds, and then the item's check
 * status greys some of them out. Button clicks open other screens with the item passed as the
 * serializable "entity" extra. A confirmed deletion is not done here; it is posted as a
 * MemberGoodsPawnDelEvent on the default EventBus. copyOf gives each saved background its own
 * drawable instance, so recoloring a button never changes the saved one.
 */
package com.galravio.gysgh.ui.mine.goodspawn.adapter;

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
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseBsjAdapter1;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnLYListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnSQListActivity;
import com.galravio.gysgh.ui.mine.goodspawn.edit.MineGoodsPawnEditActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.goodspawn.evenbus.MemberGoodsPawnDelEvent;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListDetailActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import java.util.List;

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
 * List adapter for pawn items, built on BaseBsjAdapter1, which supplies context and getItem.
 */
public class MemberGoodsPawnListAdapter extends BaseBsjAdapter1<Tuc_memberpawn> {

    /**
     * Passes the context and the item list to the base adapter, and getItem reads rows from that
     * list by position.
     */
    public MemberGoodsPawnListAdapter(Context context, List<Tuc_memberpawn> dataSet) {
        super(context, dataSet);
    }

    private GlideUtil glideUtil = new GlideUtil();

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_goods_pawn_activity_fragment_fb_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.checkstatus = (TextView) convertView.findViewById(R.id.checkstatus);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.addtime = (TextView) convertView.findViewById(R.id.addtime);
            holder.mine_menber_goods_pawn_button_sq = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_sq);
            holder.mine_menber_goods_pawn_button_ly = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_ly);
            holder.mine_menber_goods_pawn_button_edit = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_edit);
            holder.mine_menber_goods_pawn_button_delete = (Button) convertView.findViewById(R.id.mine_menber_goods_pawn_button_delete);
            // The backgrounds are saved once per inflated row, as copies, before any status code
            // recolors the buttons. Later binds restore from these copies, so they must hold the
            // layout's own look.
            holder.ly_background = copyOf(holder.mine_menber_goods_pawn_button_ly.getBackground());
            holder.edit_background = copyOf(holder.mine_menber_goods_pawn_button_edit.getBackground());
            holder.delete_background = copyOf(holder.mine_menber_goods_pawn_button_delete.getBackground());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the click listeners below capture the item bound in this call.
        final Tuc_memberpawn bean = getItem(position);
        // The status code sets the label and the buttons. "1" (approved) greys out and disables
        // edit and delete. "0" (not reviewed) and "2" (rejected) grey out and disable the ly
        // button. Every row first gets these buttons enabled with their layout backgrounds, so any
        // other value leaves them that way.
        holder.mine_menber_goods_pawn_button_ly.setEnabled(true);
        holder.mine_menber_goods_pawn_button_edit.setEnabled(true);
        holder.mine_menber_goods_pawn_button_delete.setEnabled(true);
        holder.mine_menber_goods_pawn_button_ly.setBackgroundDrawable(copyOf(holder.ly_background));
        holder.mine_menber_goods_pawn_button_edit.setBackgroundDrawable(copyOf(holder.edit_background));
        holder.mine_menber_goods_pawn_button_delete.setBackgroundDrawable(copyOf(holder.delete_background));
        if (bean.getCheckstatus().equals("1")) {
            Resources resource = context.getResources();
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.checkstatus.setText("审核通过");
            // Both clickable and enabled are cleared, and the grey color replaces the background
            // copied above until the next bind restores it.
            holder.mine_menber_goods_pawn_button_edit.setClickable(false);
            holder.mine_menber_goods_pawn_button_delete.setEnabled(false);
            holder.mine_menber_goods_pawn_button_edit.setEnabled(false);
            holder.mine_menber_goods_pawn_button_delete.setClickable(false);
            // The button only ever holds a fresh copy of the saved drawable, so recoloring it here
            // leaves the copies in the holder unchanged.
            holder.mine_menber_goods_pawn_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_menber_goods_pawn_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (bean.getCheckstatus().equals("0")) {
            Resources resource = context.getResources();
            holder.checkstatus.setText("未审核");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_menber_goods_pawn_button_ly.setClickable(false);
            holder.mine_menber_goods_pawn_button_ly.setEnabled(false);
            holder.mine_menber_goods_pawn_button_ly.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (bean.getCheckstatus().equals("2")) {
            Resources resource = context.getResources();
            holder.checkstatus.setText("审核不通过");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_menber_goods_pawn_button_ly.setClickable(false);
            holder.mine_menber_goods_pawn_button_ly.setEnabled(false);
            holder.mine_menber_goods_pawn_button_ly.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        }

        // The name shown, and the condition for loading the icon, come from the cached signed-in
        // user rather than the item. When no user is cached or the name is empty, neither the name
        // nor the icon is set in this call.
        Tuc_memberstaff mUserInfo = UserInfoCache.get();
        if (mUserInfo != null) {
            if (!mUserInfo.getName().equals("")) {
                holder.username.setText(mUserInfo.getName());
                // A 50 dp square with a 50 dp corner radius, center-cropped, draws the icon round.
                // The default face shows while loading and if loading fails.
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                        .setRadius(DensityUtil.dip2px(50))
                        .setCrop(true)
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setLoadingDrawableId(R.mipmap.widget_default_face)
                        .setFailureDrawableId(R.mipmap.widget_default_face)
                        .setUseMemCache(true)
                        .setIgnoreGif(false)
                        .build();
                try {
                    // The item's icon file name is appended to a fixed upload path. Any exception
                    // from the bind is caught and ignored, so the row still shows its text.
                    x.image().bind(holder.icon, "http://files.example/tuc/uploadfile/" + bean.getIcon(), imageOptions); //设置图片
                } catch (Exception e) {
                }
            }
        }
        holder.title.setText(bean.getTitle());
        holder.addtime.setText(bean.getAddtime());

        // Opens the sq list screen for this item.
        holder.mine_menber_goods_pawn_button_sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MemberGoodsPawnSQListActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        // Opens the ly list for this item. For status "0" or "2" the button is disabled above, so
        // this listener does not fire.
        holder.mine_menber_goods_pawn_button_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MemberGoodsPawnLYListActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        // Tapping the row opens the detail screen only for approved items, status "1", and other
        // rows ignore the tap.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getCheckstatus().equals("1")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("entity", bean);
                    Intent intent = new Intent(context, GoodsPawnListDetailActivity.class);
                    intent.putExtras(mBundle);
                    context.startActivity(intent);
                }
            }
        });
        // Delete asks for confirmation first. The cancel action only hides the dialog, while the
        // confirm action hides it and then hands the deletion off.
        holder.mine_menber_goods_pawn_button_delete.setOnClickListener(new View.OnClickListener() {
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
                                helloView.hide();

                                MemberGoodsPawnDelEvent mMemberGoodsPawnDelEvent = new MemberGoodsPawnDelEvent();
                                // The id is turned into text by string concatenation, so id 42
                                // becomes "42". The event carries only this id, and this adapter
                                // neither removes the row nor closes the progress bubble it opens.
                                mMemberGoodsPawnDelEvent.setId(CommonUtil.nullToString(bean.getId() + ""));
                                EventBus.getDefault().post(mMemberGoodsPawnDelEvent);
                                LemonBubble.showRoundProgress(context, "正在删除中...");
                            }
                        }))
                        .show(context);
            }
        });
        // Opens the edit screen with this item. The button is disabled for status "1".
        holder.mine_menber_goods_pawn_button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MineGoodsPawnEditActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Returns a new drawable built from d's constant state, so two views never share one instance.
     * When d is null or has no constant state, it returns d itself, and sharing is then not
     * avoided.
     */
    private static Drawable copyOf(Drawable d) {
        Drawable.ConstantState state = d == null ? null : d.getConstantState();
        return state == null ? d : state.newDrawable();
    }

    /**
     * Caches the row's child views and the three saved button backgrounds. There is one holder per
     * inflated row, stored in the row's tag.
     */
    class ViewHolder {
        ImageView icon;
        TextView username;
        TextView checkstatus;
        TextView title;
        TextView addtime;
        Button mine_menber_goods_pawn_button_sq;
        Button mine_menber_goods_pawn_button_ly;
        Button mine_menber_goods_pawn_button_edit;
        Button mine_menber_goods_pawn_button_delete;
        /**
         * Copies of the layout backgrounds taken at inflation, used to restore the buttons on
         * every bind.
         */
        Drawable ly_background;
        Drawable edit_background;
        Drawable delete_background;
    }

}
