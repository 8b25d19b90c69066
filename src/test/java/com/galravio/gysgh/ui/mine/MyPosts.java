package com.galravio.gysgh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.service.ServiceMembers;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Test support for the mine tab's "my posts" screens: a picture on the device, the screens a
 * list starts, and the answers they hand back. Logging in, typing and tapping: {@link ServiceMembers}.
 */
public final class MyPosts {
    private MyPosts() {
    }

    /** The ID number of the member the tests log in as (a valid one, as the forms check). */
    public static final String ID = "52010219900101123X";

    /**
     * Registers and logs in a staff member (isregmember 2) with this phone and ID number, kept in
     * the app's cache as the login screen keeps it.
     */
    public static Tuc_memberstaff member(BackendServer server, String phone, String idnumber) {
        TestBackend.logIn(server, phone, "secret1");
        Tuc_memberstaff edit = new Tuc_memberstaff();
        edit.setName("张三");
        edit.setIdnumber(idnumber);
        edit.setIsregmember("2");
        ResultEntity<Tuc_memberstaff> r = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_edit(TestBackend.context(), edit, h)).data;
        assertEquals("ok", r.getResult());
        ServiceMembers.use(r.getResponse());
        return UserInfoCache.get();
    }

    /** The member {@link #ID} with phone 13800138000. */
    public static Tuc_memberstaff member(BackendServer server) {
        return member(server, "13800138000", ID);
    }

    /** Puts one small picture into the device's pictures folder, where the picker looks. */
    public static void putPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the picture grid's add tile and ticks the first picture the picker offers. */
    public static void pickPicture(Activity screen) {
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.widgets_grid_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker.getListView()).performItemClick(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens started and not ended yet: {@link #endAll()} ends them. */
    private static final List<ActivityController<? extends Activity>> RUNNING = new ArrayList<>();

    /** Starts a screen with this intent, as Android would. */
    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        RUNNING.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Starts a screen as the mine tab does (no extras). */
    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent()).get();
    }

    /** Starts the screen that {@code from} asked for last, with the intent it used. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        return start(cls, ServiceMembers.started(from, cls));
    }

    /**
     * Ends every screen still running (call it in @After), so that none of them stays registered
     * on the app's event bus for the next test.
     */
    public static void endAll() {
        for (ActivityController<? extends Activity> c : RUNNING) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        RUNNING.clear();
    }

    /**
     * Waits until the screen has closed itself (after its success dialog was answered), then
     * ends it as Android would.
     */
    public static void close(ActivityController<? extends Activity> c) {
        TestBackend.await(() -> c.get().isFinishing());
        c.pause().stop().destroy();
        RUNNING.remove(c);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As {@link #close(ActivityController)}, and hands its result to the screen that started it. */
    public static void close(ActivityController<? extends Activity> c, Activity caller) {
        TestBackend.await(() -> c.get().isFinishing());
        shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(),
                shadowOf(c.get()).getResultIntent());
        close(c);
    }

    /** Answers the dialog a request ends in (not the progress dialog shown while it runs). */
    public static void answer() {
        TestBackend.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        ServiceMembers.tapDialog();
    }

    /** Waits until the list shows n rows (of its own, without header and footer). */
    public static void rows(ListView list, int n) {
        TestBackend.await(() -> ServiceMembers.rows(list) == n && (n == 0 || list.getVisibility() == View.VISIBLE));
    }

    /** The one stored record of the kind, and that its picture was stored as a picture. */
    public static JsonObject onlyRecord(BackendServer server, String kind, boolean withPicture) {
        assertEquals(1, server.records(kind).size());
        JsonObject o = server.records(kind).get(0).getAsJsonObject();
        if (withPicture) {
            assertNotNull(server.file(o.get("pic").getAsString()));
        }
        return o;
    }
}
