/*
 * Stand-in for xUtils' org.xutils.image.ImageOptions (xUtils is not served by a registry).
 * Written from the app's callers: the Builder setters they chain and build().
 */
package org.xutils.image;

import android.widget.ImageView;

/** How {@link ImageLoader} shows a picture: target size, corner radius, crop, placeholders. */
public class ImageOptions {

    int width;
    int height;
    int radius;
    boolean crop;
    ImageView.ScaleType scaleType;
    int loadingDrawableId;
    int failureDrawableId;
    boolean useMemCache = true;
    /** Only a GIF's first frame is ever shown here (BitmapFactory decodes no more), so this is kept as set. */
    boolean ignoreGif = true;

    ImageOptions() {
    }

    public static class Builder {

        private final ImageOptions options = new ImageOptions();

        /** Largest size in pixels the picture is decoded and cropped to. */
        public Builder setSize(int width, int height) {
            options.width = width;
            options.height = height;
            return this;
        }

        /** Corner radius in pixels; half the size or more makes a round picture. */
        public Builder setRadius(int radius) {
            options.radius = radius;
            return this;
        }

        /** Whether the picture is centre-cropped to the size. */
        public Builder setCrop(boolean crop) {
            options.crop = crop;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType scaleType) {
            options.scaleType = scaleType;
            return this;
        }

        /** Drawable shown while the picture loads. */
        public Builder setLoadingDrawableId(int id) {
            options.loadingDrawableId = id;
            return this;
        }

        /** Drawable shown when the picture cannot be had. */
        public Builder setFailureDrawableId(int id) {
            options.failureDrawableId = id;
            return this;
        }

        public Builder setUseMemCache(boolean useMemCache) {
            options.useMemCache = useMemCache;
            return this;
        }

        public Builder setIgnoreGif(boolean ignoreGif) {
            options.ignoreGif = ignoreGif;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
