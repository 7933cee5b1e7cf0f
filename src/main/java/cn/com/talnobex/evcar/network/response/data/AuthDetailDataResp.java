/*
 * Payload with one AuthDetail that Gson binds from the JSON key "authDetail". The field is null
 * when the response omits that key.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.AuthDetail;

import com.google.gson.annotations.SerializedName;

public class AuthDetailDataResp extends BaseDataResp {

    @SerializedName("authDetail")
    private AuthDetail authDetail;

    public AuthDetail getAuthDetail() {
        return authDetail;
    }

    public void setAuthDetail(AuthDetail authDetail) {
        this.authDetail = authDetail;
    }
}
