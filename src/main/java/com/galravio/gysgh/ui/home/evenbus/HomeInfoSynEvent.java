/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.galravio.gysgh.ui.home.evenbus;

public class HomeInfoSynEvent {
}
