/*
 * Holds the VehicleTypeInfo list that Gson reads from the resourceItemList key of a response's
 * data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleTypeListDataResp  extends BaseDataResp{


    @SerializedName("resourceItemList")
    private List<VehicleTypeInfo> resourceItemList;

    /**
     * Returns the parsed list itself, so edits by the caller change this object. It is null if the
     * key is absent.
     */
    public List<VehicleTypeInfo> getResourceItemList() {
        return resourceItemList;
    }

    public void setResourceItemList(List<VehicleTypeInfo> resourceItemList) {
        this.resourceItemList = resourceItemList;
    }

}
