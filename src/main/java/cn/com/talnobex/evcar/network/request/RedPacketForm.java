/*
 * JSON request body with a user id and three integer codes, serialized by Gson under the
 * @SerializedName keys.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class RedPacketForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName(value = "userId")
	private String userId;

  	@SerializedName(value = "osType")
	private int osType;

    @SerializedName(value = "sizeType")
	private int sizeType;

    /**
     * clickFlag, like osType and sizeType, is a primitive int, so it is always sent, as 0 if
     * unset.
     */
    @SerializedName(value = "clickFlag")
	private int clickFlag;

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

	public int getClickFlag() {
		return clickFlag;
	}

	public void setClickFlag(int clickFlag) {
		this.clickFlag = clickFlag;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
