/*
 * Carries the service products of a reply; Gson fills the list from serviceProductList, and the
 * getter returns that same list, not a copy.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceProductListDataResp extends BaseDataResp {

    @SerializedName(value = "serviceProductList")
    private List<ServiceProduct> serviceProductList;

    public List<ServiceProduct> getServiceProductList() {
        return serviceProductList;
    }
}
