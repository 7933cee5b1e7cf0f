package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.PriceODInfo;

import com.google.gson.a.c_2;

public class PriceODDataResp extends BaseDataResp {

    /**
     * Field and c_2 name begin with the capitals "OD", and the accessors keep that casing.
     */
    @c_2(a = "ODPrice")
    private PriceODInfo ODPrice;


    public PriceODInfo getODPrice() {
        return ODPrice;
    }

    public void setODPrice(PriceODInfo ODPrice) {
        this.ODPrice = ODPrice;
    }
}
