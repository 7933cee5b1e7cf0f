/*
 * JSON request body carrying a free-text log record together with the vehicle, user, service order
 * and work order ids it refers to.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class LogForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * Ids left null are omitted from the JSON under default Gson settings.
     */
    @SerializedName(value = "vehicleId")
	private String vehicleId;

    @SerializedName(value = "userId")
	private String userId;

    @SerializedName(value = "serviceOrderId")
	private String serviceOrderId;

    @SerializedName(value = "workOrderId")
	private String workOrderId;

    @SerializedName(value = "record")
	private String record;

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

	public String getServiceOrderId() {
		return serviceOrderId;
	}

	public void setServiceOrderId(String serviceOrderId) {
		this.serviceOrderId = serviceOrderId;
	}

	public String getWorkOrderId() {
		return workOrderId;
	}

	public void setWorkOrderId(String workOrderId) {
		this.workOrderId = workOrderId;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}
}
