package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.Station;

import com.google.gson.a.c_2;

/**
 * Wraps a single Station. The field is null until a value is set.
 */
public class StationDataResp extends BaseDataResp{

    @c_2(a = "stationResource")
    private Station stationResource;

    public Station getStationResource() {
        return stationResource;
    }

    public void setStationResource(Station stationResource) {
        this.stationResource = stationResource;
    }

}
