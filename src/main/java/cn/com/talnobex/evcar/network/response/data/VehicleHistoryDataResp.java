package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import com.google.gson.a.c_2;

import java.util.List;

/**
 * Uses the same field name vehicleDate as VehicleCurrInfoDataResp, but here it holds a List of
 * Vehicle.
 */
public class VehicleHistoryDataResp extends BaseDataResp{

    //电动车历史信息
    @c_2(a = "vehicleDate")
    private List<Vehicle> vehicleDate;

    public List<Vehicle> getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(List<Vehicle> vehicleDate) {
        this.vehicleDate = vehicleDate;
    }
}
