/*
 * Receives a login result as an AccountInfo event, the LoginInfoResp response, and user info, each
 * through its own callback.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.AccountInfo;
import cn.com.talnobex.evcar.network.response.LoginInfoResp;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;

public interface LoginView extends PresenterView {
    void showLoginResult(AccountInfo event);

    void showLoginInfo(LoginInfoResp resp);

    void showUserInfo(UserInfo userInfo);

}
