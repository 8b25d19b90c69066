package com.galravio.gysgh.ui.mine.problemconsult.evenbus;

/**
 * Posted when the edit screen of one of the member's legal questions closes; the list reloads.
 * Carries no fields.
 */
public class ProblemConsultEditEvent {
}
