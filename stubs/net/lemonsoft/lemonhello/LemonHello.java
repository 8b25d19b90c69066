/*
 * Stand-in for the LemonHello dialog library's entry point (net.lemonsoft.lemonhello.LemonHello),
 * which no registry serves. Written from the app's callers: only the factories they use.
 */
package net.lemonsoft.lemonhello;

/** Makes the descriptions of the three kinds of hello dialog the app shows. */
public class LemonHello {

    private LemonHello() {
    }

    public static LemonHelloInfo getSuccessHello(String title, String content) {
        return new LemonHelloInfo(android.R.drawable.ic_dialog_info, title, content);
    }

    public static LemonHelloInfo getWarningHello(String title, String content) {
        return new LemonHelloInfo(android.R.drawable.ic_dialog_alert, title, content);
    }

    public static LemonHelloInfo getErrorHello(String title, String content) {
        return new LemonHelloInfo(android.R.drawable.stat_notify_error, title, content);
    }
}
