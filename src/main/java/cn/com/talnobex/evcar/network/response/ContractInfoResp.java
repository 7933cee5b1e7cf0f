/*
 * Gson target for a reply whose data object becomes a ContractInfoDataResp; hasAdaptaData, true
 * only for result 0, tells whether the server handled the request.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ContractInfoDataResp;

import com.google.gson.annotations.SerializedName;

/**
 * 合约详情
 *
 */
public class ContractInfoResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ContractInfoDataResp data;

	public ContractInfoDataResp getData() {
		return data;
	}

	public void setData(ContractInfoDataResp data) {
		this.data = data;
	}

}
