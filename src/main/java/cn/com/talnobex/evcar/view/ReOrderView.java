/*
 * Shows an ArrayList of ReOrderInfo or an error message, each through its own callback.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;

import java.util.ArrayList;

public interface ReOrderView extends PresenterView {
    void showReOrders(ArrayList<ReOrderInfo> reOrderInfos);

    void showError(String errMsg);
}
