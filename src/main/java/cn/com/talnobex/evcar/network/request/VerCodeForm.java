/*
 * Gson-mapped BaseForm with a phone number string and an integer style code; the number is sent
 * unchecked, and style is 0 if never set.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 验证码请求对象
 *
 */
public class VerCodeForm extends BaseForm {

	private static final long serialVersionUID = 6149894949426897725L;

	// 手机号码
	@SerializedName(value = "phoneNumber")
	private String phoneNumber;

	// 用途
	@SerializedName(value = "style")
	private int style;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

}
