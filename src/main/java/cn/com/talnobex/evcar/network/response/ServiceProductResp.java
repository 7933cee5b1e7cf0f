/*
 * Extends CommonResp with a single ServiceProductDataResp that Gson reads from the JSON key
 * "data". getData() returns null if the response carried no such key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ServiceProductDataResp;

import com.google.gson.annotations.SerializedName;

public class ServiceProductResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private ServiceProductDataResp data;

    public ServiceProductDataResp getData() {
        return data;
    }

    public void setData(ServiceProductDataResp data) {
        this.data = data;
    }

}
