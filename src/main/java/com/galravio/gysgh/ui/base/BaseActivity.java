/*
 * Base screen class adding permission checks and requests and the status bar height to
 * FragmentActivity for its subclasses.
 */
package com.galravio.gysgh.ui.base;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Base of the app's screens: a FragmentActivity with the runtime permission helpers.
 */
public class BaseActivity extends FragmentActivity {

    /** True when every one of the permissions is granted. */
    public boolean hasPermission(String... permissions) {
        // Stops at the first permission not granted; with no permissions given, the result is
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the user for the permissions; the answer comes to onRequestPermissionsResult with code. */
    public void requestPermission(int code, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, code);
    }

    /** Height of the system status bar in pixels, 0 when the system names none. */
    public int getStatusBarHeight() {
        // Looks the platform's status_bar_height dimension up by name; an id of 0 means it was not
        // found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
