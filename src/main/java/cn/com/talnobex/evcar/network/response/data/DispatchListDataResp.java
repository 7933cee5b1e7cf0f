/*
 * Payload with DispatchInfo items that Gson reads from the JSON array "workOrderDispatchList".
 * Gson fills the List field with an ArrayList, and it stays null if the key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.DispatchInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchListDataResp extends BaseDataResp {

    @SerializedName("workOrderDispatchList")
    private List<DispatchInfo> workOrderDispatchList;

    /**
     * Hands back the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<DispatchInfo> getWorkOrderDispatchList() {
        return workOrderDispatchList;
    }

    public void setWorkOrderDispatchList(List<DispatchInfo> workOrderDispatchList) {
        this.workOrderDispatchList = workOrderDispatchList;
    }

}
