/*
 * Inflates a status-bar spacer, a left item, the title and a right item into this vertical bar and
 * keeps references to them. setData fills them and wires taps to an ActionBarClickListener. The
 * bar starts in the solid bar colour. setNeedTranslucent clears it and shows the spacer, whose
 * height setStatusBarHeight sets. The fading is done outside, by changing this bar's background.
 */
package com.galravio.gysgh.util.translucentScrollView.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.util.translucentScrollView.impl.ActionBarClickListener;

/**
 * Title bar with an optional left and right item (icon and/or text) around the title. Made
 * translucent it starts clear, and {@link TranslucentScrollView} fades its colour in as the page
 * scrolls.
 */
public class TranslucentActionBar extends LinearLayout {

    /**
     * Public, so screens can change the title text directly after setData.
     */
    public TextView tvTitle;
    private View layLeft;
    private ImageView ivLeft;
    private TextView tvLeft;
    private View layRight;
    private ImageView ivRight;
    private TextView tvRight;
    /**
     * Space above the bar's row for the status bar; shown only after setNeedTranslucent.
     */
    private View vStatusBar;

    public TranslucentActionBar(Context context) {
        // Chains to the two-argument constructor, so both build the same views.
        this(context, null);
    }

    public TranslucentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this bar.
        LayoutInflater.from(context).inflate(R.layout.widgets_translucent_actionbar, this, true);
        tvTitle = (TextView) findViewById(R.id.widgets_actionbar_title);
        layLeft = findViewById(R.id.widgets_actionbar_left);
        ivLeft = (ImageView) findViewById(R.id.widgets_actionbar_left_icon);
        tvLeft = (TextView) findViewById(R.id.widgets_actionbar_left_text);
        layRight = findViewById(R.id.widgets_actionbar_right);
        ivRight = (ImageView) findViewById(R.id.widgets_actionbar_right_icon);
        tvRight = (TextView) findViewById(R.id.widgets_actionbar_right_text);
        vStatusBar = findViewById(R.id.widgets_actionbar_statusbar);
        // Solid by default; setNeedTranslucent replaces it with transparent.
        setBackgroundColor(getResources().getColor(R.color.widgets_bar_bg));
    }

    /**
     * @param resIdLeft  left icon, 0 for none
     * @param strLeft    left text, null for none
     * @param resIdRight right icon, 0 for none
     * @param strRight   right text, null for none
     * @param listener   told of taps on the left and right items, may be null
     */
    public void setData(String strTitle, int resIdLeft, String strLeft, int resIdRight, String strRight,
                        final ActionBarClickListener listener) {
        // A null title shows as empty text.
        tvTitle.setText(strTitle == null ? "" : strTitle);
        setItem(layLeft, ivLeft, tvLeft, resIdLeft, strLeft);
        setItem(layRight, ivRight, tvRight, resIdRight, strRight);
        // The listener is checked for null at tap time, so passing null is allowed. Each setData
        // call replaces the earlier click handlers.
        layLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        layRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    private void setItem(View lay, ImageView iv, TextView tv, int resId, String str) {
        // An icon id of 0 hides the icon; any other id shows that image.
        iv.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            iv.setImageResource(resId);
        }
        tv.setVisibility(str == null ? View.GONE : View.VISIBLE);
        // Set even when null, which a TextView shows as empty.
        tv.setText(str);
        // INVISIBLE rather than GONE, so an empty side still takes its space in the layout.
        // Example: no left icon or text leaves the left slot blank, while the right one still
        // shows.
        lay.setVisibility(resId == 0 && str == null ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Starts clear and leaves room for the status bar above the bar's row.
     */
    public void setNeedTranslucent() {
        setBackgroundColor(Color.TRANSPARENT);
        // Shows the spacer so the bar's row sits below the status bar.
        vStatusBar.setVisibility(View.VISIBLE);
    }

    public void setStatusBarHeight(int statusBarHeight) {
        // Casts to LinearLayout.LayoutParams, so the spacer's parent in the layout must be a
        // LinearLayout.
        LayoutParams lp = (LayoutParams) vStatusBar.getLayoutParams();
        // Height in pixels; it shows on screen only once the spacer is visible.
        lp.height = statusBarHeight;
        vStatusBar.setLayoutParams(lp);
    }
}
