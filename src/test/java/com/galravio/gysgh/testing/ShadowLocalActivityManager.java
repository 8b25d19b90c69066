/*
 * Replaces LocalActivityManager in Robolectric runs so that a tab host can embed screens.
 * startActivity builds a controller for each new id, keeps it in started, and reuses it for later
 * calls with that id, passing the intent on only when FLAG_ACTIVITY_SINGLE_TOP is set. current
 * follows the last screen started or reused, and getCurrentActivity reports it.
 */
package com.galravio.gysgh.testing;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric (the host here) can't launch embedded activities: its ActivityThread has no system
 * context for LocalActivityManager. This shadow, set for every run in robolectric.properties, starts
 * them through Robolectric instead, as Android would: created and resumed once per id, and given
 * the new intent (onNewIntent) when asked again with FLAG_ACTIVITY_SINGLE_TOP.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
    /**
     * One controller per id, held for the life of this shadow; nothing here destroys them.
     */
    private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
    private Activity current;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        ActivityController<? extends Activity> controller = started.get(id);
        if (controller == null) {
            try {
                // The intent must name a component. Its class is loaded and must be an Activity,
                // or asSubclass throws ClassCastException.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // Runs create, start, postCreate and resume, as setup does but without making the
                // screen visible.
                controller = Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            started.put(id, controller);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            controller.newIntent(intent);
        }
        current = controller.get();
        return current.getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        ActivityController<? extends Activity> controller = started.get(id);
        // Null for an id that was never started.
        return controller == null ? null : controller.get();
    }

    @Implementation
    protected Activity getCurrentActivity() {
        return current;
    }
}
