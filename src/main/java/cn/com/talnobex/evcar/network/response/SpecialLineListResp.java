/*
 * Extends CommonResp with one SpecialLineListDataResp that Gson fills from the JSON key "data".
 * The field stays null whenever the response omits that key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SpecialLineListDataResp;

import com.google.gson.annotations.SerializedName;

public class SpecialLineListResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private SpecialLineListDataResp data;

    public SpecialLineListDataResp getData() {
        return data;
    }

    public void setData(SpecialLineListDataResp data) {
        this.data = data;
    }

}
