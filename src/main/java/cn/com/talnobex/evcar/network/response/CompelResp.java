/*
 * CommonResp subclass whose only addition is data parsed as a CompelDataResp; result and message
 * come from the base class.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.CompelDataResp;

import com.google.gson.annotations.SerializedName;

public class CompelResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private CompelDataResp data;

	public CompelDataResp getData() {
		return data;
	}

	public void setData(CompelDataResp data) {
		this.data = data;
	}
	
}
