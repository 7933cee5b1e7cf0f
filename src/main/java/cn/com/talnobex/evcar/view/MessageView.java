package cn.com.talnobex.evcar.view;

/**
 * Only the register half of the exit-app receiver pair is declared here.
 */
public interface MessageView extends PresenterView {
    void showMessage(String description);

    void registerExitAppReceiver();
}
