package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;

import com.google.gson.a.c_2;

public class ContractBillDataResp extends BaseDataResp {

    /**
     * Named contractBill yet typed TravelBillInfo, so any change to that type reaches this field
     * too.
     */
    @c_2(a = "contractBill")
    private TravelBillInfo contractBill;

    public TravelBillInfo getContractBill() {
        return contractBill;
    }

    public void setContractBill(TravelBillInfo contractBill) {
        this.contractBill = contractBill;
    }

}
