/*
 * Pairs a ServiceOrder with its TravelBillInfo so that one bill can be passed around as a single
 * object, including through Java serialization.
 */
package cn.com.talnobex.evcar.network.response.entity;

import java.io.Serializable;

/**
 * 账单信息
 */
public class BillInfo implements Serializable {

    private ServiceOrder serviceOrder;
    private TravelBillInfo travelBillInfo;

    public TravelBillInfo getTravelBillInfo() {
        return travelBillInfo;
    }

    public void setTravelBillInfo(TravelBillInfo travelBillInfo) {
        this.travelBillInfo = travelBillInfo;
    }

    public ServiceOrder getServiceOrder() {
        return serviceOrder;
    }

    public void setServiceOrder(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;
    }
}
