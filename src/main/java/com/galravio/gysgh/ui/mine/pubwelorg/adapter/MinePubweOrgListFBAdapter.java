/*
 * Renders Tuc_pubwelorg records row by row and lets each row be opened, edited or deleted. getView
 * inflates or recycles a row, fills its texts and round icon, resets the status label and buttons
 * to an editable default, then adjusts them by status code. Tapping the row opens
 * PublicOrgnizationDetailActivity with the record id, and the edit button passes the whole record
 * to MineOrgnizationApplyeditActivity. The delete button asks for confirmation and then posts a
 * MinePubweOrgDelEvent on the default EventBus. Deletion itself is not done here: the adapter only
 * posts the event and shows a progress bubble.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.adapter;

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
import com.galravio.gysgh.ui.mine.pubwelorg.edit.MineOrgnizationApplyeditActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.evenbus.MinePubweOrgDelEvent;
import com.galravio.gysgh.ui.service.publicservice.PublicOrgnizationDetailActivity;
import com.galravio.gysgh.ui.service.publicservice.entity.Tuc_pubwelorg;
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
 * context and getItem are not declared here; they come from BaseBsjAdapter. Unlike the CY adapter,
 * the constructor takes no item list.
 */
public class MinePubweOrgListFBAdapter extends BaseBsjAdapter<Tuc_pubwelorg> {
    private GlideUtil glideUtil = new GlideUtil();

    /**
     * 构造方法
     *
     * @param context
     */
    public MinePubweOrgListFBAdapter(Context context) {
        super(context);
    }


