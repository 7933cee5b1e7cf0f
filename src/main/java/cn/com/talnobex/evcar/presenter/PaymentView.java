package cn.com.talnobex.evcar.presenter;

/**
 * （支付结果接触点V）
 *
 */
public interface PaymentView {
    /**
     * 支付结果给用户提示
     *
     * @param msg 提示
     */
    void showHint(String msg);

    /**
     * - 提交支付订单
     *
     * @param orderId     订单ID
     * @param userId      用户ID
     * @param optType     操作类型
     * @param optName     操作名称
     * @param paymentType 支付类型
     * @param activityId  红包ID
     */
    void submitPayment(String orderId, String userId, String optType, String optName, String paymentType, int activityId);

    /**
     * @param orderId
     * @param title
     * @param tag     操作码
     */
    void showCodedText(String orderId, String title, int tag);

    /**
     * @param orderId 订单ID
     * @param tag     操作码
     */
    void showCode(String orderId, int tag);
}
