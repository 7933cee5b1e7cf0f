package cn.com.talnobex.evcar.view;

/**
 * This interface adds only the exit-app receiver register and unregister pair to the presenter
 * accessor.
 */
public interface ProgressView extends PresenterView {
    void registerExitAppReceiver();

    void unregisterExitAppReceiver();
}
