/*
 * Wraps a RedPacketDataResp from the data key together with the base result and message supplied
 * by CommonResp.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.RedPacketDataResp;

import com.google.gson.annotations.SerializedName;

public class RedPacketResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private RedPacketDataResp data;

	public RedPacketDataResp getData() {
		return data;
	}

	public void setData(RedPacketDataResp data) {
		this.data = data;
	}
	
}
