/*
 * Renders one row per pawn application record, with a round avatar loaded from the upload folder
 * and the depositor name, content and application time, and decides from the record status and a
 * viewer flag which action buttons show. The viewer flag is pulled through the getIspass callback
 * on every bind, so the owner must register it with getIspss before the list draws any row. Taps
 * on the approve and cancel buttons post a MemberpawnPass event carrying the record id and an
 * action type on the default EventBus. Whichever subscriber handles that event does the actual
 * work.
 */
package com.galravio.gysgh.ui.mine.goodspawn.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.goodspawn.entity.MemberpawnPass;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawnapp;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.GlideUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MineMemberpawnappSQAdapter extends BaseBsjAdapter<Tuc_memberpawnapp> {

    private GlideUtil glideUtil = new GlideUtil();

    /**
     * Overwritten with the callback's answer at each getView, so it holds the value seen by the
     * most recently bound row.
     */
    public boolean ispass;

    public MineMemberpawnappSQAdapter(Context context) {
        super(context);
    }

    /**
     * Caches the row's child views in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        ImageView icon;                         //头像
        TextView name;                          //储户
        TextView content;                       //内容
        TextView addtime;                       //申请时间
        Button buuton_finish;                   //完结
        Button button_adopt;                    //通过
        Button buuton_cancel;                   //取消
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A null convertView means there is no row to recycle: a new one is inflated and its
        // holder stored as the tag, which the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_member_goods_pawn_activity_sq_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.addtime = (TextView) convertView.findViewById(R.id.addtime);
            holder.buuton_finish = (Button) convertView.findViewById(R.id.buuton_finish);
            holder.button_adopt = (Button) convertView.findViewById(R.id.button_adopt);
            holder.buuton_cancel = (Button) convertView.findViewById(R.id.buuton_cancel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final Tuc_memberpawnapp bean = getItem(position);
        // Builds a 50dp square, center-cropped image whose corner radius equals its size, and
        // shows the default face both while loading and on failure.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(50), DensityUtil.dip2px(50)).setRadius(DensityUtil.dip2px(50))
                .setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.widget_default_face)
                .setFailureDrawableId(R.mipmap.widget_default_face).setUseMemCache(true).setIgnoreGif(false).build();
        try {
            // The icon value is appended to the upload folder path; any exception from the bind is
            // swallowed so the text fields below still get filled.
            x.image().bind(holder.icon, "http://www.app-host.example/tuc/uploadfile/" + bean.getIcon(), imageOptions);
        } catch (Exception e) {
        }

        holder.name.setText(CommonUtil.nullToString(bean.getName()));   //储户
        holder.content.setText(CommonUtil.nullToString(bean.getContent()));//储户内容
        holder.addtime.setText(CommonUtil.nullToString(bean.getAddtime()));//申请时间

        // Unboxes the callback's Boolean, so mgetIspass must be set and must return a non-null
        // value before any row binds.
        ispass = mgetIspass.ispass();
        Log.d("ispass", "ispass>>>>>>>>>>>>>>>>>>>>>>>>><<适配器》" + ispass);
        // button visibility depends on the viewer's role and the record status
        if (ispass) {
            // With the flag set, status 1 shows only cancel, and statuses 0 and 2 hide all three
            // buttons.
            if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
                holder.button_adopt.setVisibility(View.GONE);       //通过
                holder.buuton_cancel.setVisibility(View.VISIBLE);
                holder.buuton_finish.setVisibility(View.GONE);      //完结

            } else if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
                holder.button_adopt.setVisibility(View.GONE);   //通过
                holder.buuton_cancel.setVisibility(View.GONE);
                holder.buuton_finish.setVisibility(View.GONE);

            } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
                holder.button_adopt.setVisibility(View.GONE);
                holder.buuton_cancel.setVisibility(View.GONE);
                holder.buuton_finish.setVisibility(View.GONE);
            }
        } else if (!ispass) {
            // Without the flag, status 0 shows only approve, status 2 shows only finish, and
            // status 1 hides all three.
            if (CommonUtil.nullToString(bean.getStatus()).equals("0")) {
                holder.button_adopt.setVisibility(View.VISIBLE);
                holder.buuton_cancel.setVisibility(View.GONE);
                holder.buuton_finish.setVisibility(View.GONE);
            } else if (CommonUtil.nullToString(bean.getStatus()).equals("1")) {
                holder.button_adopt.setVisibility(View.GONE);
                holder.buuton_cancel.setVisibility(View.GONE);
                holder.buuton_finish.setVisibility(View.GONE);
            } else if (CommonUtil.nullToString(bean.getStatus()).equals("2")) {
                holder.button_adopt.setVisibility(View.GONE);
                holder.buuton_cancel.setVisibility(View.GONE);
                holder.buuton_finish.setVisibility(View.VISIBLE);//完结
            }
        }

        // Listeners are reattached on every bind so a recycled row posts the id of its current
        // bean, not the one it first showed; a tap on a row showing id 7 posts id "7" with type
        // agree.
        holder.button_adopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberpawnPass mMemberpawnPass = new MemberpawnPass();
                mMemberpawnPass.setId(CommonUtil.nullToString(bean.getId() + ""));
                mMemberpawnPass.setType("agree");
                EventBus.getDefault().post(mMemberpawnPass);

            }
        });

        // Same event as approve but with type cancel; the subscriber tells the two apart only by
        // this type string.
        holder.buuton_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberpawnPass mMemberpawnPass = new MemberpawnPass();
                mMemberpawnPass.setId(CommonUtil.nullToString(bean.getId() + ""));
                mMemberpawnPass.setType("cancel");
                EventBus.getDefault().post(mMemberpawnPass);
            }
        });

        return convertView;
    }

    /**
     * Registers the callback that getView asks for the viewer flag; call it before rows are drawn.
     */
    public void getIspss(getIspass mgetIspass) {
        this.mgetIspass = mgetIspass;
    }

    public getIspass mgetIspass;

    public interface getIspass {
        public Boolean ispass();
    }

}
