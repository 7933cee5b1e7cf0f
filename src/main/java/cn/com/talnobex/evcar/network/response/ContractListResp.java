/*
 * Reply type pairing the inherited result and message with a ContractListDataResp read from the
 * data key; the data field is null when that key is missing.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ContractListDataResp;

import com.google.gson.annotations.SerializedName;

/**
 * 合约列表接口
 * 
 */
public class ContractListResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ContractListDataResp data;

	public ContractListDataResp getData() {
		return data;
	}

	public void setData(ContractListDataResp data) {
		this.data = data;
	}

}
