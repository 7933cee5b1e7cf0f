/*
 * Shows a UserInfo and an AuthDetail, each through its own single-argument callback.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.AuthDetail;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;

public interface UserDetailView extends PresenterView {
    void showUserInfo(UserInfo userInfo);

    void showAuthDetail(AuthDetail authDetail);
}
