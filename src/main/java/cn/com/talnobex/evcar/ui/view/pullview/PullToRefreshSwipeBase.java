package cn.com.talnobex.evcar.ui.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh for swipe-menu lists; same behaviour as PullToRefreshBase, with its own
 * listener: a() for a pull down, b() for a pull up. g() starts a refresh from the top and f()
 * ends one.
 */
public abstract class PullToRefreshSwipeBase<T extends View> extends PullToRefreshBase<T> {

    public interface e_2<V extends View> {
        void a(PullToRefreshSwipeBase<V> refreshView);

        void b(PullToRefreshSwipeBase<V> refreshView);
    }

    private e_2<T> swipeListener;

    public PullToRefreshSwipeBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(e_2<T> listener) {
        this.swipeListener = listener;
    }

    @Override
    protected void onRefresh(boolean fromStart) {
        if (swipeListener != null) {
            if (fromStart) {
                swipeListener.a(this);
            } else {
                swipeListener.b(this);
            }
        }
    }

    public void f() {
        onRefreshComplete();
    }

    public void g() {
        setRefreshing();
    }
}
