/*
 * Holds one vehicle record as Gson reads it from JSON. Each annotated field is bound to the key
 * named in its SerializedName, and every getter and setter only reads or writes one field, with no
 * checks or conversions. When a key is missing from the JSON, its field keeps the default: 0 or
 * 0.0 for numbers and null for strings and the list. So callers cannot tell an absent number from
 * a real zero. The record mixes live position and battery readings, work-order links and a block
 * of vehicle-type keys that VehicleType declares again under the same names, so a key change there
 * must be made in both classes.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change can then no longer be read back.
 */
public class Vehicle implements Serializable {
    /**
     * 投放车辆id
     */
    @SerializedName("vehicleId")
    private String vehicleId;
    /**
     * 车牌号
     */
    @SerializedName("plateNumber")
    private String plateNumber;
    /**
     * 车型
     */
    @SerializedName("vehicleType")
    private String vehicleType;
    /**
     * 经度
     */
    @SerializedName("lon")
    private double lon;
    /**
     * 纬度
     */
    @SerializedName("lat")
    private double lat;
    /**
     * 状态li程SOC
     */
    @SerializedName("lifeS")
    private double lifeS;
    /**
     * 电池电压
     */
    @SerializedName("batteryVol")
    private double batteryVol;
    /**
     * 通信状态
     */
    @SerializedName("communicationStatus")
    private int communicationStatus;
    /**
     * 维护人员
     */
    @SerializedName("maintainer")
    private String maintainer;
    /**
     * 投放时间
     */
    @SerializedName("setupTime")
    private String setupTime;
    /**
     * 承运商名称
     */
    @SerializedName("carrName")
    private String carrName;
    /**
     * 承运商id
     */
    @SerializedName("carrId")
    private String carrId;
    /**
     * 车辆状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 剩余电量SOC
     */
    @SerializedName("soc")
    private double soc;
    /**
     * 投放车辆状态
     */
    @SerializedName("setupStatus")
    private int setupStatus;
    /**
     * 常规接口下，车辆充电状态0未充电  1充电之  2充电结束
     */
    @SerializedName("chargeStatus")
    private int chargeStatus;
    /**
     * 租赁状态
     */
    @SerializedName("leaseStatus")
    private int leaseStatus;
    /**
     * 增值接口下，车辆运行状态1巡检中，2停放，3在用，4充电中
     */
    @SerializedName("operationStatus")
    private int operationStatus;
    /**
     * 车型id
     */
    @SerializedName("vehicleTypeId")
    private String vehicleTypeId;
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
     * 灯光状态 0：常开  1：常关
     */
    @SerializedName("powerStatus")
    private int powerStatus;

    /**
     * Has no accessor of its own name: getLightStat and setLightStat read and write it. Gson binds
     * fields, not accessors, so the JSON key stays lightStatus whatever the methods are called.
     */
    @SerializedName("lightStatus")
    private int lightStatus;

    /**
     * Declared as int rather than boolean, so the JSON must carry a number or a numeric string
     * here. A JSON true or false makes Gson throw a JsonSyntaxException for the whole response.
     */
    @SerializedName("isSetup")
    private int isSetup;

    /**
     * Same int rule as isSetup. The getter keeps the Is in its name (getIsDispatch) because an int
     * field gets no is-style accessor.
     */
    @SerializedName("isDispatch")
    private int isDispatch;
    /**
     * 维护人员
     */
    @SerializedName("setupMaintainer")
    private String setupMaintainer;

    /**
     * 派单维护人员
     */
    @SerializedName("dispatchMaintainer")
    private String dispatchMaintainer;

    /**
     * 车辆投放单id
     */
    @SerializedName("workOrderSetupId")
    private String workOrderSetupId;

    /**
     * 车辆派单id
     */
    @SerializedName("workOrderDispatchId")
    private String workOrderDispatchId;


    /**
     * 累计里程
     */
    @SerializedName("totalS")
    private double totalS;

    /**
     * 单位里程
     */
    @SerializedName("speed")
    private double speed;
    /**
     * 车辆航向角
     */
    @SerializedName("angle")
    private float angle;

    /**
     * A separate key from totalS, enduranceMileage and maxEnduranceMileage. Nothing here links or
     * derives one from another, and it reads 0.0 when the key is absent.
     */
    @SerializedName("mileage")
    private double mileage;
    /**
     * 车辆剩余续航
     */
    @SerializedName("enduranceMileage")
    private double enduranceMileage;

    /**
     * 是否选中 需要手动添加
     */
    private boolean isSelect = false;


    /**
     * Returns lightStatus. A bean-style lookup sees this property as lightStat, not lightStatus.
     */
    public int getLightStat() {
        return lightStatus;
    }

    public void setLightStat(int lightStat) {
        this.lightStatus = lightStat;
    }


    /**
     * Returns powerStatus under the property name powerStat. The doc values 0 and 1 are the only
     * ones given, and an absent key also yields 0.
     */
    public int getPowerStat() {
        return powerStatus;
    }

