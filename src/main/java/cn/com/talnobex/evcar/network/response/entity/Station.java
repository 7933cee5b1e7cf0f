/*
 * Holds one station record decoded by Gson from a network response: coordinates, counts, name,
 * address, vehicles and contract fields. It implements Serializable, so Java serialization can
 * carry an instance as long as its vehicle list and Vehicle elements can be serialized too. Gson
 * fills each field from the JSON key in its @SerializedName, so a Java field can be renamed freely
 * while the key string must stay as sent. Callers read and write state only through the paired
 * getters and setters. No method checks or derives a value, and toString prints every instance
 * field for logging.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Station implements Serializable{

    /**
     * Fixed version id. Keep it unchanged across compatible edits so that Station objects
     * serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 6149894949426897725L;



        @SerializedName(value = "stationId")
         private String stationId;
        @SerializedName(value = "lat")
        private double lat;
        @SerializedName(value = "lon")
        private double lon;
        @SerializedName(value = "distance")
        private double distance;
        @SerializedName(value = "distances")
        private double distances;
        @SerializedName(value = "address")
        private String address;
        @SerializedName(value = "parkingLotCount")
        private int parkingLotCount;
        @SerializedName(value = "pileCount")
        private int pileCount;
        @SerializedName(value = "vehicleCount")
        private int vehicleCount;
        @SerializedName(value = "stationName")
        private String stationName;
        private long actionTime;
        @SerializedName(value = "vehicles")
        private List<Vehicle> vehicles;
        /**
         * Starts true from its initializer. Gson builds the object through the no-argument
         * constructor, so a response without this key still yields true. An explicit false in the
         * JSON or setStation(false) clears it.
         */
        private boolean isStation = true;
        @SerializedName(value = "serviceProductId")
        private String serviceProductId;
        /**
         * Boxed Double, unlike the primitive fields, so a missing or null timeLimit key leaves it
         * null rather than 0. Unboxing getTimeLimit() without a null check then throws
         * NullPointerException.
         */
        @SerializedName(value = "timeLimit")
        private Double timeLimit;
        @SerializedName(value = "contractId")
        private String contractId;




    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public Double getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Double timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Gson uses this no-argument constructor when it builds instances, which is what lets field
     * initializers such as isStation = true take effect.
     */
    public Station() {
        }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public boolean isStation() {
        return isStation;
    }

    public void setStation(boolean station) {
        isStation = station;
    }

    public double getDistances() {
        return distances;
    }

    public void setDistances(double distances) {
        this.distances = distances;
    }

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getParkingLotCount() {
        return parkingLotCount;
    }

    public void setParkingLotCount(int parkingLotCount) {
        this.parkingLotCount = parkingLotCount;
    }

    public int getPileCount() {
        return pileCount;
    }

    public void setPileCount(int pileCount) {
        this.pileCount = pileCount;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * Station. It is null when the response had no vehicles key.
     */
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public String toString() {
        // Prints the vehicles through each Vehicle's own toString. A newly added field must be
        // appended here by hand to appear in logs.
        return "Station{" +
                "stationId='" + stationId + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", distance=" + distance +
                ", distances=" + distances +
                ", address='" + address + '\'' +
                ", parkingLotCount=" + parkingLotCount +
                ", pileCount=" + pileCount +
                ", vehicleCount=" + vehicleCount +
                ", stationName='" + stationName + '\'' +
                ", vehicles=" + vehicles +
                ", isStation=" + isStation +
                ", serviceProductId='" + serviceProductId + '\'' +
                ", timeLimit=" + timeLimit +
                ", contractId='" + contractId + '\'' +
                ", actionTime=" + actionTime +
                '}';
    }
}
