/*
 * Gson body for starting a payment: a transaction number, channel name, client IP, amount, bill
 * type and contract id, each written under its SerializedName key.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Payment request; amount is in cents.
 */
@SuppressWarnings("serial")
public class PayForm extends BaseForm {

    @SerializedName(value = "transNo")
    private String transNo;

    @SerializedName(value = "channel")
    private String channel;

    @SerializedName(value = "clientIp")
    private String clientIp;

    /**
     * A double, so 1500 cents is written as 1500.0; the caller must already have converted to
     * cents.
     */
    @SerializedName(value = "amount")
    private double amount;

    /**
     * billType is a primitive and is sent as 0 when never set. contractId, a String, is left out
     * when null under Gson's default settings.
     */
    @SerializedName(value = "billType")
    private int billType;

    @SerializedName(value = "contractId")
    private String contractId;

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
