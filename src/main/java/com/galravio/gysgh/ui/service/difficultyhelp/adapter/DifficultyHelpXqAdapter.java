/*
 * Binds each help application record to a detail row with the helper's name, the help measure with
 * either an amount or the items given, the result, a like count, a check time, an avatar and an
 * optional picture grid. Fields of the adapter are shared by every row: mId and mZanNum hold
 * values from the most recently bound record, and one isOpen flag drives the expand toggle of all
 * rows. Tapping a like count does not change the row; it posts a DzSynEvent with the record id on
 * the default EventBus for a subscriber to handle.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.Tuc_volhelpapplication;
import com.galravio.gysgh.ui.service.difficultyhelp.evenbus.DzSynEvent;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.MyGridView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DifficultyHelpXqAdapter extends BaseBsjAdapter<Tuc_volhelpapplication> {

    /**
     * Overwritten on each bind, so it carries the id of the last bound record rather than of any
     * given row.
     */
    public String mId;
    /**
     * Starts true, meaning the next tap on the toggle text expands; as one flag for the whole
     * adapter, a tap in one row flips the state that the next tap in any row sees.
     */
    public Boolean isOpen = true;
    String mZanNum;

    public DifficultyHelpXqAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_helpxq, null);
            holder = new ViewHolder();
            holder.mIcon = (CircleImageView) convertView.findViewById(R.id.img_head);
            holder.mName = (TextView) convertView.findViewById(R.id.bf_useName);
            holder.mBfcs = (TextView) convertView.findViewById(R.id.tv_bfcs);
            holder.mBfwp = (TextView) convertView.findViewById(R.id.tv_bfwp);
            holder.mBfje = (TextView) convertView.findViewById(R.id.tv_bfje);
            holder.mBfjg = (TextView) convertView.findViewById(R.id.tv_bfjg);
            holder.mDznum = (TextView) convertView.findViewById(R.id.tv_dznum);
            holder.mData = (TextView) convertView.findViewById(R.id.help_data);
            holder.mTv_qw = (TextView) convertView.findViewById(R.id.tv_qw);
            holder.mGrid = (MyGridView) convertView.findViewById(R.id.grid_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Tuc_volhelpapplication bean = getItem(position);

        if (CommonUtil.isNullEntity(bean))
            return convertView;

        mId = CommonUtil.nullToString(bean.getId());
        holder.mName.setText(CommonUtil.nullToString(bean.getName()));

        // Help way "1" shows the amount line and hides the items line, "3" does the reverse, and
        // any other value leaves both lines and the measure text as the recycled row had them.
        if (CommonUtil.nullToString(bean.getHelpway()).equals("1")) {
            holder.mBfcs.setText("帮扶措施:现金");
            holder.mBfwp.setVisibility(View.GONE);
            holder.mBfje.setVisibility(View.VISIBLE);
            holder.mBfje.setText("帮扶金额:" + bean.getAmount());
        } else if (CommonUtil.nullToString(bean.getHelpway()).equals("3")) {
            holder.mBfcs.setText("帮扶措施:不限");
            holder.mBfje.setVisibility(View.GONE);
            holder.mBfwp.setVisibility(View.VISIBLE);
            holder.mBfwp.setText("帮扶物品:" + bean.getRemark());
        }

        // String concatenation turns a null help record into the text null after the label.
        holder.mBfjg.setText("帮扶结果:" + bean.getHelprecord());
        mZanNum = CommonUtil.nullToString(bean.getZan());
        holder.mDznum.setText(mZanNum);
        holder.mData.setText(CommonUtil.nullToString(bean.getChecktime()));

        DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean.getIcon(), holder.mIcon, R.mipmap.widget_default_face);


        ServiceGridImgAdapter gridImgAdapter = new ServiceGridImgAdapter(context);

        String pic = CommonUtil.nullToString(bean.getPic());
        // The grid is hidden when the pic string is empty. The "|" separator is escaped
        // because split takes a regular expression.
        if (!CommonUtil.isNullStr(pic)) {
            String[] pics = pic.split("\\|");
            List<String> imgs = Arrays.asList(pics);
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


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A final copy of the holder lets the anonymous listener below reach this row's views.
        final ViewHolder holder1 = holder;

        holder.mTv_qw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Expanding lifts the amount line's limit to 100 lines and relabels the toggle 收起;
                // collapsing goes back to 2 lines and 全文.
                if (isOpen) {
                    isOpen = !isOpen;
                    holder1.mBfje.setMaxLines(100);
                    holder1.mTv_qw.setText("收起");
                } else {
                    isOpen = !isOpen;
                    holder1.mBfje.setMaxLines(2);
                    holder1.mTv_qw.setText("全文");
                }
            }
        });


        holder.mDznum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event carries only the id of the record bound to this row.
                DzSynEvent mDzSynEvent = new DzSynEvent();
                mDzSynEvent.setId(bean.getId());
                EventBus.getDefault().post(mDzSynEvent);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        CircleImageView mIcon;
        TextView mTv_qw, mName, mBfcs, mBfwp, mBfje, mBfjg, mDznum, mData;
        MyGridView mGrid;
    }
}
