package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.UserAuthType;

import java.util.List;

/**
 * Only the register half of the exit-app receiver pair is declared here.
 */
public interface UserAuthView extends PresenterView {
    void showAuthTypes(List<UserAuthType> userAuthTypes);

    void registerExitAppReceiver();
}
