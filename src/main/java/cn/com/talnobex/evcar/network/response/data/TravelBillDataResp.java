/*
 * Wraps one TravelBillInfo that Gson reads from the travelBillInfo key of a response's data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;

import com.google.gson.annotations.SerializedName;

public class TravelBillDataResp extends BaseDataResp {
    //行程账单基本信息
    @SerializedName("travelBillInfo")
    private TravelBillInfo travelBillInfo;

    /**
     * Null when the key is absent from the JSON.
     */
    public TravelBillInfo getTravelBillInfo() {
        return travelBillInfo;
    }

    public void setTravelBillInfo(TravelBillInfo travelBillInfo) {
        this.travelBillInfo = travelBillInfo;
    }
}
