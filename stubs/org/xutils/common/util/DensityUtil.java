/*
 * Stand-in for xUtils' org.xutils.common.util.DensityUtil (xUtils is not served by a registry).
 * Written from the app's callers: only dip2px.
 */
package org.xutils.common.util;

import android.content.res.Resources;

/** Converts density-independent pixels to pixels of the device's display. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
