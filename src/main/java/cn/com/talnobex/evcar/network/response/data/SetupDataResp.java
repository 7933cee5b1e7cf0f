package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.SetupRecordInfo;

import com.google.gson.a.c_2;

/**
 * Holds a single SetupRecordInfo, the same type SetupListDataResp keeps as a list. It is null
 * until set.
 */
public class SetupDataResp extends BaseDataResp{


    @c_2(a="workOrderDispatchInfo")
    private SetupRecordInfo workOrderDispatchInfo;

    public SetupRecordInfo getWorkOrderDispatchInfo() {
        return workOrderDispatchInfo;
    }

    public void setWorkOrderDispatchInfo(SetupRecordInfo workOrderDispatchInfo) {
        this.workOrderDispatchInfo = workOrderDispatchInfo;
    }

}
