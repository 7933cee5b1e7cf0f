/*
 * Gson body asking the server to add points to one user under a rule type.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Adds points to a user under a points rule.
 */
@SuppressWarnings("serial")
public class IntegralForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "ruleType")
    private int ruleType;

    /**
     * Nothing here checks the quantity; if never set, it is sent as 0.
     */
    @SerializedName(value = "qty")
    private int qty;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
