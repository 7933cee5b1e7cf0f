/*
 * Extends CommonResp so the data key becomes a ServiceOrderListDataResp; result and message, and
 * the tag set by callers, live on the base class.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ServiceOrderListDataResp;

import com.google.gson.annotations.SerializedName;

public class ServiceOrderListResp  extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ServiceOrderListDataResp data;

	public ServiceOrderListDataResp getData() {
		return data;
	}

	public void setData(ServiceOrderListDataResp data) {
		this.data = data;
	}

}
