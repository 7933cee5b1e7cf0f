/*
 * Extends CommonResp and adds a UserInfoDataResp that Gson reads from the "data" key. getData()
 * returns null when the response lacks that key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.UserInfoDataResp;

import com.google.gson.annotations.SerializedName;

public class UserInfoResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UserInfoDataResp data;

    public UserInfoDataResp getData() {
        return data;
    }

    public void setData(UserInfoDataResp data) {
        this.data = data;
    }

}
