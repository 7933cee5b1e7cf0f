/*
 * Gson fills data as a DepositListDataResp, plus the base fields result and message; absent data
 * leaves the field null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.DepositListDataResp;

import com.google.gson.annotations.SerializedName;

public class DepositListResp extends CommonResp{

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private DepositListDataResp data;

	public DepositListDataResp getData() {
		return data;
	}

	public void setData(DepositListDataResp data) {
		this.data = data;
	}
	
}
