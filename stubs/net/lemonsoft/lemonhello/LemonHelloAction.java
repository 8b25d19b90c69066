/*
 * Stand-in for the LemonHello dialog library's action (net.lemonsoft.lemonhello.LemonHelloAction),
 * which no registry serves. Written from the app's callers: only the constructors they use.
 */
package net.lemonsoft.lemonhello;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/** One button of a hello dialog: its text, its text colour and what a tap on it does. */
public class LemonHelloAction {

    /** Text colour of a button built without one. */
    static final int DEFAULT_COLOR = 0xFF007AFF;

    final String title;
    final int titleColor;
    final LemonHelloActionDelegate delegate;

    public LemonHelloAction(String title, LemonHelloActionDelegate delegate) {
        this(title, DEFAULT_COLOR, delegate);
    }

    public LemonHelloAction(String title, int titleColor, LemonHelloActionDelegate delegate) {
        this.title = title;
        this.titleColor = titleColor;
        this.delegate = delegate;
    }
}
