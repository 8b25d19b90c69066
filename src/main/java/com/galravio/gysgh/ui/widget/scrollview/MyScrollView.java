/*
 * Returns 0 from computeScrollDeltaToGetChildRectOnScreen, so the ScrollView does not move when a
 * child takes focus or asks to be brought into view.
 */
package com.galravio.gysgh.ui.widget.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView for the detail pages: a grid or list inside it that takes focus while it loads does
 * not scroll the page to itself, so the page stays where the screen put it.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // 0 for every rect, so only the user's scrolling or explicit scroll calls move the page.
        return 0;
    }
}
