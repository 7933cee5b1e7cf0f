/*
 * JSON request body naming a service product for a user, with two integer codes, serialized by
 * Gson under the @SerializedName keys.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class ServiceProductForm extends BaseForm {
    /**
     * Static, so Gson skips it.
     */
    private static final long serialVersionUID = 6149894949426897725L;

  	/**
  	 * Primitive ints, so osType and sizeType are always sent, 0 when unset.
  	 */
  	@SerializedName(value = "osType")
	private int osType;

    @SerializedName(value = "sizeType")
	private int sizeType;

    @SerializedName(value = "userId")
	private String userId;

	/**
	 * Null when unset, in which case default Gson settings leave the key out.
	 */
	@SerializedName(value = "serviceProductId")
	private String serviceProductId;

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
