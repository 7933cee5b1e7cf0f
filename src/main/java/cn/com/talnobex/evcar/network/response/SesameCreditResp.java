/*
 * Extends CommonResp and adds a SesameCreditDataResp that Gson binds from the "data" key. Callers
 * get null from getData() when the key is missing.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SesameCreditDataResp;

import com.google.gson.annotations.SerializedName;

public class SesameCreditResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private SesameCreditDataResp data;

    public SesameCreditDataResp getData() {
        return data;
    }

    public void setData(SesameCreditDataResp data) {
        this.data = data;
    }

}
