/*
 * Extends CommonResp and adds a ReOrderListDataResp that Gson reads from the JSON key "data".
 * getData() yields null when the key is absent or null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ReOrderListDataResp;

import com.google.gson.annotations.SerializedName;

public class SpOrderListResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private ReOrderListDataResp data;

    public ReOrderListDataResp getData() {
        return data;
    }

    public void setData(ReOrderListDataResp data) {
        this.data = data;
    }
}
