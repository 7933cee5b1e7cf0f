/*
 * Extends CommonResp with a TravelBillDataResp that Gson fills from the JSON key "data". getData()
 * returns null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.TravelBillDataResp;

import com.google.gson.annotations.SerializedName;

public class TravelBillResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private TravelBillDataResp data;

    public TravelBillDataResp getData() {
        return data;
    }

    public void setData(TravelBillDataResp data) {
        this.data = data;
    }

}
