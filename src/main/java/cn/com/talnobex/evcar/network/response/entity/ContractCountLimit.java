/*
 * Pairs a service item type code with the amount still available for it; ContractInfo holds a list
 * of these.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 合同剩余次数/金额限制实体
 */
public class ContractCountLimit implements Serializable {

    @SerializedName("serviceItemType")
    private int serviceItemType; //服务项类型：1-充电 2-停车 3-洗车 4-救援 5-预约服务 6-缴费
    /**
     * Parsed as a double, so an amount like 12.5 keeps its fraction, but summing several entries
     * can pick up binary rounding error.
     */
    @SerializedName("availableAmount")
    private double availableAmount;//可用金额

    public int getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(int serviceItemType) {
        this.serviceItemType = serviceItemType;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

}
