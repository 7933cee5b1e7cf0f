/*
 * Gson fills both fields from the reply's userInfo and token keys, and either stays null when its
 * key is absent, so a caller that needs the token has to check it.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.UserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * The user profile; the login reply also carries the session token.
 */
public class UserInfoDataResp extends BaseDataResp {

    @SerializedName(value = "userInfo")
    private UserInfo userInfo;

    @SerializedName(value = "token")
    private String token;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getToken() {
        return token;
    }
}
