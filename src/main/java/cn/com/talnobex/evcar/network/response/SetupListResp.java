/*
 * Extends CommonResp with a SetupListDataResp payload that Gson binds from the JSON key "data".
 * The payload stays null when that key is missing or null.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SetupListDataResp;

import com.google.gson.annotations.SerializedName;

public class SetupListResp extends CommonResp {

    private static final long serialVersionUID = 7116285546334566748L;

    @SerializedName("data")
    private SetupListDataResp data;

    public SetupListDataResp getData() {
        return data;
    }

    public void setData(SetupListDataResp data) {
        this.data = data;
    }
}
