/*
 * Helpers that let Robolectric tests drive the app's screens against BackendServer: logging
 * members in through TestBackend and the app's model calls, tapping and typing, reading lists,
 * answering dialogs, and following the intent one screen starts into the next. Screens opened with
 * start are kept in RUNNING until endAll or close destroys them, and OnBackend runs endAll before
 * stopping the server after each test. Most helpers run the main looper after acting, because the
 * app's HTTP callbacks and posted work only happen there.
 */
package com.galravio.gysgh.testing;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Shared test support for the app's screens: members, taps, typing, lists, dialogs and the
 * screens a screen starts. A test class that runs against the backend stand-in extends
 * {@link OnBackend} (or {@link AsMember} when it needs a logged-in member).
 */
public final class Screens {
    private Screens() {
    }

    /** Base of a test against the backend stand-in: {@link #server} runs for each test. */
    public abstract static class OnBackend {
        /**
         * Set afresh by startBackend before each test. Subclasses seed it with add and read it
         * with records.
         */
        protected BackendServer server;

        @Before
        public void startBackend() {
            server = TestBackend.start();
        }

        /** Ends the screens {@link Screens#start} started, then stops the stand-in. */
        @After
        public void stopBackend() {
            // Screens are ended while the server still runs. TestBackend.stop then cancels the
            // remaining requests and clears the proxy.
            endAll();
            TestBackend.stop(server);
        }
    }

    /** As {@link OnBackend}, with the staff member {@link #ID} ({@link #me}) logged in. */
    public abstract static class AsMember extends OnBackend {
        /** The ID number of the member the tests log in as (a valid one, as the forms check). */
        protected static final String ID = "52010219900101123X";
        protected Tuc_memberstaff me;

        @Before
        public void logInMember() {
            me = staff(server, "13800138000", "张三", ID);
        }
    }

