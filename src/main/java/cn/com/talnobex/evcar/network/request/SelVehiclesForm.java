/*
 * JSON request body for selecting vehicles: vehicle, station and work order ids, a position as lon
 * and lat, and an isChange code.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class SelVehiclesForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName(value = "vehicleId")
	private String vehicleId;

    @SerializedName(value = "stationId")
	private String stationId;

    /**
     * lon and lat are Strings, so coordinates travel as quoted JSON strings and are not checked as
     * numbers here.
     */
    @SerializedName(value = "lon")
	private String lon;

    @SerializedName(value = "lat")
	private String lat;

    /**
     * Primitive int, sent as 0 unless set.
     */
    @SerializedName(value = "isChange")
	private int isChange;

    @SerializedName(value = "workOrderId")
	private String workOrderId;

	/**
	 * The accessors are named isChange and setChange, but Gson reads the field, so the JSON key
	 * stays "isChange".
	 */
	public int isChange() {
		return isChange;
	}

	public void setChange(int isChange) {
		this.isChange = isChange;
	}

	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}


	public String getVehicleId() {
		return vehicleId;
	}


	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}


	public String getWorkOrderId() {
		return workOrderId;
	}


	public void setWorkOrderId(String workOrderId) {
		this.workOrderId = workOrderId;
	}

}
