/*
 * Holds the JSON data object of a response as a BasePriceDataResp, alongside the shared result
 * fields it inherits from CommonResp.
 */
package cn.com.talnobex.evcar.network;

import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.data.BasePriceDataResp;

import com.google.gson.annotations.SerializedName;

public class BasePriceResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    /**
     * Gson fills this from the JSON key data, and it stays null when that key is absent.
     */
    @SerializedName(value = "data")
    private BasePriceDataResp data;

    public BasePriceDataResp getData() {
        return data;
    }

    public void setData(BasePriceDataResp data) {
        this.data = data;
    }
}
