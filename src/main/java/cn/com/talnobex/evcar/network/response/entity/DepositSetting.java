/*
 * One deposit rule for a service type within an organisation. It combines amounts, a freeze
 * period, the vehicle types it covers, and several status codes that together tell whether the
 * deposit condition is met or waived. Most of these codes use 1 and 2, so a missing key leaves 0,
 * which matches neither.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 押金具体细节
 */
public class DepositSetting implements Serializable {
    @SerializedName("serviceTypeName")
    private String serviceTypeName;
    @SerializedName("depositSettingId")
    private String depositSettingId;
    @SerializedName("orgId")
    private String orgId;
    /**
     * Nothing here keeps the value within the listed codes; any int from the response is stored as
     * is.
     */
    @SerializedName("serviceType")
    private int serviceType;//1充电2停车3洗车4维修5预约服务
    /**
     * Stored as a whole number of days; nothing here turns it into a date.
     */
    @SerializedName("frozenDays")
    private int frozenDays;
    @SerializedName("status")
    private int status;
    /**
     * deposit and balance are doubles, so amounts with cents survive parsing, unlike the int
     * totals in DepositDetail.
     */
    @SerializedName("deposit")
    private double deposit;
    @SerializedName("balance")
    private double balance;
    /**
     * Null when the key is absent, which is a different state from an empty list.
     */
    @SerializedName("vehicleType")
    private List<VehicleType> vehicleType;
    /**
     * Test for a waived deposit with == 1 rather than != 2, because a missing key gives 0.
     */
    @SerializedName("isZero")
    private int isZero;//1免押金2正常押金
    /**
     * This reports whether creditScore meets a threshold, but the threshold itself is not part of
     * this object.
     */
    @SerializedName("creditStatus")
    private int creditStatus;// 信用分是否满足条件1-满足 2-不满足
    @SerializedName("creditScore")
    private int creditScore;//信用分值
    /**
     * whitelistStatus, depositStatus and sesameCreditScoreStatus each give 1 and 2 their own
     * meaning. For depositStatus, 1 is the failing value, the reverse of creditStatus, where 1
     * means the condition is met.
     */
    @SerializedName("whitelistStatus")
    private int whitelistStatus;// 信用分白名单 1是白名单 2不是白名单
    @SerializedName("depositStatus")
    private int depositStatus; //  1押金不满足 2押金满足
    @SerializedName("sesameCreditScoreStatus")
    private int sesameCreditScoreStatus;// 1信用分没开启 2信用分开启

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getDepositSettingId() {
        return depositSettingId;
    }

    public void setDepositSettingId(String depositSettingId) {
        this.depositSettingId = depositSettingId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getFrozenDays() {
        return frozenDays;
    }

    public void setFrozenDays(int frozenDays) {
        this.frozenDays = frozenDays;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public List<VehicleType> getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(List<VehicleType> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getIsZero() {
        return isZero;
    }

    public void setIsZero(int isZero) {
        this.isZero = isZero;
    }

    public int getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(int creditStatus) {
        this.creditStatus = creditStatus;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public int getWhitelistStatus() {
        return whitelistStatus;
    }

    public void setWhitelistStatus(int whitelistStatus) {
        this.whitelistStatus = whitelistStatus;
    }

    public int getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(int depositStatus) {
        this.depositStatus = depositStatus;
    }

    public int getSesameCreditScoreStatus() {
        return sesameCreditScoreStatus;
    }

    public void setSesameCreditScoreStatus(int sesameCreditScoreStatus) {
        this.sesameCreditScoreStatus = sesameCreditScoreStatus;
    }
}