    /**
     * Same holder pattern as the CY adapter: a row is inflated and its views are looked up only
     * when convertView is null, and a recycled row takes them back from the tag. Every visible
     * field and all three listeners are therefore set again on each call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder
        ViewHolder holder;
        // 判断当前convertView是否重用
        if (convertView == null) {
            // 当前convertView改变，该Item的View也发生改变，重新加载
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mine_pubwe_org_activity_fragment_fb_item, null);

            // 加载Item中需要绑定的数据
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView
                    .findViewById(R.id.iv_head);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.checkstatus = (TextView) convertView
                    .findViewById(R.id.checkstatus);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.tv_dwname = (TextView) convertView
                    .findViewById(R.id.tv_dwname);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit = (Button) convertView.findViewById(R.id.mine_pubwe_org_activity_fragment_fb_button_edit);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete = (Button) convertView.findViewById(R.id.mine_pubwe_org_activity_fragment_fb_button_delete);
            // 将holder与当前convertView对象进行绑定
            convertView.setTag(holder);
        } else {
            // 当前convertView与上一个view相同，不需要重新加载，重用即可
            holder = (ViewHolder) convertView.getTag();

        }

        // Final because the row, edit and delete listeners below all capture this record.
        final Tuc_pubwelorg bean = getItem(position);

        holder.tv_title.setText(CommonUtil.nullToString(bean.getOrgname()));
        holder.tv_content.setText(CommonUtil.nullToString(bean.getIntro()));
        holder.tv_dwname.setText(CommonUtil.nullToString(bean.getName()));
        holder.tv_num.setText(CommonUtil.nullToString(bean.getNum()));
        //使用xUtil3的ImageOptions进行数据的绑定
        ImageOptions options = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50))
                .setRadius(DensityUtil.dip2px(50))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                // 图片的ScaleType
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
        try {
            // Same round 50 dp icon as the CY adapter: the icon name is appended to the upload
            // path, e.g. a.png ends the URL with uploadfile/a.png, and any exception from bind is
            // swallowed.
            x.image().bind(holder.iv_head, "http://www.union-portal.example/tuc/uploadfile/" + bean.getIcon(), options);
        } catch (Exception e) {

        }

        // Resets the status views before branching: the label is cleared, and both buttons become
        // enabled, clickable and take their edit and delete colors. Without this, a recycled row
        // that last showed an approved record would keep grey, disabled buttons. A status outside
        // 0, 1 and 2 ends with an empty label and editable buttons.
        Resources defaultResource = context.getResources();
        holder.checkstatus.setText("");
        holder.mine_pubwe_org_activity_fragment_fb_button_edit.setEnabled(true);
        holder.mine_pubwe_org_activity_fragment_fb_button_delete.setEnabled(true);
        holder.mine_pubwe_org_activity_fragment_fb_button_edit.setClickable(true);
        holder.mine_pubwe_org_activity_fragment_fb_button_delete.setClickable(true);
        holder.mine_pubwe_org_activity_fragment_fb_button_edit.setBackgroundColor(defaultResource.getColor(R.color.mine_menber_goods_pawn_button_edit));
        holder.mine_pubwe_org_activity_fragment_fb_button_delete.setBackgroundColor(defaultResource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        // Status 1 (reviewed) overrides the defaults: the label takes the reviewed color, and both
        // buttons are disabled, unclickable and grey.
        if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
            Resources   resource = context.getResources();
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.checkstatus.setText("已审核");
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setEnabled(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setEnabled(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setClickable(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setClickable(false);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
            // Status 0 (not reviewed) only adds its label and color; the button settings repeat
            // the defaults already applied above.
            Resources  resource = context.getResources();
            holder.checkstatus.setText("未审核");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setEnabled(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setEnabled(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setClickable(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setClickable(true);
            holder.mine_pubwe_org_activity_fragment_fb_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_pubwe_org_activity_fragment_fb_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
            // Status 2 (rejected) sets only the label and its color. The buttons keep the enabled
            // defaults, so a rejected record can still be edited or deleted.
            Resources  resource = context.getResources();
            holder.checkstatus.setText("审核不通过");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
        }

        // Replaced on every bind so a recycled row opens the record it now shows; the id goes as
        // the string extra "id".
        convertView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PublicOrgnizationDetailActivity.class);
                        intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                        context.startActivity(intent);
                    }
                }
        );

        // 点击编辑按钮的时候，跳转到编辑界面
        holder.mine_pubwe_org_activity_fragment_fb_button_edit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进行传值
                        Bundle mBundle = new Bundle();
                        //传入实体类
                        mBundle.putSerializable("entity", bean);
                        // The record travels as a Serializable extra under the key "entity", so
                        // the editor receives the whole object rather than an id; putSerializable
                        // requires Tuc_pubwelorg to be Serializable.
                        Intent intent = new Intent(context, MineOrgnizationApplyeditActivity.class);
                        intent.putExtras(mBundle);
                        context.startActivity(intent);
                    }
                }
        );

        // Attached whatever the status. For status 1 the button is disabled, and a disabled
        // Android view does not deliver clicks, so the dialog never opens for approved records.
        holder.mine_pubwe_org_activity_fragment_fb_button_delete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows a warning dialog with a cancel action and a red confirm action;
                        // nothing is posted unless confirm is chosen.
                        LemonHello.getWarningHello("您确认删除这条数据吗？",
                                "删除这条数据后会同时删除其关联的数据，并且无法撤销！")
                                .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        // Cancel only hides the dialog.
                                        helloView.hide();
                                    }
                                }))
                                .addAction(new LemonHelloAction("确定删除", Color.RED, new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        helloView.hide();
                                        //发送删除事件
                                        MinePubweOrgDelEvent mMinePubweOrgDelEvent = new MinePubweOrgDelEvent();
                                        // The event carries just the id string. This adapter
                                        // touches neither the row nor its data, so removing the
                                        // row and closing the progress bubble depend on whatever
                                        // subscribes to MinePubweOrgDelEvent.
                                        mMinePubweOrgDelEvent.setId(CommonUtil.nullToString(bean.getId()));
                                        EventBus.getDefault()
                                                .post(mMinePubweOrgDelEvent);

                                        // The progress bubble is shown after the event is posted,
                                        // and nothing in this class closes it.
                                        LemonBubble.showRoundProgress(context, "正在删除中...");
                                    }
                                }))
                                .show(context);
                    }
                }
        );



        return convertView;
    }

    /**
     * Caches one row's child views in the convertView tag so findViewById runs once per inflated
     * row.
     */
    static class ViewHolder {
        ImageView iv_head;
        TextView tv_title;//标题
        TextView checkstatus;
        TextView tv_content;
        TextView tv_dwname;
        TextView tv_num;
        Button mine_pubwe_org_activity_fragment_fb_button_edit;
        Button mine_pubwe_org_activity_fragment_fb_button_delete;
    }

}
