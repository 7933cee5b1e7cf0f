package cn.com.talnobex.evcar.view;

/**
 * No data is passed in, only the receiver pair and the empty, retry and complete states.
 */
public interface ServiceView extends PresenterView {
    void registerExitAppReceiver();

    void unregisterExitAppReceiver();

    void showEmpty();

    void showRetry();

    void showComplete();
}
