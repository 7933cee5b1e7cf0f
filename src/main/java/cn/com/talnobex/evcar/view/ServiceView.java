package cn.com.talnobex.evcar.view;

/**
 * No data is passed in, only the submit-result pair and the empty, retry and complete states.
 */
public interface ServiceView extends PresenterView {
    void finishSubmit();

    void resumeStateCheck();

    void showEmpty();

    void showRetry();

    void showComplete();
}
