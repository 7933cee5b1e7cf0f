/*
 * Reply wrapper whose data key is parsed into an ATPListDataResp, with result and message
 * inherited from CommonResp; getData is null when data is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ATPListDataResp;

import com.google.gson.annotations.SerializedName;

public class ATPListResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private ATPListDataResp data;

	public ATPListDataResp getData() {
		return data;
	}

	public void setData(ATPListDataResp data) {
		this.data = data;
	}
	
}
