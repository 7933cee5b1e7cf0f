/*
 * Callbacks for an order's detail values, its station address and its station remark.
 */
package cn.com.talnobex.evcar.presenter;

public interface OrderDetailView {
    void showOrderDetail(String partnerOrderCode, double amount, String hotName, int energyType, String tel);
    void showAddress(String vstationAddr);
    void showRemark(String vstationRemark);
}
