package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.IntegralInfo;

import com.google.gson.a.c_2;

import java.util.List;

public class IntegralDataResp extends BaseDataResp {

    /**
     * "integralDeatil" is spelled the same in the c_2 name, the field and the accessors; keep all
     * of them identical.
     */
    @c_2(a = "integralDeatil")
    private List<IntegralInfo> integralDeatil;

    public List<IntegralInfo> getIntegralDeatil() {
        return integralDeatil;
    }

    public void setIntegralDeatil(List<IntegralInfo> integralDeatil) {
        this.integralDeatil = integralDeatil;
    }

}
