/*
 * Base screen that subclasses extend to get an injected presenter, shared screen sizes, analytics
 * hooks, click routing and a way to close all open base screens at once. onCreate initialises the
 * application, lets the subclass inject through initInjector, measures the display, and then
 * registers the presenter on the event bus when the subclass opts in. onDestroy undoes the bus
 * registration and the exit receiver. Each instance listens for the "exit.app" broadcast that
 * sendExitAppBroadcast emits and finishes itself when it arrives. Rx subscriptions share one
 * CompositeDisposable, which is disposed on destroy.
 */
package cn.com.talnobex.evcar.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.network.EventBusManager;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public abstract class BaseIIActivity<T> extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = BaseIIActivity.class.getSimpleName();
    /**
     * One receiver per screen instance; onCreate registers it and onDestroy unregisters this same
     * object.
     */
    private ExitAppReceiver exitAppReceiver = new ExitAppReceiver();

    public Context activity;
    public int dialogWidth;
    public int screenHeight, screenWidth;
    /**
     * Holds the screen's Rx subscriptions; clearSubscriptions sets it to null, so getPresenter
     * returns null after onDestroy.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Filled by the subclass's initInjector call in onCreate; it stays null if the subclass
     * injects nothing, which is why the event bus steps check for null.
     */
    @Inject
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TTApplication.getInstance().init();
        // Injection has to happen before the event bus step below, because that step registers
        // whatever presenter was injected.
        initInjector(TTApplication.getInstance().getAppComponent());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Dialogs take 90% of the screen width in whole pixels, e.g. 1080 px wide gives 1080 * 9 /
        // 10 = 972.
        dialogWidth = metrics.widthPixels * 9 / 10;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        if (isEventBusEnabled() && presenter != null) {
            EventBusManager.getInstance().register(presenter);
        }

        // On API 21 and later the decor view gets the light status bar flag.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // 注册应用程序退出广播接收器
        registerExitAppReceiver();
    }

    /**
     * 注册应用程序退出广播接收器
     */
    private void registerExitAppReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("exit.app");
        registerReceiver(exitAppReceiver, intentFilter);
    }

    private void unregisterExitAppReceiver() {
        unregisterReceiver(exitAppReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearSubscriptions();

        // Uses the same condition as the registration in onCreate, so the presenter registered
        // there is removed from the bus.
        if (isEventBusEnabled() && presenter != null) {
            EventBusManager.getInstance().unRegister(presenter);
        }

        // 反注册应用程序退出广播接收器
        unregisterExitAppReceiver();
    }

    /**
     * Does nothing by default; subclasses override it to react to list item taps routed from
     * onItemClick.
     */
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    // implementations for View.OnClickListener
    @Override
    public void onClick(View v) {
        onClickEffective(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleItemClick(parent, view, position, id);
    }

    /**
     * 释放资源并置空
     */
    public void clearSubscriptions() {
        // The null check turns a second call into a no-op.
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    /**
     * Returns the subscription container, which onRestoreInstanceState passes to autoLogin; it is
     * null after clearSubscriptions.
     */
    public CompositeDisposable getPresenter() {
        return subscriptions;
    }

    /**
     * Receives every tap sent to onClick from views that use this screen as their click listener.
     */
    public abstract void onClickEffective(View v);

    protected abstract void initInjector(AppComponent appComponent);

    protected abstract boolean isEventBusEnabled();

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 恢复状态后重新初始化
        TTApiClient.getInstance().release();
        // The API client is released first, so init and autoLogin run against a freshly
        // initialised client.
        TTApplication.getInstance().init();
        TTApplication.getInstance().autoLogin(getPresenter());
    }

    /**
     * 发送应用程序退出广播
     */
    public void sendExitAppBroadcast() {
        // Uses the same action the receiver filters on, so every live instance of this class,
        // including the sender, finishes when it arrives.
        Intent intent = new Intent();
        intent.setAction("exit.app");
        sendBroadcast(intent);
    }

    /**
     * 应用程序退出广播接收器：关闭注册它的界面
     */
    private class ExitAppReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
