/*
 * Carries an integer credit status that Gson reads from a response's data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class SesameCreditDataResp extends BaseDataResp{

    /**
     * A primitive int, so it reads as 0 when the key is absent.
     */
    @SerializedName("creditStatus")
    private int creditStatus;

    public int getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(int creditStatus) {
        this.creditStatus = creditStatus;
    }
}
