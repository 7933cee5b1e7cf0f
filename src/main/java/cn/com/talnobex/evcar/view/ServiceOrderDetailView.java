/*
 * Shows one ServiceOrder, switches loading on and off, or shows an empty state.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

public interface ServiceOrderDetailView extends PresenterView {
    void showOrder(ServiceOrder order);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
