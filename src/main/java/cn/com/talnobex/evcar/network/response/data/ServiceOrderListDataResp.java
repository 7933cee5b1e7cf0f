/*
 * Carries the service orders of a reply; Gson fills the list from the serviceOrderList key and
 * leaves it null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceOrderListDataResp extends BaseDataResp {

    @SerializedName(value = "serviceOrderList")
    private List<ServiceOrder> serviceOrderList;

    public List<ServiceOrder> getServiceOrderList() {
        return serviceOrderList;
    }
}
