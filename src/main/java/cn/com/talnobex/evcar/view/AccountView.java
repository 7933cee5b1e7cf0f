/*
 * Callbacks a screen implements to show auth types, a deposit check event, deposit detail, pay
 * results and errors, and to switch a loading state.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.DepositSettingEvent;
import cn.com.talnobex.evcar.network.response.entity.DepositDetail;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;

import java.util.List;

public interface AccountView extends PresenterView{
    void showAuthTypes(List<UserAuthType> userAuthTypes);

    void showCheckResult(DepositSettingEvent event);

    void showDepositDetail(DepositDetail detail, String type);


    void showError(String errMsg);

    void showPayResult(String s, String status);

    /**
     * Pairs with hideLoading below, and neither takes arguments.
     */
    void showLoading();

    void hideLoading();
}
