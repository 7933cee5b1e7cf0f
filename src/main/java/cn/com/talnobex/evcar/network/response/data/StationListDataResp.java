/*
 * Carries the stations of a reply, filled by Gson from the stationList key; a reply without that
 * key leaves the list null.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Station;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationListDataResp extends BaseDataResp {

    @SerializedName(value = "stationList")
    private List<Station> stationList;

    public List<Station> getStationList() {
        return stationList;
    }
}
