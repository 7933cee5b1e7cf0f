/*
 * Gson body naming one user, one operator org and a deposit type for deposit queries.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Deposit queries for one user and operator.
 */
@SuppressWarnings("serial")
public class OrgAreaForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "orgId")
    private String orgId;

    /**
     * A primitive, so an unset deposit type goes out as 0 rather than being left out.
     */
    @SerializedName(value = "depositType")
    private int depositType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }
}
