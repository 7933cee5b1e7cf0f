/*
 * Adds a DispatchDataResp data field to CommonResp; Gson sets it from the data key and leaves it
 * null if that key is missing.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.DispatchDataResp;

import com.google.gson.annotations.SerializedName;

public class DispatchResp  extends CommonResp {

	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName(value = "data")
	private DispatchDataResp data;

	public DispatchDataResp getData() {
		return data;
	}

	public void setData(DispatchDataResp data) {
		this.data = data;
	}

}
