package cn.com.talnobex.evcar.view;

/**
 * Only the register half of the exit-app receiver pair is declared here.
 */
public interface LoadingView extends PresenterView {
    void registerExitAppReceiver();
}
