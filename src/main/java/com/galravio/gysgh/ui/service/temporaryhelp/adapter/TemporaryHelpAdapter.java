/*
 * Renders each temporary-help entry as a list row showing the publisher, an optional description,
 * the publish time and an optional grid of images. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag and refills them from the item at that position. Tapping a row
 * opens TemporaryHelpDetailActivity and passes the whole entry as an extra.
 */
package com.galravio.gysgh.ui.service.temporaryhelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.adapter.ServiceGridImgAdapter;
import com.galravio.gysgh.ui.service.temporaryhelp.TemporaryHelpDetailActivity;
import com.galravio.gysgh.ui.service.temporaryhelp.entity.Tuc_tempdifficulthelp;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.widget.MyGridView;

import java.util.Arrays;
import java.util.List;

/**
 * 便民服务-临时互助
 */
public class TemporaryHelpAdapter extends BaseBsjAdapter<Tuc_tempdifficulthelp> {

    /**
     * Passes the context to the base adapter, whose context field this class uses to inflate rows
     * and to start the detail screen.
     */
    public TemporaryHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated only when no recycled view is offered; its child views are looked
        // up once and cached in the tag so later binds skip findViewById.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_temporaryhelp, null);

            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(R.id.tem_bf_useName);
            holder.mContent = (TextView) convertView.findViewById(R.id.tem_zp_cause);
            holder.mData = (TextView) convertView.findViewById(R.id.tem_help_data);
            holder.mGrid = (MyGridView) convertView.findViewById(R.id.tem_grid_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Tuc_tempdifficulthelp bean = getItem(position);

        // A null entry returns the row without changing its contents.
        if(CommonUtil.isNullEntity(bean)) {
            return convertView;
        }

        holder.mName.setText(CommonUtil.nullToString(bean.getName()));//发布人

        // The description view is hidden when the cause is empty, so a recycled row must set it
        // back to VISIBLE in the other branch.
        if(CommonUtil.isNullStr(bean.getCause())){//描述
            holder.mContent.setVisibility(View.GONE);
        }else {
            holder.mContent.setVisibility(View.VISIBLE);
            holder.mContent.setText(CommonUtil.nullToString(bean.getCause()));
        }

        holder.mData.setText(CommonUtil.nullToString(bean.getAddtime()));//发布时间

        // A fresh grid adapter is built on every bind, so a recycled row never shares image data
        // with another entry.
        ServiceGridImgAdapter gridImgAdapter = new ServiceGridImgAdapter(context);
        //设置图片
       String pic = CommonUtil.nullToString(bean.getPic());

        if (!CommonUtil.isNullStr(pic)) {
            // Image paths are stored as one string separated by "|", so "a.jpg|b.jpg" becomes a
            // two-item list for the grid.
            String[] pics = pic.split("\\|");
            List<String> imgs = Arrays.asList(pics);

            // Splitting a string made only of separators, such as "||", drops the trailing empty
            // parts and yields an empty array, so the grid stays hidden.
            if (imgs.size() <= 0) {
                holder.mGrid.setVisibility(View.GONE);
            } else {
                holder.mGrid.setVisibility(View.VISIBLE);
                gridImgAdapter.setData(imgs);
                holder.mGrid.setAdapter(gridImgAdapter);
            }
        } else {
            holder.mGrid.setVisibility(View.GONE);
        }

        // The listener is reset on every bind and captures this position's entry, so a recycled
        // row opens the entry it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,TemporaryHelpDetailActivity.class);
                intent.putExtra("entity",bean);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches the four child views of one row.
     */
    static class ViewHolder {
        TextView mName;
        MyGridView mGrid;
        TextView mContent;
        TextView mData;
    }
}
