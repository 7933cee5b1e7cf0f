package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.AuthDetail;

/**
 * This interface declares the auth detail plus the submit success and failure callbacks.
 */
public interface AuthView extends PresenterView {
    void showAuthDetail(AuthDetail authDetail);

    void showSubmitSuccess();

    void resumeStateCheck();
}
