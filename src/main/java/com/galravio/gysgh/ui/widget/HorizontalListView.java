/*
 * Lays the adapter's views into one horizontal LinearLayout, the scroll view's only child.
 * setAdapter moves the observer to the new adapter and fills the row. After that, each change or
 * invalidation of that adapter empties and refills the whole row.
 */
package com.galravio.gysgh.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Row of the adapter's item views side by side, scrolled sideways. The row is built again each
 * time the adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {

    private LinearLayout mRow;
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds exactly one direct child, so all item views go into this
        // row. Its wrap-content width lets it grow past the screen and scroll.
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering from the old adapter first stops its later changes from rebuilding a
            // row that now shows another adapter.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillRow();
    }

    private void fillRow() {
        // Everything is removed first, so a null or empty adapter leaves an empty row.
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No convertView is passed, so every refill asks the adapter for new views for all
            // items and nothing is recycled.
            mRow.addView(mAdapter.getView(i, null, mRow));
        }
    }
}
