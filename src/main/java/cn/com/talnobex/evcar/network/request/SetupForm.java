/*
 * Holds the fields of one request as a Gson-mapped form built on BaseForm: callers fill it through
 * the setters, and Gson writes each field under the JSON key named in its SerializedName
 * annotation. No setter checks its input, so the order of setter calls does not change the result.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

public class SetupForm extends BaseForm {

	private static final long serialVersionUID = 6149894949426897725L;

	/**
	 * String fields left null are skipped by Gson's default output, so an unset identifier or time
	 * is absent from the JSON rather than sent as null.
	 */
	@SerializedName(value = "workOrderSetupId")
	private String workOrderSetupId;

	@SerializedName(value = "maintainerId")
	private String maintainerId;

	@SerializedName(value = "vehicleId")
	private String vehicleId;

	@SerializedName(value = "userId")
	private String userId;

	@SerializedName(value = "actualTime")
	private String actualTime;

	@SerializedName(value = "estimatedTime")
	private String estimatedTime;

    /**
     * setupType and vehicleSituation are primitive ints, so neither is ever absent: if no setter
     * runs, Gson sends 0.
     */
    @SerializedName(value = "setupType")
    private int setupType;

    @SerializedName(value = "vehicleSituation")
    private int vehicleSituation;


    public String getWorkOrderSetupId() {
		return workOrderSetupId;
	}

	public void setWorkOrderSetupId(String workOrderSetupId) {
		this.workOrderSetupId = workOrderSetupId;
	}

	public String getMaintainerId() {
		return maintainerId;
	}

	public void setMaintainerId(String maintainerId) {
		this.maintainerId = maintainerId;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getActualTime() {
		return actualTime;
	}

	public void setActualTime(String actualTime) {
		this.actualTime = actualTime;
	}

	public String getEstimatedTime() {
		return estimatedTime;
	}

	public void setEstimatedTime(String estimatedTime) {
		this.estimatedTime = estimatedTime;
	}

    public int getSetupType() {
        return setupType;
    }

    public void setSetupType(int setupType) {
        this.setupType = setupType;
    }

    public int getVehicleSituation() {
        return vehicleSituation;
    }

    public void setVehicleSituation(int vehicleSituation) {
        this.vehicleSituation = vehicleSituation;
    }
}
