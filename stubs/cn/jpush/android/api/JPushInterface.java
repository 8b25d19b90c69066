/*
 * Plain stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service is not rebuilt
 * here). Written from the app's callers: only getRegistrationID.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    /**
     * The id the push service gave this device. With no push service the device is never
     * registered, so it is empty, as the service's own answer is before registration.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
