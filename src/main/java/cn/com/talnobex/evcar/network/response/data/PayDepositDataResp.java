/*
 * Payload with one string, transNo, that Gson reads from the JSON key of the same name. The field
 * is null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class PayDepositDataResp extends BaseDataResp {

    @SerializedName("transNo")
    private String transNo;

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

}
