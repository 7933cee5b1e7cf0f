/*
 * Horizontal scroll view that passes each horizontal scroll position to a ScrollListener and
 * detects when a drag's scrolling has come to rest. On finger up it posts a check to a handler.
 * The check compares the current scrollX with the last value seen and re-runs every 800 ms until
 * two match. When they match after a real drag, it clears the refreshing flag. While refreshing is
 * true, scroll changes are not forwarded. downX, upX and lastScrollX are static, so all instances
 * share them.
 */
package cn.com.talnobex.evcar.ui.view.timebar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.lang.ref.WeakReference;

/**
 * 水平时间尺滚动
 *
 */
public class TimeBarScrollView extends HorizontalScrollView {
    private static final String TAG = TimeBarScrollView.class.getSimpleName();
    public static final int MSG_SCROLL_CHECK = 405;

    /**
     * Touch x positions at down and up. When they are equal, the check never calls resetRefresh
     * and instead keeps rescheduling itself while no touch is in progress.
     */
    public static float downX = 0.0F;
    public static float upX = 0.0F;
    //最后滑动的偏移量
    private static int lastScrollX = 0;
    //滑动监听
    private ScrollListener scrollListener;
    //刷新状态
    private boolean refreshing = false;
    //是否正在触摸
    private boolean touching = false;
    private Handler handler;

    public TimeBarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeBarScrollView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 滚动监听构造器
     */
    public TimeBarScrollView(Context context, ScrollListener getTimelineListener) {
        super(context);
        this.scrollListener = getTimelineListener;
        initView();
    }

    private void initView() {
        //触摸监听，松开后检测滚动是否停止
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //动作松开
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touching = false;
                    upX = event.getX();
                    if (handler != null) {
                        // A 10 ms delay runs the first check almost at once after release. The
                        // message carries the touched view so the handler can read its scrollX.
                        handler.sendMessageDelayed(
                                handler.obtainMessage(MSG_SCROLL_CHECK, v), 10);
                    }
                }
                //动作按下
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    // A new touch clears refreshing, so scrolls made during the drag are
                    // forwarded.
                    refreshing = false;
                    touching = true;
                } else {
                    // Any other action, such as a move, also clears refreshing.
                    refreshing = false;
                }
                // Returning false leaves the event to HorizontalScrollView, so normal dragging and
                // flinging keep working.
                return false;
            }
        });
        handler = new ScrollHandler(TimeBarScrollView.this);
    }

    /**
     * Holds the view only through a WeakReference; messages that arrive after the view has been
     * collected are ignored.
     */
    static class ScrollHandler extends Handler {
        WeakReference<TimeBarScrollView> viewRef;

        public ScrollHandler(TimeBarScrollView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            final TimeBarScrollView view = viewRef.get();
            if (view != null) {
                switch (msg.what) {
                    case MSG_SCROLL_CHECK:
                        View scrollView = (View) msg.obj;
                        //滚动距离与上次相同，且不是单纯点击
                        if (lastScrollX == scrollView.getScrollX() && upX - downX != 0.0f) {
                            view.resetRefresh();
                        } else {
                            lastScrollX = scrollView.getScrollX();
                            // Polling pauses while a new touch is in progress; the next ACTION_UP
                            // starts it again.
                            if (view.handler != null && !view.touching) {
                                sendMessageDelayed(obtainMessage(MSG_SCROLL_CHECK, scrollView), 800);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void resetRefresh() {
        refreshing = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While refreshing, scroll changes are not reported. scrollListener is set only by the
        // listener constructor and is called here only when it has been set.
        if (!refreshing && scrollListener != null) {
            scrollListener.onScroll(l);
        }
    }

    public interface ScrollListener {
        void onScroll(int l);
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
    }

    public boolean isRefresh() {
        return refreshing;
    }

    /**
     * Setting true silences onScroll until the next touch, or until a finished-drag check clears
     * it.
     */
    public void setRefresh(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
