/*
 * Extends CommonResp with a SetupDataResp payload that Gson binds from the JSON key "data".
 * getData() returns null when the response has no such key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SetupDataResp;

import com.google.gson.annotations.SerializedName;

public class SetupResp extends CommonResp {

    private static final long serialVersionUID = 7116285546334566748L;

    @SerializedName("data")
    private SetupDataResp data;

    public SetupDataResp getData() {
        return data;
    }

    public void setData(SetupDataResp data) {
        this.data = data;
    }
}
