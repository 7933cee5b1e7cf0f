/*
 * Wraps one ServiceOrder that Gson reads from the serviceOrderInfo key of the response data.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

import com.google.gson.annotations.SerializedName;

public class ServiceOrderDataResp extends BaseDataResp{

    //服务订单信息
    @SerializedName("serviceOrderInfo")
    private ServiceOrder serviceOrderInfo;

    /**
     * Null when the JSON has no serviceOrderInfo key.
     */
    public ServiceOrder getServiceOrderInfo() {
        return serviceOrderInfo;
    }

    public void setServiceOrderInfo(ServiceOrder serviceOrderInfo) {
        this.serviceOrderInfo = serviceOrderInfo;
    }
}
