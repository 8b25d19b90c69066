package com.galravio.gysgh.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.MApplication;
import com.galravio.gysgh.ui.service.ServiceMembers;

import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

/** Test support for the mine tab's tests: opening screens as the user does, typing, QQ's host. */
public final class MineScreens {
    private MineScreens() {
    }

    /** Taps the view on the screen and opens the screen it started (checked by class). */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        ServiceMembers.click(from, id);
        return next(from, cls);
    }

    private static Dialog answered;

    /**
     * Waits for the next dialog with an answer button (a LemonHello message the app shows when
     * the stand-in's answer arrives) and taps that button.
     */
    public static void tapNextDialog() {
        TestBackend.await(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != answered && d.isShowing()
                    && d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
        });
        answered = ShadowAlertDialog.getLatestAlertDialog();
        ServiceMembers.tapDialog();
    }

    /** Opens the screen the activity started last (checked by class). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, ServiceMembers.started(from, cls)).setup().get();
    }

    /**
     * Registers and logs in a member, then gives them a name and ID number through the app's
     * edit call; the app's cache holds the result.
     */
    public static Tuc_memberstaff member(BackendServer server, String phone, String name, String idnumber) {
        TestBackend.logIn(server, phone, "secret1");
        Tuc_memberstaff edit = new Tuc_memberstaff();
        edit.setName(name);
        edit.setIdnumber(idnumber);
        Tuc_memberstaff m = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_edit(TestBackend.context(), edit, h)).data.getResponse();
        UserInfoCache.clear();
        UserInfoCache.put(m);
        return m;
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
