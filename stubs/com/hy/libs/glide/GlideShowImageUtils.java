/*
 * Stand-in for the com.hy.libs helper library's GlideShowImageUtils (no registry serves that
 * library). Written from the app's callers: only displayNetImage. It hands on to the xUtils
 * stand-in's picture loader.
 */
package com.hy.libs.glide;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public final class GlideShowImageUtils {

    private GlideShowImageUtils() {
    }

    /** Shows the picture at {@code url} in the view, with {@code defaultRes} while loading and on failure. */
    public static void displayNetImage(Context context, String url, ImageView imageView, int defaultRes) {
        ImageOptions options = new ImageOptions.Builder()
                .setLoadingDrawableId(defaultRes)
                .setFailureDrawableId(defaultRes)
                .build();
        x.image().bind(imageView, url, options);
    }
}
