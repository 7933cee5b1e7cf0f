/*
 * Carries the list of items that Gson reads from the activityProductList key of a response's data
 * part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedPacketDataResp extends BaseDataResp{

    @SerializedName("activityProductList")
    private List<RedPacketInfo> activityProductList;

    /**
     * Gives back the list Gson built, or null if the key was missing.
     */
    public List<RedPacketInfo> getActivityProductList() {
        return activityProductList;
    }

    public void setActivityProductList(List<RedPacketInfo> activityProductList) {
        this.activityProductList = activityProductList;
    }
}
