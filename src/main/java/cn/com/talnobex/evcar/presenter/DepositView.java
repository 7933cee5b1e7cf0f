/*
 * Callbacks for showing a deposit result with its order data, and a deposit amount with its pay
 * status.
 */
package cn.com.talnobex.evcar.presenter;

public interface DepositView {
    void showDepositResult(String depositTimeString, String orderNo, String orderStatus);
    void showDepositAmount(String depositTimeString, int payStatus);
}
