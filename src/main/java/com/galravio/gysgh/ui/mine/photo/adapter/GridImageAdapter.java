/*
 * Shows the picked pictures in a RecyclerView grid with one more cell at the end for adding, and
 * hands every tap back to the screen. getItemCount and getItemViewType both measure against the
 * current list size. So the add tile is always the cell at index list.size(), and it appears only
 * while the list is below selectMax. onBindViewHolder draws either kind of cell into the same item
 * layout, and decodeThumb shrinks each file before it is shown.
 */
package com.galravio.gysgh.ui.mine.photo.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravio.gysgh.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures, each with a delete badge, followed by an add tile while fewer
 * than the maximum are picked. Taps go to {@link onAddPicClickListener}: type 0 for the add
 * tile, type 1 for a picture's delete badge, with the tile's position. The list given to
 * {@link #setList} is shown as it is, so a screen that removes a picture from it then tells the
 * adapter which one.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types for getItemViewType; they are not the 0 and 1 codes passed to the listener.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    /** Thumbnails are decoded down to about this size in pixels. */
    private static final int THUMB_SIZE = 200;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Stays 9 until setSelectMax is called; once the list reaches it the add tile disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself and does not refresh the grid, so a notify call must follow
     * any change.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give 4 cells, the last being the add tile, and nine
        // pictures give 9 cells with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.widgets_grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageResource(R.drawable.widgets_add_pic);
            holder.mDel.setVisibility(View.GONE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
        } else {
            holder.mImg.setImageBitmap(decodeThumb(list.get(position).getPath()));
            // A recycled holder may have been the add tile, so its image click is cleared and its
            // delete badge is shown again.
            holder.mImg.setOnClickListener(null);
            holder.mDel.setVisibility(View.VISIBLE);
            holder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // NO_POSITION means the cell is being removed and has not been laid out again;
                    // such a click is dropped.
                    if (index != RecyclerView.NO_POSITION) {
                        mOnAddPicClickListener.onAddPicClick(1, index);
                    }
                }
            });
        }
    }

    private static android.graphics.Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more still keeps both sides at least THUMB_SIZE. A
        // 1000 by 800 picture goes to 2 (500 by 400), then to 4 (250 by 200), and stops there
        // because 8 would give 125 by 100.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // If the file can't be decoded, the bounds stay unset, the sample stays 1 and this returns
        // null, which leaves the cell without an image.
        return BitmapFactory.decodeFile(path, options);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.widgets_grid_image);
            mDel = (ImageView) view.findViewById(R.id.widgets_grid_delete);
        }
    }
}
