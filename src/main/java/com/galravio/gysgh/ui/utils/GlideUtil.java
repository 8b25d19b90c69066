/*
 * Holds one ImageView chosen by attach and loads server pictures into it through FinalBitmap;
 * attach returns this so the calls chain. attach must come before either inject method, and each
 * later attach replaces the view, so one instance serves one view at a time.
 */
package com.galravio.gysgh.ui.utils;

import android.widget.ImageView;

import com.galravio.gysgh.ui.activity.util.FinalBitmap;

/**
 * Shows a picture from the server on the view attached last: {@code attach(view).injectImage(url)}.
 */
public class GlideUtil {
    private ImageView imageView;

    public GlideUtil attach(ImageView imageView) {
        // Until this is called, imageView is null and both inject methods throw a
        // NullPointerException on imageView.getContext().
        this.imageView = imageView;
        return this;
    }

    public void injectImage(String url) {
        FinalBitmap.create(imageView.getContext()).display(imageView, url, imageView.getWidth(),
                imageView.getHeight(), null, null, false);
    }

    /**
     * As injectImage, for a URL whose file name may be missing (it ends with "/"): then the view
     * shows no picture, so a reused list row drops the picture of the row it showed before.
     */
    public void injectImageWithNull(String url) {
        // A null URL, or one ending in "/" (a path with an empty file name, such as
        // ".../upload/"), is treated as no picture at all.
        if (url == null || url.endsWith("/")) {
            FinalBitmap.create(imageView.getContext()).display(imageView, null, 0, 0, null, null, false);
            imageView.setImageDrawable(null);
        } else {
            injectImage(url);
        }
    }
}
