/*
 * Gson maps the data object to an OrgAreaListDataResp here, while result and message stay on
 * CommonResp; missing data leaves null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.OrgAreaListDataResp;

import com.google.gson.annotations.SerializedName;

public class OrgAreaListResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private OrgAreaListDataResp data;

	public OrgAreaListDataResp getData() {
		return data;
	}

	public void setData(OrgAreaListDataResp data) {
		this.data = data;
	}

}
