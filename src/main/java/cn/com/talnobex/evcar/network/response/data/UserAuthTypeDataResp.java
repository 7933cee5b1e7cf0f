/*
 * Holds the UserAuthType list that Gson reads from the userAuthType key of a response's data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.UserAuthType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAuthTypeDataResp extends BaseDataResp{

    @SerializedName("userAuthType")
    private List<UserAuthType> userAuthType;

    /**
     * Returns the stored list itself, or null if the key is absent.
     */
    public List<UserAuthType> getUserAuthType() {
        return userAuthType;
    }

    public void setUserAuthType(List<UserAuthType> userAuthType) {
        this.userAuthType = userAuthType;
    }
}
