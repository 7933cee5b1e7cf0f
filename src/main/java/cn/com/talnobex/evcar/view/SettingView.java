package cn.com.talnobex.evcar.view;

/**
 * Only two screen callbacks and a completion signal are declared, and no data is passed in.
 */
public interface SettingView extends PresenterView {
    void saveAccountAndClose();

    void startCodeCountdown();

    void showComplete();
}
