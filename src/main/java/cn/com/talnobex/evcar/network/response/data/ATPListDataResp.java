/*
 * Payload holding AtpInfo items that Gson reads from the JSON key "atpList". Gson builds an
 * ArrayList for the List field, which stays null when the key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.AtpInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ATPListDataResp extends BaseDataResp {

    @SerializedName("atpList")
    private List<AtpInfo> atpList;

    public List<AtpInfo> getAtpList() {
        return atpList;
    }

    public void setAtpList(List<AtpInfo> atpList) {
        this.atpList = atpList;
    }
}
