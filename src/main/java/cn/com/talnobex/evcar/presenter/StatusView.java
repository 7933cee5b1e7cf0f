package cn.com.talnobex.evcar.presenter;

/**
 * （退款详情结果、套餐支付详情结果接触点V）
 *
 */
public interface StatusView {
    /**
     * 退款结果状态及原因
     */
    void showStatus(String msg);

    /**
     * - 新建充电卡并绑定充电卡结果显示
     *
     * @param isSuccess 是否成功
     * @param subtitle  充电卡标题或错误信息
     * @param tag       操作码
     */
    void showStatusDetail(boolean isSuccess, String subtitle, int tag);
}
