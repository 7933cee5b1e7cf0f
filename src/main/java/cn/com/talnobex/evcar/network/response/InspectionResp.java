/*
 * CommonResp subclass whose data object is parsed into an InspectionDataResp; success is judged by
 * the inherited result, not by this field.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.InspectionDataResp;

import com.google.gson.annotations.SerializedName;

public class InspectionResp  extends CommonResp {

	private static final long serialVersionUID = -78630413573107101L;
	@SerializedName(value = "data")
	private InspectionDataResp data;

	public InspectionDataResp getData() {
		return data;
	}

	public void setData(InspectionDataResp data) {
		this.data = data;
	}

}
