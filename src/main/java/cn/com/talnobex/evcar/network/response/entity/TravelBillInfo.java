/*
 * Carries one travel bill returned by the server. It holds the ids that link it to an order,
 * contract, user and contract bill, the billing and payment amounts and times, the bill lines and
 * a quantity breakdown. Gson maps each annotated field from the JSON key of the same spelling and
 * decodes the two nested lists of TravelBillLine and TravelBillQtyBO objects in the same pass. The
 * class only stores values; nothing here checks that the amounts or the line totals agree with one
 * another.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field makes earlier serialized TravelBillInfo objects fail to
 * deserialize with InvalidClassException.
 */
public class TravelBillInfo implements Serializable{
    @SerializedName(value = "travelBillId")
    private String travelBillId;
    @SerializedName(value = "orderId")
    private String orderId;
    @SerializedName(value = "contractBillId")
    private String contractBillId;
    @SerializedName(value = "contractId")
    private String contractId;
    @SerializedName(value = "userId")
    private String userId;
    private String orgId;
    @SerializedName(value = "contractName")
    private String contractName;
    @SerializedName(value = "billNo")
    private String billNo;
    /**
     * billingTime and paymentTime are long, while takeTime and orderTime are double. A caller
     * formatting these times must use the matching type for each.
     */
    @SerializedName(value = "billingTime")
    private long billingTime;
    /**
     * Money is held as double, so arithmetic on these amounts can show binary rounding; for
     * example, 0.3 - 0.1 gives 0.19999999999999998. Round before display.
     */
    @SerializedName(value = "totalAmount")
    private double totalAmount;
    @SerializedName(value = "discountAmount")
    private double discountAmount;
    @SerializedName(value = "paymentAmount")
    private double paymentAmount;
    /**
     * Primitive int, so a missing paymentStatus key reads as 0 and cannot be told apart from a
     * status actually sent as 0.
     */
    @SerializedName(value = "paymentStatus")
    private int paymentStatus;
    @SerializedName(value = "paymentTime")
    private long paymentTime;
    @SerializedName(value = "paymentTransactionNo")
    private String paymentTransactionNo;
    @SerializedName(value = "paymentInstrument")
    private String paymentInstrument;
    /**
     * Left null when the response omits the key. getTravelBillLine returns this same list, not a
     * copy.
     */
    @SerializedName(value = "travelBillLine")
    private List<TravelBillLine> travelBillLine;
    @SerializedName(value = "takeTime")
    private double takeTime;
    @SerializedName(value = "orderTime")
    private double orderTime;
    /**
     * Quantity records. Their serviceItemType is a String while TravelBillLine's is an int, so
     * matching the two needs a conversion.
     */
    @SerializedName(value = "travelBillQtyBO")
    private List<TravelBillQtyBO> travelBillQtyBO;

    public double getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(double orderTime) {
        this.orderTime = orderTime;
    }

    public String getTravelBillId() {
        return travelBillId;
    }

    public void setTravelBillId(String travelBillId) {
        this.travelBillId = travelBillId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public long getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(long billingTime) {
        this.billingTime = billingTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentTransactionNo() {
        return paymentTransactionNo;
    }

    public void setPaymentTransactionNo(String paymentTransactionNo) {
        this.paymentTransactionNo = paymentTransactionNo;
    }

    public String getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public List<TravelBillLine> getTravelBillLine() {
        return travelBillLine;
    }

    public void setTravelBillLine(List<TravelBillLine> travelBillLine) {
        this.travelBillLine = travelBillLine;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractBillId() {
        return contractBillId;
    }

    public void setContractBillId(String contractBillId) {
        this.contractBillId = contractBillId;
    }



    public double getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(double takeTime) {
        this.takeTime = takeTime;
    }


    public List<TravelBillQtyBO> getTravelBillQtyBO() {
        return travelBillQtyBO;
    }

    public void setTravelBillQtyBO(List<TravelBillQtyBO> travelBillQtyBO) {
        this.travelBillQtyBO = travelBillQtyBO;
    }
}
