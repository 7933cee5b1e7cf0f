/*
 * Holds one installation record from a JSON response: ids, people, station and pile numbers,
 * times, status codes, a vehicle string, a list of inspection items and a single inspection error
 * object. Gson fills the fields through their @SerializedName keys, and the accessors return or
 * replace them unchanged. Unlike the other entities here, it pins its serialization id, so
 * Java-serialized copies stay readable across compatible field changes.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SetupRecordInfo implements Serializable {

    /**
     * Java serialization checks this id on read, so changing it makes earlier serialized records
     * unreadable. Keeping it while adding fields lets old copies load, with the new fields left at
     * their defaults.
     */
    private static final long serialVersionUID = -2546411986569427597L;

    /**
     * setupMaintainer and maintainer are separate keys, and neither is copied into the other.
     */
    @SerializedName(value = "setupMaintainer")
    private String setupMaintainer;

    /**
     * The two inspection fields differ in shape: vehicleInspectionItemI is a JSON array read into
     * a List, while vehicleInspectionItemL is a single object, so a JSON array under the
     * vehicleInspectionItemL key would fail to parse.
     */
    @SerializedName(value = "vehicleInspectionItemI")
    private List<InspectionInfo> vehicleInspectionItemI;

    @SerializedName(value = "vehicleInspectionItemL")
    private InspectionErrInfo vehicleInspectionItemL;

    public String getSetupMaintainer() {
        return setupMaintainer;
    }

    public void setSetupMaintainer(String setupMaintainer) {
        this.setupMaintainer = setupMaintainer;
    }

    /**
     * The accessors for errorType sit above its declaration; Java allows this, and Gson binds the
     * field by its annotation regardless of position.
     */
    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    @SerializedName(value = "errorType")
    private int errorType;

    @SerializedName(value = "vehicleId")
    private String vehicleId;//车辆id

    @SerializedName(value = "workOrderSetupId")
    private String workOrderSetupId;//安装单id

    @SerializedName(value = "maintainer")
    private String maintainer;//运维人员

    /**
     * status and vehicleSituation are int codes that default to 0 when missing, and no mapping to
     * labels happens here.
     */
    @SerializedName(value = "status")
    private int status;//状态

    @SerializedName(value = "station")
    private String station;//站点名称

    @SerializedName(value = "lineNumber")
    private String lineNumber;//桩号

    @SerializedName(value = "createdTime")
    private String createdTime;//创建时间

    /**
     * vehicle here is a plain String, unlike the nested vehicle object in ServiceOrder, so the
     * same JSON key name carries a different shape in each response.
     */
    @SerializedName(value = "vehicle")
    private String vehicle;//车辆

    @SerializedName(value = "address")
    private String address;//地址

    @SerializedName(value = "vehicleSituation")
    private int vehicleSituation;//车况

    @SerializedName(value = "createdBy")
    private String createdBy;//创建人

    @SerializedName(value = "setupTime")
    private String setupTime;//安装时间

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getWorkOrderSetupId() {
        return workOrderSetupId;
    }

    public void setWorkOrderSetupId(String workOrderSetupId) {
        this.workOrderSetupId = workOrderSetupId;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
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

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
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

    public int getVehicleSituation() {
        return vehicleSituation;
    }

    public void setVehicleSituation(int vehicleSituation) {
        this.vehicleSituation = vehicleSituation;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    public List<InspectionInfo> getVehicleInspectionItemI() {
        return vehicleInspectionItemI;
    }

    public void setVehicleInspectionItemI(List<InspectionInfo> vehicleInspectionItemI) {
        this.vehicleInspectionItemI = vehicleInspectionItemI;
    }

    public InspectionErrInfo getVehicleInspectionItemL() {
        return vehicleInspectionItemL;
    }

    public void setVehicleInspectionItemL(InspectionErrInfo vehicleInspectionItemL) {
        this.vehicleInspectionItemL = vehicleInspectionItemL;
    }
}
