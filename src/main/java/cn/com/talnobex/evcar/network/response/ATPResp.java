/*
 * Typed reply: Gson maps data to an ATPDataResp, while CommonResp supplies result, message and the
 * hasAdaptaData check for result equal to 0.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ATPDataResp;

import com.google.gson.annotations.SerializedName;

public class ATPResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ATPDataResp data;

	public ATPDataResp getData() {
		return data;
	}

	public void setData(ATPDataResp data) {
		this.data = data;
	}
	
}
