/*
 * Carries a user's authentication submission as a Gson-serialized form built on BaseForm: a user
 * id, an integer auth type, a name and card number, two validity strings and four image
 * references. Callers set fields one at a time, and Gson writes each under its SerializedName key.
 * No field is validated or cross-checked here, so any rule about which fields must be filled
 * together has to be enforced by whoever fills the form.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 用户认证请求对象
 * 
 */
public class UserAuthForm extends BaseForm {

	/**
	 * Static, so Gson ignores it; it matters only for Java serialization, and the other forms in
	 * this package use the same value.
	 */
	private static final long serialVersionUID = 6149894949426897725L;

	// 用户ID
	@SerializedName(value = "userId")
	private String userId;

	// 认证类型
	@SerializedName(value = "authType")
	private int authType;

	// 真实姓名
	@SerializedName(value = "realName")
	private String realName;

	// 身份证号码
	@SerializedName(value = "cardNum")
	private String cardNum;

	// 有效日期
	@SerializedName(value = "validTime")
	private String validTime;

	// 驾驶证有效期
	@SerializedName(value = "validDriveTime")
	private String validDriveTime;

	// 身份证正面图id
	@SerializedName(value = "authImageIdFront")
	private String authImageIdFront;

	// 身份证反面图id
	@SerializedName(value = "authImageIdBack")
	private String authImageIdBack;

	// 个人头像
	@SerializedName(value = "authImgPortrait")
	private String authImgPortrait;

	// 驾驶证图像
	@SerializedName(value = "authImgDriveLisense")
	private String authImgDriveLisense;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns 0 when never set, since authType is a primitive int, and that 0 is also what Gson
	 * sends.
	 */
	public int getAuthType() {
		return authType;
	}

	public void setAuthType(int authType) {
		this.authType = authType;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getValidTime() {
		return validTime;
	}

	/**
	 * Stored as given with no format check, so the date layout is whatever the caller supplies;
	 * the same holds for setValidDriveTime.
	 */
	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getValidDriveTime() {
		return validDriveTime;
	}

	public void setValidDriveTime(String validDriveTime) {
		this.validDriveTime = validDriveTime;
	}

	public String getAuthImageIdFront() {
		return authImageIdFront;
	}

	public void setAuthImageIdFront(String authImageIdFront) {
		this.authImageIdFront = authImageIdFront;
	}

	public String getAuthImageIdBack() {
		return authImageIdBack;
	}

	public void setAuthImageIdBack(String authImageIdBack) {
		this.authImageIdBack = authImageIdBack;
	}

	public String getAuthImgPortrait() {
		return authImgPortrait;
	}

	public void setAuthImgPortrait(String authImgPortrait) {
		this.authImgPortrait = authImgPortrait;
	}

	public String getAuthImgDriveLisense() {
		return authImgDriveLisense;
	}

	/**
	 * SerializedName fixes the wire key, so renaming this field or its accessors does not change
	 * the JSON name.
	 */
	public void setAuthImgDriveLisense(String authImgDriveLisense) {
		this.authImgDriveLisense = authImgDriveLisense;
	}

}
