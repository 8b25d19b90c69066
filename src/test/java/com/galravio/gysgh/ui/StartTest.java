/*
 * Covers the launch flow. SplashActivity, once its config request reaches BackendServer, starts
 * the guides on a first run, or the ads screen or MainActivity1 once the guide flag is set.
 * MainActivity1's tab buttons switch the embedded screen. runSplash drives the splash's timed
 * animation by advancing the main looper clock, and the guide flag is written and read through
 * SPUtils under the isguidfinishbsj key.
 */
package com.galravio.gysgh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentHomeActivity;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.activity.FragmentOneCardActivity;
import com.galravio.gysgh.ui.activity.FragmentRhActivity;
import com.galravio.gysgh.ui.activity.FragmentServiceActivity;
import com.galravio.gysgh.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: splash, then the guides, the ads or the main screen; the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens.OnBackend {
    @Test
    public void eachTabShowsItsScreen() {
        // Built outside Screens.start, so endAll does not destroy it.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // The current activity comes from ShadowLocalActivityManager, which records the screen
        // each tab starts. The home screen is shown first.
        assertEquals(FragmentHomeActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
        // Home comes last, so switching back to an id that was already started is checked too.
        int[] tabs = {R.id.main_tab_service, R.id.main_tab_onecard, R.id.main_tab_rh, R.id.main_tab_mine, R.id.main_tab_home};
        Class<?>[] screens = {FragmentServiceActivity.class, FragmentOneCardActivity.class, FragmentRhActivity.class,
                FragmentMineActivity.class, FragmentHomeActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Activity shown = main.getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], shown.getClass());
            // isShown needs the decor view attached and visible all the way up, so the tab must
            // have put the embedded window on screen.
            assertTrue(shown.getWindow().getDecorView().isShown());
        }
    }

    /** Runs the splash to the end of its animation, with the config request answered. */
    private Intent runSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until a request whose log line mentions appconfig has reached the server.
        TestBackend.await(() -> server.log().stream().anyMatch(l -> l.contains("appconfig")));
        // At most 30 steps of 200 ms of looper time, six seconds in all. Each await(() -> true)
        // runs the looper once more, so HTTP callbacks that arrive meanwhile are delivered.
        for (int i = 0; i < 30 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            TestBackend.await(() -> true);
        }
        assertTrue(splash.isFinishing());
        // The intent the splash started; that screen itself is not opened here.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static boolean guided() {
        return SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "isguidfinishbsj", false);
    }

    @Test
    public void firstRunGoesThroughTheGuidesToTheMainScreen() {
        Intent next = runSplash();
        assertEquals(GuidLocActivity.class.getName(), next.getComponent().getClassName());
        GuidLocActivity guide = Robolectric.buildActivity(GuidLocActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guid_pager);
        // Moves to the last guide page before tapping start.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.guid_start).performClick();
        // Tapping start stored the guide flag that guided() reads.
        assertTrue(guided());
        assertEquals(MainActivity1.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunShowsTheConfigAdsThenTheMainScreen() {
        // With the flag set, the splash skips the guides.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isguidfinishbsj", true);
        JsonObject ad = new JsonObject();
        ad.addProperty("title", "职工之家开放");
        ad.addProperty("pic", "ad1.png");
        // Seeds one record of kind ad, whose title the ads screen is then expected to show.
        server.add("ad", ad);
        Intent next = runSplash();
        assertEquals(GuidNetActivity.class.getName(), next.getComponent().getClassName());
        GuidNetActivity ads = Robolectric.buildActivity(GuidNetActivity.class, next).setup().get();
        TestBackend.await(() -> "职工之家开放".equals(
                ((android.widget.TextView) ads.findViewById(R.id.guid_net_title)).getText().toString()));
        // Advances the looper clock by three seconds before checking that the ads screen has
        // started the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity1.class.getName(),
                shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunWithoutAdsOrWithoutAServerOpensTheMainScreen() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isguidfinishbsj", true);
        // With no ad seeded, the splash goes straight to the main screen.
        assertEquals(MainActivity1.class.getName(), runSplash().getComponent().getClassName());
        // Stopped mid-test, so the second splash's config request cannot connect and must still
        // lead to the main screen.
        server.stop();
        assertEquals(MainActivity1.class.getName(), runSplash().getComponent().getClassName());
    }
}
