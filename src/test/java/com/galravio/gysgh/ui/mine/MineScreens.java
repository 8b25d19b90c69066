package com.galravio.gysgh.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.galravio.gysgh.ui.MApplication;
import com.galravio.gysgh.ui.service.ServiceMembers;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Test support for the mine tab's tests: opening screens as the user does, typing, QQ's host. */
public final class MineScreens {
    private MineScreens() {
    }

    /** Taps the view on the screen and opens the screen it started (checked by class). */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        ServiceMembers.click(from, id);
        return next(from, cls);
    }

    /** Opens the screen the activity started last (checked by class). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, ServiceMembers.started(from, cls)).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The run's setting for QQ's sign-in service: the app's Volley queue reaches
     * {@code https://graph.qq.com/} as plain http through the proxy setting (the backend
     * stand-in), the app's own URL unchanged.
     */
    public static void routeQQServiceToStandIn() throws ReflectiveOperationException {
        Field f = MApplication.class.getDeclaredField("httpQueue");
        f.setAccessible(true);
        RequestQueue old = (RequestQueue) f.get(null);
        if (old != null) {
            old.stop();
        }
        RequestQueue q = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(
                url -> url.replaceFirst("^https://graph\\.qq\\.com/", "http://graph.qq.com/"))));
        q.start();
        f.set(null, q);
    }
}
