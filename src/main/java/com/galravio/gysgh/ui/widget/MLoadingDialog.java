/*
 * Keeps one shared dialog in a static field, and lets callers ask whether it is showing and
 * dismiss it.
 */
package com.galravio.gysgh.ui.widget;

import android.app.Dialog;

/**
 * Holds at most one loading dialog in a static field, as {@link LoadingDialog} does.
 */
public class MLoadingDialog {

    private static Dialog mDialog;

    /**
     * Whether a loading dialog is showing now.
     */
    public static boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public static void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so isShow returns false until another
        // dialog is stored.
        mDialog = null;
    }
}
