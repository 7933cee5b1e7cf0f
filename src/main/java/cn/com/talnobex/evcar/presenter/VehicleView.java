package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.OptVehicleForm;

/**
 * （更新车辆接触点V）
 *
 */
public interface VehicleView {

    /**
     * - 提交车辆信息
     *
     * @param from 车辆信息
     */
    void submitVehicle(OptVehicleForm from);

    /**
     * - 获取用户车辆列表
     *
     * @param userId 用户ID
     */
    void loadVehicle(String userId);

    /**
     * - 更新车辆信息
     *
     * @param form   车辆信息
     * @param userId 用户ID
     */
    void updateVehicle(String form, String userId);

    /**
     * - 车辆解绑操作
     *
     * @param userId    用户ID
     * @param vehicleId 车辆ID
     * @param delIndex  列表坐标
     */
    void updateVehicleStatus(String userId, String vehicleId, int delIndex);

    /**
     * - 设置默认车辆信息
     *
     * @param vehicleId 车辆ID
     * @param isDefault true（是），false（否）
     */
    void setVehicleDefault(String vehicleId, boolean isDefault);
}
