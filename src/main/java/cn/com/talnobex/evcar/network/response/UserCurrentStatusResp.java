/*
 * Extends CommonResp with a UserCurrentStatusDataResp that Gson binds from the JSON key "data". It
 * also overrides toString for logging that payload.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.UserCurrentStatusDataResp;

import com.google.gson.annotations.SerializedName;

public class UserCurrentStatusResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UserCurrentStatusDataResp data;

    public UserCurrentStatusDataResp getData() {
        return data;
    }

    public void setData(UserCurrentStatusDataResp data) {
        this.data = data;
    }

    /**
     * Prints only the data field, through its own toString, or as "null" when unset. Fields
     * inherited from CommonResp are left out of the text.
     */
    @Override
    public String toString() {
        return "UserCurrentStatusResp{" +
                "data=" + data +
                '}';
    }
}
