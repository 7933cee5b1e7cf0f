/*
 * Carries a ContractBillDataResp under the data key alongside the inherited result and message; a
 * reply missing data leaves getData returning null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ContractBillDataResp;

import com.google.gson.annotations.SerializedName;

/**
 * 账单
 */
public class ContractBillResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value ="data")
	private ContractBillDataResp data;

	public ContractBillDataResp getData() {
		return data;
	}

	public void setData(ContractBillDataResp data) {
		this.data = data;
	}

}
