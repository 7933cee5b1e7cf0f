/*
 * Describes one vehicle dispatch under a work order: who created it and who carried it out, the
 * vehicle, the origin and destination stations with their addresses, and the creation, dispatch,
 * leave and arrive times. Every value is a plain string except status, parsed from the JSON key of
 * the same name. There is no validation and no derived field.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DispatchInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     * InspectionAttachment, InspectionErrInfo, InspectionInfo and NetworkInfo reuse the same
     * number, which is harmless because the id only has to match within one class.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    @SerializedName("workOrderDispatchId")
    private String workOrderDispatchId;
    /**
     * The only numeric field. Status codes are not defined here, and a missing key leaves 0.
     */
    @SerializedName("status")
    private int status;
    /**
     * maintainer and dispatchMaintainer come from separate keys and are never reconciled here, so
     * each has to be read on its own.
     */
    @SerializedName("maintainer")
    private String maintainer;
    /**
     * station and address sit beside the original and destination pairs; nothing here links the
     * three pairs, so read the pair the screen actually needs.
     */
    @SerializedName("station")
    private String station;
    @SerializedName("address")
    private String address;
    @SerializedName("lineNumber")
    private String lineNumber;
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * createdTime, dispatchTime, leaveTime and arriveTime are all raw strings. Ordering them needs
     * parsing, since string comparison only works if the server always uses one fixed-width
     * format.
     */
    @SerializedName("createdTime")
    private String createdTime;
    /**
     * vehicleId and vehicle come from different keys, and vehicle is a single string rather than
     * an object.
     */
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("originalStation")
    private String originalStation;
    @SerializedName("originalAddress")
    private String originalAddress;
    @SerializedName("destinationStation")
    private String destinationStation;
    @SerializedName("destinationAddress")
    private String destinationAddress;
    @SerializedName("leaveTime")
    private String leaveTime;
    @SerializedName("arriveTime")
    private String arriveTime;
    @SerializedName("dispatchMaintainer")
    private String dispatchMaintainer;
    @SerializedName("vehicle")
    private String vehicle;
    @SerializedName("dispatchTime")
    private String dispatchTime;

    /**
     * The accessors follow a different order from the fields, but each one reads or writes only
     * its own field, with no side effects.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getDispatchMaintainer() {
        return dispatchMaintainer;
    }

    public void setDispatchMaintainer(String dispatchMaintainer) {
        this.dispatchMaintainer = dispatchMaintainer;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getOriginalStation() {
        return originalStation;
    }

    public void setOriginalStation(String originalStation) {
        this.originalStation = originalStation;
    }

    public String getOriginalAddress() {
        return originalAddress;
    }

    public void setOriginalAddress(String originalAddress) {
        this.originalAddress = originalAddress;
    }

    public String getDestinationStation() {
        return destinationStation;
    }

    public void setDestinationStation(String destinationStation) {
        this.destinationStation = destinationStation;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getWorkOrderDispatchId() {
        return workOrderDispatchId;
    }

    public void setWorkOrderDispatchId(String workOrderDispatchId) {
        this.workOrderDispatchId = workOrderDispatchId;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
