/*
 * Two behaviours share this scroll view. On each scroll change it maps the offset to an alpha from
 * 0 to 255 and paints the bar view's background in widgets_bar_bg at that alpha. It tells the
 * listener only when the alpha has changed. While the page is at its top, touch moves drive the
 * header's layout height, and on release a ValueAnimator brings the header back. Without a zoom
 * view, touches go straight to the ScrollView.
 */
package com.galravio.gysgh.util.translucentScrollView.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.galravio.gysgh.R;

/**
 * ScrollView that fades a title bar in as the page scrolls up, from clear at the top to the bar's
 * full colour once the header has scrolled away, and stretches the header when the page is pulled
 * down at its top, springing back on release.
 */
public class TranslucentScrollView extends ScrollView {

    /**
     * Told of the bar's alpha, 0 (clear) to 255 (solid), each time it changes.
     */
    public interface TranslucentChangedListener {
        /**
         * Called from applyAlpha with a value already clamped to 0..255.
         */
        void onTranslucentChanged(int transAlpha);
    }

    /** Pull distance divided by this is the header's extra height. */
    private static final float ZOOM_RATIO = 2f;
    /** The header stretches to at most this many times its height. */
    private static final float MAX_ZOOM = 1.5f;

    private TranslucentChangedListener mListener;
    private View mTransView;
    /**
     * Read once at construction; only its red, green and blue are used, and the alpha comes from
     * the scroll offset.
     */
    private int mTransColor;
    /**
     * -1 before any alpha is applied, so the first applyAlpha always notifies.
     */
    private int mLastAlpha = -1;

    private View mZoomView;
    /**
     * Measured header height when the current stretch began; the spring back ends at this height.
     */
    private int mZoomViewHeight;
    /**
     * The header's layout height before the stretch, which may be WRAP_CONTENT or MATCH_PARENT; it
     * is restored when the spring back ends.
     */
    private int mZoomViewLpHeight;
    /**
     * -1 when no touch start is known, so ACTION_MOVE takes the current point.
     */
    private float mStartY = -1;
    /**
     * True from the first downward stretch at the top until release, so the start heights are
     * captured only once.
     */
    private boolean mZooming;

    public TranslucentScrollView(Context context) {
        this(context, null);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTransColor = getResources().getColor(R.color.widgets_bar_bg);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener listener) {
        mListener = listener;
    }

    /**
     * The view whose background fades in; it starts clear.
     */
    public void setTransView(View transView) {
        mTransView = transView;
        // Paints it clear at once, and tells a listener already set about 0, since mLastAlpha
        // starts at -1.
        applyAlpha(0);
    }

    /**
     * The header that stretches on a pull at the top; it also sets how far the page scrolls
     * before the bar is solid.
     */
    public void setPullZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    private int getTransDistance() {
        // Header height minus the bar's height, so the bar turns solid just as the header passes
        // under it. Example: header 600 and bar 120 give 480.
        int distance = mZoomView != null ? mZoomView.getHeight() : 0;
        if (mTransView != null) {
            distance -= mTransView.getHeight();
        }
        // A result of zero or less (no header, not laid out yet, or a bar as tall as the header)
        // falls back to 200dp in pixels, such as 600 at density 3. This also keeps the division in
        // onScrollChanged from dividing by zero.
        return distance > 0 ? distance : (int) (200 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Integer math, then clamped. Example: distance 480 and scroll 240 give 240 * 255 / 480 =
        // 127; scroll 960 gives 510, clamped to 255.
        applyAlpha(Math.min(255, Math.max(0, t * 255 / getTransDistance())));
    }

    private void applyAlpha(int alpha) {
        if (mTransView != null) {
            // The background is set on every call; only the listener is skipped when the alpha is
            // unchanged.
            mTransView.setBackgroundColor(Color.argb(alpha, Color.red(mTransColor),
                    Color.green(mTransColor), Color.blue(mTransColor)));
        }
        if (alpha != mLastAlpha) {
            mLastAlpha = alpha;
            if (mListener != null) {
                mListener.onTranslucentChanged(alpha);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // getY is relative to this view, which stays in place while the page is at its
                    // top.
                    mStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Stretches only with the page at its very top; moves in mid-page scroll as
                    // usual.
                    if (getScrollY() == 0) {
                        if (mStartY == -1) {
                            mStartY = ev.getY();
                        }
                        // Example: a 150-pixel pull gives 75 extra pixels.
                        float extra = (ev.getY() - mStartY) / ZOOM_RATIO;
                        if (extra > 0) {
                            // Heights are taken on the first stretching move, so later moves
                            // measure from the original height, not the stretched one.
                            if (!mZooming) {
                                mZooming = true;
                                mZoomViewHeight = mZoomView.getHeight();
                                mZoomViewLpHeight = mZoomView.getLayoutParams().height;
                            }
                            // Capped at 1.5 times the start height. Example: header 400 and extra
                            // 300 give min(700, 600) = 600.
                            setZoomHeight((int) Math.min(mZoomViewHeight + extra, mZoomViewHeight * MAX_ZOOM));
                            // Consumed, so the ScrollView does not scroll during the stretch.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Reset so the next touch starts fresh.
                    mStartY = -1;
                    if (mZooming) {
                        mZooming = false;
                        springBack();
                        // The release that ends a stretch is consumed once the spring back has
                        // started.
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.height = height;
        mZoomView.setLayoutParams(lp);
    }

    private void springBack() {
        // Animates from the current layout height to the measured start height over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(mZoomView.getLayoutParams().height, mZoomViewHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the header's layout height to the animated value.
                int value = (Integer) animation.getAnimatedValue();
                // Back at its height the header takes its layout's own height again.
                setZoomHeight(value == mZoomViewHeight ? mZoomViewLpHeight : value);
            }
        });
        animator.start();
    }
}
