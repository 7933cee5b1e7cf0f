package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;

import com.google.gson.a.c_2;

/**
 * The field is named serviceOrderInfo but holds a ServiceProduct, not a ServiceOrder.
 */
public class ServiceProductDataResp extends BaseDataResp{

    //服务产品信息
    @c_2(a = "serviceOrderInfo")
    private ServiceProduct serviceOrderInfo;

    public ServiceProduct getServiceOrderInfo() {
        return serviceOrderInfo;
    }

    public void setServiceOrderInfo(ServiceProduct serviceOrderInfo) {
        this.serviceOrderInfo = serviceOrderInfo;
    }
}
