package cn.com.talnobex.evcar.view;

/**
 * This interface declares only notifySavedAndClose and enableSaveButton.
 */
public interface ActionView extends PresenterView {
    void notifySavedAndClose();

    void enableSaveButton();
}
