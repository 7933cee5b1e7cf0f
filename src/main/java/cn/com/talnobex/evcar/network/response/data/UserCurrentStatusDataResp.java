/*
 * Wraps one UserStatusInfo that Gson reads from the userStateInfo key, and prints it in toString.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.UserStatusInfo;

import com.google.gson.annotations.SerializedName;

public class UserCurrentStatusDataResp extends BaseDataResp{

    @SerializedName("userStateInfo")
    private UserStatusInfo userStateInfo;

    public UserStatusInfo getUserStateInfo() {
        return userStateInfo;
    }

    public void setUserStateInfo(UserStatusInfo userStateInfo) {
        this.userStateInfo = userStateInfo;
    }

    @Override
    public String toString() {
        // Embeds userStateInfo through string concatenation, which calls its own toString. If the
        // key was absent it writes null.
        return "UserCurrentStatusDataResp{" +
                "userStateInfo=" + userStateInfo +
                '}';
    }
}
