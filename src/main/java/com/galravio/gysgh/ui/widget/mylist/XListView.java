/*
 * Touch events resize the header through its layout height, and a release decides whether to
 * refresh. Scroll callbacks, which the list sends to itself, decide when to load more. The list
 * stays its own scroll listener and passes each callback on to the one a caller sets. The footer
 * is added on the first setAdapter call and shown only after setPullLoadEnable(true). Refresh and
 * load-more both go through the one listener and id stored by setXListViewListener.
 */
package com.galravio.gysgh.ui.widget.mylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-to-refresh and load-more. Pulling the list down past the header's height
 * and letting go calls {@link IXListViewListener#onRefresh}; a tap on the footer, or a scroll
 * that reaches the end of the list, calls {@link IXListViewListener#onLoadMore}. Both pass the id
 * given to {@link #setXListViewListener}. The header collapses as soon as the listener has been
 * called: the screens show their own loading dialog while the request runs.
 * The header takes list position 0, so item clicks arrive one past the adapter's index.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Pull distance divided by this gives the header's visible height, so the header follows the
     * finger at a slower pace.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * Null until setXListViewListener is called; until then refresh and load-more do nothing.
     */
    private IXListViewListener mListener;
    private int mListenerId;
    /**
     * The caller's scroll listener, called after the list has used each callback itself.
     */
    private OnScrollListener mScrollListener;

    private View mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * Full header height in pixels; a release with more than this visible starts a refresh.
     */
    private int mHeaderHeight;

    private View mFooterView;
    private View mFooterContent;
    /**
     * Guards against a second footer when setAdapter is called again.
     */
    private boolean mFooterAdded;
    private boolean mEnablePullLoad;

    /**
     * -1 means no touch is tracked, so ACTION_MOVE starts from the current point and the first
     * move does not jump.
     */
    private float mLastY = -1;
    /**
     * Latest scroll state; onScroll loads more only while the list is not idle.
     */
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * Item count at the last load-more that a scroll set off: the same end of the list sets off
     * no second call until the list grows or a new touch starts.
     */
    private int mTotalAtLoad = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Calls super directly, because the override below only stores the caller's listener.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated header sits in a wrapping container, so its height can go down to 0.
        LinearLayout headerContainer = new LinearLayout(context);
        // Inflated with the container as parent only for layout params; addView below attaches it.
        mHeaderView = inflater.inflate(R.layout.xlistview_header, headerContainer, false);
        // Starts at height 0, so the header is hidden until the user pulls.
        headerContainer.addView(mHeaderView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        // Not selectable, so the header row takes no clicks, but it still takes list position 0.
        addHeaderView(headerContainer, null, false);

        // Not attached here; setAdapter adds it as the footer.
        mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Hidden until setPullLoadEnable(true).
        mFooterContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, last, so it stays below the rows.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Not passed to super: the list keeps itself as the listener and forwards each callback to
        // l.
        mScrollListener = l;
    }

    /**
     * Shows the footer and lets taps and scrolls load more, or hides it.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the current time as the header's last refresh time.
     */
    public void setRefreshTime() {
        mHeaderTime.setText("最后更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    public void setXListViewListener(IXListViewListener l, int id) {
        mListener = l;
        mListenerId = id;
    }

    private int getHeaderVisibleHeight() {
        // The header's layout height is its visible height; init sets it to 0.
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Clamped at 0, since pushing back up can give a negative height. Example: visible 50 and
        // a move of -120 give 50 + (-120 / 1.8), about -16, stored as 0.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
        // The hint changes as the header passes its full height, the same test a release uses to
        // refresh.
        mHeaderHint.setText(lp.height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, which do not shift as the list content moves.
                mLastY = ev.getRawY();
                // A new touch lets the same end of the list load more again.
                mTotalAtLoad = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Resizes only while the first row is at the top and the user pulls down or the
                // header is already open, so scrolling in mid-list is untouched.
                if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // Example: visible 60 and a 90-pixel move give 60 + 90 / 1.8 = 110.
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    // Keeps the top pinned while the header grows.
                    setSelection(0);
                }
                break;
            default:
                // Any action other than down and move ends the pull, and the header always
                // collapses. Example: with a full height of 60, a release at 80 refreshes and a
                // release at 60 does not.
                mLastY = -1;
                // Let go past the header's full height: refresh.
                boolean refresh = getHeaderVisibleHeight() > mHeaderHeight;
                // Collapsed before the listener runs, so no header shows while the screen loads.
                setHeaderVisibleHeight(0);
                if (refresh) {
                    setRefreshTime();
                    if (mListener != null) {
                        mListener.onRefresh(mListenerId);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void loadMore() {
        // Both a footer tap and a scroll reach here; nothing happens unless load-more is on and a
        // listener is set.
        if (mEnablePullLoad && mListener != null) {
            mListener.onLoadMore(mListenerId);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stored so onScroll can tell a user scroll from a layout pass.
        mScrollState = scrollState;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * totalItemCount includes the header and footer, so a list with no rows never loads more.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll the user makes loads more; the first layout of a short list does not.
        if (mScrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && totalItemCount != mTotalAtLoad && mEnablePullLoad) {
            // Remembers the count, so later callbacks at the same end do nothing. Example: at 22
            // the list loads once, and loads again only after it grows, say to 32.
            mTotalAtLoad = totalItemCount;
            loadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Called with the id given to {@link #setXListViewListener}.
     */
    public interface IXListViewListener {
        /**
         * Called after the header has collapsed and the refresh time is set.
         */
        void onRefresh(int id);

        /**
         * Called once for each footer tap, or once for each new end of the list reached by
         * scrolling.
         */
        void onLoadMore(int id);
    }
}
