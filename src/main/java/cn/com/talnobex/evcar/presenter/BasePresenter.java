/*
 * Holds the state every presenter shares: an API client, an Android context, a view of type T, and
 * two java.util.Timer slots. One slot holds a repeating poll task and the other a one-shot timeout
 * task. Each start method cancels its own slot's previous timer before creating a new one. At most
 * one poll timer and one timeout timer therefore run per presenter.
 */
package cn.com.talnobex.evcar.presenter;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcharge.util.LogUtil;

public class BasePresenter<T>
{
    private final String TAG = BasePresenter.class.getSimpleName();

    protected TTApiClient api;
    protected Context context;
    protected T view;

    /**
     * 轮询线程定时器
     */
    protected Timer pollTimer;
    /**
     * 轮训超时定时器
     */
    protected Timer overTimer;
    protected boolean running = false;

    public void setView(T view)
    {
        this.view = view;
    }

    public void setContext(final Context context)
    {
        this.context = context;
    }

    /** 
     * Run a polling task, starting now and repeating every period ms
     */
    public void startTimerTask(final TimerTask runnable,
            final long period)
    {
        // Stopping first makes a second start replace the running poll instead of adding a
        // parallel one. A null runnable therefore just stops polling.
        stopTimerTask();
        if (runnable != null)
        {
            LogUtil.debug(TAG, "startTimerTask");
            pollTimer = new Timer();
            // Timer.schedule throws IllegalStateException for a task that was already scheduled or
            // cancelled, so each start needs a fresh TimerTask. period must be positive.
            pollTimer.schedule(runnable, 0, period);
        }
    }

    public void stopTimerTask()
    {
        LogUtil.debug(TAG, "stopTimerTask");
        if (pollTimer != null)
        {
            // Cancelling drops the pending runs and ends the timer thread. Nulling the field makes
            // a repeated stop a no-op.
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Run a timeout task once after timeout ms
     */
    public void startOverTimerTask(final TimerTask runnable,
            final long timeout)
    {
        stopOverTimerTask();
        if (runnable != null)
        {
            LogUtil.debug(TAG, "startOverTimerTask");
            overTimer = new Timer();
            // A negative timeout makes Timer.schedule throw IllegalArgumentException.
            overTimer.schedule(runnable, timeout);
        }
    }

    public void stopOverTimerTask()
    {
        LogUtil.debug(TAG, "stopOverTimerTask");
        if (overTimer != null)
        {
            overTimer.cancel();
            overTimer = null;
        }
    }
}
