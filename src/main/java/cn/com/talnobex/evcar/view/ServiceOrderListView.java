/*
 * Declares one callback that receives a whole list of ServiceOrder.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

import java.util.List;

public interface ServiceOrderListView extends PresenterView {
    void showOrders(List<ServiceOrder> serviceOrders);
}