    public void setPowerStat(int powerStat) {
        this.powerStatus = powerStat;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It is null when the JSON had no activityImg key.
     */
    public List<RedPacketPicInfo> getActivityImg() {
        return activityImg;
    }

    /**
     * Keeps the caller's list reference as is. Java-serializing the vehicle afterwards needs that
     * list and its RedPacketPicInfo elements to be serializable.
     */
    public void setActivityImg(List<RedPacketPicInfo> activityImg) {
        this.activityImg = activityImg;
    }

    /**
     * The field is not transient, so Java serialization carries the selection with the object. A
     * new instance starts at false through the field initializer.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Bean-style naming turns this pair into a property called select, not isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    /**
     * Gson reads the number as a double and narrows it to float, keeping about seven significant
     * digits. For example, 123.456789 comes back as roughly 123.45679.
     */
    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getTotalS() {
        return totalS;
    }

    public void setTotalS(double totalS) {
        this.totalS = totalS;
    }

    /**
     * Pairs with setupMaintainer. It is null whenever the response carried no setup work order.
     */
    public String getWorkOrderSetupId() {
        return workOrderSetupId;
    }

    public void setWorkOrderSetupId(String workOrderSetupId) {
        this.workOrderSetupId = workOrderSetupId;
    }

    /**
     * Pairs with dispatchMaintainer in the same way, and is null when absent.
     */
    public String getWorkOrderDispatchId() {
        return workOrderDispatchId;
    }

    public void setWorkOrderDispatchId(String workOrderDispatchId) {
        this.workOrderDispatchId = workOrderDispatchId;
    }

    /**
     * Returns the raw int. No meaning is attached to its values in this class.
     */
    public int getIsSetup() {
        return isSetup;
    }

    public void setIsSetup(int isSetup) {
        this.isSetup = isSetup;
    }

    public int getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(int isDispatch) {
        this.isDispatch = isDispatch;
    }

    public String getSetupMaintainer() {
        return setupMaintainer;
    }

    public void setSetupMaintainer(String setupMaintainer) {
        this.setupMaintainer = setupMaintainer;
    }

    public String getDispatchMaintainer() {
        return dispatchMaintainer;
    }

    public void setDispatchMaintainer(String dispatchMaintainer) {
        this.dispatchMaintainer = dispatchMaintainer;
    }

    /**
     * Not checked against maxEnduranceMileage. A value of 250 is stored and returned even if the
     * maximum is 200.
     */
    public double getEnduranceMileage() {
        return enduranceMileage;
    }

    public void setEnduranceMileage(double enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    /**
     * Null if the key was missing, so callers that use it as a lookup key must handle null.
     */
    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }


    /**
     * A missing lon and lat both read as 0.0, which is still a valid coordinate. An absent
     * position therefore looks like a real point rather than an error.
     */
    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Same default issue as getLon: 0.0 can mean "no data".
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Returned exactly as received. Any scaling or unit handling is left to the caller.
     */
    public double getLifeS() {
        return lifeS;
    }

    public void setLifeS(double lifeS) {
        this.lifeS = lifeS;
    }

    public double getBatteryVol() {
        return batteryVol;
    }

    public void setBatteryVol(double batteryVol) {
        this.batteryVol = batteryVol;
    }

    /**
     * Returns the raw code. An absent key gives 0.
     */
    public int getCommunicationStatus() {
        return communicationStatus;
    }

    public void setCommunicationStatus(int communicationStatus) {
        this.communicationStatus = communicationStatus;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
    }

    /**
     * Kept as the raw JSON text. It is never parsed into a date here, so its format is whatever
     * the server sends.
     */
    public String getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    public String getCarrName() {
        return carrName;
    }

    public void setCarrName(String carrName) {
        this.carrName = carrName;
    }

    public String getCarrId() {
        return carrId;
    }

    public void setCarrId(String carrId) {
        this.carrId = carrId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * No range check is applied. The setter stores values such as -5 or 150 unchanged.
     */
    public double getSoc() {
        return soc;
    }

    public void setSoc(double soc) {
        this.soc = soc;
    }

    public int getSetupStatus() {
        return setupStatus;
    }

    public void setSetupStatus(int setupStatus) {
        this.setupStatus = setupStatus;
    }

    /**
     * An absent key gives 0, which by the field's doc means "not charging", so a missing value is
     * indistinguishable from that state.
     */
    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(int leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    /**
     * The doc lists 1 to 4 only. An absent key yields 0, which falls outside that set.
     */
    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    /**
     * The JSON key must match mixRentElctricity letter for letter. Renaming the SerializedName
     * string stops the value from being filled.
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
     * A String, unlike maxDaySetup. Gson turns a JSON number into text, so 3 arrives as "3", and a
     * null stays null.
     */
    public String getMaxSingularSetup() {
        return maxSingularSetup;
    }

    public void setMaxSingularSetup(String maxSingularSetup) {
        this.maxSingularSetup = maxSingularSetup;
    }

    /**
     * Gson fills an int only from a whole number. A JSON value of 2.5 makes parsing fail, while an
     * absent key gives 0.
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * An absent key gives 0, so the vehicle reads as non-default.
     */
    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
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

    /**
     * Only a stored figure. No check relates it to enduranceMileage or mileage.
     */
    public double getMaxEnduranceMileage() {
        return maxEnduranceMileage;
    }

    public void setMaxEnduranceMileage(double maxEnduranceMileage) {
        this.maxEnduranceMileage = maxEnduranceMileage;
    }

    /**
     * Read straight from JSON with no conversion. Its slow-charge counterpart below behaves the
     * same way.
     */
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
     * Last of the type-level getters. Like the others it returns 0.0 when the key was absent.
     */
    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
