/*
 * Reply wrapper whose data object is parsed into a ServiceOrderDataResp; status comes from the
 * inherited result, where 0 means handled.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ServiceOrderDataResp;

import com.google.gson.annotations.SerializedName;

public class ServiceOrderResp  extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ServiceOrderDataResp data;

	public ServiceOrderDataResp getData() {
		return data;
	}

	public void setData(ServiceOrderDataResp data) {
		this.data = data;
	}

}
