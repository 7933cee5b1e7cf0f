/*
 * Payload carrying one int from the JSON key "isCompel". Being primitive, it reads 0 when the key
 * is missing.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class CompelDataResp extends BaseDataResp {
    @SerializedName("isCompel")
    private int isCompel;

    public int getIsCompel() {
        return isCompel;
    }

    public void setIsCompel(int isCompel) {
        this.isCompel = isCompel;
    }
}
