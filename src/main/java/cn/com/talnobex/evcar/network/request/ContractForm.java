/*
 * Request body of area, device, order, contract, user and product identifiers, sent as JSON
 * through the Gson converters; each field maps to the key in its @SerializedName.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class ContractForm extends BaseForm {
    /**
     * Static, so excluded from the JSON; only Java serialization reads it.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * String fields left null are dropped from the JSON when Gson does not serialize nulls, which
     * is its default.
     */
    @SerializedName(value = "areaNo")
	private String areaNo;

    /**
     * osType and sizeType are primitives, so they are always sent, as 0 when unset; the receiver
     * cannot tell unset from 0.
     */
    @SerializedName(value = "osType")
	private int osType;

    @SerializedName(value = "sizeType")
	private int sizeType;

    @SerializedName(value = "serviceOrderId")
	private String serviceOrderId;

    /**
     * contractType is a String, unlike the int type codes above, so its value is sent quoted.
     */
    @SerializedName(value = "contractType")
	private String contractType;

    @SerializedName(value = "contractId")
	private String contractId;

    @SerializedName(value = "userId")
	private String userId;

    @SerializedName(value = "serviceProductId")
	private String serviceProductId;

	public String getAreaNo() {
		return areaNo;
	}

	public void setAreaNo(String areaNo) {
		this.areaNo = areaNo;
	}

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

	public String getServiceOrderId() {
		return serviceOrderId;
	}

	public void setServiceOrderId(String serviceOrderId) {
		this.serviceOrderId = serviceOrderId;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getServiceProductId() {
		return serviceProductId;
	}

	public void setServiceProductId(String serviceProductId) {
		this.serviceProductId = serviceProductId;
	}
}
