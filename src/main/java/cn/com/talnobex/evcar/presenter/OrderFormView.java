/*
 * Declares a callback that receives a service order form for submission.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.ServiceOrderForm;

/**
 * （表单接触点V）
 *
 */
public interface OrderFormView {
    void submitOrder(ServiceOrderForm from);
}
