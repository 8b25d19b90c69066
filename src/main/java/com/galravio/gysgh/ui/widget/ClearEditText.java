/*
 * The right compound drawable slot holds the clear icon while it is shown and null otherwise. A
 * text watcher and onFocusChanged toggle the icon, and onTouchEvent treats a release over that
 * slot as a tap on it. setClearIconVisible leaves the other three drawables as they are.
 */
package com.galravio.gysgh.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galravio.gysgh.R;

/**
 * EditText with a clear icon on its right while it has focus and holds text; a tap on the icon
 * empties the field. The layout's own right drawable is used as the icon when it has one.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 is the right drawable set in the layout; the default icon is used only when
        // there is none.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.widgets_clear);
        }
        // setCompoundDrawables uses a drawable's bounds as they are, so a size must be set here:
        // 1.2 times the text size, for example 24 x 24 for 20 px text.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // The icon starts hidden because the field begins without focus.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Both conditions are needed, so text set in code while the field is unfocused
                // does not show the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is currently shown, so taps in that column
        // clear the text only while the icon is visible.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon's column: from its left edge to the right padding.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            // For example, a width of 300, right padding of 10 and a 24 px icon give a total right
            // padding of 34, so x between 266 and 290 counts as on the icon; any drawable padding
            // widens this range.
            if (onIcon) {
                // Emptying the text fires onTextChanged, which hides the icon. The event still
                // goes to super, so the usual cursor and focus handling runs.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // This uses setCompoundDrawables, not the intrinsic-bounds variant, so the bounds set in
        // the constructor apply.
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }
}
