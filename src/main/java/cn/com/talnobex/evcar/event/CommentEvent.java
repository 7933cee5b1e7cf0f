/*
 * Immutable carrier of one service order and an action code, both fixed at construction. The
 * code's meaning is set by the posting list; nothing here checks it.
 */
package cn.com.talnobex.evcar.event;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

/**
 * An action picked on a service order in the order list: the order and the list's action type.
 */
public class CommentEvent {

    private ServiceOrder order;

    private int actionType;

    public CommentEvent(ServiceOrder order, int actionType) {
        this.order = order;
        this.actionType = actionType;
    }

    /**
     * The action type.
     */
    public int getActionType() {
        return actionType;
    }

    /**
     * The service order.
     */
    public ServiceOrder getOrder() {
        return order;
    }
}
