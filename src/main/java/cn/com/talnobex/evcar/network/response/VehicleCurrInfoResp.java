/*
 * Extends CommonResp with a VehicleCurrInfoDataResp that Gson binds from the JSON key "data". The
 * field stays null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleCurrInfoDataResp;

import com.google.gson.annotations.SerializedName;

public class VehicleCurrInfoResp extends CommonResp {

    @SerializedName("data")
    private VehicleCurrInfoDataResp data;

    public VehicleCurrInfoDataResp getData() {
        return data;
    }

    public void setData(VehicleCurrInfoDataResp data) {
        this.data = data;
    }

}
