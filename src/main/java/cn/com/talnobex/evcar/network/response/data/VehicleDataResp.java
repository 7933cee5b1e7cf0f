/*
 * Wraps one Vehicle that Gson reads from the vehicleInfo key of a response's data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import com.google.gson.annotations.SerializedName;

public class VehicleDataResp extends BaseDataResp{

    //电动车信息
    @SerializedName("vehicleInfo")
    private Vehicle vehicleInfo;

    /**
     * Null when the key is absent from the JSON.
     */
    public Vehicle getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(Vehicle vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
