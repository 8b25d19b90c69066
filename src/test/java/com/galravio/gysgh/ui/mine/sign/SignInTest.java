/*
 * Robolectric tests of signing in and of SignRecordActivity on the test server from
 * Screens.OnBackend. Fine location is granted before each test, so the sign screen starts tracking
 * at once. The first test feeds one GPS fix through the shadow LocationManager, signs in, and
 * finds the record in the day list and on the calendar. The second test swipes the calendar back
 * two months quickly and checks that the month shown and its marked days agree. swipeBack builds
 * the fling, and signedCells collects marked calendar cells.
 */
package com.galravio.gysgh.ui.mine.sign;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.toast;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.mine.sign.signrecord.SignRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Signing in where the device is, then the sign-in on the record's calendar and day list. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Screens.OnBackend {
    @Before
    public void setUp() {
        // Granting before any activity starts lets onCreate call startLocation directly instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void signInAtTheDevicesLocationAndSeeItOnTheRecord() {
        TestBackend.logIn(server, "13800138007", "secret1");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Enabling GPS puts it in getProviders(true), so the screen registers for its updates.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        SignMapLocationActivity sign = open(mine, R.id.mine_sign_linearLayout, SignMapLocationActivity.class);
        // Before any fix, a tap gives only the wait toast and the server stays empty.
        click(sign, R.id.sign_button);
        assertEquals("正在定位，请稍后再签到", toast());
        assertEquals(0, server.records("signin").size());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.567027);
        here.setLongitude(106.691369);
        // Stamped with the current time so the fix is not older than anything shown.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // The address shown is the coordinate fallback, longitude first.
        await(() -> text(sign, R.id.sign_address).equals("106.691369,26.567027"));
        click(sign, R.id.sign_button);
        await(() -> "签到成功".equals(toast()));
        JsonObject record = server.records("signin").get(0).getAsJsonObject();
        assertEquals("26.567027", record.get("latitude").getAsString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The server stamps the record with today's date as yyyy-MM-dd.
        assertEquals(today, record.get("sdate").getAsString());

        SignRecordActivity log = open(sign, R.id.tv_confirm, SignRecordActivity.class);
        ListView day = (ListView) log.findViewById(R.id.sign_address_listView);
        await(() -> rows(day) == 1);
        assertEquals("106.691369,26.567027", text(row(day, 0), R.id.sign_address));
        GridView month = (GridView) log.findViewById(R.id.gridview);
        // Today's cell reads its day number, a newline and 已签, for example "7\n已签" on the 7th.
        // Equality means today is the only marked cell.
        String mark = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n已签";
        await(() -> signedCells(month.getAdapter()).equals(mark));
    }

    @Test
    public void twoQuickSwipesBackShowTheSignInsOfTheMonthShown() {
        Tuc_memberstaff me = TestBackend.logIn(server, "13800138007", "secret1");
        Calendar back = Calendar.getInstance();
        back.add(Calendar.MONTH, -2);
        server.add("signin", Screens.record("memberid", me.getId(), "address", "中华北路",
                "sdate", new SimpleDateFormat("yyyy-MM").format(back.getTime()) + "-10"));
        SignRecordActivity log = Robolectric.buildActivity(SignRecordActivity.class).setup().get();
        swipeBack(log);
        swipeBack(log);
        // Calendar.MONTH counts from 0, hence the +1 in the expected 年…月 header.
        String shown = back.get(Calendar.YEAR) + "年" + (back.get(Calendar.MONTH) + 1) + "月";
        GridView month = (GridView) log.findViewById(R.id.gridview);
        // Both conditions must hold together, so the marks shown must belong to the month reached
        // after the second swipe.
        await(() -> text(log, R.id.tv_month).startsWith(shown) && signedCells(month.getAdapter()).equals("10\n已签"));
    }

    /** A swipe from left to right across the calendar: the month before. */
    private static void swipeBack(SignRecordActivity log) {
        // Down at x 100 and up at x 400 fifty milliseconds later on the same row, with x velocity
        // 3000: a rightward fling.
        long t = SystemClock.uptimeMillis();
        log.onFling(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0),
                MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 100, 0), 3000, 0);
    }

    /** The texts of the calendar's marked cells, joined. */
    private static String signedCells(ListAdapter cells) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < cells.getCount(); i++) {
            // Each cell view is built without a recycled view or parent and is read as a TextView.
            String t = ((TextView) cells.getView(i, null, null)).getText().toString();
            if (t.contains("已签")) {
                b.append(t);
            }
        }
        return b.toString();
    }
}
