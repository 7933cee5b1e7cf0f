/*
 * Typed reply mapping data to a MaintainerInfoDataResp; hasAdaptaData from CommonResp returns true
 * only when the server's result equals 0.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.MaintainerInfoDataResp;

import com.google.gson.annotations.SerializedName;

public class MaintainerInfoResp extends CommonResp {

	private static final long serialVersionUID = 7116285546334566748L;
	@SerializedName(value = "data")
	private MaintainerInfoDataResp data;

	public MaintainerInfoDataResp getData() {
		return data;
	}

	public void setData(MaintainerInfoDataResp data) {
		this.data = data;
	}

}
