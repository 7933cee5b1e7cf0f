package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import com.google.gson.a.c_2;

/**
 * The field is named vehicleDate but holds one current Vehicle. It is null until set.
 */
public class VehicleCurrInfoDataResp extends BaseDataResp{

    //当前电动车信息
    @c_2(a = "vehicleDate")
    private Vehicle vehicleDate;

    public Vehicle getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(Vehicle vehicleDate) {
        this.vehicleDate = vehicleDate;
    }
}
