/*
 * Typed reply holding a DepositProDataResp under data, on top of the status fields defined in
 * CommonResp, which Gson fills from the same JSON.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.DepositProDataResp;

import com.google.gson.annotations.SerializedName;

public class DepositProResp extends CommonResp{

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private DepositProDataResp data;

	public DepositProDataResp getData() {
		return data;
	}

	public void setData(DepositProDataResp data) {
		this.data = data;
	}
	
}
