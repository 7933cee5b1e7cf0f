/*
 * Payload with OrgAreaInfo entries from the JSON key "orgArea". Declared as ArrayList, so Gson
 * creates that class directly; the field is null when the key is missing.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrgAreaListDataResp extends BaseDataResp {

    @SerializedName("orgArea")
    private ArrayList<OrgAreaInfo> orgArea;

    public ArrayList<OrgAreaInfo> getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(ArrayList<OrgAreaInfo> orgArea) {
        this.orgArea = orgArea;
    }
}
