/*
 * Holds one quantity entry of a travel bill as decoded by Gson. It is linked by travelBillId and
 * travelWorkOrderLineId to its bill and work-order line, and carries a quantity type code, a raw
 * quantity, a ratio and a valid quantity. The three numbers are stored as sent; the class never
 * derives validQty from qty and ratio.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelBillQtyBO implements Serializable{
    @SerializedName(value = "travelBillId")
    private String travelBillId;
    @SerializedName(value = "travelWorkOrderLineId")
    private String travelWorkOrderLineId;
    /**
     * Kept as a String, unlike the int serviceItemType of TravelBillLine. Gson reads a JSON number
     * into this field as its text, so comparisons must be made as strings or after parsing.
     */
    @SerializedName(value = "serviceItemType")
    private String serviceItemType;
    /**
     * Primitive int code; an absent key leaves 0.
     */
    @SerializedName(value = "qtyType")
    private int qtyType;
    @SerializedName(value = "qty")
    private double qty;
    @SerializedName(value = "ratio")
    private double ratio;
    @SerializedName(value = "validQty")
    private double validQty;
    public String getTravelBillId() {
        return travelBillId;
    }

    public void setTravelBillId(String travelBillId) {
        this.travelBillId = travelBillId;
    }

    public String getTravelWorkOrderLineId() {
        return travelWorkOrderLineId;
    }

    public void setTravelWorkOrderLineId(String travelWorkOrderLineId) {
        this.travelWorkOrderLineId = travelWorkOrderLineId;
    }

    public String getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(String serviceItemType) {
        this.serviceItemType = serviceItemType;
    }

    public int getQtyType() {
        return qtyType;
    }

    public void setQtyType(int qtyType) {
        this.qtyType = qtyType;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getValidQty() {
        return validQty;
    }

    public void setValidQty(double validQty) {
        this.validQty = validQty;
    }
}
