/*
 * Order list callbacks: showOrders takes a full list and appendOrders a further one, along with
 * pay info as a CommentEvent and loading, empty and retry states.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.CommentEvent;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

import java.util.List;

public interface OrderListView extends PresenterView {
    void showOrders(List<ServiceOrder> serviceOrders);

    void showPayInfo(CommentEvent event);

    void showLoading();

    void appendOrders(List<ServiceOrder> serviceOrders);

    void hideLoading();

    void showEmpty();

    void showRetry();
}
