package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.IntegralInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralDataResp extends BaseDataResp {

    /**
     * "integralDeatil" is spelled the same in the serialized name, the field and the accessors; keep all
     * of them identical.
     */
    @SerializedName("integralDeatil")
    private List<IntegralInfo> integralDeatil;

    public List<IntegralInfo> getIntegralDeatil() {
        return integralDeatil;
    }

    public void setIntegralDeatil(List<IntegralInfo> integralDeatil) {
        this.integralDeatil = integralDeatil;
    }

}
