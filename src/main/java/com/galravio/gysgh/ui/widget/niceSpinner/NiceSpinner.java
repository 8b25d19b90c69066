/*
 * Keeps its own copy of the entries and builds a new modal ListPopupWindow under itself on each
 * tap. Picking a row writes that entry into the text and closes the popup. The choice lives only
 * in the text; no index is kept.
 */
package com.galravio.gysgh.ui.widget.niceSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down choice shown as text: it shows the chosen entry, and a tap opens the list of entries
 * below it; picking one makes it the text. The first entry is chosen when the entries are set.
 */
public class NiceSpinner extends TextView {

    /**
     * Filled by copying in attachDataSource, so later changes to the caller's list do not show
     * here.
     */
    private final List<String> mItems = new ArrayList<>();
    private ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entries, a tap does nothing.
                if (!mItems.isEmpty()) {
                    showDropDown();
                }
            }
        });
    }

    public void attachDataSource(List<String> dataset) {
        mItems.clear();
        mItems.addAll(dataset);
        // An empty list clears the text.
        setText(mItems.isEmpty() ? "" : mItems.get(0));
    }

    private void showDropDown() {
        // A new popup on each tap, so it always shows the current entries.
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        // Modal, so a touch outside closes the popup instead of reaching the views below.
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mItems directly, because the adapter is built on that list.
                setText(mItems.get(position));
                mPopup.dismiss();
            }
        });
        mPopup.show();
    }
}
