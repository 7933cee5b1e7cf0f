package cn.com.talnobex.evcharge.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.network.EventBusManager;

/**
 * Activity双击时退出应用的帮助类。
 */
public class DoubleClickExitHelper extends AppCompatActivity {

    // 两次按返回键之间允许的间隔（毫秒）
    private final int exitDelayMillis = 2000;

    /**
     * Only this activity is finished on exit; other activities are left to the optional
     * ExitAppEvent.
     */
    private final Activity activity;

    /**
     * Bound to the main looper, so the reset runnable always runs on the UI thread.
     */
    private Handler handler;
    /**
     * True only between a first back press and the reset that runs exitDelayMillis later.
     */
    private boolean exitPending;
    private Toast exitToast;
    private boolean postExitEvent = false;


    /**
     * Instantiates a new Double click exit helper.
     *
     * @param activity the activity
     */
    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }


    /**
     * Instantiates a new Double click exit helper.
     *
     * @param activity      the activity
     * @param postExitEvent the post exit event
     */
    public DoubleClickExitHelper(Activity activity, boolean postExitEvent) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
        this.postExitEvent = postExitEvent;
    }

    /**
     * 第一次按返回键时提示，在间隔时间内再次按下则退出应用。
     *
     * @param keyCode The value in event.getKeyCode().
     * @param event   Description of the key event.
     * @return 处理了返回键时为true，否则为false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Second press inside the window. For example, presses at 0 ms and 1500 ms exit, but a
            // press at 2500 ms only shows the toast again.
            if (exitPending) {
                // 如果user想退出应用，删除resetExitRunnable并退出应用，否则清除定时重新start。
                handler.removeCallbacks(resetExitRunnable);

                if (exitToast != null) {
                    exitToast.cancel();

                }

                // The activity is finished first; the exit event, busy flag and API client release
                // follow in that order.
                activity.finish();
                if (postExitEvent) {
                    EventBusManager.getInstance().post(new ExitAppEvent());
                }
                TTApplication.getInstance().setBusy(false);
                TTApiClient.getInstance().release();
                return true;
            }
            // Set before the toast is shown and before the reset is scheduled, so the next press
            // sees the pending state.
            exitPending = true;

            // Created once and reused, so repeated presses do not stack toasts.
            if (exitToast == null) {
                exitToast = ToastUtil.createToast(R.string.exit_app);
            }

            exitToast.show();
	                    /*
	                     * 如果exitDelayMillis时间内user没有再次按退出键（提示退出应用），则重新请求Runnable Action。
	                     */
            handler.postDelayed(resetExitRunnable, exitDelayMillis);

            return true;
        }
        // Other keys are not consumed, so the caller can pass them on.
        return false;
    }

    /**
     * 重置按钮按下时的动作的Runnable
     */
    private Runnable resetExitRunnable = new Runnable() {

        @Override
        public void run() {
            // Clears the pending state so that a later press starts a new window.
            exitPending = false;
            if (exitToast != null) {
                exitToast.cancel();
            }
        }
    };

}
