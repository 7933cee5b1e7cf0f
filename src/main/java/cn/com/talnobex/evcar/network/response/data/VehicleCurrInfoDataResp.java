/*
 * Wraps one Vehicle that Gson reads from the data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import com.google.gson.annotations.SerializedName;

/**
 * VehicleHistoryDataResp maps the same vehicleDate key to a list. Here the key must hold a single
 * JSON object.
 */
public class VehicleCurrInfoDataResp extends BaseDataResp{

    //当前电动车信息
    @SerializedName("vehicleDate")
    private Vehicle vehicleDate;

    public Vehicle getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(Vehicle vehicleDate) {
        this.vehicleDate = vehicleDate;
    }
}
