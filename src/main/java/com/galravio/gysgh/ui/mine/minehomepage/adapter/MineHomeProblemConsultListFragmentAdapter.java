/*
 * Binds each Cms_letter record to a list row showing name, content, add time, avatar, a category
 * label and an accept status, with edit and delete buttons. Rows are recycled through a ViewHolder
 * kept in the view tag, so every call to getView refills all fields and re-attaches all listeners
 * for the item at the current position. The accept flag decides the buttons: "1" greys out and
 * disables both, and "0" enables them. Three actions leave the row. Tapping the row opens
 * LetterConsultDetail and edit opens MineLegaiAidMyApplyeditActivity, both with the whole record
 * as a Serializable extra, while a confirmed delete posts a ProblemConsultDelEvent on the default
 * EventBus and removes nothing itself.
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

/**
 * 问题咨询页面的Adapter
 */
public class MineHomeProblemConsultListFragmentAdapter extends BaseBsjAdapter<Cms_letter> {

    private GlideUtil glideUtil = new GlideUtil();

    /**
     * Hands the context to BaseBsjAdapter; getView uses the adapter's context for inflation,
     * colors, the delete dialog and starting activities.
     */
    public MineHomeProblemConsultListFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Item优化
        ViewHolder holder;
        // A row is inflated and searched with findViewById only when the list has no view to
        // recycle; later calls get the same child views from the holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_home_member_problem_consult_activity_item, null);
            holder = new ViewHolder();
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.bf_useName = convertView.findViewById(R.id.bf_useName);
            holder.checkstatus = convertView.findViewById(R.id.checkstatus);
            holder.content = convertView.findViewById(R.id.content);
            holder.addtime = convertView.findViewById(R.id.addtime);
            holder.tv_zxhfnum = convertView.findViewById(R.id.tv_zxhfnum);
            holder.lettertype = convertView.findViewById(R.id.lettertype);
            holder.mine_member_problem_consult_activity_item_button_edit = convertView.findViewById(R.id.mine_member_problem_consult_activity_item_button_edit);
            holder.mine_member_problem_consult_activity_item_button_delete = convertView.findViewById(R.id.mine_member_problem_consult_activity_item_button_delete);
            // The tag is what lets the else branch recover this holder when the view comes back
            // for another position.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bean is final so the listeners below can capture it. Because they are attached again on
        // every call, a recycled row always acts on the item it now shows, not the one it showed
        // before.
        final Cms_letter bean = getItem(position);
        holder.bf_useName.setText(CommonUtil.nullToString(bean.getName()));
        holder.content.setText(CommonUtil.nullToString(bean.getContent()));
        holder.addtime.setText(CommonUtil.nullToString(bean.getAddtime()));

