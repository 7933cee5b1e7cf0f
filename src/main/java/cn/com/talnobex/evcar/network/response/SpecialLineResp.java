/*
 * Extends CommonResp and adds a SpecialLineDataResp bound by Gson from the JSON key "data".
 * getData() returns null if the key was missing.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SpecialLineDataResp;

import com.google.gson.annotations.SerializedName;

public class SpecialLineResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private SpecialLineDataResp data;

    public SpecialLineDataResp getData() {
        return data;
    }

    public void setData(SpecialLineDataResp data) {
        this.data = data;
    }

}
