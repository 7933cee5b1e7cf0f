/*
 * Gson body for a Sesame credit check, tying one user and operator org to a service type, identity
 * details and a score.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sesame credit check for one user and operator.
 */
@SuppressWarnings("serial")
public class SesameCreditForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "orgId")
    private String orgId;

    @SerializedName(value = "serviceType")
    private int serviceType;

    @SerializedName(value = "realName")
    private String realName;

    /**
     * realName and cardNum are copied into the JSON exactly as set; no formatting or validation
     * happens here.
     */
    @SerializedName(value = "cardNum")
    private String cardNum;

    /**
     * An unset score is sent as 0, which the JSON cannot tell apart from a real score of 0.
     */
    @SerializedName(value = "creditScore")
    private int creditScore;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }
}
