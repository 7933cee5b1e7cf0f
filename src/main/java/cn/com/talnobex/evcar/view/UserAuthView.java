package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.UserAuthType;

import java.util.List;

/**
 * Besides the auth types, only the no-data tip is declared here.
 */
public interface UserAuthView extends PresenterView {
    void showAuthTypes(List<UserAuthType> userAuthTypes);

    void showNoDataTip();
}
