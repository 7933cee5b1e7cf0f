/*
 * Receives user info, an ArrayList of org areas, an int status, a NumberHolder and an auth type
 * list, each in its own call.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Covers user info, org areas, vehicle, status and auth types, plus login and logout.
 */
public interface UserView extends PresenterView {
    void showUserInfo(UserInfo userInfo);

    void showOrgAreas(ArrayList<OrgAreaInfo> orgAreaInfos);

    void showStatus(int status);

    void showVehicle(NumberHolder resp);

    void showAuthTypes(List<UserAuthType> userAuthTypes);

    /**
     * This method and the three after it take no arguments.
     */
    void clearUserAndClose();

    void showLoggedInUser();

    void showEmpty();

    void showRetry();
}
