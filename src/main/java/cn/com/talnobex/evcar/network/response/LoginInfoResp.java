/*
 * Reply whose data object is read as a UserInfoDataResp; result and message come from CommonResp,
 * and data is null if the key is absent.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.UserInfoDataResp;

import com.google.gson.annotations.SerializedName;

/**
 * 用户登陆接口
 * 
 */
public class LoginInfoResp extends CommonResp {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "data")
	private UserInfoDataResp data;

	public UserInfoDataResp getData() {
		return data;
	}

	public void setData(UserInfoDataResp data) {
		this.data = data;
	}

}
