/*
 * Stand-in for the LemonHello dialog library's dialog description
 * (net.lemonsoft.lemonhello.LemonHelloInfo), which no registry serves. Written from the app's
 * callers: only addAction and show.
 */
package net.lemonsoft.lemonhello;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** What a hello dialog shows: an icon by kind, a title, a text and its action buttons. */
public class LemonHelloInfo {

    final int iconId;
    final String title;
    final String content;
    final List<LemonHelloAction> actions = new ArrayList<>();

    LemonHelloInfo(int iconId, String title, String content) {
        this.iconId = iconId;
        this.title = title;
        this.content = content;
    }

    /** Adds a button after those added before; returns this for chaining. */
    public LemonHelloInfo addAction(LemonHelloAction action) {
        actions.add(action);
        return this;
    }

    /** Shows the dialog over the given activity context. */
    public void show(Context context) {
        new LemonHelloView(context, this).show();
    }
}
