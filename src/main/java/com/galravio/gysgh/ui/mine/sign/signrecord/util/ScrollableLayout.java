/*
 * Reports each scroll position together with the farthest it can go, worked out from its single
 * child. Helper only stores a container view handed over by the screen.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * The scrolling body of the sign-in record: a header (the calendar) above a list. It tells its
 * listener how far it has scrolled, so the screen can move the header along; its helper keeps
 * the view whose content is scrolled (the list).
 */
public class ScrollableLayout extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /** Keeps the view the layout scrolls the content of. */
    public static class Helper {
        /**
         * Null until setCurrentContainer is called.
         */
        private View currentContainer;

        public void setCurrentContainer(View view) {
            currentContainer = view;
        }
    }

    private final Helper helper = new Helper();
    private OnScrollListener onScrollListener;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public Helper getHelper() {
        return helper;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // maxY is the child's height minus the layout's, never below 0: a 1500 px child in a
            // 1000 px layout gives 500, and a shorter child gives 0.
            int maxY = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
            // t is the new top offset, passed on as currentY.
            onScrollListener.onScroll(t, maxY);
        }
    }
}
