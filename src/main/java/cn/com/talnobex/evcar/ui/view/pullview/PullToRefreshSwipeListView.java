/*
 * Supplies a SwipeMenuListView, created without attributes, as the pulled child. setAdapter
 * forwards to it, and refreshes reach OnSwipeRefreshListener.
 */
package cn.com.talnobex.evcar.ui.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.tubb.smrv.SwipeMenuListView;

/**
 * Pull-to-refresh SwipeMenuListView.
 */
public class PullToRefreshSwipeListView extends PullToRefreshSwipeBase<SwipeMenuListView> {

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        return new SwipeMenuListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
