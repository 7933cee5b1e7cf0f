/*
 * Payload with InspectionInfo items that Gson reads from the JSON array "vehicleInspectionItems".
 * The List field gets an ArrayList, or stays null when that key is missing.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.InspectionInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionDataResp extends BaseDataResp {

    @SerializedName("vehicleInspectionItems")
    private List<InspectionInfo> vehicleInspectionItems;

    /**
     * Returns the same list reference that is held here; nothing is copied.
     */
    public List<InspectionInfo> getVehicleInspectionItems() {
        return vehicleInspectionItems;
    }

    public void setVehicleInspectionItems(List<InspectionInfo> vehicleInspectionItems) {
        this.vehicleInspectionItems = vehicleInspectionItems;
    }

}
