/*
 * Extends CommonResp with a VersionInfoDataResp that Gson reads from the "data" key. It stays null
 * when that key is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VersionInfoDataResp;

import com.google.gson.annotations.SerializedName;

public class VersionInfoResp extends CommonResp {


    @SerializedName("data")
    private VersionInfoDataResp data;

    public VersionInfoDataResp getData() {
        return data;
    }

    public void setData(VersionInfoDataResp data) {
        this.data = data;
    }

}
