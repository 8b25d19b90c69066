/*
 * Stand-in for the com.hy.libs helper library's Toasts (no registry serves that library).
 * Written from the app's callers: only showShort.
 */
package com.hy.libs.utils;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {

    private Toasts() {
    }

    /** Shows the text in a short toast. */
    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
