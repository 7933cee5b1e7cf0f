/*
 * Extends CommonResp and adds a UserAuthDataResp that Gson binds from the "data" key. getData()
 * returns null when the response lacks it.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.UserAuthDataResp;

import com.google.gson.annotations.SerializedName;

public class UserAuthResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UserAuthDataResp data;

    public UserAuthDataResp getData() {
        return data;
    }

    public void setData(UserAuthDataResp data) {
        this.data = data;
    }

}
