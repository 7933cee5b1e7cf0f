/*
 * Adds data parsed as a PriceODDataResp to the CommonResp fields; getData returns whatever Gson
 * set, or null if the key was absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.PriceODDataResp;

import com.google.gson.annotations.SerializedName;

public class PriceODResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private PriceODDataResp data;

	public PriceODDataResp getData() {
		return data;
	}

	public void setData(PriceODDataResp data) {
		this.data = data;
	}

}
