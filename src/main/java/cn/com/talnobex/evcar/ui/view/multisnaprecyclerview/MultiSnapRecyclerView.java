/*
 * Adds snapping to a plain RecyclerView. A LinearSnapHelper attached in the constructor scrolls
 * the child nearest the centre into place whenever scrolling stops. Only the attribute constructor
 * exists, so the view is built from layouts.
 */
package cn.com.talnobex.evcar.ui.view.multisnaprecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that settles on the nearest item after a fling or drag.
 */
public class MultiSnapRecyclerView extends RecyclerView {

    public MultiSnapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new LinearSnapHelper().attachToRecyclerView(this);
    }
}
