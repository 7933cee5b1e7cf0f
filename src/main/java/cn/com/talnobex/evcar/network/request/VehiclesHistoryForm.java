/*
 * Gson body with a vehicle id and a time window given as start and end Strings. Nothing here
 * parses the times or checks that the start comes before the end.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle's booked time spans within a window.
 */
@SuppressWarnings("serial")
public class VehiclesHistoryForm extends BaseForm {

    @SerializedName(value = "vehicleId")
    private String vehicleId;

    @SerializedName(value = "startTime")
    private String startTime;

    @SerializedName(value = "endTime")
    private String endTime;

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
