/*
 * View callbacks for reporting a created charge order and an order's payment status.
 */
package cn.com.talnobex.evcar.presenter;

public interface ChargeOrderView {
    void showOrderCreated(String orderNo, String line);
    void showOrderStatus(boolean isHit, String orderNo, int payAmt, int privilegeType);
}
