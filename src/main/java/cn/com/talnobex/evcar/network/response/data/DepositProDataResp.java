/*
 * Payload with one string that Gson reads from the JSON key "depositRule". The field is null when
 * that key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class DepositProDataResp extends BaseDataResp {

    @SerializedName("depositRule")
    private String depositRule;

    public String getDepositRule() {
        return depositRule;
    }

    public void setDepositRule(String depositRule) {
        this.depositRule = depositRule;
    }
}
