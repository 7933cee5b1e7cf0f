package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.a.c_2;

public class DepositProDataResp extends BaseDataResp {

    /**
     * Plain String payload that stays null until setDepositRule runs.
     */
    @c_2(a = "depositRule")
    private String depositRule;

    public String getDepositRule() {
        return depositRule;
    }

    public void setDepositRule(String depositRule) {
        this.depositRule = depositRule;
    }
}
