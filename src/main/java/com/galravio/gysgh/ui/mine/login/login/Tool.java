/*
 * Decides from the platform name alone whether a sign-in platform is in the fixed list of those
 * usable for login. A null platform never is.
 */
package com.galravio.gysgh.ui.mine.login.login;

import cn.sharesdk.framework.Platform;

/**
 * Helpers for the sign-in platforms.
 */
public class Tool {

    /** The platforms whose sign-in hands back the user's details (nickname, picture, ids). */
    private static final String[] USER_INFO_PLATFORMS = {"QQ", "Wechat"};

    /**
     * Whether signing in on the platform can fetch the user's details, so that the app can log in
     * with it.
     */
    public static boolean canGetUserInfo(Platform platform) {
        if (platform == null) {
            return false;
        }
        for (String name : USER_INFO_PLATFORMS) {
            // The match is exact and case-sensitive: "QQ" passes, while "qq" and "SinaWeibo" fail.
            // A null name also fails, since equals(null) is false.
            if (name.equals(platform.getName())) {
                return true;
            }
        }
        return false;
    }
}
