/*
 * JSON request body for service orders. It carries device and user codes, paging, order and
 * station ids, order and service type codes, times, a contract id, origin and destination
 * coordinates, and an active code. Gson writes each field under its @SerializedName key. Primitive
 * fields are always present, while null Strings drop out under default Gson settings.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class ServiceOrderForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * osType, sizeType and pageCount default to 0 and are sent as 0 when unset.
     */
    @SerializedName(value = "osType")
    private int osType;

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "sizeType")
    private int sizeType;

    @SerializedName(value = "pageCount")
	private int pageCount;

    @SerializedName(value = "serviceOrderId")
	private String serviceOrderId;

    @SerializedName(value = "originalStationId")
	private String originalStationId;

    @SerializedName(value = "destinationStationId")
	private String destinationStationId;

    /**
     * Primitive int; an unset order type is indistinguishable from 0 in the JSON.
     */
    @SerializedName(value = "orderType")
	private int orderType;

    /**
     * Starts at -1, not 0, so a form whose service type was never set sends "serviceType":-1; only
     * setServiceType(0) sends 0.
     */
    @SerializedName(value = "serviceType")
	private int serviceType=-1;

    /**
     * Times are plain Strings, sent as given without any format check.
     */
    @SerializedName(value = "arriveTime")
	private String arriveTime;

    @SerializedName(value = "leaveTime")
	private String leaveTime;

    @SerializedName(value = "contractId")
	private String contractId;

    /**
     * oLon/oLat and dLon/dLat are separate String pairs, quoted in the JSON; each coordinate can
     * be set or left null on its own.
     */
    @SerializedName(value = "oLon")
	private String oLon;

    @SerializedName(value = "oLat")
	private String oLat;

    @SerializedName(value = "dLon")
	private String dLon;

    @SerializedName(value = "dLat")
	private String dLat;

    /**
     * An int, not a boolean, so the JSON carries a number, 0 if unset.
     */
    @SerializedName(value = "active")
	private int active;

	public int getOsType() {
		return osType;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

	public int getSizeType() {
		return sizeType;
	}

	public void setSizeType(int sizeType) {
		this.sizeType = sizeType;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public String getServiceOrderId() {
		return serviceOrderId;
	}

	public void setServiceOrderId(String serviceOrderId) {
		this.serviceOrderId = serviceOrderId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOriginalStationId() {
		return originalStationId;
	}

	public void setOriginalStationId(String originalStationId) {
		this.originalStationId = originalStationId;
	}

	public String getDestinationStationId() {
		return destinationStationId;
	}

	public void setDestinationStationId(String destinationStationId) {
		this.destinationStationId = destinationStationId;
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

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * Accessor names keep the lower-case letter after get or set, as in getoLon; Gson ignores them
	 * and uses the field keys.
	 */
	public String getoLon() {
		return oLon;
	}

	public void setoLon(String oLon) {
		this.oLon = oLon;
	}

	public String getoLat() {
		return oLat;
	}

	public void setoLat(String oLat) {
		this.oLat = oLat;
	}

	public String getdLon() {
		return dLon;
	}

	public void setdLon(String dLon) {
		this.dLon = dLon;
	}

	public String getdLat() {
		return dLat;
	}

	public void setdLat(String dLat) {
		this.dLat = dLat;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

}
