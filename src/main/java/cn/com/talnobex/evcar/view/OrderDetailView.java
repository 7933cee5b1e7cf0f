/*
 * Shows one ServiceOrder, and reloads, closes or shows empty through three no-argument callbacks.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

public interface OrderDetailView extends PresenterView {
    void showOrder(ServiceOrder order);

    void reloadOrder();

    void closeScreen();

    void showEmpty();
}
