/*
 * JSON request body describing a dispatch: a type code, the dispatch record id, the maintainer,
 * vehicle and user ids, departure and arrival times, and the origin and destination stations. Gson
 * serializes each field under its @SerializedName key, and the static serialVersionUID is not
 * sent.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class DispatchForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * Primitive int, so it is always in the JSON, 0 when never set.
     */
    @SerializedName(value = "dispatchType")
    private int dispatchType;

    /**
     * String ids left null are omitted from the JSON by a Gson that does not serialize nulls.
     */
    @SerializedName(value = "workOrderDispatchId")
    private String workOrderDispatchId;

    @SerializedName(value = "maintainerId")
    private String maintainerId;

    @SerializedName(value = "vehicleId")
    private String vehicleId;

    @SerializedName(value = "userId")
    private String userId;

    /**
     * Times are plain Strings passed through unchanged; no format is checked or applied here.
     */
    @SerializedName(value = "leaveTime")
    private String leaveTime;

    @SerializedName(value = "arriveTime")
    private String arriveTime;

    /**
     * Origin and destination are independent fields; nothing here requires them to differ or both
     * to be set.
     */
    @SerializedName(value = "originalStationId")
    private String originalStationId;

    @SerializedName(value = "destinationStationId")
    private String destinationStationId;

    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getWorkOrderDispatchId() {
        return workOrderDispatchId;
    }

    public void setWorkOrderDispatchId(String workOrderDispatchId) {
        this.workOrderDispatchId = workOrderDispatchId;
    }

    public String getMaintainerId() {
        return maintainerId;
    }

    public void setMaintainerId(String maintainerId) {
        this.maintainerId = maintainerId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    /**
     * No check ties leaveTime to arriveTime; values are sent in whatever order the caller sets
     * them.
     */
    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getOriginalStationId() {
        return originalStationId;
    }

    public void setOriginalStationId(String originalStationId) {
        this.originalStationId = originalStationId;
    }

    public String getDestinationStationId() {
        return destinationStationId;
    }

    public void setDestinationStationId(String destinationStationId) {
        this.destinationStationId = destinationStationId;
    }
}
