/*
 * Carries a single authDetailId string that Gson reads from a response's data part; it stays null
 * if the key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class UserAuthDataResp extends BaseDataResp{

    @SerializedName("authDetailId")
    private String authDetailId;

    public String getAuthDetailId() {
        return authDetailId;
    }

    public void setAuthDetailId(String authDetailId) {
        this.authDetailId = authDetailId;
    }
}
