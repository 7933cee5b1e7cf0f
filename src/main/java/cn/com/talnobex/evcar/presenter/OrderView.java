package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.network.request.BasePriceForm;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;

/**
 * （后台操作接触点V）
 *
 */
public interface OrderView {

    /**
     * In ServiceOrderPresenter the log is uploaded, and the local entry is deleted only after a
     * successful response.
     */
    void deleteOptLog(BltOptLog optLog);

    /**
     * - 预计计算基础价格
     *
     * @param from
     */
    void queryBasePrice(BasePriceForm from);

    /**
     * - 提交再次预约用车服务订单
     *
     * @param from 订单内容
     */
    void submitReOrder(ServiceOrderForm from);

    /**
     * - 获取服务订单列表
     *
     * @param userId 用户ID
     */
    void loadServiceOrders(String userId);

    /**
     * - 获取合同列表
     */
    void loadContracts(String userId, String drivingLicenseNo, String userType);

    /**
     * - 组织机构列表
     *
     * @param show 是否显示加载对话框
     */
    void loadOrgAreas(boolean show);

    /**
     * - 提交预约用车服务订单
     *
     * @param from 订单内容
     */
    void submitSpOrder(ServiceOrderForm from);

    /**
     * - 获取用户认证类型
     *
     * @param userName
     */
    void loadUserAuthType(String userName);

    /**
     * - 获取最新app版本信息
     */
    void checkVersion();

    /**
     * - 用户信息
     *
     * @param userId 用户ID
     */
    void loadUserInfo(String userId);

    /**
     * 获取车辆类型列表
     */
    void loadVehicleTypes(String userId);

    /**
     * - 用户红包列表
     *
     * @param userId
     */
    void loadRedPackets(String userId);

    /**
     * - 服务产品列表
     *
     * @param userId 用户ID
     */
    void loadServiceProducts(String userId);
}
