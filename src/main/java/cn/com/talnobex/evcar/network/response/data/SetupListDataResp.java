package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.SetupRecordInfo;

import com.google.gson.a.c_2;

import java.util.List;

/**
 * Holds setup records as a list. The field is null rather than empty until set.
 */
public class SetupListDataResp extends BaseDataResp{

    @c_2(a="workOrderSetupList")
    private List<SetupRecordInfo> workOrderSetupList;

    public List<SetupRecordInfo> getWorkOrderSetupList() {
        return workOrderSetupList;
    }

    public void setWorkOrderSetupList(List<SetupRecordInfo> workOrderSetupList) {
        this.workOrderSetupList = workOrderSetupList;
    }
}
