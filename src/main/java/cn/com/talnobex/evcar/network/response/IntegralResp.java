/*
 * Gson target binding data to an IntegralDataResp; the base class keeps the status code, the
 * message and the tag that callers set locally.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.IntegralDataResp;

import com.google.gson.annotations.SerializedName;

public class IntegralResp extends CommonResp {

	private static final long serialVersionUID = 7116285546334566748L;
	@SerializedName(value = "data")
	private IntegralDataResp data;

	public IntegralDataResp getData() {
		return data;
	}

	public void setData(IntegralDataResp data) {
		this.data = data;
	}

}
