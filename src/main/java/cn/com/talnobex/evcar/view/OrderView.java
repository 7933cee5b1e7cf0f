/*
 * Shows one ServiceOrder, a travel bill, error text, a boolean cancel flag and refresh state, and
 * closes the screen or enables a pay button.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;

public interface OrderView extends PresenterView {
    void showOrder(ServiceOrder order);

    void showError(String errMsg);

    void showTravelBill(TravelBillInfo travelBillInfo);

    void showCancelable(boolean status);

    void closeScreen();

    void setRefreshing(boolean status);

    void enablePayButton();
}
