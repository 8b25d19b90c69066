/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.evenbus;

public class PaySynEvent {
}
