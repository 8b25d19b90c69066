/*
 * Gives the width of the current display in pixels, which follows the orientation at the time of
 * the call.
 */
package com.galravio.gysgh.ui.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class UiUtils {

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