        // The avatar is requested at 50 dp square, converted by DensityUtil.dip2px; at a density
        // of 3.0 that is 150 × 150 px, center-cropped, with a 150 px corner radius. The default
        // face drawable shows while loading and on failure.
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
        try {
            // The image path is the record's icon appended to a fixed upload-file base. Any
            // exception while starting the bind is swallowed, so a bad icon cannot stop the rest
            // of the row from being filled.
            x.image().bind(holder.img_head, "http://files.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        } catch (Exception e) {

        }

        // Maps the lettertype code to its label by exact string match on the nullToString result:
        // "0" legal aid, "1" dispute mediation, "2" female worker services, "3" migrant worker
        // services, "4" cadre education and training, "5" employment training, "6" staff training.
        // For example, "3" fails the first three tests and sets 农民工服务.
        if (CommonUtil.nullToString(bean.getLettertype()).equals("0")) {
            holder.lettertype.setText("法律援助");
        } else if (CommonUtil.nullToString(bean.getLettertype()).equals("1")) {
            holder.lettertype.setText("纠纷调解");
        } else if (CommonUtil.nullToString(bean.getLettertype()).equals("2")) {
            holder.lettertype.setText("女职工服务");
        } else if (CommonUtil.nullToString(bean.getLettertype()).equals("3")) {
            holder.lettertype.setText("农民工服务");
        } else if (CommonUtil.nullToString(bean.getLettertype()).equals("4")) {
            holder.lettertype.setText("干部教育及培训");
        } else if (CommonUtil.nullToString(bean.getLettertype()).equals("5")) {
            holder.lettertype.setText("就业培训");
        } else if (CommonUtil.nullToString(bean.getLettertype()).equals("6")) {
            holder.lettertype.setText("职工培训");
        }

        // An accepted record is locked. The status text switches to the accepted color, and both
        // buttons are disabled, made non-clickable and painted grey.
        if (CommonUtil.nullToString(bean.getAccept()).equals("1")) {
            //0:  未受理  1：已受理
            Resources resource = context.getResources();
            //换色
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_text_sh));
            holder.checkstatus.setText("已受理");
            //运行失效
            holder.mine_member_problem_consult_activity_item_button_edit.setEnabled(false);
            holder.mine_member_problem_consult_activity_item_button_delete.setEnabled(false);
            holder.mine_member_problem_consult_activity_item_button_edit.setClickable(false);
            holder.mine_member_problem_consult_activity_item_button_delete.setClickable(false);
            //换背景色
            holder.mine_member_problem_consult_activity_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
            holder.mine_member_problem_consult_activity_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_huise));
        } else if (CommonUtil.nullToString(bean.getAccept()).equals("0")) {
            // Sets back every property the accepted branch changes: label, text color, enabled,
            // clickable and both backgrounds. A recycled row may still carry the locked look from
            // an accepted item.
            Resources resource = context.getResources();
            holder.checkstatus.setText("未受理");
            holder.checkstatus.setTextColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));
            holder.mine_member_problem_consult_activity_item_button_edit.setEnabled(true);
            holder.mine_member_problem_consult_activity_item_button_delete.setEnabled(true);
            holder.mine_member_problem_consult_activity_item_button_edit.setClickable(true);
            holder.mine_member_problem_consult_activity_item_button_delete.setClickable(true);
            //换背景色
            holder.mine_member_problem_consult_activity_item_button_edit.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_edit));
            holder.mine_member_problem_consult_activity_item_button_delete.setBackgroundColor(resource.getColor(R.color.mine_menber_goods_pawn_button_delete));

        }

        // Delete goes through a two-action warning dialog; cancel only hides it and leaves the
        // record untouched.
        holder.mine_member_problem_consult_activity_item_button_delete.setOnClickListener(new View.OnClickListener() {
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
                                // Confirming hides the dialog, posts the record id and shows a
                                // progress bubble. The adapter's own data is not changed here, so
                                // removing the row and refreshing the list depend on whichever
                                // subscriber handles ProblemConsultDelEvent.
                                helloView.hide();
                                ProblemConsultDelEvent mProblemConsultDelEvent = new ProblemConsultDelEvent();
                                // Appending "" turns the id into its text form, whatever its type,
                                // before it is passed to nullToString and set on the event.
                                mProblemConsultDelEvent.setId(CommonUtil.nullToString(bean.getId() + ""));
                                EventBus.getDefault().post(mProblemConsultDelEvent);
                                LemonBubble.showRoundProgress(context, "正在删除中...");
                            }
                        }))
                        .show(context);
            }
        });

        holder.mine_member_problem_consult_activity_item_button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole record goes to the edit screen under the key "entity". putSerializable
                // accepts it only because Cms_letter is Serializable.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, MineLegaiAidMyApplyeditActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });

        // A tap anywhere else on the row opens LetterConsultDetail with the same key and payload
        // as the edit button.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", bean);
                Intent intent = new Intent(context, LetterConsultDetail.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, so later getView calls reach them without
     * searching the view tree again.
     */
    static class ViewHolder {
        ImageView img_head;
        TextView bf_useName;
        TextView checkstatus;
        TextView content;
        TextView addtime;
        TextView tv_zxhfnum;
        TextView lettertype;
        Button mine_member_problem_consult_activity_item_button_edit;
        Button mine_member_problem_consult_activity_item_button_delete;
    }
}
