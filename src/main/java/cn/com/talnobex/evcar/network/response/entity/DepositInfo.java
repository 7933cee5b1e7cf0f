/*
 * One deposit payment record holding the mode, amount, time, channel and status, plus the paying
 * organisation and user, each mapped from the JSON key of the same name.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 充值记录实体
 */
public class DepositInfo implements Serializable {


    /**
     * A missing key leaves 0 here, not 50. Code that wants the listed default for an absent key
     * has to map 0 to 50 itself.
     */
    @SerializedName("depositType")
    private int depositType; //缴费模式：默认-50 50:后付费模式 60：预付费模式
    @SerializedName("depositRecordId")
    private String depositRecordId;//记录ID
    /**
     * Kept as the raw response string; no parsing or time-zone handling is done here.
     */
    @SerializedName("depositTime")
    private String depositTime;//缴费时间
    /**
     * Held as a double, so adding 0.1 and 0.2 gives 0.30000000000000004; round or format the value
     * before showing it.
     */
    @SerializedName("deposit")
    private double deposit;//缴费金额
    @SerializedName("media")
    private String media;//媒介类型
    /**
     * The status codes are not defined in this class, and an absent key yields 0.
     */
    @SerializedName("depositStatus")
    private int depositStatus;//缴费状态
    @SerializedName("orgId")
    private String orgId;//缴费机构ID
    @SerializedName("orgName")
    private String orgName;//缴费机构
    /**
     * userId, userName and realName come from separate keys and each can be null on its own, so
     * display code needs a fallback when the name it wants is missing.
     */
    @SerializedName("userId")
    private String userId;//缴费人ID
    @SerializedName("userName")
    private String userName;//缴费人
    @SerializedName("realName")
    private String realName; //	缴费人真实姓名

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getDepositRecordId() {
        return depositRecordId;
    }

    public void setDepositRecordId(String depositRecordId) {
        this.depositRecordId = depositRecordId;
    }

    public String getDepositTime() {
        return depositTime;
    }

    public void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
