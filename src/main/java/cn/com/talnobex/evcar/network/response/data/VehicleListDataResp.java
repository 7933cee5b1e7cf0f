/*
 * Wraps one Station that Gson reads from a response's data part.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Station;

import com.google.gson.annotations.SerializedName;

public class VehicleListDataResp extends BaseDataResp{

    /**
     * The field is typed as a single Station, so Gson expects a JSON object under this key, not an
     * array.
     */
    @SerializedName("stationInfoList")
    private Station stationInfoList;

    public Station getStationInfoList() {
        return stationInfoList;
    }

    public void setStationInfoList(Station stationInfoList) {
        this.stationInfoList = stationInfoList;
    }

}
