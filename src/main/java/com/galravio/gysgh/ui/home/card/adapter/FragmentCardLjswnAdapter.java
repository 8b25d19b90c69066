/*
 * Shows difficulty-help items as picture-only cards in a list. Each row displays the first image
 * from the item's picture field and opens the same detail screen as the difficulty-help list when
 * tapped.
 */
package com.galravio.gysgh.ui.home.card.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficutyHelpDetailActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.entity.DifHelpEntity;
import com.galravio.gysgh.ui.utils.CommonUtil;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.util.MyToast;

public class FragmentCardLjswnAdapter extends BaseBsjAdapter<DifHelpEntity> {


    public FragmentCardLjswnAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row holds a single image view, cached in the tag so recycled rows skip the lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vp_card_ljswn_item, null);
            holder = new ViewHolder();
            holder.mIv_ljswn = (ImageView) convertView.findViewById(R.id.iv_ljswn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DifHelpEntity bean = getItem(position);
        if (!CommonUtil.isNullEntity(bean)) {
            // The picture field can be null, so it is converted before the emptiness check; with
            // no picture the image is not reloaded.
            String pic = CommonUtil.nullToString(bean.getPic());
            if (!CommonUtil.isNullStr(pic)) {
                // pictures are separated by '|'; only the first one is shown
                String[] pics = pic.split("\\|");
                // The pipe is escaped in the split because split takes a regular expression where
                // a bare pipe means alternation; "a.jpg|b.jpg" yields "a.jpg" as the first entry.
                DisplayImageUtils.displayNetImage("http://www.tuc-portal.example/tuc/uploadfile/" + CommonUtil.nullToString(pics[0]), holder.mIv_ljswn, R.mipmap.pic_none);
            }

            // The listener is replaced on each call so a reused row opens the item currently
            // shown; an empty id only shows a toast.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.isNullStr(bean.getId())) {
                        MyToast.showToast("ID为空无法访问!", Toast.LENGTH_SHORT);
                    } else {
                        Intent it = new Intent(context, DifficutyHelpDetailActivity.class);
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

        ImageView mIv_ljswn;
    }
}
