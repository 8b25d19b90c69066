package com.galravio.gysgh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.widget.LoadingDialog;
import com.galravio.gysgh.ui.widget.MLoadingDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/** Test support for the home tab's screens: records, members, taps, lists, started screens. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /**
     * Starts the backend stand-in (see {@link TestBackend#start()}) and drops a loading dialog an
     * earlier test left open: the app keeps it in a static field, and its window is gone.
     */
    public static BackendServer start() {
        for (Class<?> c : new Class<?>[]{LoadingDialog.class, MLoadingDialog.class}) {
            try {
                Field f = c.getDeclaredField("mDialog");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return TestBackend.start();
    }

    /** A record of field/value pairs, for {@code server.add(kind, record(...))}. */
    public static JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Registers and logs in a member with this name, ID number and unit, as the app keeps it. */
    public static Tuc_memberstaff member(BackendServer server, String phone, String name, String idnumber) {
        TestBackend.logIn(server, phone, "secret1");
        Tuc_memberstaff edit = new Tuc_memberstaff();
        edit.setName(name);
        edit.setIdnumber(idnumber);
        edit.setUnitname("南明区总工会");
        ResultEntity<Tuc_memberstaff> r = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_edit(TestBackend.context(), edit, h)).data;
        assertEquals("ok", r.getResult());
        UserInfoCache.clear();
        UserInfoCache.put(r.getResponse());
        return UserInfoCache.get();
    }

    /**
     * Taps a view. ButterKnife's listeners drop a tap that follows another until the main looper
     * has run, so that flag is set back first; the main looper runs after the tap.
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows the list's own adapter holds (without a list's header and footer). */
    public static int rows(AdapterView<?> list) {
        Object a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : ((ListAdapter) a).getCount();
    }

    /** Row i of the list as its adapter draws it now (after a list's header). */
    public static View row(AdapterView<?> list, int i) {
        int p = i + (list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0);
        return ((ListAdapter) list.getAdapter()).getView(p, null, list);
    }

    /** The screen the activity started last, checked by class. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the screen that the intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The address the screen's web view was last told to load. */
    public static String loaded(View root) {
        return shadowOf((WebView) root.findViewById(R.id.common_webview)).getLastLoadedUrl();
    }

    /** Shows the fragment in a plain host screen and returns its view. */
    public static View host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f.getView();
    }
}
