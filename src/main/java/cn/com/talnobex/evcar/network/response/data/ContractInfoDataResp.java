package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ContractInfo;

import com.google.gson.a.c_2;

public class ContractInfoDataResp extends BaseDataResp {

    /**
     * The c_2 name starts with a capital C while the field does not; keep both as written.
     */
    @c_2(a = "ContractInfo")
    private ContractInfo contractInfo;

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

}
