/*
 * Builds a progress dialog that the caller shows and dismisses; nothing here keeps a reference to
 * it.
 */
package com.galravio.gysgh.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialogs shown while a request runs.
 */
public class DialogHelper {

    /** A spinning progress dialog with the message, not cancelled by touching outside it; not shown yet. */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        // A touch outside does not close it; the back key still can, unless the caller makes the
        // dialog not cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
