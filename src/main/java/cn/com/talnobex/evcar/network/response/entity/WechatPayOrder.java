/*
 * Gson fills the six prepay fields from the reply, all as strings, including timeStamp. Only
 * getters follow, so each value is handed on exactly as received.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat prepay order returned for a payment, copied into the WeChat pay request.
 */
public class WechatPayOrder implements Serializable {

    @SerializedName(value = "partnerId")
    private String partnerId;

    @SerializedName(value = "prepayId")
    private String prepayId;

    /**
     * Read from the packageValue key; a reply using any other key leaves it null.
     */
    @SerializedName(value = "packageValue")
    private String packageValue;

    @SerializedName(value = "nonceStr")
    private String nonceStr;

    @SerializedName(value = "timeStamp")
    private String timeStamp;

    /**
     * Kept as received; nothing here computes or checks it against the other fields.
     */
    @SerializedName(value = "sign")
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
