/*
 * Full-screen splash that draws a scaled background, asks for location and storage permission,
 * starts auto login with its presenter and reads the "reopen_app" flag. It then leaves by
 * whichever comes first. One is a one-second timer run through the presenter, which opens the home
 * map. The other is showOrders, which opens the home map or the home screen depending on the
 * orders. The timer is started in onResume and stopped in onPause, and the back key is swallowed
 * while the splash is up.
 */
package cn.com.talnobex.evcar.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenter2;
import cn.com.talnobex.evcar.view.ServiceOrderListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;

import java.util.List;
import java.util.TimerTask;

public class WelcomeActivity extends BaseIIActivity<ServiceOrderListPresenter2> implements ServiceOrderListView {

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    @BindView(R.id.welcome_img)
    ImageView welcomeImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        if (presenter != null) {
            presenter.setView((ServiceOrderListView) this);
            presenter.setContext(this);
        }

        // screenWidth and screenHeight come from the base class; the image is scaled to the screen
        // size.
        CommonUtils.loadScaledImage(getResources(), R.drawable.welcome_bg, welcomeImg, screenWidth, screenHeight);
        // The callback ignores the result, so the flow goes on whether or not the permissions are
        // granted.
        PermissionHelper.requestLocationAndStoragePermission(this, new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {

            }
        });
        // Auto login gets this screen's presenter, so its result can come back to showOrders.
        TTApplication.getInstance().autoLogin(getPresenter());
        TTApplication.getInstance().setPendingTag(getTaskId());
        // Gives false when the activity is started with no extras or without the key.
        reopenApp = getIntent().getBooleanExtra("reopen_app", false);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {

    }

    /**
     * The initializer runs when the object is built, before onCreate, so the value read from the
     * intent replaces it.
     */
    private boolean reopenApp = false;

    @Override
    protected void onResume() {
        // Runs on each resume, so coming back from another app starts a new one-second countdown.
        startSplashTimer();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stopping the timer on pause keeps the countdown from opening the next screen while this
        // one is in the background.
        presenter.stopOverTimerTask();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.setView((ServiceOrderListView) null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the splash cannot be closed with back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startSplashTimer() {
        presenter.startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                // The timer path always opens the home map with "100", whatever the order state
                // is.
                Navigator.startHomeMapActivity(activity, reopenApp, null, "100");
                finish();
            }
        }, 1000L);
    }

    @Override
    public void showOrders(List<ServiceOrder> orders) {
        // Example: null or an empty list opens the home map with "100"; a list of two orders opens
        // the home screen with "101". In both cases the splash then finishes.
        if (orders == null || orders.size() == 0) {
            Navigator.startHomeMapActivity(activity, reopenApp, null, "100");
        } else {
            Navigator.startHomeActivity(activity, reopenApp, null, "101");
        }
        finish();
    }
}
