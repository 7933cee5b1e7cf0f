/*
 * Sends refresh events to its own listener type by overriding onRefresh. The base class's pull
 * detection, threshold and completion logic stay unchanged.
 */
package cn.com.talnobex.evcar.ui.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh for swipe-menu lists; same behaviour as PullToRefreshBase, with its own
 * listener: onPullDownToRefresh for a pull down, onPullUpToRefresh for a pull up.
 */
public abstract class PullToRefreshSwipeBase<T extends View> extends PullToRefreshBase<T> {

    public interface OnSwipeRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshSwipeBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshSwipeBase<V> refreshView);
    }

    private OnSwipeRefreshListener<T> swipeListener;

    public PullToRefreshSwipeBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override. Since onRefresh no longer reads the inherited listener, one
     * set through the OnRefreshListener2 setter is not called.
     */
    public void setOnRefreshListener(OnSwipeRefreshListener<T> listener) {
        this.swipeListener = listener;
    }

    @Override
    protected void onRefresh(boolean fromStart) {
        // With no swipe listener, a started refresh still shows its bar until onRefreshComplete,
        // but no one is told.
        if (swipeListener != null) {
            if (fromStart) {
                swipeListener.onPullDownToRefresh(this);
            } else {
                swipeListener.onPullUpToRefresh(this);
            }
        }
    }
}
