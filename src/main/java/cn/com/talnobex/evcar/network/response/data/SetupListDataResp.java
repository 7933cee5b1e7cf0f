/*
 * Holds the list of SetupRecordInfo entries that Gson reads from the workOrderSetupList key.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.SetupRecordInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SetupListDataResp extends BaseDataResp{

    @SerializedName("workOrderSetupList")
    private List<SetupRecordInfo> workOrderSetupList;

    /**
     * Returns the parsed list itself, so edits by the caller change this object. It is null if the
     * key was missing.
     */
    public List<SetupRecordInfo> getWorkOrderSetupList() {
        return workOrderSetupList;
    }

    public void setWorkOrderSetupList(List<SetupRecordInfo> workOrderSetupList) {
        this.workOrderSetupList = workOrderSetupList;
    }
}
