/*
 * Holds one ServiceProduct that Gson reads from the data part of a response.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;

import com.google.gson.annotations.SerializedName;

public class ServiceProductDataResp extends BaseDataResp{

    //服务产品信息
    @SerializedName("serviceOrderInfo")
    private ServiceProduct serviceOrderInfo;

    /**
     * The JSON key is serviceOrderInfo, the same key ServiceOrderDataResp maps to a ServiceOrder.
     * The annotation, not the field name, decides what is read.
     */
    public ServiceProduct getServiceOrderInfo() {
        return serviceOrderInfo;
    }

    public void setServiceOrderInfo(ServiceProduct serviceOrderInfo) {
        this.serviceOrderInfo = serviceOrderInfo;
    }
}
