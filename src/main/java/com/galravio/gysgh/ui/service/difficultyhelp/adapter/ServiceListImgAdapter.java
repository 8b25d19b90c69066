/*
 * Shows one full-width image per row for a list of uploaded file names, sizing each row from a
 * width and height encoded in the name when they can be parsed. A name is split on underscores;
 * its second part is read as the width and its third, up to the first dot, as the height, and the
 * row height is scaled to keep that ratio at screen width. Names without a usable size fall back
 * to a wrap-content height capped at twice the screen width, and empty names hide the image.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseBsjAdapter;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;
import com.galravio.gysgh.ui.utils.UiUtils;

/**
 * Describe: 困难帮扶——帮扶详情—图片
 */

public class ServiceListImgAdapter extends BaseBsjAdapter<String> {

    /**
     * Scratch values for the size read from the current name; they are rewritten before use on
     * each bind and carry nothing between rows.
     */
    String mWidth = "";
    String mHeight = "";
    int bwidth = 0;
    int bHeight = 0;

    public ServiceListImgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_item_knxq_img, null);
            holder = new ViewHolder();
            holder.mImg = (ImageView) convertView.findViewById(R.id.help_item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String bean = getItem(position);

        if (bean.isEmpty())
            holder.mImg.setVisibility(View.GONE);
        else {
            holder.mImg.setVisibility(View.VISIBLE);
            final int width = UiUtils.getScreenWidthPixels(context);            //屏幕宽度

            // For "x_600_400.jpg" the parts are x, 600 and 400.jpg, giving width 600 and height
            // 400.
            String[] mWhs = bean.split("\\_");
            if (mWhs.length >= 3 && isSize(mWhs[1], mWhs[2].split("\\.")[0])) {
                mWidth = mWhs[1].toString();
                mHeight = mWhs[2].toString().split("\\.")[0];

                bwidth = Integer.valueOf(mWidth);
                bHeight = Integer.valueOf(mHeight);

                // Integer math keeps the ratio at screen width: on a 1080-pixel screen the 600 by
                // 400 example gives 400 * 1080 / 600 = 720.
                final int height = bHeight * width / bwidth;
                ViewGroup.LayoutParams para = holder.mImg.getLayoutParams();
                para.width = width;
                para.height = height;
                holder.mImg.setLayoutParams(para);
                DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean, holder.mImg, R.mipmap.pic_none);


            } else {
                ViewGroup.LayoutParams lp = holder.mImg.getLayoutParams();
                lp.width = width;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.mImg.setLayoutParams(lp);
                holder.mImg.setMaxWidth(width);
                holder.mImg.setMaxHeight(width * 2);
                DisplayImageUtils.displayNetImage("http://www.uploads.example/tuc/uploadfile/" + bean, holder.mImg, R.mipmap.pic_none);
            }

        }


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        return convertView;
    }

    /**
     * Returns true only when both strings parse as integers and the width is not zero, which keeps
     * the scaling division from dividing by zero; a parse failure returns false and sends the row
     * to the fallback sizing.
     */
    private static boolean isSize(String w, String h) {
        try {
            Integer.valueOf(h);
            return Integer.valueOf(w) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static class ViewHolder {
        ImageView mImg;
    }
}
