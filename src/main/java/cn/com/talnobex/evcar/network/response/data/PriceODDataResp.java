package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.PriceODInfo;

import com.google.gson.annotations.SerializedName;

public class PriceODDataResp extends BaseDataResp {

    /**
     * Field and serialized name begin with the capitals "OD", and the accessors keep that casing.
     */
    @SerializedName("ODPrice")
    private PriceODInfo ODPrice;


    public PriceODInfo getODPrice() {
        return ODPrice;
    }

    public void setODPrice(PriceODInfo ODPrice) {
        this.ODPrice = ODPrice;
    }
}
