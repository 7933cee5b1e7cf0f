/*
 * Wraps one Station that Gson reads from the stationResource key of the response data.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Station;

import com.google.gson.annotations.SerializedName;

public class StationDataResp extends BaseDataResp{

    @SerializedName("stationResource")
    private Station stationResource;

    /**
     * Null when the key is missing from the JSON.
     */
    public Station getStationResource() {
        return stationResource;
    }

    public void setStationResource(Station stationResource) {
        this.stationResource = stationResource;
    }

}
