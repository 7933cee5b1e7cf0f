/*
 * Holds a list of Vehicle entries that Gson reads from the vehicleDate key of a response's data
 * part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleHistoryDataResp extends BaseDataResp{

    //电动车历史信息
    @SerializedName("vehicleDate")
    private List<Vehicle> vehicleDate;

    /**
     * Returns the list itself, or null if the key is absent.
     */
    public List<Vehicle> getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(List<Vehicle> vehicleDate) {
        this.vehicleDate = vehicleDate;
    }
}
