package com.galravio.gysgh.ui.mine.difficultyhelp.evenbus;

/**
 * Posted when the edit screen of one of the member's difficulty-help requests closes; the list reloads.
 * Carries no fields.
 */
public class DifficultyHelpEditEvent {
}
