/*
 * Represents one selectable line between an origin and a destination station, with ids, names,
 * addresses, coordinates, a time limit, and product and contract ids parsed by Gson. Besides the
 * annotated fields, it keeps line, oname, dname and isSelect, which carry no @SerializedName and
 * can be filled through their setters. toString reports the annotated fields and line, leaving out
 * oname, dname and isSelect.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialLineList implements Serializable{

    @SerializedName(value = "specialLineId")
    private String specialLineId;

    @SerializedName(value = "originalStationId")
    private String originalStationId;

    @SerializedName(value = "destinationStationId")
    private String destinationStationId;

    @SerializedName(value = "originalStationName")
    private String originalStationName;

    @SerializedName(value = "destinationStationName")
    private String destinationStationName;

    @SerializedName(value = "serviceProductId")
    private String serviceProductId;

    @SerializedName(value = "originalStationAddress")
    private String originalStationAddress;

    @SerializedName(value = "destinationStationAddress")
    private String destinationStationAddress;

    /**
     * Coordinates and timeLimit are doubles, so a missing key leaves 0.0, and a line at latitude 0
     * and longitude 0 cannot be told apart from one whose coordinates were not sent.
     */
    @SerializedName(value = "originalLat")
    private double originalLat;

    @SerializedName(value = "originalLon")
    private double originalLon;

    @SerializedName(value = "destinationLat")
    private double destinationLat;

    @SerializedName(value = "destinationLon")
    private double destinationLon;

    @SerializedName(value = "timeLimit")
    private double timeLimit;

    private String line;

    public String getOname() {
        return oname;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    private String oname;
    private String dname;

    /**
     * isSelect is a plain boolean that defaults to false; setSelect writes it and isSelect reads
     * it, and because it is not transient, Java serialization keeps its value.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

    @Override
    public String toString() {
        // contractId is printed last, while oname, dname and isSelect are left out, so two objects
        // that differ only in selection or display names print the same.
        return "SpecialLineList{" +
                "line='" + line + '\'' +
                ", specialLineId='" + specialLineId + '\'' +
                ", originalStationId='" + originalStationId + '\'' +
                ", destinationStationId='" + destinationStationId + '\'' +
                ", originalStationName='" + originalStationName + '\'' +
                ", destinationStationName='" + destinationStationName + '\'' +
                ", serviceProductId='" + serviceProductId + '\'' +
                ", originalStationAddress='" + originalStationAddress + '\'' +
                ", destinationStationAddress='" + destinationStationAddress + '\'' +
                ", originalLat=" + originalLat +
                ", originalLon=" + originalLon +
                ", destinationLat=" + destinationLat +
                ", destinationLon=" + destinationLon +
                ", timeLimit=" + timeLimit +
                ", contractId='" + contractId + '\'' +
                '}';
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * contractId is declared after its accessors and bound to the contractId key; field position
     * has no effect on Gson parsing.
     */
    @SerializedName(value = "contractId")
    private String contractId;


    public double getOriginalLat() {
        return originalLat;
    }

    public void setOriginalLat(double originalLat) {
        this.originalLat = originalLat;
    }

    public double getOriginalLon() {
        return originalLon;
    }

    public void setOriginalLon(double originalLon) {
        this.originalLon = originalLon;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public double getDestinationLon() {
        return destinationLon;
    }

    public void setDestinationLon(double destinationLon) {
        this.destinationLon = destinationLon;
    }

    public double getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(double timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * The names and addresses for each end are separate keys with no link to the coordinates, so
     * setting one does not update the others.
     */
    public String getOriginalStationAddress() {
        return originalStationAddress;
    }

    public void setOriginalStationAddress(String originalStationAddress) {
        this.originalStationAddress = originalStationAddress;
    }

    public String getDestinationStationAddress() {
        return destinationStationAddress;
    }

    public void setDestinationStationAddress(String destinationStationAddress) {
        this.destinationStationAddress = destinationStationAddress;
    }

    public String getSpecialLineId() {
        return specialLineId;
    }

    public void setSpecialLineId(String specialLineId) {
        this.specialLineId = specialLineId;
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

    public String getOriginalStationName() {
        return originalStationName;
    }

    public void setOriginalStationName(String originalStationName) {
        this.originalStationName = originalStationName;
    }

    public String getDestinationStationName() {
        return destinationStationName;
    }

    public void setDestinationStationName(String destinationStationName) {
        this.destinationStationName = destinationStationName;
    }

    /**
     * serviceProductId and contractId use the same JSON keys as SpecialLine, so a SpecialLine can
     * be filled by passing these two getter values to its setters.
     */
    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }
}
