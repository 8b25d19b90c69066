/*
 * Sets an ImageView's size from the screen width in pixels, taken through UiUtils.
 */
package com.galravio.gysgh.ui.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes of picture views.
 */
public class ImageViewUtil {

    /** Makes the view as wide as the screen and as high as its parent. */
    public static void matchAll(Context context, ImageView imageView) {
        // A new ViewGroup.LayoutParams replaces the view's old parameters, so margins or weights
        // from the layout are dropped. The width is the whole screen, not the parent's width.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.getScreenWidthPixels(context),
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
