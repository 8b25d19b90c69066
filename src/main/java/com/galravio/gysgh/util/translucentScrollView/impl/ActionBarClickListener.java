/*
 * Callback pair for the action bar's left and right clicks.
 */
package com.galravio.gysgh.util.translucentScrollView.impl;

public interface ActionBarClickListener {
    public void onLeftClick();
    public void onRightClick();
}
