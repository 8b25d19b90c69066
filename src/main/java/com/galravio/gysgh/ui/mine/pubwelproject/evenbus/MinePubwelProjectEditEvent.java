package com.galravio.gysgh.ui.mine.pubwelproject.evenbus;

/**
 * Posted when the edit screen of one of the member's public welfare projects closes; the list reloads.
 * Carries no fields.
 */
public class MinePubwelProjectEditEvent {
}
