package cn.com.talnobex.evcar.view;

/**
 * This interface declares only the exit-app receiver register and unregister pair beyond the
 * presenter accessor.
 */
public interface PaymentView extends PresenterView {
    void registerExitAppReceiver();

    void unregisterExitAppReceiver();
}
