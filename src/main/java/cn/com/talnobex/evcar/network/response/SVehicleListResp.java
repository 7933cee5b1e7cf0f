/*
 * Gson target pairing an SVehicleListDataResp under data with the inherited status fields; data
 * remains null when the reply omits it.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SVehicleListDataResp;

import com.google.gson.annotations.SerializedName;

public class SVehicleListResp  extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private SVehicleListDataResp data;

	public SVehicleListDataResp getData() {
		return data;
	}

	public void setData(SVehicleListDataResp data) {
		this.data = data;
	}

}
