/*
 * Stand-in for the LemonHello dialog library's action delegate
 * (net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate), which no registry serves.
 * Written from the app's callers: only the member they implement.
 */
package net.lemonsoft.lemonhello.interfaces;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

/** Told when the user taps an action button of a hello dialog. */
public interface LemonHelloActionDelegate {

    /**
     * @param helloView the dialog on screen; the delegate closes it with {@link LemonHelloView#hide()}
     * @param helloInfo what the dialog shows
     * @param helloAction the tapped action
     */
    void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction);
}
