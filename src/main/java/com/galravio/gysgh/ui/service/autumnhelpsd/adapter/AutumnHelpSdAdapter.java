/*
 * Fills each list row from one DifHelpEntity and makes the row open AutumnhelpsdDetailActivity
 * when tapped. Rows are inflated from service_item_jqzx only when no recycled view is given, and
 * their child views are cached in a ViewHolder stored in the view's tag. Every call, the texts,
 * icon and click listener are rebound for the item at the given position.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnhelpsdDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.BfbUtils;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

public class AutumnHelpSdAdapter extends BaseBsjAdapter<DifHelpEntity>{

    public AutumnHelpSdAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so the layout is inflated and each child is
        // looked up once into the holder. A reused view gets its holder back from the tag instead.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.service_item_jqzx, null);
            viewHolder = new ViewHolder();
            viewHolder.mIcon = (CircleImageView) view.findViewById(R.id.img_head);
            viewHolder.mName = (TextView) view.findViewById(R.id.bf_useName);
            viewHolder.mContent = (TextView) view.findViewById(R.id.tv_desc);
            viewHolder.mData = (TextView) view.findViewById(R.id.bf_data);
            viewHolder.mGczj = (TextView) view.findViewById(R.id.tv_total);
            viewHolder.mWcbl = (TextView) view.findViewById(R.id.tv_wcbl);
            viewHolder.mJzrs = (TextView) view.findViewById(R.id.tv_jzrs);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final DifHelpEntity bean = getItem(i);
        // When the entity counts as null, the row is returned untouched, so a recycled view keeps
        // the texts and click listener of the item it last showed.
        if (!CommonUtil.isNullEntity(bean)) {
            viewHolder.mName.setText(CommonUtil.nullToString(bean.getName()));
            viewHolder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
            viewHolder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));
            viewHolder.mGczj.setText(CommonUtil.nullToString(bean.getAmount()));
            // mWcbl is filled from BfbUtils.BfbString, given the finished amount first and the
            // total amount second.
            viewHolder.mWcbl.setText(BfbUtils.BfbString(bean.getFinishamount(),bean.getAmount()));
            viewHolder.mJzrs.setText(CommonUtil.nullToString(bean.getNum()));

            // The icon name is appended to a fixed upload path, and widget_default_face is passed
            // as the default image.
            DisplayImageUtils.displayNetImage("http://www.service-host.example/tuc/uploadfile/"+bean.getIcon(),viewHolder.mIcon, R.mipmap.widget_default_face);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is final and captured on each getView call, so a tap sends the id and
                    // icon of the item most recently bound to this row.
                    Intent intent = new Intent(context, AutumnhelpsdDetailActivity.class);
                    intent.putExtra("id",CommonUtil.nullToString(bean.getId()));

                    intent.putExtra("icon",CommonUtil.nullToString(bean.getIcon()));
                    context.startActivity(intent);
                }
            });
        }
        return view;
    }

    /**
     * Holds the child views of one inflated row so that rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView mName;
        TextView mData;
        TextView mContent;
        TextView mWcbl;
        TextView mGczj;
        TextView mJzrs;
        CircleImageView mIcon;

    }
}
