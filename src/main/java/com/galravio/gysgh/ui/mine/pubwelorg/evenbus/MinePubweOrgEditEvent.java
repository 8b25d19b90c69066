package com.galravio.gysgh.ui.mine.pubwelorg.evenbus;

/**
 * Posted when the edit screen of one of the member's public welfare organisations closes; the list reloads.
 * Carries no fields.
 */
public class MinePubweOrgEditEvent {
}
