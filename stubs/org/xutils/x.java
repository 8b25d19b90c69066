/*
 * Stand-in for xUtils' entry point org.xutils.x (xUtils is not served by a registry). Written
 * from the app's callers: only image() and view().
 */
package org.xutils;

import android.app.Activity;

import org.xutils.image.ImageLoader;

public final class x {

    private static final ImageLoader IMAGE = new ImageLoader();
    private static final ViewInjector VIEW = new ViewInjector();

    private x() {
    }

    /** The picture loader behind {@code x.image().bind(view, url, options)}. */
    public static ImageLoader image() {
        return IMAGE;
    }

    public static ViewInjector view() {
        return VIEW;
    }

    /**
     * xUtils' view injector fills fields and handlers marked with its view annotations. No class of
     * the app carries those annotations (its views are bound with ButterKnife or findViewById), so
     * an injection has nothing to fill.
     */
    public static final class ViewInjector {

        private ViewInjector() {
        }

        public void inject(Activity activity) {
        }
    }
}
