/*
 * Shows one ServiceOrder, a travel bill, a boolean cancel flag and refresh state, and reloads,
 * closes or shows empty without arguments.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;

public interface TravelBillView extends PresenterView {
    void showOrder(ServiceOrder order);

    void showTravelBill(TravelBillInfo travelBillInfo);

    void showCancelable(boolean status);

    void closeScreen();

    void setRefreshing(boolean status);

    void reloadOrder();

    void showEmpty();
}
