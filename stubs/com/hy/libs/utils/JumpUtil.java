/*
 * Stand-in for the com.hy.libs helper library's JumpUtil (no registry serves that library).
 * Written from the app's callers: only pushLeft_In and overlay.
 */
package com.hy.libs.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opens the app's screens. */
public final class JumpUtil {

    private JumpUtil() {
    }

    /** Opens {@code cls} with the extras in {@code bundle}, for a result under {@code requestCode}. */
    public static void pushLeft_In(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens {@code cls} over the current screen. */
    public static void overlay(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
