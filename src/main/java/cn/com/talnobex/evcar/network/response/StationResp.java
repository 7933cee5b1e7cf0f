/*
 * Extends CommonResp with a StationDataResp that Gson binds from the "data" key. It is null when
 * the key is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.StationDataResp;

import com.google.gson.annotations.SerializedName;

public class StationResp extends CommonResp {

    @SerializedName("data")
    private StationDataResp data;

    public StationDataResp getData() {
        return data;
    }

    public void setData(StationDataResp data) {
        this.data = data;
    }

}
