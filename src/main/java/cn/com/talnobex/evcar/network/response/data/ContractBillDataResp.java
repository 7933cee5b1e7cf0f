/*
 * Payload whose "contractBill" key Gson maps onto a TravelBillInfo object. getContractBill()
 * returns null when the response omits that key.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;

import com.google.gson.annotations.SerializedName;

public class ContractBillDataResp extends BaseDataResp {

    @SerializedName("contractBill")
    private TravelBillInfo contractBill;

    public TravelBillInfo getContractBill() {
        return contractBill;
    }

    public void setContractBill(TravelBillInfo contractBill) {
        this.contractBill = contractBill;
    }

}
