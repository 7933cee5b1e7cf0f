/*
 * Typed reply with data read as a RegisterDataResp; hasAdaptaData on the base class compares
 * result against 0 to judge success.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.RegisterDataResp;

import com.google.gson.annotations.SerializedName;

public class RegisterResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private RegisterDataResp data;

	public RegisterDataResp getData() {
		return data;
	}

	public void setData(RegisterDataResp data) {
		this.data = data;
	}
	
}
