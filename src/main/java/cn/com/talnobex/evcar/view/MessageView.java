package cn.com.talnobex.evcar.view;

/**
 * Besides showMessage, only enablePayButton is declared here.
 */
public interface MessageView extends PresenterView {
    void showMessage(String description);

    void enablePayButton();
}
