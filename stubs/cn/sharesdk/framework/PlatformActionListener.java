/*
 * Plain stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (the sign-in service
 * is not rebuilt here). Written from the app's callers: the three members they implement.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a platform action (here: fetching the signed-in user) ended. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
