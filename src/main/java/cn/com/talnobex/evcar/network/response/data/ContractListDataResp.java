/*
 * Gson reply payload for the contract list. The list is read from the contractList key and stays
 * null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.ContractInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractListDataResp extends BaseDataResp {

    @SerializedName(value = "contractList")
    private List<ContractInfo> contractList;

    public List<ContractInfo> getContractList() {
        return contractList;
    }
}
