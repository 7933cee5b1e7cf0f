/*
 * Reply wrapper mapping the data key to a DispatchListDataResp; result defaults to -1 in
 * CommonResp, so a reply without it fails hasAdaptaData.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.DispatchListDataResp;

import com.google.gson.annotations.SerializedName;

public class DispatchListResp extends CommonResp {

	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName(value = "data")
	private DispatchListDataResp data;

	public DispatchListDataResp getData() {
		return data;
	}

	public void setData(DispatchListDataResp data) {
		this.data = data;
	}

}
