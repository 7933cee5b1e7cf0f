package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.AtpInfo;

import com.google.gson.a.c_2;

public class ATPDataResp extends BaseDataResp {

    /**
     * The c_2 name matches the field exactly; atpInfo is null until set.
     */
    @c_2(a = "atpInfo")
    private AtpInfo atpInfo;

    public AtpInfo getAtpInfo() {
        return atpInfo;
    }

    public void setAtpInfo(AtpInfo atpInfo) {
        this.atpInfo = atpInfo;
    }
}
