/*
 * Lists autumn-help projects as cards with a name, a head count, a percentage text and a progress
 * bar. Each row reuses a cached holder, colors its background by position, scales the progress bar
 * from finished and total amounts, and opens the project's detail screen on tap.
 */
package com.galravio.gysgh.ui.home.card.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnhelpsdDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.BfbUtils;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.util.MyToast;

/**
 * 秋季帮扶
 */


public class FragmentCardJqzxAdapter extends BaseBsjAdapter<DifHelpEntity> {
    private Context mContext;

    public FragmentCardJqzxAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard holder pattern: a new row is inflated and its child views cached in the tag
        // once; recycled rows reuse the cached holder instead of searching the tree again.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vp_card_jqzx_item, null);
            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(R.id.tv_jxzx_names);
            holder.mJzrs = (TextView) convertView.findViewById(R.id.tv_jxzx_rs);
            holder.mJdnum = (TextView) convertView.findViewById(R.id.tv_jxzx_jd);
            holder.mRljqzxbg = (RelativeLayout) convertView.findViewById(R.id.rl_jqzxbg);
            holder.mProgress = (ProgressBar) convertView.findViewById(R.id.progress_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DifHelpEntity bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {
            // Positions 0 and 3 get one background color and positions 1 and 2 the other, giving
            // alternating colors across the first four cards.
            if (position == 0 || position == 3) {
                holder.mRljqzxbg.setBackgroundResource(R.color.lv);
            } else if (position == 1 || position == 2) {
                holder.mRljqzxbg.setBackgroundResource(R.color.qh);
            }
            holder.mName.setText(CommonUtil.nullToString(bean.getName()));
            // The count is concatenated with 人 before the null conversion, so a count of 8
            // displays as 8人.
            holder.mJzrs.setText(CommonUtil.nullToString(bean.getNum() + "人"));
            holder.mJdnum.setText(BfbUtils.BfbString(bean.getFinishamount(), bean.getAmount()));

            // The bar is only scaled when both the finished and total amounts are present;
            // otherwise it falls back to an empty bar out of 100.
            if (!(CommonUtil.isNullStr(bean.getFinishamount()) || CommonUtil.isNullStr(bean.getAmount()))) {
                Double fycje = Double.parseDouble(bean.getFinishamount());
                Double fgcje = Double.parseDouble(bean.getAmount());
                // Amounts are parsed as decimals and truncated to whole numbers, since ProgressBar
                // only takes ints; for example finished "2500.75" and total "10000" give progress
                // 2500 of max 10000, a quarter-full bar.
                int ycje = Double.valueOf(fycje).intValue();
                int gcje = Double.valueOf(fgcje).intValue();
                Log.d("ycje", "ycje>>>>>>>>>>>>>>>>>>>>>" + ycje);
                Log.d("gcje", "gcje>>>>>>>>>>>>>>>>>>>>>" + gcje);

                // The max must be set first, otherwise the progress is clamped to the previous max
                holder.mProgress.setMax(gcje);
                holder.mProgress.setProgress(ycje);
            } else {
                // A recycled row may still hold an earlier item's progress, so it is reset to zero
                // here.
                holder.mProgress.setProgress(0);
                holder.mProgress.setMax(100);
            }
            // The listener is set on every call so a recycled row opens the item it now shows, not
            // the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen needs the item's id, so an empty id only shows a toast;
                    // the icon is passed along for display there.
                    if (CommonUtil.isNullStr(bean.getId())) {
                        MyToast.showToast("ID为空无法访问!", Toast.LENGTH_SHORT);
                    } else {
                        Intent it = new Intent(context, AutumnhelpsdDetailActivity.class);
                        it.putExtra("id", CommonUtil.nullToString(bean.getId()));
                        it.putExtra("icon", CommonUtil.nullToString(bean.getIcon()));
                        context.startActivity(it);
                    }
                }

            });
        }
        return convertView;
    }

    static class ViewHolder {

        TextView mName, mJzrs, mJdnum;
        ProgressBar mProgress;
        RelativeLayout mRljqzxbg;
    }
}
