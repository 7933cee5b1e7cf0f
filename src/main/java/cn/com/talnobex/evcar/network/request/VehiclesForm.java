/*
 * Gson-mapped BaseForm with six optional string filters: a search key, a station, a user, a
 * vehicle, and an origin and destination station pair. All fields are Strings, so any left null
 * are dropped by Gson's default serialization, and only the ones a caller sets reach the JSON
 * body. Nothing here checks which combination is filled.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 车辆信息请求对象
 *
 */
public class VehiclesForm extends BaseForm {

	private static final long serialVersionUID = 6149894949426897725L;

	@SerializedName(value = "searchKey")
	private String searchKey;

	@SerializedName(value = "stationId")
	private String stationId;

	@SerializedName(value = "userId")
	private String userId;

	@SerializedName(value = "vehicleId")
	private String vehicleId;

	/**
	 * originalStationId and destinationStationId are independent fields; the form does not require
	 * both or check that they differ.
	 */
	@SerializedName(value = "originalStationId")
	private String originalStationId;

	@SerializedName(value = "destinationStationId")
	private String destinationStationId;

	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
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

}
