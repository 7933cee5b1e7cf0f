/*
 * Payload holding one DispatchInfo that Gson binds from the JSON key "workOrderDispatchInfo".
 * getWorkOrderDispatchInfo() returns null when the response leaves that key out.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.DispatchInfo;

import com.google.gson.annotations.SerializedName;

public class DispatchDataResp extends BaseDataResp {

    @SerializedName("workOrderDispatchInfo")
    private DispatchInfo workOrderDispatchInfo;

    public DispatchInfo getWorkOrderDispatchInfo() {
        return workOrderDispatchInfo;
    }

    public void setWorkOrderDispatchInfo(DispatchInfo workOrderDispatchInfo) {
        this.workOrderDispatchInfo = workOrderDispatchInfo;
    }
}
