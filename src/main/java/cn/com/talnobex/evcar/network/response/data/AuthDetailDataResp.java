package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.AuthDetail;

import com.google.gson.a.c_2;

public class AuthDetailDataResp extends BaseDataResp {

    /**
     * Holds a single AuthDetail; the field is null until assigned.
     */
    @c_2(a = "authDetail")
    private AuthDetail authDetail;

    public AuthDetail getAuthDetail() {
        return authDetail;
    }

    public void setAuthDetail(AuthDetail authDetail) {
        this.authDetail = authDetail;
    }
}
