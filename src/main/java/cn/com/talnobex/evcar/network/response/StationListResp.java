/*
 * Extends CommonResp with a StationListDataResp that Gson reads from the "data" key. It stays null
 * when that key is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.StationListDataResp;

import com.google.gson.annotations.SerializedName;

public class StationListResp extends CommonResp {

    @SerializedName("data")
    private StationListDataResp data;

    public StationListDataResp getData() {
        return data;
    }

    public void setData(StationListDataResp data) {
        this.data = data;
    }

}
