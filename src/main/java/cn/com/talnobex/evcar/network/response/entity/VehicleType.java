/*
 * Holds one vehicle-type record as Gson reads it from JSON, with each annotated field bound to the
 * key named in its SerializedName. Most keys match Vehicle's type-level block exactly, and
 * vehicleTypeName appears only here. Getters and setters just read and write one field each.
 * Missing keys leave numbers at 0 or 0.0 and references at null.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID, so changing the field set changes the computed serial
 * form and breaks reading back older serialized instances.
 */
public class VehicleType implements Serializable {
    /**
     * 车型id
     */
    @SerializedName("vehicleTypeId")
    private String vehicleTypeId;
    /**
     * 车型名称
     */
    @SerializedName("vehicleTypeName")
    private String vehicleTypeName;
    /**
     * （租赁）混租充电量
     */
    @SerializedName("mixRentElctricity")
    private double mixRentElctricity;
    /**
     * （投放）最大维护里程
     */
    @SerializedName("maxMaintenanceMileage")
    private double maxMaintenanceMileage;

    /**
     * 服务类型：1网约车
     */
    @SerializedName("serviceType")
    private int serviceType;
    /**
     * （投放）最大单车投放量
     */
    @SerializedName("maxSingularSetup")
    private String maxSingularSetup;
    /**
     * （投放）最大单日投放量
     */
    @SerializedName("maxDaySetup")
    private int maxDaySetup;

    /**
     * 上线基础数据id
     */
    @SerializedName("resourceItemId")
    private String resourceItemId;

    /**
     * 运维公司id
     */
    @SerializedName("orgId")
    private String orgId;
    /**
     * 默认类型标识： 0非默认  1默认
     */
    @SerializedName("defaultType")
    private int defaultType;

    /**
     * 挡位
     */
    @SerializedName("gear")
    private int gear;

    /**
     * 后备箱容积
     */
    @SerializedName("trunkVolume")
    private double trunkVolume;
    /**
     * 动力类型
     */
    @SerializedName("powerType")
    private int powerType;
    /**
     * 座椅数量
     */
    @SerializedName("seatAmount")
    private int seatAmount;
    /**
     * 车门数量
     */
    @SerializedName("doorAmount")
    private int doorAmount;
    /**
     * 收纳箱数量
     */
    @SerializedName("boxAmount")
    private int boxAmount;
    /**
     * 最大续航里程
     */
    @SerializedName("maxEnduranceMileage")
    private double maxEnduranceMileage;

    /**
     * 快充耗时SOC
     */
    @SerializedName("fastChargeTimeConsuming")
    private double fastChargeTimeConsuming;

    /**
     * 慢充耗时SOC
     */
    @SerializedName("slowChargeTimeConsuming")
    private double slowChargeTimeConsuming;

    /**
     * 最大速度
     */
    @SerializedName("maxSpeed")
    private double maxSpeed;

    /**
     * 活动图片
     */
    @SerializedName("activityImg")
    private List<RedPacketPicInfo> activityImg;


    /**
     * Hands out the stored list reference, not a copy. It is null when the key is absent.
     */
    public List<RedPacketPicInfo> getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(List<RedPacketPicInfo> activityImg) {
        this.activityImg = activityImg;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    /**
     * The one key not mirrored in Vehicle. It is null if the response omitted it.
     */
    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    /**
     * Bound by the exact key spelling mixRentElctricity, which Vehicle uses too. Both strings must
     * change together.
     */
    public double getMixRentElctricity() {
        return mixRentElctricity;
    }

    public void setMixRentElctricity(double mixRentElctricity) {
        this.mixRentElctricity = mixRentElctricity;
    }

    public double getMaxMaintenanceMileage() {
        return maxMaintenanceMileage;
    }

    public void setMaxMaintenanceMileage(double maxMaintenanceMileage) {
        this.maxMaintenanceMileage = maxMaintenanceMileage;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * A String field, so a JSON number such as 3 is kept as the text "3".
     */
    public String getMaxSingularSetup() {
        return maxSingularSetup;
    }

    public void setMaxSingularSetup(String maxSingularSetup) {
        this.maxSingularSetup = maxSingularSetup;
    }

    /**
     * An int field. A fractional JSON value such as 2.5 makes Gson throw, and an absent key gives
     * 0.
     */
    public int getMaxDaySetup() {
        return maxDaySetup;
    }

    public void setMaxDaySetup(int maxDaySetup) {
        this.maxDaySetup = maxDaySetup;
    }

    public String getResourceItemId() {
        return resourceItemId;
    }

    public void setResourceItemId(String resourceItemId) {
        this.resourceItemId = resourceItemId;
    }

    /**
     * An absent key gives 0, which by the doc marks the type as non-default.
     */
    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public int getSeatAmount() {
        return seatAmount;
    }

    public void setSeatAmount(int seatAmount) {
        this.seatAmount = seatAmount;
    }

    public int getDoorAmount() {
        return doorAmount;
    }

    public void setDoorAmount(int doorAmount) {
        this.doorAmount = doorAmount;
    }

    public int getBoxAmount() {
        return boxAmount;
    }

    public void setBoxAmount(int boxAmount) {
        this.boxAmount = boxAmount;
    }

    public double getMaxEnduranceMileage() {
        return maxEnduranceMileage;
    }

    public void setMaxEnduranceMileage(double maxEnduranceMileage) {
        this.maxEnduranceMileage = maxEnduranceMileage;
    }

    public int getGear() {
        return gear;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public double getTrunkVolume() {
        return trunkVolume;
    }

    public void setTrunkVolume(double trunkVolume) {
        this.trunkVolume = trunkVolume;
    }

    public double getFastChargeTimeConsuming() {
        return fastChargeTimeConsuming;
    }

    public void setFastChargeTimeConsuming(double fastChargeTimeConsuming) {
        this.fastChargeTimeConsuming = fastChargeTimeConsuming;
    }

    public double getSlowChargeTimeConsuming() {
        return slowChargeTimeConsuming;
    }

    public void setSlowChargeTimeConsuming(double slowChargeTimeConsuming) {
        this.slowChargeTimeConsuming = slowChargeTimeConsuming;
    }

    /**
     * Returns 0.0 when the key was missing, the same as a real zero.
     */
    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
