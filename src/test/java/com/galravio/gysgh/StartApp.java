/*
 * Starts a backend server, finds the launcher activity through the package manager, then follows
 * the chain of started activities. Each screen is built and set up with Robolectric and its texts
 * are printed; the next intent is read from the screen's shadow. On guide screens it moves one
 * page per round and taps the start button once it shows. The main looper is idled between rounds
 * so posted and delayed work runs. The walk ends at MainActivity1 or when a screen starts nothing
 * within 50 rounds, then the server stops.
 */
package com.galravio.gysgh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.GuidLocActivity;
import com.galravio.gysgh.ui.MainActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The README's start command (not part of the test run): starts the backend stand-in, boots the
 * app under Robolectric from its launcher as a device would, taps through the first-run guides and
 * prints what each screen shows, ending on the main screen with its tabs.
 * {@code mvn -q test -Dtest=StartApp}
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer server = TestBackend.start();
        System.out.println("backend stand-in on 127.0.0.1:" + server.getPort());
        // The query a launcher makes: main action and launcher category, limited to this app's
        // package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match; with no match, get(0) throws.
        Intent next = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        while (next != null) {
            Activity screen = start(next);
            next = null;
            // At most 50 rounds of 200 ms simulated time per screen, about 10 seconds, before the
            // walk stops.
            for (int i = 0; i < 50 && next == null; i++) {
                if (screen instanceof GuidLocActivity) {
                    ViewPager pager = screen.findViewById(com.galravio.gysgh.R.id.guid_pager);
                    // One page forward per round, then the new page's texts are printed.
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    show(screen);
                    View go = screen.findViewById(com.galravio.gysgh.R.id.guid_start);
                    // isShown needs this view and all its parents to be visible, so the tap comes
                    // only once the button appears.
                    if (go.isShown()) {
                        System.out.println("  [tap] " + ((TextView) go).getText());
                        go.performClick();
                    }
                }
                // Runs queued main-thread work and timers up to 200 ms ahead in simulated time, so
                // delayed starts fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // getNextStartedActivity removes the intent it returns, so each start is seen
                // once.
                next = shadowOf(screen).getNextStartedActivity();
                // The main screen ends the walk after one round, whatever it starts.
                if (screen instanceof MainActivity1) {
                    break;
                }
            }
        }
        TestBackend.stop(server);
    }

    private static Activity start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the layout is attached
        // before its texts are read.
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Lets work posted during startup run for 500 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("== " + screen.getClass().getSimpleName());
        show(screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit component, from the launcher query or from the previous screen's
            // intent.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the texts the screen shows. */
    private static void show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("  " + (texts.isEmpty() ? "(no text: pictures only)" : String.join(" | ", texts)));
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and their whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Trimmed, with newlines flattened, so each text stays on one printed line.
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so texts print in the order of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
