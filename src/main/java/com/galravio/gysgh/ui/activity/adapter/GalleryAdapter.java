/*
 * Feeds a RecyclerView from a list of LINK items, each shown as a sjtj_item row with its text and
 * a network image. onCreateViewHolder looks up the image and text views once per holder, and
 * onBindViewHolder fills them from the item at that position. Tapping the image opens
 * SjtjCommonWebView with the item's href as the "url" extra.
 */
package com.galravio.gysgh.ui.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.activity.entity.LINK;
import com.galravio.gysgh.ui.activity.sjtj.SjtjCommonWebView;
import com.galravio.gysgh.ui.utils.DisplayImageUtils;

import java.util.List;

public class GalleryAdapter extends
        RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<LINK> mDatas;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View arg0) {
            super(arg0);
        }

        ImageView mImg;
        TextView mText;

    }

    /**
     * Keeps the given list reference rather than a copy, so getItemCount follows the list's
     * current size.
     */
    public GalleryAdapter(Context context, List<LINK> datats) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = datats;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = mInflater.inflate(R.layout.sjtj_item, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.id_sjtj_image);
        viewHolder.mText = (TextView) view.findViewById(R.id.id_sjtj_text);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final  int position) {
        viewHolder.mText.setText(mDatas.get(position).getTxt());
        // The item's pic value is appended directly after the uploadfile/ folder, so a pic of
        // a.jpg ends the address with uploadfile/a.jpg.
        String  imageUrl="http://www.union-cloud.example/tuc/uploadfile/"+mDatas.get(position).getPic();
        DisplayImageUtils.displayNetImage(imageUrl, viewHolder.mImg, R.mipmap.pic_none);
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the page from the context passed to the constructor, with the href read
                // at tap time.
                Intent intent = new Intent(context, SjtjCommonWebView.class);
                String s=mDatas.get(position).getHref();

                intent.putExtra("url",s);
                context.startActivity(intent);
            }
        });
    }
    private Context context;
}
