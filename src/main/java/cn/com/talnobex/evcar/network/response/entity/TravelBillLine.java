/*
 * Describes one line of a travel bill as decoded by Gson. It holds the ids that tie it to its
 * bill, pricing entry and work-order line, a service item type and pricing rule as int codes, and
 * the quantity, unit price and line total. Values are stored exactly as received. The class does
 * not compute totalAmountLine from qty and unitPrice, so any check of that product belongs to the
 * caller.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelBillLine implements Serializable{

    @SerializedName(value = "travelBillLineId")
    private String travelBillLineId;
    /**
     * Back-reference to the parent bill's travelBillId. The parent TravelBillInfo holds these
     * lines in its travelBillLine list, and nothing here keeps the two ids in step.
     */
    @SerializedName(value = "travelBillId")
    private String travelBillId;
    /**
     * An int here but a String in TravelBillQtyBO; a missing key decodes to 0.
     */
    @SerializedName(value = "serviceItemType")
    private int serviceItemType;
    @SerializedName(value = "valuationId")
    private String valuationId;
    @SerializedName(value = "valuationRule")
    private int valuationRule;
    @SerializedName(value = "travelWorkOrderId")
    private String travelWorkOrderId;
    @SerializedName(value = "travelWorkOrderLineId")
    private String travelWorkOrderLineId;
    /**
     * qty, unitPrice and totalAmountLine are doubles that default to 0.0 when their keys are
     * absent.
     */
    @SerializedName(value = "qty")
    private double qty;
    @SerializedName(value = "unitPrice")
    private double unitPrice;
    @SerializedName(value = "totalAmountLine")
    private double totalAmountLine;

    public String getTravelBillLineId() {
        return travelBillLineId;
    }

    public void setTravelBillLineId(String travelBillLineId) {
        this.travelBillLineId = travelBillLineId;
    }

    public int getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(int serviceItemType) {
        this.serviceItemType = serviceItemType;
    }

    public String getTravelWorkOrderId() {
        return travelWorkOrderId;
    }

    public void setTravelWorkOrderId(String travelWorkOrderId) {
        this.travelWorkOrderId = travelWorkOrderId;
    }

    public String getTravelWorkOrderLineId() {
        return travelWorkOrderLineId;
    }

    public void setTravelWorkOrderLineId(String travelWorkOrderLineId) {
        this.travelWorkOrderLineId = travelWorkOrderLineId;
    }

    public int getValuationRule() {
        return valuationRule;
    }

    public void setValuationRule(int valuationRule) {
        this.valuationRule = valuationRule;
    }

    public String getValuationId() {
        return valuationId;
    }

    public void setValuationId(String valuationId) {
        this.valuationId = valuationId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getTotalAmountLine() {
        return totalAmountLine;
    }

    public void setTotalAmountLine(double totalAmountLine) {
        this.totalAmountLine = totalAmountLine;
    }

    public String getTravelBillId() {
        return travelBillId;
    }

    public void setTravelBillId(String travelBillId) {
        this.travelBillId = travelBillId;
    }
}
