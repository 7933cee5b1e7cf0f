/*
 * Holds the data part of a response with a list of suggested plans and a service order id, which
 * Gson fills from the JSON keys named in the annotations.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReOrderListDataResp extends BaseDataResp{

    //建议方案列表
    @SerializedName("suggestProgram")
    private ArrayList<ReOrderInfo> suggestProgram;
    //服务订单号
    @SerializedName("serviceOrderId")
    private String serviceOrderId;

    /**
     * The field is declared as ArrayList, so Gson builds an ArrayList for this key. This returns
     * that list itself rather than a copy, and it is null when the key is missing.
     */
    public ArrayList<ReOrderInfo> getSuggestProgram() {
        return suggestProgram;
    }

    public void setSuggestProgram(ArrayList<ReOrderInfo> suggestProgram) {
        this.suggestProgram = suggestProgram;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }
}
