package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;

import com.google.gson.a.c_2;

import java.util.ArrayList;

public class OrgAreaListDataResp extends BaseDataResp {

    /**
     * Concrete ArrayList type, so a plain List cannot be passed to setOrgArea.
     */
    @c_2(a = "orgArea")
    private ArrayList<OrgAreaInfo> orgArea;

    public ArrayList<OrgAreaInfo> getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(ArrayList<OrgAreaInfo> orgArea) {
        this.orgArea = orgArea;
    }
}
