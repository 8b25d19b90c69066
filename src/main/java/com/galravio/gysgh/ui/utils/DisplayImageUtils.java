/*
 * Puts a placeholder on an ImageView and hands the URL to FinalBitmap to load over it.
 */
package com.galravio.gysgh.ui.utils;

import android.widget.ImageView;

import com.galravio.gysgh.ui.activity.util.FinalBitmap;

/**
 * Shows pictures from the server.
 */
public class DisplayImageUtils {

    /** Shows the default picture, then the one at url once it has loaded; the default stays if it fails. */
    public static void displayNetImage(String url, ImageView imageView, int defaultResId) {
        // The placeholder is set first so that the view never keeps an earlier picture, such as
        // one from a reused row, while the new one loads.
        imageView.setImageResource(defaultResId);
        // The view's current width and height are passed on; before layout both are 0.
        FinalBitmap.create(imageView.getContext()).display(imageView, url, imageView.getWidth(),
                imageView.getHeight(), null, null, false);
    }
}
