/*
 * Value carried from FinalBitmap.display to its worker and displayer: decode size, loading and
 * fail bitmaps and the fade flag, with getters and no setters, so it is fixed once built.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.core;

import android.graphics.Bitmap;

/**
 * How one picture is shown: the size to decode it to (0 for its own size), the bitmaps shown
 * while it loads and when it fails (null for none) and whether it fades in when shown.
 */
public class BitmapDisplayConfig {
    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap loadingBitmap;
    private Bitmap loadFailBitmap;
    private boolean animation;

    public BitmapDisplayConfig(int bitmapWidth, int bitmapHeight, Bitmap loadingBitmap,
                               Bitmap loadFailBitmap, boolean animation) {
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        this.loadingBitmap = loadingBitmap;
        this.loadFailBitmap = loadFailBitmap;
        this.animation = animation;
    }

    /**
     * A width or height of 0 or less makes FinalBitmap decode at the picture's own size, since it
     * samples only when both are above 0.
     */
    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public Bitmap getLoadingBitmap() {
        return loadingBitmap;
    }

    public Bitmap getLoadFailBitmap() {
        return loadFailBitmap;
    }

    public boolean isAnimation() {
        return animation;
    }
}
