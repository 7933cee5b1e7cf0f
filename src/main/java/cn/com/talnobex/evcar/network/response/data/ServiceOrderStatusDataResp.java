/*
 * Holds a list of ServiceOrder entries that Gson fills from the orderStatusList key, the same
 * entity type ServiceOrderDataResp holds singly.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceOrderStatusDataResp extends BaseDataResp{

    //服务订单状态信息
    @SerializedName("orderStatusList")
    private List<ServiceOrder> orderStatusList;

    /**
     * Returns the parsed list as is, or null if the key is absent.
     */
    public List<ServiceOrder> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<ServiceOrder> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }
}
