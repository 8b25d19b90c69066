/*
 * Shows toasts through one static Toast, created from the application instance and reused, so
 * later calls change its text and show it again.
 */
package com.galravio.gysgh.util;

import android.widget.Toast;

import com.galravio.gysgh.ui.MApplication;

public class MyToast {
    private static Toast mToast = null;

    /**
     * 显示Toast
     *
     * @param text
     */
    public static void showToast(String text, int duration) {
        // The duration only reaches makeText, so after the first call the Toast keeps that first
        // duration and later ones are ignored.
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(MApplication.getInstance(), text, duration);
        }
        mToast.show();
    }

    public static void showToast(int aResId, int duration) {
        if (mToast != null) {
            mToast.setText(aResId);
        } else {
            mToast = Toast.makeText(MApplication.getInstance(), aResId, duration);
        }
        mToast.show();
    }
}
