/*
 * Holds one SetupRecordInfo that Gson reads from the workOrderDispatchInfo key.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.SetupRecordInfo;

import com.google.gson.annotations.SerializedName;

public class SetupDataResp extends BaseDataResp{


    /**
     * SetupListDataResp holds lists of the same entity type under a different key. This one is
     * null if its key is absent.
     */
    @SerializedName("workOrderDispatchInfo")
    private SetupRecordInfo workOrderDispatchInfo;

    public SetupRecordInfo getWorkOrderDispatchInfo() {
        return workOrderDispatchInfo;
    }

    public void setWorkOrderDispatchInfo(SetupRecordInfo workOrderDispatchInfo) {
        this.workOrderDispatchInfo = workOrderDispatchInfo;
    }

}
