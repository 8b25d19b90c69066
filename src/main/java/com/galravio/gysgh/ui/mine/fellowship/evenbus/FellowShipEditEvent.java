package com.galravio.gysgh.ui.mine.fellowship.evenbus;

/**
 * Posted when the edit screen of one of the member's fellowship events closes; the list reloads.
 * Carries no fields.
 */
public class FellowShipEditEvent {
}
