package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * 押金具体细节
 */
public class DepositSetting implements Serializable {
    @c_2(a = "serviceTypeName")
    private String serviceTypeName;
    @c_2(a = "depositSettingId")
    private String depositSettingId;
    @c_2(a = "orgId")
    private String orgId;
    /**
     * Listed codes are 1 to 5 and the field reads 0 until set. ContractCountLimit uses 4 for
     * rescue and adds 6, so the two code lists differ at 4 and 6.
     */
    @c_2(a = "serviceType")
    private int serviceType;//1充电2停车3洗车4维修5预约服务
    /**
     * A day count with no range check; zero or negative values are stored as given.
     */
    @c_2(a = "frozenDays")
    private int frozenDays;
    @c_2(a = "status")
    private int status;
    /**
     * deposit and balance are doubles while DepositDetail keeps its totals as int.
     */
    @c_2(a = "deposit")
    private double deposit;
    @c_2(a = "balance")
    private double balance;
    @c_2(a = "vehicleType")
    private List<VehicleType> vehicleType;
    /**
     * This and the 1/2 flags below read 0 until set, so compare against the listed values rather
     * than treating nonzero as true.
     */
    @c_2(a = "isZero")
    private int isZero;//1免押金2正常押金
    @c_2(a = "creditStatus")
    private int creditStatus;// 信用分是否满足条件1-满足 2-不满足
    /**
     * Kept beside creditStatus; this class does not derive one from the other.
     */
    @c_2(a = "creditScore")
    private int creditScore;//信用分值
    @c_2(a = "whitelistStatus")
    private int whitelistStatus;// 信用分白名单 1是白名单 2不是白名单
    /**
     * The order is reversed here: 1 means the deposit is not met, 2 means it is met.
     */
    @c_2(a = "depositStatus")
    private int depositStatus; //  1押金不满足 2押金满足
    @c_2(a = "sesameCreditScoreStatus")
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
