/*
 * Lays out a header progress bar, the subclass's scrolling view and a footer progress bar in a
 * vertical column. Every touch goes through trackPull: after a down, a move past the touch slop
 * starts a pull only when the child is at the matching edge, and onInterceptTouchEvent then takes
 * the gesture from the child. On release, a pull of at least pullThreshold starts a refresh.
 * refreshing stays set, blocking further pulls, until onRefreshComplete. Subclasses supply the
 * child through createRefreshableView and may redirect onRefresh.
 */
package cn.com.talnobex.evcar.ui.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新/上拉加载。Wraps a scrolling view T: pulling down past a threshold while T is at its top
 * (or, in mode BOTH, pulling up while T is at its end) and letting go starts a refresh, shows a
 * progress bar at that edge and tells the listener. The screen ends it with onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final ProgressBar headerPb;
    private final ProgressBar footerPb;
    private PullMode mode = PullMode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    /**
     * Set by startRefresh and cleared only by onRefreshComplete. While it is set, pulls are
     * ignored and setRefreshing does nothing.
     */
    private boolean refreshing;

    private final int touchSlop;
    private final int pullThreshold;
    private float downY;
    /** 0: not pulling, 1: pulling down from the start, -1: pulling up from the end. */
    private int pullDirection;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp converted to pixels. Example: 120 px at density 2.
        pullThreshold = (int) (60 * getResources().getDisplayMetrics().density);

        headerPb = new ProgressBar(context);
        headerPb.setVisibility(GONE);
        addView(headerPb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called from the base constructor, before subclass field initialisers run, so the factory
        // must not depend on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the child take all the space the two bars leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerPb = new ProgressBar(context);
        footerPb.setVisibility(GONE);
        addView(footerPb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(PullMode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    /**
     * Starts a refresh from the top as if the user had pulled down.
     */
    public void setRefreshing() {
        startRefresh(true);
    }

    /**
     * Hides both bars, whichever end refreshed, and allows new pulls.
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerPb.setVisibility(GONE);
        footerPb.setVisibility(GONE);
    }

    /**
     * Tells the listener which end was pulled.
     */
    protected void onRefresh(boolean fromStart) {
        if (onRefreshListener != null) {
            if (fromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void startRefresh(boolean fromStart) {
        // A second start while a refresh runs is dropped, so the listener hears of each refresh
        // only once.
        if (refreshing) {
            return;
        }
        refreshing = true;
        (fromStart ? headerPb : footerPb).setVisibility(VISIBLE);
        onRefresh(fromStart);
    }

    private boolean isReadyForPullStart() {
        // A view that is not a list counts as at the top when unscrolled and never as at the end,
        // so only AbsListView children can be pulled up.
        if (!(refreshableView instanceof AbsListView)) {
            return refreshableView.getScrollY() == 0;
        }
        AbsListView list = (AbsListView) refreshableView;
        // An empty list counts as at the top. Otherwise the first row must be fully visible, with
        // its top at or below the top padding.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    private boolean isReadyForPullEnd() {
        if (!(refreshableView instanceof AbsListView)) {
            return false;
        }
        AbsListView list = (AbsListView) refreshableView;
        int count = list.getChildCount();
        // Needs at least one row, the last adapter position visible, and that row's bottom inside
        // the bottom padding.
        return count > 0 && list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackPull(ev);
        // Once a direction is chosen, the child loses the gesture and the remaining events go to
        // onTouchEvent.
        return pullDirection != 0;
    }

    /**
     * Also gets the whole gesture when no child takes it (an empty list hidden behind its empty
     * view).
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // The distance is measured from the down point and multiplied by the direction.
                // Example: with a 120 px threshold, releasing 150 px below downY while pulling
                // down gives 150 × 1 and refreshes; releasing 150 px above it while pulling up
                // gives -150 × -1, which also refreshes.
                if (pullDirection != 0 && (ev.getY() - downY) * pullDirection >= pullThreshold) {
                    startRefresh(pullDirection > 0);
                }
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private void trackPull(MotionEvent ev) {
        // During a refresh no pull is tracked, so the child receives every touch.
        if (refreshing) {
            pullDirection = 0;
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop at the wrong edge leaves the direction at 0, so later moves
                // try again. Once set, the direction holds for the rest of the gesture.
                if (pullDirection == 0) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && isReadyForPullStart()) {
                        pullDirection = 1;
                    } else if (dy < -touchSlop && mode == PullMode.BOTH && isReadyForPullEnd()) {
                        pullDirection = -1;
                    }
                }
                break;
        }
    }
}
