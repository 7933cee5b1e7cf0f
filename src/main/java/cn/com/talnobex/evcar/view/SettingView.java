package cn.com.talnobex.evcar.view;

/**
 * Only the receiver calls and a completion signal are declared, and no data is passed in.
 */
public interface SettingView extends PresenterView {
    void registerExitAppReceiver();

    void unregisterExitAppReceiver();

    void showComplete();
}
