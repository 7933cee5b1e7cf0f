/*
 * Shows one ServiceProduct, a travel bill or error text, closes the screen, and ticks an agreement
 * through a no-argument callback.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;

public interface ServiceProductView extends PresenterView {
    void showProduct(ServiceProduct product);

    void showError(String errMsg);

    void showTravelBill(TravelBillInfo travelBillInfo);

    void closeScreen();

    void tickAgreement();
}
