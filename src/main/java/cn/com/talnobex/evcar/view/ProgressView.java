package cn.com.talnobex.evcar.view;

/**
 * This interface adds only startCodeCountdown and saveAccountAndClose to the presenter
 * accessor.
 */
public interface ProgressView extends PresenterView {
    void startCodeCountdown();

    void saveAccountAndClose();
}
