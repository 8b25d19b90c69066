/*
 * Plain stand-in for ShareSDK's cn.sharesdk.framework.Platform (the sign-in service is not rebuilt
 * here). Written from the app's callers: only the members they use. Fetching the user succeeds only
 * with the identity a run or test set through ShareSDK.setTestIdentity; otherwise the listener gets
 * an error.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** One sign-in platform ("QQ", "Wechat") and the user signed in on it. */
public class Platform {

    /** The action code of fetching the signed-in user's details. */
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authorised;
    /** The account the run or test set for this platform, or null: userId, token, unionid, nickname, icon. */
    String[] identity;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Whether a user is signed in on this platform. */
    public boolean isAuthValid() {
        return authorised;
    }

    /** Signs the user out and forgets what the platform held about them. */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored in this stub; in ShareSDK, true also clears the cookies of the
        // sign-in web page.
        authorised = false;
        db.clear();
    }

    /** Whether to sign in through the platform's own app (false) or a web page (true); both end the same here. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in and fetches the user ({@code account} null: the user signed in on the device). With
     * an identity set, the platform then holds its token, names, icon and unionid and the listener
     * gets onComplete with them; without one it gets onError.
     */
    public void showUser(String account) {
        // Here the listener is called before showUser returns, on the caller's thread; ShareSDK
        // calls it later, from a background thread.
        String[] id = identity;
        if (id == null) {
            authorised = false;
            db.clear();
            if (listener != null) {
                listener.onError(this, ACTION_USER_INFOR,
                        new IllegalStateException("no " + name + " account is signed in on this device"));
            }
            return;
        }
        db.clear();
        db.put("userID", id[0]);
        db.put("token", id[1]);
        if (id[2] != null) {
            db.put("unionid", id[2]);
        }
        db.put("nickname", id[3]);
        db.put("icon", id[4]);
        authorised = true;
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("userID", id[0]);
            res.put("nickname", id[3]);
            res.put("icon", id[4]);
            if (id[2] != null) {
                res.put("unionid", id[2]);
            }
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
