/*
 * Shows each GHJZ unit's name in a grid cell and, on a tap, opens GHJZListA with the unit's id
 * under the "id" extra. No view holder is kept, so the name's TextView is looked up again on every
 * bind.
 */
package com.galravio.gysgh.ui.activity.ghjz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.activity.ghjz.GHJZListA;
import com.galravio.gysgh.ui.activity.ghjz.entity.GHJZ;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 行业工会：单位名称网格，点击打开该单位的工会矩阵（GHJZListA，"id" 为单位id）
 */
public class HYAdapter extends BaseBsjAdapter<GHJZ> {

    public HYAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing cell is inflated; a recycled one is reused as it is and just relabelled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ghjz_unit_item, null);
        }
        final GHJZ bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.ghjz_unit_name)).setText(CommonUtil.nullToString(bean.getName()));
        // The listener is replaced on every bind, so a recycled cell always opens the unit it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GHJZListA.class);
                intent.putExtra("id", CommonUtil.nullToString(bean.getId()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
