/*
 * Holds two work order counts that Gson reads from a response's data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

/**
 * Both counts start at -1, and Gson leaves that value in place when the JSON lacks the key. So -1
 * marks a count that was not sent, unlike a real 0.
 */
public class TaskCountDataResp extends BaseDataResp{

    //布置工单数量
    @SerializedName("workOrderSetupCount")
    private int workOrderSetupCount = -1;

    //派工工单数量
    @SerializedName("workOrderDispatchCount")
    private int workOrderDispatchCount = -1;

    public int getWorkOrderSetupCount() {
        return workOrderSetupCount;
    }

    public void setWorkOrderSetupCount(int workOrderSetupCount) {
        this.workOrderSetupCount = workOrderSetupCount;
    }

    public int getWorkOrderDispatchCount() {
        return workOrderDispatchCount;
    }

    public void setWorkOrderDispatchCount(int workOrderDispatchCount) {
        this.workOrderDispatchCount = workOrderDispatchCount;
    }
}
