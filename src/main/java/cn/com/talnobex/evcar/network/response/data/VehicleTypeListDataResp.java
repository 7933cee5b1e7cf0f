package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;

import com.google.gson.a.c_2;

import java.util.List;

/**
 * Holds vehicle types as a list of VehicleTypeInfo. The field is null rather than empty until set.
 */
public class VehicleTypeListDataResp  extends BaseDataResp{


    @c_2(a = "resourceItemList")
    private List<VehicleTypeInfo> resourceItemList;

    public List<VehicleTypeInfo> getResourceItemList() {
        return resourceItemList;
    }

    public void setResourceItemList(List<VehicleTypeInfo> resourceItemList) {
        this.resourceItemList = resourceItemList;
    }

}
