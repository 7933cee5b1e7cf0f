/*
 * Reply type carrying a PayDepositDataResp under data, plus the inherited result code, which
 * starts at -1 until Gson sets it.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.PayDepositDataResp;

import com.google.gson.annotations.SerializedName;

public class PayDepositResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private PayDepositDataResp data;

	public PayDepositDataResp getData() {
		return data;
	}

	public void setData(PayDepositDataResp data) {
		this.data = data;
	}
	
}
