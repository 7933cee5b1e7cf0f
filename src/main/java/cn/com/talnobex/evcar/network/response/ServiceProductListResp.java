/*
 * Extends CommonResp with one field that Gson fills from the JSON key "data" as a
 * ServiceProductListDataResp. The field stays null when that key is absent or null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.ServiceProductListDataResp;

import com.google.gson.annotations.SerializedName;

public class ServiceProductListResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private ServiceProductListDataResp data;

    public ServiceProductListDataResp getData() {
        return data;
    }

    public void setData(ServiceProductListDataResp data) {
        this.data = data;
    }

}
