/*
 * Shows or appends IntegralInfo lists, shows user info or a no-data tip, and ends a refresh.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.IntegralInfo;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;

import java.util.List;

public interface IntegralView extends PresenterView {
    void showIntegrals(List<IntegralInfo> integralInfos);

    void showUserInfo(UserInfo userInfo);

    void showNoDataTip();

    /**
     * Takes the same list type as showIntegrals.
     */
    void appendIntegrals(List<IntegralInfo> integralInfos);

    void endRefresh();
}
