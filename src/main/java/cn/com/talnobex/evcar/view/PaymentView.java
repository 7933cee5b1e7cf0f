package cn.com.talnobex.evcar.view;

/**
 * This interface declares only startCodeCountdown and showSuccessTip beyond the
 * presenter accessor.
 */
public interface PaymentView extends PresenterView {
    void startCodeCountdown();

    void showSuccessTip();
}
