/*
 * Extends CommonResp with data parsed as a DepositDetailDataResp; everything else, including the
 * result-0 success test in hasAdaptaData, is inherited.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.DepositDetailDataResp;

import com.google.gson.annotations.SerializedName;

public class DepositDetailResp extends CommonResp{

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private DepositDetailDataResp data;

	public DepositDetailDataResp getData() {
		return data;
	}

	public void setData(DepositDetailDataResp data) {
		this.data = data;
	}
	
}
