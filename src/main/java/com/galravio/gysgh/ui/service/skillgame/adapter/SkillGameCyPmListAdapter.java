/*
 * Shows a ranked list of match scores: each row has a round head picture loaded from the network,
 * a name, a score and a rank. Rows are recycled through a holder kept in the view's tag. The rank
 * comes only from the row's position. The first three positions show a rank image and hide the
 * number, and every later position shows its number as text.
 */
package com.galravio.gysgh.ui.service.skillgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.skillgame.entity.Tuc_matchScoreVo;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.widget.CircleImageView;

public class SkillGameCyPmListAdapter extends BaseBsjAdapter<Tuc_matchScoreVo> {

    public SkillGameCyPmListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated and its views are looked up only when there is no recycled row. The
        // holder saved in the tag lets reused rows skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_gyxm_cjpm_item, null);
            holder = new ViewHolder();
            holder.mImg = (CircleImageView) convertView.findViewById(R.id.bs_head);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mPm = (TextView) convertView.findViewById(R.id.tv_pm);
            holder.mCj = (TextView) convertView.findViewById(R.id.tv_cj);
            holder.mImgPm = (ImageView) convertView.findViewById(R.id.bspm_icon);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Tuc_matchScoreVo bean = getItem(position);

        // With a null entity the row is returned untouched, so a recycled row keeps whatever it
        // showed last.
        if(CommonUtil.isNullEntity(bean))
            return convertView;

        holder.mName.setText(bean.getCompanyname());
        holder.mCj.setText(bean.getScore());
        DisplayImageUtils.displayNetImage("http://www.union.example/tuc/uploadfile/" + bean.getPic(),
                holder.mImg, R.mipmap.widget_default_face);
        // Each branch sets the visibility of both the rank image and the rank text because a
        // recycled row may come from any other position. For example, position 4 hides the image
        // and shows "5".
        if (position==0){
            holder.mImgPm.setVisibility(View.VISIBLE);
            holder.mPm.setVisibility(View.GONE);
            holder.mImgPm.setImageResource(R.mipmap.bspm1);
        }else if (position==1){
            holder.mImgPm.setVisibility(View.VISIBLE);
            holder.mPm.setVisibility(View.GONE);
            holder.mImgPm.setImageResource(R.mipmap.bspm2);
        }else if (position==2){
            holder.mImgPm.setVisibility(View.VISIBLE);
            holder.mPm.setVisibility(View.GONE);
            holder.mImgPm.setImageResource(R.mipmap.bspm3);
        }else {
            holder.mImgPm.setVisibility(View.GONE);
            holder.mPm.setVisibility(View.VISIBLE);
            holder.mPm.setText((position+1)+"");
        }

        return convertView;
    }

    /**
     * Holds the row's views so they are found once per inflated row.
     */
    static class ViewHolder {
        CircleImageView mImg;
        TextView mName;
        TextView mPm,mCj;
        ImageView mImgPm;
    }

}
