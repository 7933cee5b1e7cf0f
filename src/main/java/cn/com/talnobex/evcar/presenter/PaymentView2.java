/*
 * Single callback that shows payment values: token, amount, key, page and status.
 */
package cn.com.talnobex.evcar.presenter;

public interface PaymentView2 {
    void showPayment(String token, double amount,String key, int page, String status);
}
