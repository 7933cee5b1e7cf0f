/*
 * Extends CommonResp with one VehicleTypeListDataResp that Gson fills from the JSON key "data".
 * The field stays null whenever the response omits that key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleTypeListDataResp;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeListResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private VehicleTypeListDataResp data;

    public VehicleTypeListDataResp getData() {
        return data;
    }

    public void setData(VehicleTypeListDataResp data) {
        this.data = data;
    }

}
