/*
 * JSON request body for a vehicle command: user, command type, vehicle, station, work order, PIN
 * code and service order, each under its @SerializedName key, plus an unannotated cType field.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class OptVehicleForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName(value = "userId")
    private String userId;

    /**
     * commandType is a String, so it is sent quoted even when it holds digits.
     */
    @SerializedName(value = "commandType")
    private String commandType;

    @SerializedName(value = "vehicleId")
	private String vehicleId;

    @SerializedName(value = "stationId")
	private String stationId;

    @SerializedName(value = "workOrderId")
	private String workOrderId;

    /**
     * pinCode goes into the body as a plain JSON string.
     */
    @SerializedName(value = "pinCode")
	private String pinCode;

    @SerializedName(value = "serviceOrderId")
	private String serviceOrderId;

    private String cType;

	/**
	 * The getter and setter keep the field's spelling, giving getcType and setcType.
	 */
	public String getcType() {
		return cType;
	}

	public void setcType(String cType) {
		this.cType = cType;
	}

	public String getServiceOrderId() {
		return serviceOrderId;
	}

	public void setServiceOrderId(String serviceOrderId) {
		this.serviceOrderId = serviceOrderId;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getWorkOrderId() {
		return workOrderId;
	}

	public void setWorkOrderId(String workOrderId) {
		this.workOrderId = workOrderId;
	}

	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

    public String getCommandType() {
        return commandType;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
