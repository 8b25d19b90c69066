/*
 * Stand-in for the com.hy.libs helper library's Logs (no registry serves that library).
 * Written from the app's callers: only e(String).
 */
package com.hy.libs.utils;

import android.util.Log;

public final class Logs {

    private static final String TAG = "Logs";

    private Logs() {
    }

    /** Writes the message to the log at error level. */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
