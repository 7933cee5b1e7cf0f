/*
 * Models one service order as Gson builds it from a JSON response: identifiers, type and status
 * codes, time-window strings, and nested objects for stations, vehicle, trip and billing. Every
 * field is bound through @SerializedName to a JSON key spelled like the field, and each accessor
 * simply gets or replaces that field. Because it implements Serializable without declaring a
 * serialVersionUID, the JVM derives the id from the class shape. Adding or removing a field
 * therefore changes the id, and older serialized copies then fail to read back.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>解释: 服务单实体类</p>
 */

public class ServiceOrder implements Serializable{

    /**
     * serialnum, serviceOrderId and serviceOrderNo are three separate string keys, and none of
     * them is derived from another in this class.
     */
    @SerializedName(value = "serialnum")
    private String serialnum;//订单流水号

    @SerializedName(value = "serviceOrderId")
    private String serviceOrderId;//服务单id

    /**
     * serviceType and orderType are raw int codes, and a missing key leaves either at 0;
     * serviceTypeName arrives under its own key and is not looked up from serviceType here.
     */
    @SerializedName(value = "serviceType")
    private int serviceType;//服务类型

    @SerializedName(value = "serviceTypeName")
    private String serviceTypeName;//服务类型名称

    @SerializedName(value = "orderType")
    private int orderType;//订单类型

    /**
     * All time values, including the four window bounds, stay as strings exactly as sent; no
     * parsing or time-zone handling happens here, so comparing windows requires the caller to
     * parse them first.
     */
    @SerializedName(value = "orderTime")
    private String orderTime;//下单时间

    @SerializedName(value = "startWindowBegin")
    private String startWindowBegin;//起点窗口开始时间

    @SerializedName(value = "startWindowEnd")
    private String startWindowEnd;//起点窗口结束时间

    @SerializedName(value = "endWindowBegin")
    private String endWindowBegin;//终点窗口开始时间

    @SerializedName(value = "endWindowEnd")
    private String endWindowEnd;//终点窗口结束时间

    @SerializedName(value = "leaveTime")
    private String leaveTime;//出发时间

    @SerializedName(value = "arriveTime")
    private String arriveTime;//到达时间

    /**
     * orderStatus and billStatus are independent int codes, and updating one through its setter
     * does not touch the other.
     */
    @SerializedName(value = "orderStatus")
    private int orderStatus;//订单状态

    @SerializedName(value = "serviceOrderNo")
    private String serviceOrderNo;//订单编号

    @SerializedName(value = "billStatus")
    private int billStatus;//账单状态

    @SerializedName(value = "contractName")
    private String contractName;//签约主体名称

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    /**
     * Nested objects such as travelBill and travelPrice are deserialized by Gson into their
     * declared types and stay null when the key is absent, so callers must null-check before
     * reading through them.
     */
    @SerializedName(value = "travelBill")
    private TravelBillInfo travelBill;

    @SerializedName(value = "travelPrice")
    private TravelPrice travelPrice;

    public TravelBillInfo getTravelBill() {
        return travelBill;
    }

    public void setTravelBill(TravelBillInfo travelBill) {
        this.travelBill = travelBill;
    }

    public TravelPrice getTravelPrice() {
        return travelPrice;
    }

    public void setTravelPrice(TravelPrice travelPrice) {
        this.travelPrice = travelPrice;
    }

    /**
     * orderTravel is declared after some accessors, but Gson binds fields by key rather than by
     * declaration order, so moving fields does not change parsing.
     */
    @SerializedName(value = "orderTravel")
    private OrderTravel orderTravel;

    public OrderTravel getOrderTravel() {
        return orderTravel;
    }

    public void setOrderTravel(OrderTravel orderTravel) {
        this.orderTravel = orderTravel;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * Java serialization of a ServiceOrder succeeds only if each non-null nested value (stations,
     * vehicle, trip and bill objects) is itself Serializable; otherwise writing throws
     * NotSerializableException.
     */
    @SerializedName(value = "originalStation")
    private Station  originalStation;//出发站点

    @SerializedName(value = "destinationStation")
    private Station destinationStation;//到达站点

    @SerializedName(value = "vehicle")
    private Vehicle vehicle;//车辆


    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getSerialnum() {
        return serialnum;
    }

    public void setSerialnum(String serialnum) {
        this.serialnum = serialnum;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStartWindowBegin() {
        return startWindowBegin;
    }

    public void setStartWindowBegin(String startWindowBegin) {
        this.startWindowBegin = startWindowBegin;
    }

    public String getStartWindowEnd() {
        return startWindowEnd;
    }

    public void setStartWindowEnd(String startWindowEnd) {
        this.startWindowEnd = startWindowEnd;
    }

    public String getEndWindowBegin() {
        return endWindowBegin;
    }

    public void setEndWindowBegin(String endWindowBegin) {
        this.endWindowBegin = endWindowBegin;
    }

    public String getEndWindowEnd() {
        return endWindowEnd;
    }

    public void setEndWindowEnd(String endWindowEnd) {
        this.endWindowEnd = endWindowEnd;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Station getOriginalStation() {
        return originalStation;
    }

    public void setOriginalStation(Station originalStation) {
        this.originalStation = originalStation;
    }

    public Station getDestinationStation() {
        return destinationStation;
    }

    public void setDestinationStation(Station destinationStation) {
        this.destinationStation = destinationStation;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
