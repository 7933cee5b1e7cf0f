package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.OrderInfo;

import com.google.gson.a.c_2;

import java.util.List;

public class OrderListDataResp extends BaseDataResp {

    /**
     * Named travelBillList yet holds OrderInfo items; the c_2 name is "travelBillList".
     */
    @c_2(a = "travelBillList")
    private List<OrderInfo> travelBillList;

    public List<OrderInfo> getTravelBillList() {
        return travelBillList;
    }

    public void setTravelBillList(List<OrderInfo> travelBillList) {
        this.travelBillList = travelBillList;
    }

}
