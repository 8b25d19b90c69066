/*
 * Drives XListView under Robolectric with synthetic touch gestures and checks that pull-to-refresh
 * and load-more reach the listener with the id given at registration. setUp puts a 40-row list
 * into a started activity with load-more off. drag sends one whole gesture, then runs the main
 * looper. Each test compares the whole calls list, which is fresh per test, so an extra call fails
 * as surely as a missing one.
 */
package com.galravio.gysgh.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** XListView's pull-to-refresh and load-more reach the listener with the id it was given. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
    private XListView list;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        // Load-more starts off, so the second test can try the footer before and after it is
        // turned on.
        list.setPullLoadEnable(false);
        list.setRefreshTime();
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                calls.add("refresh " + id);
            }

            @Override
            public void onLoadMore(int id) {
                calls.add("more " + id);
            }
        }, 7);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        // Runs the main-thread work queued so far, so the list is laid out before any touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All events share the down time t, so they form one gesture; event times step 10 ms
        // apart, with the up at t + 120.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves advance evenly: drag(100, 400) passes y = 130, 160 and so on up to 400.
            float y = fromY + (toY - fromY) * i / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullPastHeaderRefreshes_shortPullDoesNot() {
        // A 50-pixel pull does nothing and a 300-pixel one refreshes once, so the refresh
        // threshold lies between them.
        drag(100, 150);
        assertEquals(new ArrayList<String>(), calls);
        drag(100, 400);
        assertEquals(List.of("refresh 7"), calls);
    }

    @Test
    public void footerTapAndScrollToEndLoadMore_onlyWhenEnabled() {
        drag(400, 20);
        View footer = list.findViewById(R.id.xlistview_footer_content);
        assertEquals(View.GONE, footer.getVisibility());
        // performClick calls a view's click listener even while the view is GONE, so this shows
        // that clicks are ignored while load-more is off.
        footer.performClick();
        assertEquals(new ArrayList<String>(), calls);

        list.setPullLoadEnable(true);
        footer.performClick();
        assertEquals(List.of("more 7"), calls);
        // Scrolling down to the end of the rows asks for more once.
        for (int i = 0; i < 8; i++) {
            drag(400, 20);
        }
        assertEquals(List.of("more 7", "more 7"), calls);
    }
}
