/*
 * Payload with MaintainerInfo entries that Gson reads from the JSON array "maintainerList". The
 * field is filled with an ArrayList, or stays null if the key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.MaintainerInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaintainerInfoDataResp extends BaseDataResp {

    @SerializedName("maintainerList")
    private List<MaintainerInfo> maintainerList;

    /**
     * Returns the held list reference itself, not a copy.
     */
    public List<MaintainerInfo> getMaintainerList() {
        return maintainerList;
    }

    public void setMaintainerList(List<MaintainerInfo> maintainerList) {
        this.maintainerList = maintainerList;
    }

}
