package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.AuthDetail;

/**
 * This interface declares the auth detail plus the exit-app receiver pair.
 */
public interface AuthView extends PresenterView {
    void showAuthDetail(AuthDetail authDetail);

    void registerExitAppReceiver();

    void unregisterExitAppReceiver();
}
