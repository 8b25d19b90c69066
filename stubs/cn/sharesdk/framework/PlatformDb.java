/*
 * Plain stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the sign-in service is not
 * rebuilt here). Written from the app's callers: the getters they read after a sign-in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** What a platform holds about its signed-in user: token, names, icon and other values by key. */
public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    PlatformDb() {
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }

    /** A value by key, for example "unionid"; null when not held. */
    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }
}
