/*
 * CommonResp subclass binding the data key to a ReOrderListDataResp; whether the request succeeded
 * is read from the inherited result.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ReOrderListDataResp;

import com.google.gson.annotations.SerializedName;

public class ReOrderListResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ReOrderListDataResp data;

	public ReOrderListDataResp getData() {
		return data;
	}

	public void setData(ReOrderListDataResp data) {
		this.data = data;
	}

}
