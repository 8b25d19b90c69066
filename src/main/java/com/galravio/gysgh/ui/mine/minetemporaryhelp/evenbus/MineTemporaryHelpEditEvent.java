package com.galravio.gysgh.ui.mine.minetemporaryhelp.evenbus;

/**
 * Posted when the edit screen of one of the member's temporary-help requests closes; the list reloads.
 * Carries no fields.
 */
public class MineTemporaryHelpEditEvent {
}
