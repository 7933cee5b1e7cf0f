/*
 * Extends CommonResp with a VehicleDataResp that Gson binds from the JSON key "data". getData()
 * returns null when the response carries no such key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleDataResp;

import com.google.gson.annotations.SerializedName;

public class VehicleResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private VehicleDataResp data;

    public VehicleDataResp getData() {
        return data;
    }

    public void setData(VehicleDataResp data) {
        this.data = data;
    }

}