    /** A record of field/value pairs, for {@code server.add(kind, record(...))}. */
    public static JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        // Reads the pairs two at a time: record("a", "1", "b", "2") gives {"a":"1","b":"2"}. An
        // odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key
        // keeps its later value.
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /**
     * Registers and logs in a member, then gives them a name, an ID number and these further
     * fields (field/value pairs) through the app's edit call. The app's cache keeps the edited
     * member, as the login screen keeps it.
     */
    public static Tuc_memberstaff member(BackendServer server, String phone, String name, String idnumber,
                                         String... fields) {
        // All members share this password; logIn hashes it with the phone before sending.
        TestBackend.logIn(server, phone, "secret1");
        JsonObject o = record(fields);
        // Set after the extra fields, so a name or idnumber among them is replaced by these
        // arguments.
        o.addProperty("name", name);
        o.addProperty("idnumber", idnumber);
        // Gson maps the JSON onto the entity's fields; fields that were not named keep their
        // defaults.
        Tuc_memberstaff edit = new Gson().fromJson(o, Tuc_memberstaff.class);
        // Sends the edit through the app's own model and waits until the reply is parsed.
        ResultEntity<Tuc_memberstaff> r = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_edit(TestBackend.context(), edit, h)).data;
        assertEquals("ok", r.getResult());
        // Replaces the member cached at login with the server's edited copy, so later screens see
        // the new fields.
        use(r.getResponse());
        // Returns what the cache now holds rather than r.getResponse(), since that is what screens
        // read.
        return UserInfoCache.get();
    }

    /** A staff member (isregmember 2), see {@link #member}. */
    public static Tuc_memberstaff staff(BackendServer server, String phone, String name, String idnumber) {
        // The isregmember value goes out as an extra field, in the same edit as the name and ID
        // number.
        return member(server, phone, name, idnumber, "isregmember", "2");
    }

    /** Makes this member the logged-in one again (as after logging in on the login screen). */
    public static void use(Tuc_memberstaff m) {
        // Cleared before the put, as TestBackend.logIn also does.
        UserInfoCache.clear();
        UserInfoCache.put(m);
    }

    /**
     * Taps a view as the user would. ButterKnife's click listeners ignore every tap after one
     * until a runnable the tapped view posts has run; a view outside a window (a list row drawn
     * by its adapter) never runs it, so the flag is set back first. The main looper runs after.
     */
    public static void click(View v) {
        // Setting the flag before every tap lets taps on detached rows follow one another.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id on the activity's screen. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Types the text into the field with this id. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text the view with this id shows. */
    public static String text(Activity a, int id) {
        // Searches from the window's decor view, so any view on the screen is found.
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // The view must be a TextView or a subclass such as EditText or Button. Another type
        // throws ClassCastException, and a missing id throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, once the main looper has run. */
    public static String toast() {
        // Runs queued work first, so a toast the app posts rather than shows at once is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows the list's own adapter holds (without a list's header and footer). */
    public static int rows(AdapterView<?> list) {
        Object a = list.getAdapter();
        // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter,
        // whose count would include them.
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        // A list with no adapter yet counts as empty.
        return a == null ? 0 : ((ListAdapter) a).getCount();
    }

    /** Waits until the list shows n rows (of its own, without header and footer). */
    public static void awaitRows(ListView list, int n) {
        // Also waits for the list to be visible, except when n is 0, where a hidden or never-shown
        // list already matches.
        TestBackend.await(() -> rows(list) == n && (n == 0 || list.getVisibility() == View.VISIBLE));
    }

    /** Row i of the list as its adapter draws it now (after a list's header). */
    public static View row(AdapterView<?> list, int i) {
        // Adds the header count for a ListView: with one header, row 0 is adapter position 1.
        // Other AdapterViews add nothing.
        int p = i + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        // Builds the row with no recycled view and outside any window, so it shows what the
        // adapter holds now, but its posted work never runs; click resets ButterKnife for that
        // reason.
        return ((ListAdapter) list.getAdapter()).getView(p, null, list);
    }

    /** Waits until the list holds n rows, then taps row i (after the list's header). */
    public static void tapRow(ListView list, int n, int i) {
        // Waits for at least n rows, not exactly n, so rows still arriving don't hold the tap
        // back.
        TestBackend.await(() -> rows(list) >= n);
        int p = i + list.getHeaderViewsCount();
        // The adapter position is also passed as the item id to the list's item click listener.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
    }

    /**
     * The dialog tapped last. It is static, so the next tapDialog, even in a later test, waits for
     * a different dialog instead of answering the same one twice.
     */
    private static AlertDialog tapped;

    /**
     * Waits for a new dialog with an answer button (a LemonHello message, not the progress
     * dialog shown while a request runs) and taps that button.
     */
    public static void tapDialog() {
        // Skips a missing dialog, the one answered before, a dismissed one, the ProgressDialog of
        // a running request, and a dialog whose positive button is hidden.
        TestBackend.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != tapped && d.isShowing() && !(d instanceof ProgressDialog)
                    && d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
        });
        tapped = ShadowAlertDialog.getLatestAlertDialog();
        // Taps the button view itself, so the dialog's own click handling runs.
        tapped.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, checked by class. */
    public static Intent started(Activity from, Class<?> cls) {
        // Robolectric hands out started intents in order and removes each one it returns, so a
        // second call sees the following start. With none left, the next line throws
        // NullPointerException.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the screen that the intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start, postCreate, resume and visible. The result
        // is not added to RUNNING, so endAll won't destroy it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen the activity started last (checked by class). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    /** Taps the view on the screen and opens the screen it started (checked by class). */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return next(from, cls);
    }

    /** Screens started and not ended yet: {@link #endAll()} ends them. */
    private static final List<ActivityController<? extends Activity>> RUNNING = new ArrayList<>();

    /** Starts a screen with this intent, as Android would; {@link #endAll()} ends it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent i) {
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        // Recorded before the looper runs, so a failure in the first callbacks still leaves the
        // screen for endAll to end.
        RUNNING.add(c);
        // Lets the screen's first requests and posted work start before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Starts a screen as the mine tab does (no extras). */
    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent()).get();
    }

    /** Starts the screen that {@code from} asked for last, with the intent it used. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    /**
     * Ends every screen still running, so that none of them stays registered on the app's event
     * bus for the next test ({@link OnBackend} does it after each test).
     */
    public static void endAll() {
        for (ActivityController<? extends Activity> c : RUNNING) {
            // Skips screens a test has already destroyed itself.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Cleared even of skipped screens, so the next test starts with an empty list.
        RUNNING.clear();
    }

    /**
     * Waits until the screen has closed itself (after its success dialog was answered), then
     * ends it as Android would.
     */
    public static void close(ActivityController<? extends Activity> c) {
        // finish() only marks the screen as finishing; the controller's pause, stop and destroy
        // then do the system's part.
        TestBackend.await(() -> c.get().isFinishing());
        c.pause().stop().destroy();
        // Removed so that endAll does not try to end it again.
        RUNNING.remove(c);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As {@link #close(ActivityController)}, and hands its result to the screen that started it. */
    public static void close(ActivityController<? extends Activity> c, Activity caller) {
        TestBackend.await(() -> c.get().isFinishing());
        // Delivers the finished screen's result code and data to the caller's onActivityResult,
        // matched through the finished screen's intent, which the caller used to start it.
        shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(),
                shadowOf(c.get()).getResultIntent());
        close(c);
    }

    /** The address the screen's web view was last told to load. */
    public static String loaded(View root) {
        // Reads what the WebView's shadow recorded for the last loadUrl call, or null if none.
        return shadowOf((WebView) root.findViewById(R.id.common_webview)).getLastLoadedUrl();
    }

    /** Shows the fragment in a plain host screen and returns its view. */
    public static View host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists once the looper has run.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f.getView();
    }

    /**
     * Puts a small picture into the device's pictures folder, taps the picture grid's add tile
     * and ticks the first picture the picker offers.
     */
    public static void pickPicture(Activity screen) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the folder when it is missing. A failure here only shows when the file is
        // opened.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            // Writes an 8 by 8 ARGB_8888 bitmap as a PNG, so the folder holds one picture file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recycler);
        // The add tile is the grid's last child, and the tap goes to its image view.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.widgets_grid_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the dialog the tap opened, ticks its first list item, then confirms with the
        // positive button.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker.getListView()).performItemClick(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first stored record of the kind. */
    public static JsonObject first(BackendServer server, String kind) {
        // Throws IndexOutOfBoundsException when the kind has no records.
        return server.records(kind).get(0).getAsJsonObject();
    }

    /** The one stored record of the kind, and that its picture was stored as a picture. */
    public static JsonObject onlyRecord(BackendServer server, String kind, boolean withPicture) {
        // Exactly one record, so a screen that sent twice fails here.
        assertEquals(1, server.records(kind).size());
        JsonObject o = first(server, kind);
        if (withPicture) {
            // The record's pic field must name a file the server actually stored.
            assertNotNull(server.file(o.get("pic").getAsString()));
        }
        return o;
    }
}
