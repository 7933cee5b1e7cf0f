/*
 * Base fragment that follows the activity base. onCreate initialises the application, measures the
 * display through the host activity, injects the presenter through initInjector, and then
 * registers it on the event bus when the subclass opts in. onDestroy disposes the subscriptions
 * and unregisters the presenter under the same condition. Clicks and item clicks go to the
 * abstract onViewClicked and onItemClicked.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.network.EventBusManager;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public abstract class BaseIIFragment<T> extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = BaseIIFragment.class.getSimpleName();

    @Inject
    protected T presenter;
    public Context context;
    public int dialogWidth;
    public int screenHeight, screenWidth;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here and reused by the analytics calls in onResume and onPause.
        context = getContext();
        TTApplication.getInstance().init();
        DisplayMetrics metrics = new DisplayMetrics();
        // Requires the fragment to be attached, since the window manager comes from getActivity().
        // dialogWidth is 90% of the width, e.g. 720 px gives 648.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialogWidth = metrics.widthPixels * 9 / 10;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // Must run before the event bus check below, which registers whatever presenter the
        // injection set; a subclass that injects nothing leaves presenter null and skips
        // registration.
        initInjector(TTApplication.getInstance().getAppComponent());

        if (isEventBusEnabled() && presenter != null) {
            EventBusManager.getInstance().register(presenter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();

        if (isEventBusEnabled() && presenter != null) {
            EventBusManager.getInstance().unRegister(presenter);
        }
    }


    // implementations for View.OnClickListener
    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClicked(parent, view, position, id);
    }

    /**
     * 释放资源并置空
     */
    public void clearSubscriptions() {
        // The null check makes repeat calls harmless; after this, getPresenter returns null.
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    public CompositeDisposable getPresenter() {
        return subscriptions;
    }

    /**
     * Receives every tap forwarded from onClick.
     */
    public abstract void onViewClicked(View v);

    public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

    protected abstract void initInjector(AppComponent appComponent);

    protected abstract boolean isEventBusEnabled();
}
