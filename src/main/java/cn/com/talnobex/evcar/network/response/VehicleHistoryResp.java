/*
 * Extends CommonResp with a VehicleHistoryDataResp that Gson fills from the JSON key "data". The
 * field stays null when that key is missing.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleHistoryDataResp;

import com.google.gson.annotations.SerializedName;

public class VehicleHistoryResp extends CommonResp{

    @SerializedName("data")
    private VehicleHistoryDataResp data;

    public VehicleHistoryDataResp getData() {
        return data;
    }

    public void setData(VehicleHistoryDataResp data) {
        this.data = data;
    }


}
