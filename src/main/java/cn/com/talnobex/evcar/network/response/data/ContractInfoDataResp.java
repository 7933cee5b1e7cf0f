package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ContractInfo;

import com.google.gson.annotations.SerializedName;

public class ContractInfoDataResp extends BaseDataResp {

    /**
     * The serialized name starts with a capital C while the field does not; keep both as written.
     */
    @SerializedName("ContractInfo")
    private ContractInfo contractInfo;

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

}
