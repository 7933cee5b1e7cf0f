package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;

import java.util.List;

/**
 * （订单列表接触点V）
 *
 */
public interface OrderListView {


    /**
     * Clears everything the list view holds.
     */
    void clearAll();

    /**
     * Loads one page of orders. The page size comes first, and the vehicle list narrows the
     * result.
     */
    void loadOrdersPage(int pageSize, String serviceOrderId, int type, int status, List<String> vehicleList);

    /**
     * Shows a single operation log entry.
     */
    void showOptLogEntry(BltOptLog log);

    /**
     * - 提交订单类型
     *
     * @param form
     */
    void submitOrder(ServiceOrderForm form);

    /**
     * - 显示信息，不显示操作对话框
     *
     * @param msg 信息内容
     */
    void showText(String msg);

    /**
     * @param title    标题
     * @param subtitle 内容
     */
    void showFourFields(String title, String subtitle, String serviceOrderId, String contractId);

    /**
     * 设置加载状态
     *
     * @param isLoading 拉动刷新是否在加载
     */
    void setLoading(boolean isLoading);

    /**
     * - 提交预约订单类型
     *
     * @param form
     */
    void submitSpOrder(ServiceOrderForm form);

    /**
     * 显示信息不显示操作对话框
     */
    void showMessage(String msg);


    /**
     * 操作消息给用户提示
     */
    void showError(String msg);

    /**
     * Shows a warning message, set apart from showError and showMessage.
     */
    void showWarning(String message);
}
