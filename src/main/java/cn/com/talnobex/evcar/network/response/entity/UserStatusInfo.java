/*
 * Holds a snapshot of a user's current status as decoded by Gson. It covers appointment and user
 * status codes, the station, plate and charging gun involved, the location, charge details,
 * several durations and a lock state. Each field is filled from the JSON key in its
 * @SerializedName, and the class offers only getters and setters, with no checks or derived
 * values. It implements Serializable with a fixed version id, so Java serialization can carry a
 * decoded instance.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStatusInfo implements Serializable {

    /**
     * Leave this value unchanged for compatible edits so that UserStatusInfo objects already
     * serialized still load.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName(value = "appointmentStartStatus")
    private int appointmentStartStatus;
    @SerializedName(value = "stationId")
    private String stationId;
    /**
     * The annotation fixes the wire key platNum, so the Java name can change without breaking
     * decoding but the key string cannot.
     */
    @SerializedName(value = "platNum")
    private String platNum;
    /**
     * longitude and latitude arrive as Strings, not numbers, so callers must parse them and handle
     * null when the key is absent; for example, Double.parseDouble("116.4") gives 116.4.
     */
    @SerializedName(value = "longitude")
    private String longitude;
    @SerializedName(value = "serialNumber")
    private String serialNumber;
    @SerializedName(value = "serialInStation")
    private String serialInStation;
    @SerializedName(value = "latitude")
    private String latitude;
    @SerializedName(value = "gunNum")
    private String gunNum;
    @SerializedName(value = "stationName")
    private String stationName;
    @SerializedName(value = "chargeTypeName")
    private String chargeTypeName;
    /**
     * Primitive ints, so lastTime, userStatus and the duration fields read as 0 when their keys
     * are missing.
     */
    @SerializedName(value = "lastTime")
    private int lastTime;
    @SerializedName(value = "userStatus")
    private int userStatus;
    /**
     * power is a String, so any numeric use requires parsing first.
     */
    @SerializedName(value = "power")
    private String power;
    @SerializedName(value = "durationAppointment")
    private int durationAppointment;
    @SerializedName(value = "durationRemain")
    private int durationRemain;
    /**
     * The key text durationOcuupy must match the server exactly. Renaming only the Java field is
     * harmless because the annotation fixes the key.
     */
    @SerializedName(value = "durationOcuupy")
    private int durationOcuupy;
    @SerializedName(value = "durationCharge")
    private int durationCharge;
    /**
     * startTime keeps the server's string rather than a parsed time, so formatting and comparison
     * are left to the caller.
     */
    @SerializedName(value = "startTime")
    private String startTime;
    /**
     * Starts at -1 from its initializer. Gson builds the object through the implicit no-argument
     * constructor, so when lockState is absent from the JSON the value stays -1 instead of 0. This
     * lets callers tell a missing lock state from one sent as 0.
     */
    @SerializedName(value = "lockState")
    private int lockState=-1;

    public int getAppointmentStartStatus() {
        return appointmentStartStatus;
    }

    public void setAppointmentStartStatus(int appointmentStartStatus) {
        this.appointmentStartStatus = appointmentStartStatus;
    }

    public String getSerialInStation() {
        return serialInStation;
    }

    public void setSerialInStation(String serialInStation) {
        this.serialInStation = serialInStation;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getDurationAppointment() {
        return durationAppointment;
    }

    public void setDurationAppointment(int durationAppointment) {
        this.durationAppointment = durationAppointment;
    }

    public int getDurationCharge() {
        return durationCharge;
    }

    public void setDurationCharge(int durationCharge) {
        this.durationCharge = durationCharge;
    }

    public int getDurationRemain() {
        return durationRemain;
    }

    public void setDurationRemain(int durationRemain) {
        this.durationRemain = durationRemain;
    }

    public int getDurationOcuupy() {
        return durationOcuupy;
    }

    public void setDurationOcuupy(int durationOcuupy) {
        this.durationOcuupy = durationOcuupy;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPlatNum() {
        return platNum;
    }

    public void setPlatNum(String platNum) {
        this.platNum = platNum;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }



    public String getGunNum() {
        return gunNum;
    }

    public void setGunNum(String gunNum) {
        this.gunNum = gunNum;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }
}
