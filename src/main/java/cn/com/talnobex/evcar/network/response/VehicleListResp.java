/*
 * Extends CommonResp and adds a VehicleListDataResp that Gson reads from the JSON key "data".
 * getData() returns null when that key is absent or null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleListDataResp;

import com.google.gson.annotations.SerializedName;

public class VehicleListResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private VehicleListDataResp data;

    public VehicleListDataResp getData() {
        return data;
    }

    public void setData(VehicleListDataResp data) {
        this.data = data;
    }

}
