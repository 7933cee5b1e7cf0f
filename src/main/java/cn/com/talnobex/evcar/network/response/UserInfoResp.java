package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.UserInfoDataResp;

import com.google.gson.a.c_2;

public class UserInfoResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @c_2(a = "data")
    private UserInfoDataResp data;

    public UserInfoDataResp getData() {
        return data;
    }

    /**
     * No check here; passing null makes getData return null.
     */
    public void setData(UserInfoDataResp data) {
        this.data = data;
    }

}
