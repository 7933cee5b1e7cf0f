package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.AtpInfo;

import com.google.gson.annotations.SerializedName;

public class ATPDataResp extends BaseDataResp {

    /**
     * The serialized name matches the field exactly; atpInfo is null until set.
     */
    @SerializedName("atpInfo")
    private AtpInfo atpInfo;

    public AtpInfo getAtpInfo() {
        return atpInfo;
    }

    public void setAtpInfo(AtpInfo atpInfo) {
        this.atpInfo = atpInfo;
    }
}
