package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;

/**
 * 车辆信息
 */
public interface VehicleInfoView extends PresenterView {
    /**
     * Status and count are both plain ints, and this interface fixes no range for either.
     */
    void showStatus(int status);

    void showVehicle(NumberHolder resp);

    void showVersion(VersionInfoResp resp);

    void showUserInfo(UserInfo userInfo);

    /**
     * Ends the local sign-in after the server accepts the logout.
     */
    void logout();

    void showCount(int count);
}
