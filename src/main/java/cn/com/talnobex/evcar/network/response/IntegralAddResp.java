/*
 * Holds an IntegralAddDataResp parsed from data, with result and message from CommonResp telling
 * whether the server processed the request.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.IntegralAddDataResp;

import com.google.gson.annotations.SerializedName;

public class IntegralAddResp extends CommonResp {

	private static final long serialVersionUID = 7116285546334566748L;
	@SerializedName(value = "data")
	private IntegralAddDataResp data;

	public IntegralAddDataResp getData() {
		return data;
	}

	public void setData(IntegralAddDataResp data) {
		this.data = data;
	}

}
