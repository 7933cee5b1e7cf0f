package cn.com.talnobex.evcar.view;

/**
 * This interface declares only the exit-app receiver register and unregister pair.
 */
public interface ActionView extends PresenterView {
    void registerExitAppReceiver();

    void unregisterExitAppReceiver();
}
