/*
 * Adds nothing to MyListView; it names the list type the home page uses.
 */
package com.galravio.gysgh.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galravio.gysgh.ui.widget.MyListView;

/**
 * The home page's section lists: a list that takes the height of all its rows inside the page's
 * scroll view, as {@link MyListView} does.
 */
public class HomelistView extends MyListView {

    public HomelistView(Context context) {
        super(context);
    }

    /**
     * The attribute-set constructors are the ones layout inflation calls, so the list can be
     * declared in XML.
     */
    public HomelistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomelistView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
