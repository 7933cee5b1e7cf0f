/*
 * Payload returning a list of OrderInfo entries. Gson fills it from one JSON array and leaves it
 * null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.OrderInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListDataResp extends BaseDataResp {

    /**
     * Named travelBillList yet holds OrderInfo items; the serialized name is "travelBillList".
     */
    @SerializedName("travelBillList")
    private List<OrderInfo> travelBillList;

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's contents
     * too.
     */
    public List<OrderInfo> getTravelBillList() {
        return travelBillList;
    }

    public void setTravelBillList(List<OrderInfo> travelBillList) {
        this.travelBillList = travelBillList;
    }

}
