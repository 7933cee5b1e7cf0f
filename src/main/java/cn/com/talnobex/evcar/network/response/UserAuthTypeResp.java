/*
 * Extends CommonResp with a UserAuthTypeDataResp that Gson reads from the JSON key "data". The
 * field stays null when that key is absent or null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.UserAuthTypeDataResp;

import com.google.gson.annotations.SerializedName;

public class UserAuthTypeResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UserAuthTypeDataResp data;

    public UserAuthTypeDataResp getData() {
        return data;
    }

    public void setData(UserAuthTypeDataResp data) {
        this.data = data;
    }

}
