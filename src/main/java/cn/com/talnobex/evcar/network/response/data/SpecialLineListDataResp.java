/*
 * Holds the SpecialLineList entries that Gson reads from the specialLineList key of a response's
 * data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.SpecialLineList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialLineListDataResp extends BaseDataResp{
    @SerializedName("specialLineList")
    private List<SpecialLineList> specialLineList;

    /**
     * Returns the parsed list as is, or null when the key is absent.
     */
    public List<SpecialLineList> getSpecialLineList() {
        return specialLineList;
    }

    public void setSpecialLineList(List<SpecialLineList> specialLineList) {
        this.specialLineList = specialLineList;
    }
}
