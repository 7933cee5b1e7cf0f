/*
 * Holds the vehicle list of a server reply, which Gson fills from the vehicleList key; other reply
 * fields come from BaseDataResp.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SVehicleListDataResp extends BaseDataResp {

    @SerializedName(value = "vehicleList")
    private List<Vehicle> vehicleList;

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }
}
