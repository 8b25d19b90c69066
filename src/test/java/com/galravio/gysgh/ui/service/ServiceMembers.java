package com.galravio.gysgh.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.reflect.TypeToken;

import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;

/** Test support for the service tab's tests: members, dialogs, lists and started screens. */
public final class ServiceMembers {
    private ServiceMembers() {
    }

    /** Registers and logs in a staff member (isregmember 2) with this name and ID number. */
    public static Tuc_memberstaff member(BackendServer server, String phone, String name, String idnumber) {
        TestBackend.logIn(server, phone, "secret1");
        Tuc_memberstaff edit = new Tuc_memberstaff();
        edit.setName(name);
        edit.setIdnumber(idnumber);
        edit.setIsregmember("2");
        ResultEntity<Tuc_memberstaff> r = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_edit(TestBackend.context(), edit, h)).data;
        assertEquals("ok", r.getResult());
        UserInfoCache.clear();
        UserInfoCache.put(r.getResponse());
        return UserInfoCache.get();
    }

    /**
     * Taps a view as the user would. ButterKnife's click listeners ignore every tap after one
     * until a runnable the tapped view posts has run; a view whose screen has closed never runs
     * it, so the flag is set back first, and the main looper runs after the tap.
     */
    public static void click(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id on the activity's screen. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Makes this member the logged-in one again (as after logging in on the login screen). */
    public static void use(Tuc_memberstaff m) {
        UserInfoCache.clear();
        UserInfoCache.put(m);
    }

    /** Types the text into the field with this id. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text the view with this id shows. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of the list as its adapter draws it now. */
    public static View row(ListView list, int i) {
        int p = i + list.getHeaderViewsCount();
        return list.getAdapter().getView(p, null, list);
    }

    private static AlertDialog tapped;

    /** Waits for a new dialog (a LemonHello answer) and taps its first button. */
    public static void tapDialog() {
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != tapped
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tapped = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tapped.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the list's own adapter holds (without the list's header and footer). */
    public static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : a.getCount();
    }

    /** Waits until the list holds n rows, then taps row i (after the list's header). */
    public static void tapRow(ListView list, int n, int i) {
        TestBackend.await(() -> rows(list) >= n);
        int p = i + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
    }

    /** The screen the activity started last, checked by class. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }
}
