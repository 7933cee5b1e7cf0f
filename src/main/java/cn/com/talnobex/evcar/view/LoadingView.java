package cn.com.talnobex.evcar.view;

/**
 * Only showSuccessAndClose is declared here.
 */
public interface LoadingView extends PresenterView {
    void showSuccessAndClose();
}
