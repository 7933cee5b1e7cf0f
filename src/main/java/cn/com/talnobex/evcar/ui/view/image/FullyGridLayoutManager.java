/*
 * Differs from GridLayoutManager in one way only: vertical scrolling is always refused.
 */
package cn.com.talnobex.evcar.ui.view.image;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView inside a scrolling page: the grid does not scroll itself, so with
 * wrap_content the list measures to all of its rows and the page scrolls instead.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With false, RecyclerView ignores vertical drags and flings and leaves them to the
        // parent.
        return false;
    }
}
