/*
 * Lays the grid out exactly as GridLayoutManager does and changes only whether it accepts vertical
 * scrolling.
 */
package com.galravio.gysgh.ui.mine.photo.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for the picked pictures of a posting form: it never scrolls on its own, so the form's
 * page scrolls and the grid shows all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false leaves vertical drags to the scrolling parent.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
