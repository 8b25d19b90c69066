/*
 * Fills each row of a member list from Tuc_memberstaff items, reusing inflated rows through a
 * ViewHolder kept in the view tag. The adapter keeps one shared currentItem index. Tapping a row's
 * show area toggles that index, and notifyDataSetChanged redraws every row so only the matching
 * row's detail panel is visible. The row's more view opens MineHomePageActivity with the member's
 * idnumber, or shows a toast when the idnumber is empty.
 */
package com.galravio.gysgh.ui.home.adapater;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.mine.minehomepage.MineHomePageActivity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.utils.GlideUtil;
import com.galravio.gysgh.util.MyToast;

public class BfmxListAdapter extends BaseBsjAdapter<Tuc_memberstaff> {
    /**
     * Position of the single row whose detail panel is expanded; -1 means no row is open.
     */
    private int currentItem = -1;
    private GlideUtil glideUtil = new GlideUtil();

    public BfmxListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflate only when no recycled row is given; a recycled row already carries its
        // ViewHolder as its tag, so the findViewById lookups run once per row view rather than
        // once per bind.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.home_bfmx_item, null);
            holder=new ViewHolder();
            holder.mRank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_headphone);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mDonate = (TextView) convertView.findViewById(R.id.tv_donate);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mMore = (TextView) convertView.findViewById(R.id.tv_content_more);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_content_mx);
            holder.mDeatil = (LinearLayout) convertView.findViewById(R.id.ll_bfmx_detail);
            holder.mll_show = (LinearLayout) convertView.findViewById(R.id.ll_show);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        final Tuc_memberstaff bean = getItem(position);
        // The shown rank is the list position plus two, so position 0 displays 2 and position 3
        // displays 5.
        holder.mRank.setText((position+2)+"");
        // The member's picture file name is appended to a fixed upload base path, and the default
        // face resource is passed alongside it.
        DisplayImageUtils.displayNetImage("http://www.images.example/tuc/uploadfile/"+bean.getPic(),holder.mIcon, R.mipmap.widget_default_face);
        holder.mName.setText(CommonUtil.nullToString(bean.getName()));
        holder.mTime.setText(CommonUtil.nullToString(bean.getDifhelpcount())+"次");
        holder.mContent.setText(CommonUtil.nullToString(bean.getRemark()));
        // The position is stored in the tag so the click handler reads the position this row was
        // last bound to.
        holder.mll_show.setTag(position);
        // Recycled rows must have visibility set both ways, otherwise a reused view would keep
        // another row's expanded state.
        if (currentItem==position){
            holder.mDeatil.setVisibility(View.VISIBLE);
        }else {
            holder.mDeatil.setVisibility(View.GONE);
        }
        holder.mll_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Tapping the open row closes it; tapping any other row moves the expansion there,
                // which closes the previous one because only one index is kept.
                if (position==currentItem){
                    currentItem=-1;
                }else {
                    currentItem=position;
                }
                notifyDataSetChanged();
            }
        });

        holder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs a non-empty idnumber, which is passed on under the key
                // idnumber; otherwise only a short toast is shown.
                if (!CommonUtil.isNullStr(bean.getIdnumber())){
                    Intent intent = new Intent(context, MineHomePageActivity.class);
                    intent.putExtra("idnumber", CommonUtil.nullToString(bean.getIdnumber()));
                    context.startActivity(intent);
                }else {
                    MyToast.showToast("身份证为空,无法获取信息!", Toast.LENGTH_SHORT);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mRank;
        ImageView mIcon;
        TextView mName;
        TextView mDonate;
        TextView mTime;
        TextView mMore;
        TextView mContent;
        LinearLayout mDeatil;
        LinearLayout mll_show;
    }
}
