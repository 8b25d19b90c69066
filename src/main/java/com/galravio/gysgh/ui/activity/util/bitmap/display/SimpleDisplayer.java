/*
 * Puts bitmaps on views for FinalBitmap: finished pictures through loadCompletedisplay, loading
 * and failure pictures through loadFailDisplay, both ending in show.
 */
package com.galravio.gysgh.ui.activity.util.bitmap.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.galravio.gysgh.ui.activity.util.bitmap.core.BitmapDisplayConfig;

/**
 * Shows a picture as an ImageView's image, or as the background of any other view.
 */
public class SimpleDisplayer implements Displayer {

    @Override
    public void loadCompletedisplay(View view, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig) {
        show(view, bitmap);
        // A null config, as on a cache hit, skips the fade; otherwise the view fades from 30% to
        // full opacity over 300 ms.
        if (bitmapDisplayConfig != null && bitmapDisplayConfig.isAnimation()) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
            fadeIn.setDuration(300);
            view.startAnimation(fadeIn);
        }
    }

    /** Shows the failure picture; without one the view keeps what it shows. */
    @Override
    public void loadFailDisplay(View view, Bitmap bitmap) {
        if (bitmap != null) {
            show(view, bitmap);
        }
    }

    static void show(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            // Any other view gets the picture as a background drawable built with the view's
            // resources.
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
