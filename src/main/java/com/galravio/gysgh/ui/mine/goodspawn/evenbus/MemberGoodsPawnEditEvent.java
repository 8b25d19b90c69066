package com.galravio.gysgh.ui.mine.goodspawn.evenbus;

/**
 * Posted when the edit screen of one of the member's goods pawn items closes; the list reloads.
 * Carries no fields.
 */
public class MemberGoodsPawnEditEvent {
}
