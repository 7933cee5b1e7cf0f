/*
 * Adds an AuthDetailDataResp data field to CommonResp; a reply counts as handled when
 * hasAdaptaData sees result 0, and data stays null if omitted.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.AuthDetailDataResp;

import com.google.gson.annotations.SerializedName;

public class AuthDetailResp  extends CommonResp {
	
	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private AuthDetailDataResp data;

	public AuthDetailDataResp getData() {
		return data;
	}

	public void setData(AuthDetailDataResp data) {
		this.data = data;
	}

}
