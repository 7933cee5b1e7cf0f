/*
 * Holds a ServiceOrderStatusDataResp from the data key, with the base CommonResp result code
 * deciding hasAdaptaData and data null if absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ServiceOrderStatusDataResp;

import com.google.gson.annotations.SerializedName;

public class ServiceOrderStatusResp  extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ServiceOrderStatusDataResp data;

	public ServiceOrderStatusDataResp getData() {
		return data;
	}

	public void setData(ServiceOrderStatusDataResp data) {
		this.data = data;
	}

}
