/*
 * Callbacks that show an order's detail values and a product title.
 */
package cn.com.talnobex.evcar.presenter;

public interface DetailView2 {
    void showDetail(String orderId, String cmabTime, String sumFee);
    void showTitle(String prodName);
}
