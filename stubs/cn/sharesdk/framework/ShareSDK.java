/*
 * Plain stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the sign-in service is not rebuilt
 * here). Written from the app's callers: initSDK, getPlatformList, getPlatform; plus
 * setTestIdentity, the run's/test's setting of the account a sign-in hands back.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** The sign-in platforms the app offers: "QQ" and "Wechat". */
public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new LinkedHashMap<>();

    static {
        PLATFORMS.put("QQ", new Platform("QQ"));
        PLATFORMS.put("Wechat", new Platform("Wechat"));
    }

    private ShareSDK() {
    }

    /**
     * Empty in this stub, unlike ShareSDK's initSDK, which sets the SDK up for the app; here both
     * platforms already exist from class load.
     */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform[] getPlatformList() {
        return PLATFORMS.values().toArray(new Platform[0]);
    }

    /** The platform of that name, or null when there is none. */
    public static synchronized Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }

    /**
     * The run's or test's setting: the account that signing in on {@code platformName} ("QQ" or
     * "Wechat") hands back. WeChat hands its unionid back with the user; for QQ pass null (the app
     * asks QQ's service for it). A null {@code userId} removes the account, so that signing in
     * fails. Either way the platform starts signed out.
     */
    public static synchronized void setTestIdentity(String platformName, String userId, String token,
                                                    String unionid, String nickname, String icon) {
        Platform platform = PLATFORMS.get(platformName);
        if (platform == null) {
            throw new IllegalArgumentException("no platform " + platformName);
        }
        platform.identity = userId == null ? null : new String[]{userId, token, unionid, nickname, icon};
        platform.removeAccount(true);
    }
}
